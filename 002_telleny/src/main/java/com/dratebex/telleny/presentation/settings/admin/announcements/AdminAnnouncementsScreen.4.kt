/*
 * Renders the ready state of the admin announcement composer: a preview of the drafted
 * announcement, audience pickers, a reach card and the test, send and discard actions. Every value
 * shown comes from one AnnouncementsSnapshot, whose labels supply all the text, so the only state
 * these composables keep is the preview expand toggle. Audience and test actions go straight to
 * AdminAnnouncementsViewModel methods, while send and discard are handed back to the caller
 * through callbacks. ReadyPhase lays out the sections in order and passes the audience part to
 * AudienceSections.
 */
package com.dratebex.telleny.presentation.settings.admin.announcements

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.contracts.notification.NotificationPlatformContract
import com.dratebex.telleny.presentation.settings.admin.AdminSectionFor
import com.dratebex.telleny.systemdesign.component.EditorialPrimaryButton
import com.dratebex.telleny.systemdesign.component.EditorialSecondaryButton
import com.dratebex.telleny.systemdesign.foundation.icon.LibraryIcons

// Ready phase: preview, audience and reach sections followed by the test, send and discard actions.
@Composable
internal fun ReadyPhase(
    s: AnnouncementsSnapshot,
    vm: AdminAnnouncementsViewModel,
    wide: Boolean,
    onSend: () -> Unit,
    onDiscard: () -> Unit,
) {
    val l = s.labels
    // Kept with rememberSaveable so the toggle survives configuration changes; it only expands the
    // translations in the copy card and is never passed to the view model.
    val showAll = rememberSaveable { mutableStateOf(false) }

    AdminSectionFor(wide, l.previewSection, s.statusLabel) {
        CopyCard(s, l, showAll)
    }

    AudienceSections(s, vm, wide)

    // Passes an empty string as the status, unlike the preview and audience sections, which pass
    // snapshot values.
    AdminSectionFor(wide, l.reachSection, "") {
        ReachCard(s)
    }

    Column(verticalArrangement = Arrangement.spacedBy(10.dp), horizontalAlignment = Alignment.Start) {
        EditorialSecondaryButton(label = l.sendTest, onClick = vm::sendTest, enabled = s.canTest)
        if (s.testResult.isNotBlank()) Caption(s.testResult)
        // Shows its loading state only while the snapshot's busy marker equals "sending"; any
        // other busy value leaves the button idle.
        EditorialPrimaryButton(
            label = l.send, onClick = onSend, enabled = s.canSend,
            loading = s.busy == "sending", leadingIcon = LibraryIcons.PaperPlane,
        )
        if (s.canDiscard) {
            EditorialSecondaryButton(label = l.discard, onClick = onDiscard, destructive = true)
        }
    }
}

@Composable
private fun AudienceSections(s: AnnouncementsSnapshot, vm: AdminAnnouncementsViewModel, wide: Boolean) {
    val l = s.labels
    AdminSectionFor(wide, l.audienceSection, s.audienceSummary) {
        AudienceSectionsContent(s, vm, l)
    }
}

// Toggles the platform whose enum name matches the id; unknown ids are ignored.
internal fun togglePlatform(vm: AdminAnnouncementsViewModel, id: String) {
    NotificationPlatformContract.entries.firstOrNull { it.name == id }?.let { vm.togglePlatform(it) }
}
