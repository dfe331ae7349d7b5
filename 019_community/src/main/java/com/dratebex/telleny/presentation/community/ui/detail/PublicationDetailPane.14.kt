/*
 * Renders the author of a publication detail as a pill-shaped button that hands the author's id to
 * a caller-supplied callback. One remembered interaction source feeds both the hover state and the
 * click handler, so pointer hover repaints the background while clicks go through the same source.
 * Only the card's author is read from the response. The accessibility label is built from the
 * display name through a string resource.
 */
package com.dratebex.telleny.presentation.community.ui.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientcommunity.generated.resources.Res
import com.dratebex.telleny.clientcommunity.generated.resources.community_detail_author_a11y
import com.dratebex.telleny.contracts.publishing.PublicationDetailResponse
import com.dratebex.telleny.presentation.community.ui.AuthorAvatar
import com.dratebex.telleny.systemdesign.component.AvatarSize
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

/**
 * The callback always receives author.id, never the username or display name.
 */
@Composable
internal fun AuthorChip(detail: PublicationDetailResponse, onOpenAuthor: (String) -> Unit) {
    val author = detail.card.author
    // Pill-shaped plain button: background flips on hover, 1dp border, no ripple.
    val chipShape = RoundedCornerShape(Theme.shapes.pill)
    // remember keeps one source across recompositions; creating a new one each time would drop the
    // hover state, and the hovered flag would reset.
    val hoverSource = remember { MutableInteractionSource() }
    // Reading this delegated state inside the background modifier recomposes the row when the
    // pointer enters or leaves. With touch-only input it stays false, so the paper color shows.
    val hovered by hoverSource.collectIsHoveredAsState()
    // The outer box keeps a 44dp minimum touch height around the chip.
    Box(
        modifier = Modifier.heightIn(min = 44.dp),
        contentAlignment = Alignment.Center,
    ) {
        // This same string is passed as onClickLabel, so assistive services announce the author's
        // display name with the click action.
        val contentDescription = stringResource(Res.string.community_detail_author_a11y, author.displayName)
        // Keyed on both onOpenAuthor and author, so the lambda is rebuilt only when one of them
        // changes; otherwise a new caller callback or a different author would be ignored by the
        // stale lambda.
        val onClick = remember(onOpenAuthor, author) { { onOpenAuthor(author.id) } }
        // Modifier order matters: clip comes before background so the fill follows the pill, and
        // clickable comes before padding so the padded area around the avatar and text also takes
        // clicks.
        Row(
            modifier = Modifier
                .clip(chipShape)
                .background(if (hovered) Theme.colors.creamDark else Theme.colors.paper)
                .border(1.dp, Theme.colors.border, chipShape)
                .clickable(
                    // Shares the hover source and drops the ripple.
                    interactionSource = hoverSource,
                    indication = null,
                    role = Role.Button,
                    onClickLabel = contentDescription,
                    onClick = onClick,
                )
                .pointerHoverIcon(PointerIcon.Hand)
                // Less padding on the start side, where the avatar sits.
                .padding(
                    start = Theme.spacing.xs,
                    end = Theme.spacing.md,
                    top = Theme.spacing.xs,
                    bottom = Theme.spacing.xs,
                )
                .testTag("community_detail_author"),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AuthorAvatar(author, AvatarSize.Md)
            // This gap is 2dp wider than the sm gap before the chevron.
            Spacer(Modifier.width(Theme.spacing.sm + 2.dp))
            // Display name over the @handle.
            Column {
                // Only the display name gets an ellipsis when it overflows its single line.
                Text(
                    text = author.displayName,
                    style = Theme.text.bodyM.copy(fontWeight = FontWeight.Medium),
                    color = Theme.colors.offBlack,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                // The @ is added here, so a username "abc" shows as "@abc". Overflow is left at
                // its default, so a long handle is cut off without an ellipsis.
                Text("@" + author.username, style = Theme.text.monoTag, color = Theme.colors.dim, maxLines = 1)
            }
            Spacer(Modifier.width(Theme.spacing.sm))
            // A null content description marks the chevron as decorative, since the row's click
            // label already names the action.
            Icon(ChromeIcons.chevronRight, null, modifier = Modifier.size(11.dp), tint = Theme.colors.dim)
        }
    }
}
