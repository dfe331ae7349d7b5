/*
 * Builds the audience chips as extensions of FlowRowScope, so they are meant to be called inside a
 * FlowRow, which wraps them onto new lines. Each chip's selected state comes from the snapshot it
 * is given, and taps only report the item's id to the view model.
 */
package com.dratebex.telleny.presentation.settings.admin.announcements

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.systemdesign.component.FilterChip
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import com.dratebex.telleny.systemdesign.theme.Theme

// Audience chip sections of the announcements screen: the everyone label and the
// platform, language and user filter chips.
@Composable
internal fun everyoneLabel(labels: AnnouncementsLabels) = Text(labels.everyone)

/**
 * Draws one chip per platform, in snapshot order. The chip keeps no state of its own, so it
 * changes only when a new snapshot arrives.
 */
@Composable
internal fun FlowRowScope.platformChoices(
    snapshot: AnnouncementsSnapshot,
    vm: AdminAnnouncementsViewModel,
) {
    snapshot.platforms.forEach { c ->
        FilterChip(selected = c.isSelected, onClick = { togglePlatform(vm, c.id) }, label = { Text(c.label) })
    }
}

/**
 * Works like platformChoices, but taps call vm.toggleLanguage directly.
 */
@Composable
internal fun FlowRowScope.languageChoices(
    snapshot: AnnouncementsSnapshot,
    vm: AdminAnnouncementsViewModel,
) {
    snapshot.languages.forEach { c ->
        FilterChip(selected = c.isSelected, onClick = { vm.toggleLanguage(c.id) }, label = { Text(c.label) })
    }
}

/**
 * The labels are used for the remove icon's text.
 */
@Composable
internal fun FlowRowScope.userChoices(
    snapshot: AnnouncementsSnapshot,
    vm: AdminAnnouncementsViewModel,
    labels: AnnouncementsLabels,
) {
    // Every listed user is part of the audience; tapping the chip removes them.
    snapshot.users.forEach { u ->
        FilterChip(
            selected = true, onClick = { vm.removeUser(u.id) }, label = { Text(u.label) },
            trailingIcon = { Icon(ChromeIcons.close, labels.remove, Modifier.size(14.dp), Theme.colors.offBlack) },
        )
    }
}
