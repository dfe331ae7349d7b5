/*
 * Renders a clickable placeholder in place of a comment flagged as a spoiler; showing the real
 * comment is left to whatever the caller's onReveal changes. One interaction source is shared
 * between hover tracking and the click handler, so the background tint follows the pointer. All
 * colors, corner sizes and spacing come from Theme. The row is test-tagged with the comment id so
 * tests can target one particular veil.
 */
package com.dratebex.telleny.presentation.community.ui.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientcommunity.generated.resources.Res
import com.dratebex.telleny.clientcommunity.generated.resources.community_comment_spoiler_hidden
import com.dratebex.telleny.contracts.publishing.PublicationCommentDTO
import com.dratebex.telleny.presentation.community.ui.LibraryMark
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

// Veil drawn over a spoiler comment; clicking it reveals the comment.
@Composable
internal fun SpoilerVeil(
    comment: PublicationCommentDTO,
    onReveal: () -> Unit,
) {
    // One localized string serves as the visible text, the click label and the merged content
    // description, so the whole row is announced as a single phrase.
    val label = stringResource(Res.string.community_comment_spoiler_hidden)
    val shape = RoundedCornerShape(Theme.shapes.lg)
    val dash = Theme.colors.border
    // Kept as a Dp so drawBehind can convert it with toPx inside the draw scope; clip and outline
    // share this corner size so the dashes sit on the clipped edge.
    val radius = Theme.shapes.lg
    // remember keeps one source across recompositions, so hover state survives them; passing it to
    // clickable is what feeds hover events to collectIsHoveredAsState.
    val interactionSource = remember { MutableInteractionSource() }
    val hovered by interactionSource.collectIsHoveredAsState()
    // Order matters: clip before background rounds the fill, drawBehind after background puts the
    // dashes over the fill, and padding after clickable and semantics keeps the padded area
    // clickable. indication = null removes the ripple, leaving the hover tint as the only
    // feedback.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .heightIn(min = 44.dp)
                .clip(shape)
                .background(if (hovered) Theme.colors.creamDark else Theme.colors.cream)
                .drawBehind {
                    // Dashed outline following the veil's rounded corners
                    drawRoundRect(
                        color = dash,
                        cornerRadius = CornerRadius(radius.toPx()),
                        style =
                            Stroke(
                                width = 1.dp.toPx(),
                                pathEffect = PathEffect.dashPathEffect(floatArrayOf(4.dp.toPx(), 4.dp.toPx())),
                            ),
                    )
                }.clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClickLabel = label,
                    role = Role.Button,
                    onClick = onReveal,
                ).pointerHoverIcon(PointerIcon.Hand)
                .semantics(mergeDescendants = true) {
                    // With mergeDescendants the child text and icons collapse into this one node;
                    // the icons pass null descriptions, so only the label is read.
                    contentDescription = label
                }.padding(Theme.spacing.sm + 2.dp)
                .testTag(CommentTags.spoiler(comment.id)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier =
                Modifier
                    .size(34.dp)
                    .background(Theme.colors.creamDark, CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                imageVector = LibraryMark.hidden,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = Theme.colors.muted,
            )
        }
        Spacer(Modifier.width(Theme.spacing.md))
        // weight(1f) gives this column the leftover width, which keeps the reveal icon pinned to
        // the row's end.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(Theme.spacing.xs + 2.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(text = label, color = Theme.colors.offBlack, style = Theme.text.bodyS.copy(fontWeight = FontWeight.Medium))
            Row(horizontalArrangement = Arrangement.spacedBy(Theme.spacing.xs)) {
                // Three fixed bars (46, 28 and 60 dp, pill-shaped, border color) mimic hidden text
                // lines; their widths never depend on the comment's content.
                listOf(46.dp, 28.dp, 60.dp).forEach { width ->
                    Box(
                        modifier =
                            Modifier
                                .width(width)
                                .height(6.dp)
                                .background(Theme.colors.border, RoundedCornerShape(Theme.shapes.pill)),
                    )
                }
            }
        }
        Spacer(Modifier.width(Theme.spacing.sm))
        // Decorative only; the row's semantics already describe the action.
        Icon(
            imageVector = LibraryMark.reveal,
            contentDescription = null,
            modifier = Modifier.size(14.dp),
            tint = Theme.colors.accentDark,
        )
    }
}
