/*
 * Small private composables for a publication's comment detail screen. Most of them only pass
 * their arguments straight on to CommentMenu, MenuRow, CommentComposer, MoreRepliesRow or
 * CommentThreadBlock. The rest build a menu row's label and icon, set selection semantics for the
 * spoiler toggle and the report reasons, and lay out the body of the report sheet from a
 * ReportDraft. None of them hold state: everything they show is read from the arguments on each
 * recomposition.
 */
package com.dratebex.telleny.presentation.community.ui.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientcommunity.generated.resources.Res
import com.dratebex.telleny.clientcommunity.generated.resources.community_report_failed
import com.dratebex.telleny.clientcommunity.generated.resources.community_report_send
import com.dratebex.telleny.contracts.publishing.PublicationCommentDTO
import com.dratebex.telleny.contracts.publishing.ReportReason
import com.dratebex.telleny.presentation.community.detail.CommentComposerState
import com.dratebex.telleny.presentation.community.detail.ReportDraft
import com.dratebex.telleny.presentation.community.ui.LibraryMark
import com.dratebex.telleny.presentation.community.ui.MetaLabel
import com.dratebex.telleny.systemdesign.component.EditorialButtonSize
import com.dratebex.telleny.systemdesign.component.EditorialPrimaryButton
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

@Composable
private fun commentMenuLambda4(comment: PublicationCommentDTO, actions: CommentActions) {
    CommentMenu(comment, actions)
}

/**
 * Draws a menu row's label in the same tone that menuRowLambda1 uses for the icon, so text and
 * icon always share one colour for a given row.
 */
@Composable
internal fun menuRowLambda0(label: String, tone: Color) {
    Text(
        text = label,
        color = tone,
        style = Theme.text.bodyM
    )
}

/**
 * The icon gets a null contentDescription, so screen readers skip it and rely on the row's text
 * label; it is drawn at a fixed 18 dp whatever the label size.
 */
@Composable
internal fun menuRowLambda1(icon: ImageVector, tone: Color) {
    Icon(
        imageVector = icon,
        contentDescription = null,
        modifier = Modifier.size(18.dp),
        tint = tone
    )
}

@Composable
private fun menuRowLambda2(label: String, icon: ImageVector, tone: Color, onClick: () -> Unit) {
    MenuRow(label, icon, tone, onClick)
}

/**
 * Marks the node as selected exactly when the composer's spoiler flag is true, so accessibility
 * services report the spoiler toggle's on and off state.
 */
private fun commentComposerLambda0(composerState: CommentComposerState, semantics: SemanticsPropertyReceiver) {
    semantics.selected = composerState.spoiler
}

@Composable
private fun commentComposerLambda1(
    composerState: CommentComposerState,
    chapterPositions: List<Int>,
    enabled: Boolean,
    disabledReason: String,
    onBody: (String) -> Unit,
    onSpoiler: (Boolean) -> Unit,
    onChapter: (Int?) -> Unit,
    onCancelMode: () -> Unit,
    onSend: () -> Unit,
    modifier: Modifier
) {
    CommentComposer(
        composerState,
        chapterPositions,
        enabled,
        disabledReason,
        onBody,
        onSpoiler,
        onChapter,
        onCancelMode,
        onSend,
        modifier
    )
}

/**
 * The hidden reply count arrives as a Long and goes to MoreRepliesRow unchanged, together with the
 * loading and failed flags that pick which state the row shows.
 */
@Composable
private fun moreRepliesLambda1(
    rootId: String,
    hidden: Long,
    loading: Boolean,
    failed: Boolean,
    onClick: () -> Unit
) {
    MoreRepliesRow(rootId, hidden, loading, failed, onClick)
}

@Composable
private fun commentThreadBlockLambda1(
    root: PublicationCommentDTO,
    replies: List<PublicationCommentDTO>,
    hidden: Long,
    loadingReplies: Boolean,
    repliesFailed: Boolean,
    revealed: Set<String>,
    actions: CommentActions,
    onShowMore: () -> Unit
) {
    CommentThreadBlock(root, replies, hidden, loadingReplies, repliesFailed, revealed, actions, onShowMore)
}

@Composable
internal fun reportSheetLambda0(draft: ReportDraft, onSend: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = Theme.spacing.lg,
                vertical = Theme.spacing.sm
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The failure label with its warning icon appears only while the draft carries an error; a
        // null error leaves just the send button.
        if (draft.error != null) {
            MetaLabel(
                ChromeIcons.warning,
                stringResource(Res.string.community_report_failed),
                color = Theme.colors.rejected
            )
            // The extra-small gap keeps the error label from touching the button and exists only
            // when the label does.
            Spacer(
                modifier = Modifier.height(Theme.spacing.xs)
            )
        }
        val s = stringResource(Res.string.community_report_send)
        // The draft's canSend and isSending flags are passed to the button in that order, right
        // after its modifier, so the button follows the draft's current state.
        val canSend = draft.canSend
        val sending = draft.isSending
        val size = EditorialButtonSize.Lg
        val report = LibraryMark.report
        EditorialPrimaryButton(
            s,
            onSend,
            Modifier.testTag("community_report_send"),
            canSend,
            sending,
            size = size,
            leadingIcon = report
        )
    }
}

/**
 * A reason option reads as selected only when it equals the draft's current reason, so exactly one
 * option is selected once a reason is chosen, and none before that.
 */
private fun reportSheetLambda1(draft: ReportDraft, reason: ReportReason, semantics: SemanticsPropertyReceiver) {
    semantics.selected = draft.reason == reason
}
