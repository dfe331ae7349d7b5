/*
 * Stand-in for io.github.darkryh.spatial's SpatialMinimap and SpatialThumbnail (the app maker's
 * canvas library, not published): small drawings of a SpatialCanvasState. The minimap shows every
 * placed item and the visible area and reports taps and drags as space points; the thumbnail
 * shows a chosen set of items inside given bounds.
 */
package io.github.darkryh.spatial

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput

/** Maps a space rectangle into a drawing of [size], keeping its aspect ratio and centring it. */
private class OverviewProjection(private val space: Rect, size: Size) {
    private val scale: Float = when {
        space.width <= 0f && space.height <= 0f -> 1f
        space.width <= 0f -> size.height / space.height
        space.height <= 0f -> size.width / space.width
        else -> minOf(size.width / space.width, size.height / space.height)
    }
    private val origin = Offset(
        (size.width - space.width * scale) / 2f - space.left * scale,
        (size.height - space.height * scale) / 2f - space.top * scale,
    )

    fun toMap(point: Offset): Offset = point * scale + origin
    fun toSpace(point: Offset): Offset = (point - origin) / scale
}

private fun Rect.union(other: Rect): Rect =
    Rect(minOf(left, other.left), minOf(top, other.top), maxOf(right, other.right), maxOf(bottom, other.bottom))

/** The space rectangle a minimap covers: content and visible area, with a margin. */
private fun minimapSpace(state: SpatialCanvasState): Rect {
    val viewport = state.viewport
    val area = viewport.visibleArea()
    val visible = Rect(viewport.screenToSpace(area.topLeft), viewport.screenToSpace(area.bottomRight))
    val all = state.contentBounds()?.union(visible) ?: visible
    val margin = maxOf(all.width, all.height) * 0.05f + 1f
    return all.inflate(margin)
}

/**
 * The whole canvas in small: one dot per placed item, the visible area as a filled, outlined
 * rectangle. A tap or drag reports the space point under the pointer through [onJumpTo].
 */
@Composable
fun SpatialMinimap(
    state: SpatialCanvasState,
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.Transparent,
    viewportColor: Color = Color.Black,
    viewportFill: Color = Color.Black,
    onJumpTo: (Offset) -> Unit = {},
) {
    val jump = rememberUpdatedState(onJumpTo)
    Canvas(
        modifier
            .pointerInput(state) {
                detectTapGestures { p -> jump.value(OverviewProjection(minimapSpace(state), size.toSize()).toSpace(p)) }
            }
            .pointerInput(state) {
                detectDragGestures { change, _ ->
                    change.consume()
                    jump.value(OverviewProjection(minimapSpace(state), size.toSize()).toSpace(change.position))
                }
            },
    ) {
        drawRect(backgroundColor)
        val projection = OverviewProjection(minimapSpace(state), size)
        val dotRadius = 1.5f * density
        state.positions.values.forEach { p ->
            drawCircle(viewportColor.copy(alpha = viewportColor.alpha * 0.6f), dotRadius, projection.toMap(p))
        }
        val viewport = state.viewport
        if (viewport.viewportSize.width > 0 && viewport.viewportSize.height > 0) {
            val area = viewport.visibleArea()
            val topLeft = projection.toMap(viewport.screenToSpace(area.topLeft))
            val bottomRight = projection.toMap(viewport.screenToSpace(area.bottomRight))
            val frameSize = Size(bottomRight.x - topLeft.x, bottomRight.y - topLeft.y)
            drawRect(viewportFill.copy(alpha = viewportFill.alpha * 0.18f), topLeft, frameSize)
            drawRect(viewportColor, topLeft, frameSize, style = Stroke(width = 1.5f * density))
        }
    }
}

private fun androidx.compose.ui.unit.IntSize.toSize(): Size = Size(width.toFloat(), height.toFloat())

/**
 * A small drawing of the items [ids] inside [bounds]: at most [maxDots] dots of [dotRadius] dp,
 * coloured by [dotColorFor] when it gives a colour, else [dotColor]. Bounds narrower than
 * [minSpanPx] on a side are widened to it around their centre, so a lone item is not blown up.
 */
@Composable
fun SpatialThumbnail(
    state: SpatialCanvasState,
    ids: Set<SpatialId>,
    bounds: Rect,
    modifier: Modifier = Modifier,
    minSpanPx: Float = 0f,
    maxDots: Int = Int.MAX_VALUE,
    backgroundColor: Color = Color.Transparent,
    dotColor: Color = Color.Black,
    dotRadius: Float = 2f,
    dotColorFor: ((SpatialId) -> Color?)? = null,
) {
    Canvas(modifier) {
        drawRect(backgroundColor)
        val width = maxOf(bounds.width, minSpanPx)
        val height = maxOf(bounds.height, minSpanPx)
        val space = Rect(bounds.center - Offset(width / 2f, height / 2f), Size(width, height))
        val projection = OverviewProjection(space, size)
        val radius = dotRadius * density
        val positions = state.positions
        ids.asSequence()
            .mapNotNull { id -> positions[id]?.let { id to it } }
            .take(maxDots.coerceAtLeast(0))
            .forEach { (id, p) ->
                drawCircle(dotColorFor?.invoke(id) ?: dotColor, radius, projection.toMap(p))
            }
    }
}
