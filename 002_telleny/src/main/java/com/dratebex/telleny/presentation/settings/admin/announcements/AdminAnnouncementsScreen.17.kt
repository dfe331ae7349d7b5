/*
 * Renders the admin announcements history list inside a settings group card, reading entries from
 * the snapshot and the empty text from the labels. Tapping a row passes that row's id to the view
 * model's openHistory.
 */
package com.dratebex.telleny.presentation.settings.admin.announcements

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.ColumnScope
import com.dratebex.telleny.presentation.settings.components.SettingsDivider
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.theme.Theme

// Body of the history settings group card: the empty-state caption, or one tappable row
// per history entry with its title, meta and status.
@Composable
internal fun ColumnScope.historySectionContent(
    snapshot: AnnouncementsSnapshot,
    labels: AnnouncementsLabels,
    viewModel: AdminAnnouncementsViewModel,
) {
    // With no history, only the padded caption is shown, with no rows or dividers.
    if (snapshot.history.isEmpty()) {
        Caption(labels.historyEmpty, Modifier.padding(20.dp))
    } else {
        // A divider goes before every row but the first, so three rows get two dividers.
        snapshot.history.forEachIndexed { index, row ->
            if (index > 0) SettingsDivider()
            // The padding comes after clickable and background, so the touch area and tint cover
            // the whole row, padding included. Non-current rows get a fully transparent colour.
            Row(
                Modifier
                    .fillMaxWidth()
                    .semantics(mergeDescendants = false) { historyRowSemantics(row, this) }
                    .clickable(role = Role.Button) { viewModel.openHistory(id = row.id) }
                    // The current entry gets a faint accent background.
                    .background(
                        if (row.isCurrent) Theme.colors.accent.copy(alpha = 0.06f)
                        else Theme.colors.paper.copy(alpha = 0f),
                    )
                    .padding(horizontal = 20.dp, vertical = 14.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the text column all the width the status tag leaves, so a long
                // title is cut to one line instead of pushing the tag off.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(2.dp),
                ) {
                    Text(
                        text = row.title,
                        color = Theme.colors.offBlack,
                        maxLines = 1,
                        style = Theme.typography.bodyLarge.copy(fontWeight = FontWeight.Medium),
                    )
                    // A blank meta is skipped, so that row shows only its title.
                    if (row.meta.isNotBlank()) Caption(row.meta)
                }
                StatusTag(label = row.statusLabel, tone = row.tone)
            }
        }
    }
}

// Marks the current history entry as selected for accessibility services.
internal fun historyRowSemantics(row: AnnouncementHistoryRow, receiver: SemanticsPropertyReceiver) {
    receiver.selected = row.isCurrent
}
