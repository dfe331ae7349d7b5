/*
 * The small pieces of the Story Canvas overlay on the chat: the floating pen bubble (tap opens the
 * canvas, long press asks to dock it, a badge counts unseen AI edits), the docked mini row (the
 * chapter, its pending edits, and expand / split / undock actions) and the dashed drop target a
 * dragged bubble can be released on.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.chat_story_canvas_bubble_a11y
import com.dratebex.telleny.clientchat.generated.resources.chat_story_canvas_empty
import com.dratebex.telleny.clientchat.generated.resources.chat_story_canvas_open
import com.dratebex.telleny.presentation.dashboard.chat.state.StoryCanvasState
import com.dratebex.telleny.presentation.dashboard.chat.state.pendingCount
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.icon.tellenyArrowIcon
import com.dratebex.telleny.systemdesign.foundation.icon.tellenyCloseIcon
import com.dratebex.telleny.systemdesign.foundation.icon.tellenyManuscriptIcon
import com.dratebex.telleny.systemdesign.foundation.icon.tellenyPassageIcon
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource
import com.dratebex.telleny.presentation.dashboard.chat.ChatTourTargets
import io.github.darkryh.spotlight.spotlightTarget

/** The floating pen: tap opens the canvas, long press asks to dock it; [badgeCount] > 0 shows a badge. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun StoryCanvasBubble(
    badgeCount: Int,
    onOpen: () -> Unit,
    onRequestDock: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The outer box is 4dp larger than the 52dp circle, which sits at its top start. The badge
    // aligns to the outer box's top end, so it overlaps the circle's upper right edge instead of
    // being clipped by the circle.
    Box(modifier = modifier.size(56.dp)) {
        // combinedClickable sends a short tap to onOpen and a long press to onRequestDock.
        // onClickLabel gives accessibility services a spoken name for the tap action, since the
        // icon below has no description.
        Box(
            modifier = Modifier
                .size(52.dp)
                .clip(CircleShape)
                .background(Theme.colors.accent)
                .combinedClickable(
                    onClickLabel = stringResource(Res.string.chat_story_canvas_bubble_a11y),
                    onClick = onOpen,
                    onLongClick = onRequestDock,
                ),
            contentAlignment = Alignment.Center,
        ) {
            // The content description is null because the button's meaning is carried by the
            // onClickLabel on the parent.
            Icon(tellenyPassageIcon, null, Modifier.size(22.dp), tint = Theme.colors.paper)
        }
        // The badge appears only for a positive count, so a count of zero or a negative count
        // draws a bare bubble.
        if (badgeCount > 0) {
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .clip(CircleShape)
                    .background(Theme.colors.canvasPending)
                    .padding(horizontal = 6.dp, vertical = 1.dp),
                contentAlignment = Alignment.Center,
            ) {
                // The count is printed in full with no cap. A larger number such as 120 widens the
                // pill through its 6dp horizontal padding.
                Text(badgeCount.toString(), style = Theme.text.monoTag.copy(color = Theme.colors.paper))
            }
        }
    }
}

/**
 * A 32dp circular touch target with a 16dp muted icon and no content description. The mini row
 * uses it for both of its trailing actions.
 */
@Composable
private fun MiniRowAction(icon: androidx.compose.ui.graphics.vector.ImageVector, onClick: () -> Unit) {
    Box(
        modifier = Modifier.size(32.dp).clip(CircleShape).clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) { Icon(icon, null, Modifier.size(16.dp), tint = Theme.colors.muted) }
}

/** The canvas docked in a slot: chapter, pending edits, and expand / split / undock actions. */
@Composable
fun StoryCanvasMiniRow(
    state: StoryCanvasState,
    onExpand: () -> Unit,
    onExpandSplit: () -> Unit,
    onUndock: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The row and the dock placeholder build the same rounded shape from the theme's large corner
    // token, so the two can stand in the same slot.
    val shape = RoundedCornerShape(Theme.shapes.lg)
    // A null snapshot means no chapter is loaded. The title falls back to the empty label and the
    // second line is skipped.
    val snapshot = state.snapshot
    // The whole row is clickable and calls onExpand. The two MiniRowAction buttons inside have
    // their own clickable, and Compose delivers taps to the child first, so a tap on them does not
    // also expand.
    Row(
        modifier = modifier
            .spotlightTarget(ChatTourTargets.CANVAS_DOCKED)
            .clip(shape)
            .background(Theme.colors.paper)
            .border(1.dp, Theme.colors.border, shape)
            .clickable(onClickLabel = stringResource(Res.string.chat_story_canvas_open), onClick = onExpand)
            .padding(horizontal = 12.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(tellenyManuscriptIcon, null, Modifier.size(18.dp), tint = Theme.colors.entityChapter)
        // weight(1f) gives the text column whatever width is left after the icon, the pending
        // count and the two 32dp actions. Long titles therefore ellipsize instead of pushing the
        // actions off the row.
        Column(Modifier.weight(1f)) {
            Text(
                snapshot?.chapterTitle ?: stringResource(Res.string.chat_story_canvas_empty),
                style = Theme.text.bodyS.copy(color = Theme.colors.offBlack),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // The second line joins the volume title and the chapter number with a middle dot, for
            // example "Book One · 3".
            snapshot?.let {
                Text(
                    "${it.volumeTitle} · ${it.chapterNumber}",
                    style = Theme.text.monoStamp.copy(color = Theme.colors.dim),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
        // pendingCount is an extension on the canvas state. It is shown in the pending colour only
        // when it is above zero.
        val pending = state.pendingCount
        if (pending > 0) {
            Text(pending.toString(), style = Theme.text.monoTag.copy(color = Theme.colors.canvasPending))
        }
        // The arrow action opens the split view and the close action undocks the canvas. These are
        // the only two buttons, and their order here sets their order on screen.
        MiniRowAction(tellenyArrowIcon, onExpandSplit)
        MiniRowAction(tellenyCloseIcon, onUndock)
    }
}

/** The dashed drop target of a dock slot; [highlighted] while a dragged bubble hovers it. */
@Composable
fun StoryCanvasDockPlaceholder(label: String, highlighted: Boolean, modifier: Modifier = Modifier) {
    val shape = RoundedCornerShape(Theme.shapes.lg)
    // The same spotlight target marks every dock placeholder for the guided tour.
    Box(
        modifier = modifier
            .spotlightTarget(ChatTourTargets.CANVAS_DOCK_ZONE)
            .clip(shape)
            .background(if (highlighted) Theme.colors.accentTint else Theme.colors.paper.copy(alpha = 0.6f))
            .border(1.dp, if (highlighted) Theme.colors.accent else Theme.colors.borderSoft, shape),
        contentAlignment = Alignment.Center,
    ) {
        Text(label, style = Theme.text.monoTag.copy(color = if (highlighted) Theme.colors.accentDark else Theme.colors.dim))
    }
}
