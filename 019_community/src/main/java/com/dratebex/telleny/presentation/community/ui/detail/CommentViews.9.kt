/*
 * Compose pieces for a comment detail screen. The report sheet renders a ReportDraft it does not
 * own, sending each reason, note, send or dismiss action back to the caller. The caller must
 * update the draft for the sheet to change. Canvas helpers draw dashed outlines, converting dp to
 * pixels with the DrawScope density. Small wrappers read or write hover and menu-open state, or
 * re-invoke a composable with the same arguments.
 */
package com.dratebex.telleny.presentation.community.ui.detail

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientcommunity.generated.resources.Res
import com.dratebex.telleny.clientcommunity.generated.resources.community_comment_edited
import com.dratebex.telleny.clientcommunity.generated.resources.community_comment_held
import com.dratebex.telleny.clientcommunity.generated.resources.community_comment_pending
import com.dratebex.telleny.clientcommunity.generated.resources.community_report_note_hint
import com.dratebex.telleny.clientcommunity.generated.resources.community_report_note_label
import com.dratebex.telleny.clientcommunity.generated.resources.community_report_note_placeholder
import com.dratebex.telleny.clientcommunity.generated.resources.community_report_prompt
import com.dratebex.telleny.clientcommunity.generated.resources.community_report_send
import com.dratebex.telleny.clientcommunity.generated.resources.community_report_title
import com.dratebex.telleny.contracts.publishing.CommentStatus
import com.dratebex.telleny.contracts.publishing.PublicationCommentDTO
import com.dratebex.telleny.contracts.publishing.ReportReason
import com.dratebex.telleny.presentation.community.detail.ReportDraft
import com.dratebex.telleny.presentation.community.ui.CommunityModal
import com.dratebex.telleny.presentation.community.ui.MetaLabel
import com.dratebex.telleny.presentation.community.ui.isoDate
import com.dratebex.telleny.presentation.community.ui.subtitle
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import com.dratebex.telleny.systemdesign.foundation.icon.LibraryIcons
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

/** Sheet de denúncia. */
@Composable
fun ReportSheet(
    draft: ReportDraft,
    onReason: (ReportReason) -> Unit,
    onNote: (String) -> Unit,
    onSend: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The subtitle depends on draft.targetType. The send button in the footer is enabled only
    // while draft.canSend is true, so the draft decides whether sending is allowed.
    CommunityModal(
        title = stringResource(Res.string.community_report_title),
        onDismiss = onDismiss,
        subtitle = stringResource(draft.targetType.subtitle()),
        footer = { reportSheetLambda0(draft, onSend) },
    ) {
        ReportSheetContent(draft, onReason, onNote)
    }
}

/** Leitura do estado de hover do véu de spoiler. */
private fun spoilerVeilHovered(hoveredState: State<Boolean>): Boolean = hoveredState.value

/**
 * Returns the current hover flag. A composable that calls this reads the State and so recomposes
 * when hovering changes.
 */
private fun iconTextActionHovered(hoveredState: State<Boolean>): Boolean = hoveredState.value

/** Estado aberto do menu `⋯` de `CommentMenu`. */
private fun commentMenuOpen(openState: MutableState<Boolean>): Boolean {
    // Reads the open flag without changing it. Opening and closing go through commentMenuSetOpen.
    return openState.value
}

private fun commentMenuSetOpen(openState: MutableState<Boolean>, value: Boolean) {
    // Writing a MutableState schedules recomposition of everything that read it, so the menu's
    // open state updates on the next frame.
    openState.value = value
}

/** Anel tracejado em torno do avatar. */
@Suppress("MagicNumber")
private fun DrawScope.commentRowRing(ring: Color) {
    // The radius is half the smaller side minus 0.5dp, so the 1dp stroke, which is centred on the
    // circle, stays inside the bounds. For a 40×40 px canvas at density 1, the radius is 19.5 and
    // the stroke spans 19 to 20.
    val halfMin = size.minDimension / 2
    val radius = halfMin - 0.5.dp.toPx()
    val strokeWidth = 1.dp.toPx()
    // The pattern is 3dp drawn, then 3dp skipped, starting at phase 0, so dashes and gaps are
    // equal.
    val dashes = floatArrayOf(
        3.dp.toPx(),
        3.dp.toPx()
    )
    drawCircle(
        color = ring,
        radius = radius,
        style = Stroke(
            width = strokeWidth,
            pathEffect = androidx.compose.ui.graphics.PathEffect.dashPathEffect(
                dashes,
                0f
            )
        )
    )
}

