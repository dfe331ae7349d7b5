/*
 * Stand-in for io.github.darkryh.spatial's viewport (the app maker's canvas library, not
 * published): the camera of a SpatialCanvasState. A space point p is drawn at screen point
 * p * scale + offset. The visible area is the viewport less its insets (a Rect of left, top,
 * right and bottom inset amounts); fits and flights centre on that area.
 */
package io.github.darkryh.spatial

import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import kotlin.coroutines.coroutineContext

private const val MIN_SCALE = 0.05f
private const val MAX_SCALE = 4f
private const val FIT_MARGIN_PX = 48f
private const val REACHABLE_PX = 48f
private const val FLIGHT_MS = 450

@Stable
class SpatialViewport internal constructor(internal val canvas: SpatialCanvasState) {

    var scale: Float by mutableFloatStateOf(1f)
        private set

    var offset: Offset by mutableStateOf(Offset.Zero)
        private set

    /** Size of the canvas on screen, set by the canvas when it is laid out. */
    var viewportSize: IntSize by mutableStateOf(IntSize.Zero)

    /** Screen-space inset amounts (left, top, right, bottom) covered by chrome. */
    var insets: Rect by mutableStateOf(Rect.Zero)
        @JvmName("assignInsets") set

    /** Space-coordinate bounds of decorations (e.g. region backgrounds) that count as content. */
    var decorationBounds: Rect by mutableStateOf(Rect.Zero)

    fun setInsets(value: Rect) {
        insets = value
    }

    /** The visible screen area: the viewport less the insets. */
    internal fun visibleArea(): Rect = Rect(
        insets.left,
        insets.top,
        (viewportSize.width - insets.right).coerceAtLeast(insets.left + 1f),
        (viewportSize.height - insets.bottom).coerceAtLeast(insets.top + 1f),
    )

    fun screenToSpace(point: Offset): Offset = (point - offset) / scale

    internal fun spaceToScreen(point: Offset): Offset = point * scale + offset

    /** How large [size] in space units appears on screen at the current scale. */
    fun perceivedSize(size: Dp): Dp = size * scale

    /** Sets scale and offset at once, within the scale range and the reachable-content limit. */
    fun snapTo(scale: Float, offset: Offset) {
        val s = scale.coerceIn(MIN_SCALE, MAX_SCALE)
        this.scale = s
        this.offset = reachable(s, offset)
    }

    /** Multiplies the scale by [factor], keeping the centre of the visible area in place. */
    fun zoomBy(factor: Float) {
        val pivot = visibleArea().center
        val world = screenToSpace(pivot)
        val s = (scale * factor).coerceIn(MIN_SCALE, MAX_SCALE)
        snapTo(s, pivot - world * s)
    }

    /** Moves the content by [delta] screen pixels. */
    fun panBy(delta: Offset) {
        snapTo(scale, offset + delta)
    }

    /** Flies so that [worldPoint] sits at the centre of the visible area at [scale]. */
    suspend fun animateTo(worldPoint: Offset, scale: Float = this.scale) {
        val s = scale.coerceIn(MIN_SCALE, MAX_SCALE)
        flyTo(s, visibleArea().center - worldPoint * s)
    }

    /** Fits every placed item and decoration into the visible area. Nothing placed: no move. */
    suspend fun fitToContent() {
        val bounds = canvas.contentBounds() ?: return
        fitBounds(bounds)
    }

    /** Fits [bounds] (space coordinates) into the visible area, within the scale range. */
    internal suspend fun fitBounds(bounds: Rect) {
        if (viewportSize.width <= 0 || viewportSize.height <= 0) return
        val area = visibleArea()
        val w = (area.width - 2 * FIT_MARGIN_PX).coerceAtLeast(1f)
        val h = (area.height - 2 * FIT_MARGIN_PX).coerceAtLeast(1f)
        val s = when {
            bounds.width <= 0f && bounds.height <= 0f -> 1f
            bounds.width <= 0f -> h / bounds.height
            bounds.height <= 0f -> w / bounds.width
            else -> minOf(w / bounds.width, h / bounds.height)
        }.coerceIn(MIN_SCALE, MAX_SCALE)
        flyTo(s, area.center - bounds.center * s)
    }

    /** Animates to the camera when a frame clock is present (composition), else jumps there. */
    internal suspend fun flyTo(targetScale: Float, targetOffset: Offset) {
        if (coroutineContext[MonotonicFrameClock] == null || viewportSize == IntSize.Zero) {
            snapTo(targetScale, targetOffset)
            return
        }
        val startScale = scale
        val startOffset = offset
        animate(0f, 1f, animationSpec = tween(FLIGHT_MS)) { t, _ ->
            scale = startScale + (targetScale - startScale) * t
            offset = startOffset + (targetOffset - startOffset) * t
        }
        snapTo(targetScale, targetOffset)
    }

    /**
     * Limits [offset] so that the content keeps at least [REACHABLE_PX] inside the visible area on
     * each axis; without content or size, any offset is kept.
     */
    private fun reachable(scale: Float, offset: Offset): Offset {
        val content = canvas.contentBounds() ?: return offset
        if (viewportSize == IntSize.Zero) return offset
        val area = visibleArea()
        val left = content.left * scale
        val right = content.right * scale
        val top = content.top * scale
        val bottom = content.bottom * scale
        // offset.x must keep right + x >= area.left + m and left + x <= area.right - m.
        val mx = minOf(REACHABLE_PX, area.width / 2)
        val my = minOf(REACHABLE_PX, area.height / 2)
        val minX = area.left + mx - right
        val maxX = area.right - mx - left
        val minY = area.top + my - bottom
        val maxY = area.bottom - my - top
        return Offset(
            if (minX <= maxX) offset.x.coerceIn(minX, maxX) else offset.x,
            if (minY <= maxY) offset.y.coerceIn(minY, maxY) else offset.y,
        )
    }
}
