/*
 * Draws two parts of the admin announcements screen from an AnnouncementsSnapshot: a result
 * section with a colored status strip, the sent copy and its delivery lines, and a button to start
 * a new announcement; and the history list. Neither composable holds state of its own. Each reads
 * the snapshot and passes user actions to AdminAnnouncementsViewModel (startNew, openHistory).
 */
package com.dratebex.telleny.presentation.settings.admin.announcements

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.presentation.settings.admin.AdminSectionFor
import com.dratebex.telleny.presentation.settings.components.SettingsGroupCard
import com.dratebex.telleny.systemdesign.component.EditorialPrimaryButton
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.theme.Theme

/**
 * The status label appears twice, as the section's trailing text and inside the strip row. If the
 * snapshot has a source announcement, it appears in the lock-screen mock, followed by a card
 * listing the delivery lines. The new-announcement button is placed after the section, not inside
 * it.
 */
@Composable
internal fun ResultPhase(
    s: AnnouncementsSnapshot,
    vm: AdminAnnouncementsViewModel,
    wide: Boolean,
) {
    AdminSectionFor(
        wideMode = wide,
        sectionTitle = s.labels.resultSection,
        sectionCaption = s.statusLabel,
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
            // The row is at least 48dp tall. The empty semantics block with mergeDescendants joins
            // the accent bar and the label into one accessibility node, so the status is announced
            // once.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 48.dp)
                    .background(Theme.colors.paper)
                    .semantics(mergeDescendants = true) { },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // "sent" maps to the approved colour and "failed" to the rejected one. Every other
                // phase falls through to the accent.
                val accent = when (s.phase) {
                    "sent" -> Theme.colors.approved
                    "failed" -> Theme.colors.rejected
                    else -> Theme.colors.accent
                }
                // fillMaxHeight stretches the 4dp bar to the row's height.
                Box(Modifier.width(4.dp).fillMaxHeight().background(accent))
                Text(
                    text = s.statusLabel,
                    style = Theme.typography.labelLarge,
                    color = Theme.colors.offBlack,
                    modifier = Modifier.padding(horizontal = 14.dp, vertical = 12.dp),
                )
            }
            // The source announcement, rendered with the lock-screen preview.
            s.source?.let { LockScreenPreview(s.labels, it.title, it.body) }
            SettingsGroupCard {
                Column(Modifier.padding(20.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                    // The first delivery line is the headline; the rest are captions.
                    s.deliveryLines.forEachIndexed { index, line ->
                        if (index == 0) {
                            Text(line, style = Theme.typography.bodyLarge, color = Theme.colors.offBlack)
                        } else {
                            Caption(line)
                        }
                    }
                }
            }
        }
    }
    EditorialPrimaryButton(label = s.labels.newAnnouncement, onClick = vm::startNew)
}

// region History
@Composable
internal fun HistorySection(
    s: AnnouncementsSnapshot,
    vm: AdminAnnouncementsViewModel,
    wide: Boolean,
) {
    val l = s.labels
    // An empty caption means the history header shows no status text. Tapping a row reopens that
    // announcement through the view model.
    AdminSectionFor(wideMode = wide, sectionTitle = l.historySection, sectionCaption = "") {
        historySectionLambda0(s, l, vm)
    }
}
// endregion
