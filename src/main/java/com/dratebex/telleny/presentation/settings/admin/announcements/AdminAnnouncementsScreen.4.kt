/*
 * Renders the ready state of the admin announcement composer: a preview of the drafted
 * announcement, audience pickers, a reach hint and the test, send and discard actions. Every value
 * shown comes from one AnnouncementsSnapshot, whose labels supply all the text, so the only state
 * these composables keep is the preview expand toggle. Audience and test actions go straight to
 * AdminAnnouncementsViewModel methods, while send and discard are handed back to the caller
 * through callbacks. ReadyPhase lays out the sections in order and passes the audience part to
 * AudienceSections.
 */
package com.dratebex.telleny.presentation.settings.admin.announcements

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.contracts.notification.NotificationPlatformContract
import com.dratebex.telleny.presentation.settings.admin.AdminSectionFor
import com.dratebex.telleny.systemdesign.component.EditorialPrimaryButton
import com.dratebex.telleny.systemdesign.component.EditorialSecondaryButton
import com.dratebex.telleny.systemdesign.foundation.icon.LibraryIcons

// Ready phase: preview, audience and reach sections followed by the test, send and discard actions.
@Composable
private fun ReadyPhase(
    s: AnnouncementsSnapshot,
    vm: AdminAnnouncementsViewModel,
    wide: Boolean,
    onSend: () -> Unit,
    onDiscard: () -> Unit,
) {
    val l = s.labels
    // Kept with rememberSaveable so the toggle survives configuration changes; in this code it
    // only picks the link label and is never passed to the view model.
    val showAll = rememberSaveable { mutableStateOf(false) }

    AdminSectionFor(wide, l.previewSection, s.statusLabel) {
        Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
            Text(
                s.previewTitle,
                style = EditorialType.headingL,
                color = Ink.Deep,
                modifier = Modifier.semantics { heading() },
            )
            Caption(s.previewBody)
            if (s.previewClaims.isNotEmpty()) {
                s.previewClaims.forEach { claim -> FactRow(claim) }
            }
            // The label checks the toggle first: when expanded it offers collapse. Otherwise a
            // positive hidden count is formatted in, so 3 hidden claims fills expandAll with 3.
            // With nothing hidden it falls back to the full-preview label. Clicking flips the
            // saved flag.
            LinkButton(
                when {
                    showAll.value -> l.collapseAll
                    s.hiddenClaimCount > 0 -> l.expandAll.format(s.hiddenClaimCount)
                    else -> l.viewFullPreview
                },
            ) { showAll.value = !showAll.value }
            if (s.needPublish) {
                Caption(l.publishFirst)
            }
            if (s.statsLoaded) {
                Caption(s.statsLabel)
            }
        }
    }

    AudienceSections(s, vm, wide)

    // Passes an empty string as the status, unlike the preview and audience sections, which pass
    // snapshot values.
    AdminSectionFor(wide, l.reachSection, "") {
        Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
            Caption(s.pushHint)
        }
    }

    Column(verticalArrangement = Arrangement.spacedBy(10.dp), horizontalAlignment = Alignment.Start) {
        EditorialSecondaryButton(label = l.sendTest, onClick = vm::sendTest, enabled = s.canTest)
        if (s.testResult.isNotBlank()) Caption(s.testResult)
        // Shows its loading state only while the snapshot's busy marker equals "sending"; any
        // other busy value leaves the button idle.
        EditorialPrimaryButton(
            label = l.send, onClick = onSend, enabled = s.canSend,
            loading = s.busy == "sending", icon = LibraryIcons.paperPlane,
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
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // The filter and channel chips use the same label lookup, which resolves each id
            // through InAppAnnouncementAudience.labelFor with the audience label map and the
            // audience text.
            MyidisMultiSelectChip(
                filters = InAppAnnouncementAudience.FILTER_IDS,
                selectedIds = s.audienceFilters,
                onToggle = vm::toggleAudienceFilter,
                labelFor = { id -> InAppAnnouncementAudience.labelFor(id, l.audienceLabels, l.audience) },
            )
            Column {
                CheckboxRow(
                    checked = s.includeManualFollowers,
                    onCheckedChange = { vm.setIncludeManualFollowers(it) },
                    label = l.includeManualFollowers,
                )
                // The hint sits below the checkbox row, indented 36dp from the start.
                Text(
                    l.includeManualFollowersHint,
                    style = EditorialType.bodyS,
                    color = Ink.Muted,
                    modifier = Modifier.padding(top = 2.dp, start = 36.dp),
                )
            }
            MyidisMultiSelectChip(
                filters = InAppAnnouncementAudience.CHANNEL_IDS,
                selectedIds = s.audienceChannels,
                onToggle = vm::toggleAudienceChannel,
                labelFor = { id -> InAppAnnouncementAudience.labelFor(id, l.audienceLabels, l.audience) },
            )
            Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                Text(l.exclude.uppercase(), style = EditorialType.bodyS, color = Ink.Muted)
                // Adds one row per platform, in enum order, under the exclude heading. A row is
                // checked when the platform's id is in audiencePlatforms. Its callback ignores the
                // new checked value and asks the view model to toggle that platform. A platform
                // with no entry in platformLabels shows its raw id.
                NotificationPlatformContract.entries.forEach { platform ->
                    CheckboxRow(
                        checked = platform.id in s.audiencePlatforms,
                        onCheckedChange = { _ -> vm.togglePlatform(platform) },
                        label = l.platformLabels[platform.id] ?: platform.id,
                    )
                }
            }
        }
    }
}

// Toggles the platform whose enum name matches the id; unknown ids are ignored.
private fun togglePlatform(vm: AdminAnnouncementsViewModel, id: String) {
    NotificationPlatformContract.entries.firstOrNull { it.name == id }?.let { vm.togglePlatform(it) }
}
