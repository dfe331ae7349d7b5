/*
 * Holds the floating story canvas overlay's state: bubble position, drag status and velocity,
 * highlighted dock target, container geometry in root coordinates, and the measured dock rects.
 * Its two getters protect callers from the default Offset.Unspecified position.
 */
package com.dratebex.telleny.presentation.dashboard.chat.storycanvas.model

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size

data class StoryCanvasOverlayUiState(
    val placement: CanvasPlacement = CanvasPlacement.FLOATING,
    val bubblePosition: Offset = Offset.Unspecified,
    val isDragging: Boolean = false,
    val highlightedDockTarget: DockTarget? = null,
    val containerSize: Size = Size.Zero,
    val containerOriginInRoot: Offset = Offset.Zero,
    val topDockRect: Rect? = null,
    val bottomDockRect: Rect? = null,
    val dragVelocity: Offset = Offset.Zero,
    val lastDragTimestampMillis: Long? = null
) {
    /**
     * Offset.Unspecified has NaN coordinates, so an unset position yields Offset.Zero here, always
     * a finite target.
     */
    val bubbleTarget: Offset
        get() = if (bubblePosition.x.isFinite() && bubblePosition.y.isFinite()) {
            bubblePosition
        } else {
            Offset.Zero
        }

    val canRenderBubble: Boolean
        get() = bubblePosition.x.isFinite() &&
            bubblePosition.y.isFinite() &&
            bubblePosition != Offset.Unspecified
}
