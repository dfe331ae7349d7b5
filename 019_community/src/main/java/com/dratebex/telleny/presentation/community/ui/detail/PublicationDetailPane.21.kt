/*
 * Builds the comments section of a publication detail screen as a single lazy-list item. It reads
 * the loaded publication response and the screen state, and turns every user action into a
 * DetailIntent sent through one onIntent callback. The section stacks a title with a pluralized
 * comment count, the comment composer and the thread, all shifted right by the given indent. Small
 * factory functions wrap onIntent into per-comment lambdas that map a comment, or its id or
 * author, to the matching intent.
 */
package com.dratebex.telleny.presentation.community.ui.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.dratebex.telleny.clientcommunity.generated.resources.Res
import com.dratebex.telleny.clientcommunity.generated.resources.community_card_comments
import com.dratebex.telleny.clientcommunity.generated.resources.community_comments_title
import com.dratebex.telleny.clientcommunity.generated.resources.community_composer_disabled
import com.dratebex.telleny.clientcommunity.generated.resources.community_composer_disabled_blocked
import com.dratebex.telleny.contracts.publishing.PublicationCommentDTO
import com.dratebex.telleny.contracts.publishing.PublicationDetailResponse
import com.dratebex.telleny.contracts.publishing.ReportTargetType
import com.dratebex.telleny.presentation.community.detail.DetailIntent
import com.dratebex.telleny.presentation.community.detail.PublicationDetailState
import com.dratebex.telleny.presentation.community.ui.LibraryMark
import com.dratebex.telleny.presentation.community.ui.LibrarySectionTitle
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.pluralStringResource
import org.jetbrains.compose.resources.stringResource

/** Comments item: section title with the comment count, the comment composer and the thread. */
internal fun LazyListScope.conversation(
    indent: Dp,
    detail: PublicationDetailResponse,
    state: PublicationDetailState,
    onIntent: (DetailIntent) -> Unit,
    onOpenAuthor: (String) -> Unit,
) {
    item {
        // The blocked flag only chooses which disabled-reason text the composer shows; whether
        // commenting is allowed comes from state.canComment.
        val blocked = detail.viewer.isBlocked
        Column(
            Modifier.padding(start = indent),
            verticalArrangement = Arrangement.spacedBy(Theme.spacing.md),
        ) {
            // The count is converted with toInt because pluralStringResource takes an Int both as
            // the quantity and as the format argument.
            val comments = detail.card.commentCount.toInt()
            LibrarySectionTitle(
                LibraryMark.comments,
                stringResource(Res.string.community_comments_title),
            ) {
                // With zero comments the count text is left out, so only the section title shows.
                if (comments > 0) {
                    Text(pluralStringResource(Res.plurals.community_card_comments, comments, comments),
                        color = Theme.colors.dim, style = Theme.text.monoTag)
                }
            }
            // Chapter positions are sorted so the composer gets them in ascending order, e.g.
            // positions 3, 1, 2 become 1, 2, 3. Each callback is remembered with onIntent as its
            // key, so the composer keeps the same lambda instances across recompositions until
            // onIntent changes.
            CommentComposer(
                composer = state.composer,
                chapterPositions = detail.chapters.map { it.position }.sorted(),
                enabled = state.canComment,
                disabledReason = stringResource(
                    if (blocked) Res.string.community_composer_disabled_blocked
                    else Res.string.community_composer_disabled),
                onBody = remember(onIntent) { { v: String -> onIntent(DetailIntent.ComposerChanged(v)) } },
                onSpoiler = remember(onIntent) { { v: Boolean -> onIntent(DetailIntent.ComposerSpoiler(v)) } },
                onChapter = remember(onIntent) { { pos: Int? -> onIntent(DetailIntent.ComposerChapter(pos)) } },
                onCancelMode = remember(onIntent) { { onIntent(DetailIntent.CancelComposerMode) } },
                onSend = remember(onIntent) { { onIntent(DetailIntent.SendComment) } },
            )
            // The thread receives the whole state and the raw callbacks rather than prebuilt
            // lambdas.
            Thread(state, onIntent, onOpenAuthor)
        }
    }
}

// Per-comment callbacks used by the thread.

internal fun threadReply(onIntent: (DetailIntent) -> Unit) = { c: PublicationCommentDTO -> onIntent(DetailIntent.StartReply(c)) }

/**
 * Editing, like replying and deleting, passes the whole comment DTO to the intent.
 */
internal fun threadEdit(onIntent: (DetailIntent) -> Unit) = { c: PublicationCommentDTO -> onIntent(DetailIntent.StartEdit(c)) }

internal fun threadDelete(onIntent: (DetailIntent) -> Unit) = { c: PublicationCommentDTO -> onIntent(DetailIntent.RequestDelete(c)) }

/**
 * Reporting passes only the comment's id, tagged with ReportTargetType.COMMENT so the intent
 * records what kind of target it is.
 */
internal fun threadReport(onIntent: (DetailIntent) -> Unit) =
    { c: PublicationCommentDTO -> onIntent(DetailIntent.StartReport(ReportTargetType.COMMENT, c.id)) }

/**
 * Blocking targets the comment's author, not the comment itself.
 */
internal fun threadBlock(onIntent: (DetailIntent) -> Unit) = { c: PublicationCommentDTO -> onIntent(DetailIntent.RequestBlock(c.author)) }

/**
 * Unlike the other factories, this one takes an id string directly instead of a comment DTO.
 */
internal fun threadReveal(onIntent: (DetailIntent) -> Unit) = { id: String -> onIntent(DetailIntent.RevealSpoiler(id)) }
