/*
 * Supports the chat workspace's top-docked story canvas. A layout modifier lets content extend
 * below its slot by measuring it taller than the space it reports. An extension on
 * StoryCanvasTarget sends an intent that opens the canvas docked at the top for that volume and
 * chapter. A composable places the TOP dock slot under the header, using a height kept in shared
 * MutableState, and every user action leaves through onIntent as a ChatIntent.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.chat_workspace_dock_above_messages
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.StoryCanvasTarget
import com.dratebex.telleny.presentation.dashboard.chat.intent.ChatIntent
import com.dratebex.telleny.presentation.dashboard.chat.state.ChatState
import com.dratebex.telleny.presentation.dashboard.chat.storycanvas.StoryCanvasOverlayGeometry
import com.dratebex.telleny.presentation.dashboard.chat.storycanvas.StoryCanvasDockSlot
import com.dratebex.telleny.presentation.dashboard.chat.storycanvas.model.CanvasPlacement
import com.dratebex.telleny.presentation.dashboard.chat.storycanvas.model.DockTarget
import org.jetbrains.compose.resources.stringResource

/**
 * placeRelative mirrors x in right-to-left layouts, so (0, 0) anchors the content at the start
 * edge.
 */
private fun Placeable.PlacementScope.placeAtOrigin(placeable: Placeable) {
    placeable.placeRelative(0, 0)
}

// Measures the content taller by the overlap, but reports its height without the overlap.
private fun Modifier.measureWithOverlap(composerOverlapPx: Int): Modifier = layout { measurable, constraints ->
    val extraPx = composerOverlapPx
    // Only bounded heights are enlarged, which keeps the overlap from being added to an infinite
    // maximum; for example, max 400 and overlap 24 give a measure of up to 424 while 400 is
    // reported.
    val innerConstraints =
        if (extraPx > 0 && constraints.hasBoundedHeight) {
            constraints.copy(
                minHeight = constraints.minHeight + extraPx,
                maxHeight = constraints.maxHeight + extraPx,
            )
        } else {
            // An unbounded height or an overlap of zero or less measures the content with the
            // incoming constraints unchanged.
            constraints
        }
    val placeable = measurable.measure(innerConstraints)
    // Content shorter than the overlap reports zero (height 10, overlap 24 gives 0); content
    // placed at the origin runs past the reported bottom by the overlap.
    layout(placeable.width, (placeable.height - extraPx).coerceAtLeast(0)) {
        placeAtOrigin(placeable)
    }
}

/** Opens the story canvas at this target's volume and chapter. */
private fun StoryCanvasTarget.openStoryCanvasAt(onIntent: (ChatIntent) -> Unit) {
    // Every target opens the canvas in the top dock: the placement is set first, then the chapter.
    onIntent(ChatIntent.SetStoryCanvasPlacement(CanvasPlacement.DOCKED_TOP))
    onIntent(
        ChatIntent.OpenStoryCanvasAt(
            volumeId = volumeId,
            chapterId = chapterId,
            expand = false,
        ),
    )
}

/**
 * The receiver means this must be called inside an AnimatedVisibility content block.
 */
@Composable
internal fun AnimatedVisibilityScope.ChatWorkspaceDockedTop(
    density: Density,
    headerHeightPx: MutableState<Int>,
    overlayGeometry: StoryCanvasOverlayGeometry,
    state: ChatState,
    showTop: Boolean,
    onIntent: (ChatIntent) -> Unit,
) {
    val topDockInset: Dp = with(density) { headerHeightPx.value.toDp() }
    // Inset below the top bar so the docked canvas never paints over it.
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(top = topDockInset)
                .padding(horizontal = 8.dp, vertical = 6.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // The dock buttons map to the full view, the split view, or a switch to floating
        // placement.
        StoryCanvasDockSlot(
            geometry = overlayGeometry,
            target = DockTarget.TOP,
            canvasState = state.storyCanvas,
            docked = showTop,
            placeholderLabel = stringResource(Res.string.chat_workspace_dock_above_messages),
            onExpand = { onIntent(ChatIntent.OpenStoryCanvasFullView) },
            onExpandSplit = { onIntent(ChatIntent.OpenStoryCanvasSplitView) },
            onUndock = { onIntent(ChatIntent.SetStoryCanvasPlacement(CanvasPlacement.FLOATING)) },
        )
    }
}
