/*
 * Renders the comment section of a publication detail screen from the comments part of
 * PublicationDetailState. The section shows one of four states, checked in a fixed order, and each
 * state sends user actions back as DetailIntent values through onIntent. All per-comment callbacks
 * are built once into a CommentActions value and shared by every root block. Pagination sits below
 * the card and reuses the same load intent as the error retry.
 */
package com.dratebex.telleny.presentation.community.ui.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientcommunity.generated.resources.Res
import com.dratebex.telleny.clientcommunity.generated.resources.community_comments_empty
import com.dratebex.telleny.clientcommunity.generated.resources.community_comments_error
import com.dratebex.telleny.clientcommunity.generated.resources.community_comments_load_more
import com.dratebex.telleny.clientcommunity.generated.resources.community_comments_loading
import com.dratebex.telleny.presentation.community.detail.DetailIntent
import com.dratebex.telleny.presentation.community.detail.PublicationDetailState
import com.dratebex.telleny.presentation.community.ui.CenteredCaption
import com.dratebex.telleny.presentation.community.ui.ErrorWithRetry
import com.dratebex.telleny.presentation.community.ui.Hairline
import com.dratebex.telleny.presentation.community.ui.LibraryMark
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

/**
 * Comment thread of the publication: loading, error, empty and list states,
 * followed by the load-more action when another page exists.
 */
@Composable
internal fun Thread(
    state: PublicationDetailState,
    onIntent: (DetailIntent) -> Unit,
    onOpenAuthor: (String) -> Unit,
) {
    val thread = state.comments
    // Per-comment actions: reply, edit and delete pass the whole comment, reporting passes its id,
    // blocking targets its author, and revealing a spoiler passes the id.
    val actions = CommentActions(
        canReply = state.canComment,
        onReply = threadReply(onIntent),
        onEdit = threadEdit(onIntent),
        onDelete = threadDelete(onIntent),
        onReport = threadReport(onIntent),
        onBlock = threadBlock(onIntent),
        onReveal = threadReveal(onIntent),
        onOpenAuthor = onOpenAuthor,
    )

    // Branch order matters. The loading caption and the error view appear only while no roots
    // exist. Once some roots are loaded, a later load or failure falls through to the list, so the
    // comments already shown stay on screen.
    if (thread.isLoading && thread.roots.isEmpty()) {
        CenteredCaption(stringResource(Res.string.community_comments_loading))
    } else if (thread.error != null && thread.roots.isEmpty()) {
        // Retry sends the same LoadMoreComments intent that the pagination button uses.
        ErrorWithRetry(
            message = stringResource(Res.string.community_comments_error),
            error = thread.error,
            onRetry = { onIntent(DetailIntent.LoadMoreComments) },
        )
    } else if (thread.hasLoaded && thread.visibleRoots.isEmpty()) {
        // Empty state: loaded, but no visible root comments.
        Column(
            modifier = Modifier.fillMaxWidth().padding(vertical = Theme.spacing.xl),
            verticalArrangement = Arrangement.spacedBy(Theme.spacing.sm),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The icon has no content description because the caption text below it carries the
            // meaning.
            Icon(
                imageVector = LibraryMark.comments,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = Theme.colors.dim,
            )
            Text(
                text = stringResource(Res.string.community_comments_empty),
                color = Theme.colors.dim,
                style = Theme.text.displayN,
                textAlign = TextAlign.Center,
            )
        }
    } else {
        // Hairline-joined card.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(Theme.shapes.xl))
                .background(Theme.colors.paper)
                .border(1.dp, Theme.colors.border, RoundedCornerShape(Theme.shapes.xl))
                .testTag("community_comment_thread"),
        ) {
            // The empty branch checks visibleRoots, but this list renders visibleRoots too, so
            // roots hidden from view never reach the card. A hairline goes before every item
            // except the first, so it only separates adjacent roots.
            thread.visibleRoots.forEachIndexed { index, root ->
                if (index > 0) {
                    Hairline()
                }
                // Each block receives only its own slice of the thread: its replies, its hidden
                // reply count, and whether its root id is in the loading or error sets. The
                // spoiler set and the actions are shared by all blocks.
                CommentThreadBlock(
                    root = root,
                    replies = thread.repliesOf(root),
                    hidden = thread.hiddenReplyCount(root),
                    loadingReplies = root.id in thread.loadingReplies,
                    repliesFailed = root.id in thread.repliesError,
                    revealed = thread.revealedSpoilers,
                    actions = actions,
                    onShowMore = { onIntent(DetailIntent.ShowMoreReplies(root.id)) },
                )
            }
        }
        // Pagination, below the card.
        if (thread.nextCursor != null) {
            // Pagination is offered only while a next cursor exists. A null cursor means the last
            // page has been reached.
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                // The 44 dp minimum height keeps the tap target usable. Taps made while
                // isLoadingMore is true are ignored, so repeated taps send no duplicate page
                // requests.
                IconTextAction(
                    label = stringResource(Res.string.community_comments_load_more),
                    icon = ChromeIcons.chevronDown,
                    tone = Theme.colors.accentDark,
                    modifier = Modifier.heightIn(min = 44.dp),
                    onClick = { if (!thread.isLoadingMore) onIntent(DetailIntent.LoadMoreComments) },
                )
            }
        }
    }
}
