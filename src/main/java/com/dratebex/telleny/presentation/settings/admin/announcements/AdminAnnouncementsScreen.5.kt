/*
 * Draws two parts of the admin announcements screen from an AnnouncementsSnapshot: a result
 * section with a colored status strip and a button to start a new announcement, and a paged
 * history list. Neither composable holds state of its own. Each reads the snapshot and passes user
 * actions to AdminAnnouncementsViewModel through startNew and retryHistory. The history part
 * chooses between an empty state, a table on wide layouts and stacked cards on narrow ones.
 */
package com.dratebex.telleny.presentation.settings.admin.announcements

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.presentation.settings.admin.AdminSectionFor
import com.dratebex.telleny.systemdesign.component.EditorialPrimaryButton

/**
 * The status label appears twice, as the section's trailing text and inside the strip row. The
 * new-announcement button is placed after the section, not inside it.
 */
@Composable
private fun ResultPhase(
    s: AnnouncementsSnapshot,
    vm: AdminAnnouncementsViewModel,
    wide: Boolean,
) {
    AdminSectionFor(
        isWide = wide,
        title = s.labels.resultSection,
        trailing = s.statusLabel,
    ) {
        // The row is at least AdminDimens.TapTarget tall. The empty semantics block with
        // mergeDescendants joins the accent bar and the label into one accessibility node, so the
        // status is announced once.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = AdminDimens.TapTarget)
                .height(IntrinsicSize.Min)
                .background(surfaceHigh)
                .semantics(mergeDescendants = true) { },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // SUCCESS maps to secondary and FAILURE maps to severityCritical. Every other phase
            // falls through to primary.
            val accent = when (s.phase) {
                Phase.SUCCESS -> secondary
                Phase.FAILURE -> severityCritical
                else -> primary
            }
            // fillMaxHeight stretches the 4dp bar to the row's height, which is never below the
            // tap target.
            Box(Modifier.width(4.dp).fillMaxHeight().background(accent))
            Text(
                text = s.statusLabel,
                style = labelUpper,
                color = MaterialTheme.colorScheme.onSurface,
                modifier = Modifier.padding(horizontal = 14.dp, vertical = 12.dp),
            )
        }
    }
    EditorialPrimaryButton(label = s.labels.newAnnouncement, onClick = vm::startNew)
}

// region History
@Composable
private fun HistorySection(
    s: AnnouncementsSnapshot,
    vm: AdminAnnouncementsViewModel,
    wide: Boolean,
) {
    val l = s.labels
    // An empty trailing string means the history header shows no status text.
    AdminSectionFor(isWide = wide, title = l.historySection, trailing = "") {
        // On error, retry passes cursor 0 and an empty query to the same method that "load more"
        // uses.
        AsyncContent(
            state = s.history,
            onRetry = { vm.retryHistory(0, "") },
            modifier = Modifier.fillMaxWidth(),
        ) { h ->
            if (h.items.isEmpty()) {
                // Items are checked for emptiness here, so the list below only ever gets a
                // non-empty list. Its emptyContent is therefore a fallback only.
                AdminEmptyState(
                    title = l.noAnnouncements,
                    body = l.noAnnouncementsBody,
                    modifier = Modifier.fillMaxWidth(),
                )
            } else {
                // The first header is blank because the headline column needs no title. Weights
                // 3:2:2:2 give the headline 3/9 of the row width and each other column 2/9.
                EditorialDataList(
                    items = h.items,
                    keyOf = { it.id },
                    headers = listOf("", l.columnUpdated, l.columnAuthor, l.columnAudience),
                    weights = listOf(3f, 2f, 2f, 2f),
                    isWide = wide,
                    modifier = Modifier.fillMaxWidth(),
                    emptyContent = {
                        AdminEmptyState(title = l.noAnnouncements, body = l.noAnnouncementsBody)
                    },
                    cell = { item, col ->
                        when (col) {
                            // Columns 0, 1 and 2 map to headline, updated and author. The else
                            // branch shows audience for index 3 and for any higher index.
                            0 -> Text(
                                item.headline,
                                style = labelUpper,
                                color = MaterialTheme.colorScheme.onSurface,
                                maxLines = 2,
                                overflow = TextOverflow.Ellipsis,
                            )
                            1 -> Text(item.updated, style = labelUpper, color = MaterialTheme.colorScheme.onSurfaceVariant)
                            2 -> Text(item.author, style = labelUpper, color = MaterialTheme.colorScheme.onSurfaceVariant)
                            else -> Text(item.audience, style = labelUpper, color = MaterialTheme.colorScheme.onSurfaceVariant)
                        }
                    },
                    mobileCard = { item, _ ->
                        Column(Modifier.fillMaxWidth()) {
                            Text(
                                item.headline,
                                style = labelUpper,
                                color = MaterialTheme.colorScheme.onSurface,
                                maxLines = 2,
                                overflow = TextOverflow.Ellipsis,
                            )
                            Spacer(Modifier.height(4.dp))
                            // On narrow screens audience and updated share one line. For example,
                            // a label "Audience", audience "All" and updated "2h ago" produce
                            // "Audience: All - 2h ago".
                            Text(
                                "${l.columnAudience}: ${item.audience} - ${item.updated}",
                                style = bodySm,
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                maxLines = 2,
                                overflow = TextOverflow.Ellipsis,
                            )
                        }
                    },
                )
                // A null nextCursor means there are no more pages. In that case the button is
                // disabled and shows historyEnd. Otherwise a click passes the cursor and query the
                // last page returned to retryHistory.
                OutlinedButton(
                    onClick = { if (h.nextCursor != null) vm.retryHistory(h.nextCursor, h.nextQuery) },
                    enabled = h.nextCursor != null,
                    modifier = Modifier.heightIn(min = AdminDimens.TapTarget),
                ) {
                    Text(if (h.nextCursor != null) l.historyLoadMore else l.historyEnd)
                }
            }
        }
    }
}
// endregion