/** Linha de metadados do comentário: autor, data mono, marca de edição e selo de estado. */
@Composable
@Suppress("LongMethod")
private fun FlowRowScope.commentRowMeta(
    tombstone: Boolean,
    comment: PublicationCommentDTO
) {
    // A tombstone hides the author name and the edit mark, but the date and status badge still
    // show.
    if (!tombstone) {
        Text(
            comment.author.displayName,
            color = Theme.colors.offBlack,
            style = Theme.text.bodyS.copy(fontWeight = FontWeight.Medium),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
    // The date text appears only when isoDate yields a value. Otherwise nothing is drawn and no
    // gap is left in the flow row.
    isoDate(comment.createdAt)?.let {
        Text(
            it,
            color = Theme.colors.dim,
            style = Theme.text.monoStamp
        )
    }
    // The edit mark needs both a non-null editedAt and a non-tombstone comment.
    if (comment.editedAt != null && !tombstone) {
        MetaLabel(ChromeIcons.Pencil, stringResource(Res.string.community_comment_edited))
    }
    // Only PENDING and HELD get a badge, with different text, icon and tone. Every other status
    // adds nothing.
    when (comment.status) {
        CommentStatus.PENDING -> StateBadge(
            stringResource(Res.string.community_comment_pending),
            LibraryIcons.Hourglass,
            Theme.colors.dim
        )
        CommentStatus.HELD -> StateBadge(
            stringResource(Res.string.community_comment_held),
            ChromeIcons.Warning,
            Theme.colors.warn
        )
        else -> {}
    }
}

/** Recompõe [CommentRow] com os mesmos argumentos. */
@Composable
private fun commentRowUpdate(
    comment: PublicationCommentDTO,
    revealed: Set<String>,
    isReply: Boolean,
    actions: CommentActions,
    modifier: Modifier
) {
    // Passes all five arguments through unchanged. The same pass-through applies to the other
    // update wrappers below.
    CommentRow(comment, revealed, isReply, actions, modifier)
}

/** Recompõe [StateBadge] com os mesmos argumentos. */
@Composable
private fun stateBadgeUpdate(text: String, icon: ImageVector, tone: Color) {
    StateBadge(text, icon, tone)
}

/** Borda tracejada do véu de spoiler, recuada meio dp. */
@Suppress("MagicNumber")
private fun DrawScope.spoilerVeilDash(dash: Color, radius: Dp) {
    // The outline is inset by half the 1dp stroke so the centred stroke is not clipped at the
    // edges. For a 100×40 px canvas at density 1, the rect starts at (0.5, 0.5) with size 99×39.
    val inset = 0.5.dp.toPx()
    val topLeft = Offset(inset, inset)
    val rectSize = Size(
        size.width - inset * 2,
        size.height - inset * 2
    )
    // The same radius is used on both axes, so the corners are circular rather than elliptical.
    val cornerRadius = CornerRadius(
        x = radius.toPx(),
        y = radius.toPx()
    )
    val strokeWidth = 1.dp.toPx()
    // The pattern is 4dp drawn, then 3dp skipped, which gives the veil longer dashes than the
    // avatar ring.
    val dashes = floatArrayOf(
        4.dp.toPx(),
        3.dp.toPx()
    )

    drawRoundRect(
        color = dash,
        topLeft = topLeft,
        size = rectSize,
        cornerRadius = cornerRadius,
        style = Stroke(
            width = strokeWidth,
            pathEffect = PathEffect.dashPathEffect(
                dashes,
                0f
            )
        )
    )
}

private fun SemanticsPropertyReceiver.spoilerVeilDescription(label: String) {
    // The given label becomes the accessibility description that screen readers announce for the
    // veil.
    contentDescription = label
}

/** Recompõe [SpoilerVeil] com os mesmos argumentos. */
@Composable
private fun spoilerVeilUpdate(comment: PublicationCommentDTO, onReveal: () -> Unit) {
    // The reveal callback is handed straight to SpoilerVeil, so revealing is handled entirely by
    // the caller.
    SpoilerVeil(comment, onReveal)
}
