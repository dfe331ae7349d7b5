/*
 * Lays out one comment thread from data the caller already holds: the root, the loaded replies,
 * how many replies are still hidden, and their load state. The same revealed set and actions
 * object go to every row. Tapping the more-replies row only calls onShowMore, so the view changes
 * only when the caller passes new replies or a new hidden count.
 */
package com.dratebex.telleny.presentation.community.ui.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.contracts.publishing.PublicationCommentDTO
import com.dratebex.telleny.systemdesign.theme.Theme

// Builds a comment thread: the root comment, then its replies and a "more replies" row when some replies are hidden.
@Composable
internal fun CommentThreadBlock(
    root: PublicationCommentDTO,
    replies: List<PublicationCommentDTO>,
    hidden: Long,
    loadingReplies: Boolean,
    repliesFailed: Boolean,
    revealed: Set<String>,
    actions: CommentActions,
    onShowMore: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = Theme.spacing.md)) {
        CommentRow(comment = root, revealed = revealed, isReply = false, actions = actions)
        // The indented block shows when replies are loaded or some are hidden. For example, with
        // no replies and hidden 3, the thread line stands beside just the more-replies row. With
        // no replies and hidden 0, only the root shows.
        if (replies.isNotEmpty() || hidden > 0) {
            // Replies are indented beside a vertical thread line.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min)
                    .padding(start = 30.dp, bottom = Theme.spacing.sm),
            ) {
                // The Row's IntrinsicSize.Min height gives fillMaxHeight a bound equal to the
                // replies column, so this 1.5 dp line spans exactly the replies.
                Box(
                    modifier = Modifier
                        .width(1.5.dp)
                        .fillMaxHeight()
                        .background(Theme.colors.border),
                )
                // weight(1f) gives the replies all the width left after the line.
                Column(modifier = Modifier.weight(1f)) {
                    // Replies render in list order.
                    replies.forEach { reply ->
                        CommentRow(comment = reply, revealed = revealed, isReply = true, actions = actions)
                    }
                    // The row shows for any positive count, even while loading or after a failure,
                    // and gets those flags to show that state.
                    if (hidden > 0) {
                        MoreRepliesRow(
                            rootId = root.id,
                            hidden = hidden,
                            loading = loadingReplies,
                            failed = repliesFailed,
                            onClick = onShowMore,
                        )
                    }
                }
            }
        }
    }
}
