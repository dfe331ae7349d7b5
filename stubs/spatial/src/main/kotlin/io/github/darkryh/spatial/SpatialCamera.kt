/*
 * Stand-in for io.github.darkryh.spatial's camera helpers (the app maker's canvas library, not
 * published): saving and restoring a camera, checking that it shows content, and focusing.
 */
package io.github.darkryh.spatial

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.IntSize

/** A camera at one moment, with the viewport size it was taken at. */
data class SpatialCameraSnapshot(
    val scale: Float,
    val offset: Offset,
    val viewportSize: IntSize,
)

fun SpatialViewport.snapshot(): SpatialCameraSnapshot = SpatialCameraSnapshot(scale, offset, viewportSize)

/**
 * Restores [snapshot] so that the space point that was at the centre of the old viewport is at
 * the centre of the current one, at the same scale.
 */
fun SpatialViewport.restoreAtCurrentSize(snapshot: SpatialCameraSnapshot) {
    val oldCenter = Offset(snapshot.viewportSize.width / 2f, snapshot.viewportSize.height / 2f)
    val world = (oldCenter - snapshot.offset) / snapshot.scale
    val newCenter = Offset(viewportSize.width / 2f, viewportSize.height / 2f)
    snapTo(snapshot.scale, newCenter - world * snapshot.scale)
}

/** Whether any placed item, or the decoration bounds, lies inside the visible area. */
fun SpatialViewport.showsAnyContent(): Boolean {
    val area = visibleArea()
    val visibleSpace = Rect(screenToSpace(area.topLeft), screenToSpace(area.bottomRight))
    return canvas.positions.values.any { visibleSpace.contains(it) } ||
        (decorationBounds != Rect.Zero && decorationBounds.overlaps(visibleSpace))
}

/**
 * Zooms to [targetScale] around the selected items (their centre), or around the centre of the
 * visible area when nothing selected is placed.
 */
suspend fun SpatialCanvasState.focus(targetScale: Float) {
    val selectedPoints = selection.selected.mapNotNull { positions[it] }
    val target = if (selectedPoints.isNotEmpty()) {
        Offset(selectedPoints.map { it.x }.average().toFloat(), selectedPoints.map { it.y }.average().toFloat())
    } else {
        viewport.screenToSpace(viewport.visibleArea().center)
    }
    viewport.animateTo(worldPoint = target, scale = targetScale)
}
