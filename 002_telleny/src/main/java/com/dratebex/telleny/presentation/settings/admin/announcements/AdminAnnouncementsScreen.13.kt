/*
 * Renders an AnnouncementsSnapshot as settings cards, each built inside SettingsGroupCard. The
 * copy card reads the caller's showAll state and flips it from its toggle row. Flipping it
 * recomposes the card, which then shows or hides the translations.
 */
package com.dratebex.telleny.presentation.settings.admin.announcements

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.presentation.settings.components.SettingsDivider
import com.dratebex.telleny.presentation.settings.components.SettingsGroupCard
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.theme.Theme

@Composable
internal fun WorkingCard(s: AnnouncementsSnapshot) {
    // The card's receiver is passed on explicitly, so the rows WorkingPhaseCard emits land inside
    // this card.
    SettingsGroupCard { WorkingPhaseCard(this@SettingsGroupCard, s) }
}

/**
 * Copy card of the ready phase: the source and (when set) the counterpart row,
 * with the remaining translations behind a show-all toggle.
 */
@Composable
internal fun CopyCard(
    s: AnnouncementsSnapshot,
    l: AnnouncementsLabels,
    showAll: MutableState<Boolean>,
) {
    SettingsGroupCard {
        // Order is fixed: source, then counterpart, then translations only while expanded. With a
        // source, no counterpart and 3 translations, this gives 1 row collapsed and 4 expanded.
        val visible = buildList {
            if (s.source != null) add(s.source)
            if (s.counterpart != null) add(s.counterpart)
            if (showAll.value) addAll(s.translations)
        }
        visible.forEachIndexed { i, row ->
            if (i > 0) SettingsDivider()
            CopyRow(row)
        }
        // Toggle row — only visible if there's something to expand to.
        if (s.translations.isNotEmpty()) {
            SettingsDivider()
            // With 3 translations collapsed, this shows the allTranslations label followed by "
            // (3)".
            val toggleLabel =
                if (showAll.value) l.hideTranslations
                else "${l.allTranslations} (${s.translations.size})"
            Text(
                text = toggleLabel,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(role = Role.Button) { showAll.value = !showAll.value }
                    .padding(20.dp),
                color = Theme.colors.accentDark,
                style = Theme.typography.bodyMedium,
            )
        }
    }
}

@Composable
internal fun ReachCard(s: AnnouncementsSnapshot) {
    SettingsGroupCard {
        Column(
            modifier = Modifier.padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            Text(
                text = s.reachLine,
                color = Theme.colors.offBlack,
                style = Theme.typography.bodyLarge,
            )
            // Adds one caption per detail entry; an empty list leaves only the reach line.
            s.reachDetail.forEach { Caption(it) }
        }
    }
}
