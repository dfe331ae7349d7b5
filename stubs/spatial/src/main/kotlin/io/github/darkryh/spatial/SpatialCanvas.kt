/*
 * Stand-in for io.github.darkryh.spatial's SpatialCanvas composable (the app maker's pan/zoom
 * canvas library, not published): draws the edges between placed items, places each item's
 * content with its centre at its space position, pans on a background drag, zooms on the mouse
 * wheel, and reports taps, double taps, long presses, secondary clicks, hovers and item drags.
 */
package io.github.darkryh.spatial

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.isSecondaryPressed
import androidx.compose.ui.input.pointer.onPointerEvent
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.onSizeChanged
import kotlin.math.pow
import kotlin.math.sqrt

private const val EDGE_HIT_PX = 8f

/**
 * The canvas: [items] are drawn by [itemContent] at their positions in [state] (items without a
 * position are not drawn), [edges] as lines of their shape coloured by [edgeColor]. Background taps and double
 * taps report the space point; item gestures report the item. An item drag moves the item
 * (limited by [dragConstraint]) and reports its final space position through [onItemDragEnd].
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SpatialCanvas(
    state: SpatialCanvasState,
    items: List<SpatialId>,
    modifier: Modifier = Modifier,
    edges: List<SpatialEdge> = emptyList(),
    edgeColor: (SpatialEdge) -> Color = { Color.Gray },
    edgeWidth: (SpatialEdge) -> Float = { if (it.id in state.selection.selectedEdges) 3f else 1.5f },
    dragConstraint: SpatialDragConstraint = SpatialDragConstraint.None,
    draggable: (SpatialId) -> Boolean = { true },
    onBackgroundTap: (Offset) -> Unit = {},
    onBackgroundDoubleTap: (Offset) -> Unit = {},
    onEdgeTap: (SpatialId) -> Unit = {},
    onItemTap: (SpatialId) -> Unit = {},
    onItemDoubleTap: (SpatialId) -> Unit = {},
    onItemLongPress: (SpatialId) -> Unit = {},
    onItemSecondaryClick: (SpatialId, Offset) -> Unit = { _, _ -> },
    onItemHover: (SpatialId?) -> Unit = {},
    onItemDragEnd: (SpatialId, Offset) -> Unit = { _, _ -> },
    itemContent: @Composable (SpatialId) -> Unit,
) {
    val viewport = state.viewport
    val latestEdges = rememberUpdatedState(edges)
    val backgroundTap = rememberUpdatedState(onBackgroundTap)
    val backgroundDoubleTap = rememberUpdatedState(onBackgroundDoubleTap)
    val edgeTap = rememberUpdatedState(onEdgeTap)
    Box(
        modifier
            .onSizeChanged { viewport.viewportSize = it }
            .pointerInput(state) {
                detectTapGestures(
                    onTap = { p ->
                        val hit = edgeAt(state, latestEdges.value, p)
                        if (hit != null) edgeTap.value(hit) else backgroundTap.value(viewport.screenToSpace(p))
                    },
                    onDoubleTap = { p -> backgroundDoubleTap.value(viewport.screenToSpace(p)) },
                )
            }
            .pointerInput(state) {
                detectDragGestures { change, drag ->
                    change.consume()
                    viewport.panBy(drag)
                }
            }
            .onPointerEvent(PointerEventType.Scroll) { event ->
                val dy = event.changes.firstOrNull()?.scrollDelta?.y ?: 0f
                if (dy != 0f) viewport.zoomBy(1.1f.pow(-dy))
            },
    ) {
        Canvas(Modifier.fillMaxSize()) {
            val positions = state.positions
            edges.forEach { edge ->
                val a = positions[edge.source] ?: return@forEach
                val b = positions[edge.target] ?: return@forEach
                val from = viewport.spaceToScreen(a)
                val to = viewport.spaceToScreen(b)
                // Curves bow out beside the straight line; right-angle shapes turn once halfway.
                val path = Path().apply {
                    moveTo(from.x, from.y)
                    when (edge.shape) {
                        SpatialEdgeShape.Straight, SpatialEdgeShape.Tapered, SpatialEdgeShape.PartialStub -> lineTo(to.x, to.y)
                        SpatialEdgeShape.Orthogonal, SpatialEdgeShape.OrthogonalRounded, SpatialEdgeShape.Stepped -> {
                            val midX = (from.x + to.x) / 2f
                            lineTo(midX, from.y); lineTo(midX, to.y); lineTo(to.x, to.y)
                        }
                        else -> {
                            val bow = if (edge.shape == SpatialEdgeShape.Arc) 0.35f else 0.15f
                            val mid = (from + to) / 2f
                            quadraticTo(mid.x - (to.y - from.y) * bow, mid.y + (to.x - from.x) * bow, to.x, to.y)
                        }
                    }
                }
                drawPath(path, edgeColor(edge), style = Stroke(width = edgeWidth(edge) * density))
            }
        }
        val placed = items.filter { it in state.positions }
        Layout(
            content = {
                placed.forEach { id ->
                    key(id) {
                        SpatialItem(
                            state, id, dragConstraint, draggable(id), onItemTap, onItemDoubleTap,
                            onItemLongPress, onItemSecondaryClick, onItemHover, onItemDragEnd, itemContent,
                        )
                    }
                }
            },
            modifier = Modifier.fillMaxSize(),
        ) { measurables, constraints ->
            val loose = constraints.copy(minWidth = 0, minHeight = 0)
            val placeables = measurables.map { it.measure(loose) }
            layout(constraints.maxWidth, constraints.maxHeight) {
                placeables.forEachIndexed { i, placeable ->
                    val centre = viewport.spaceToScreen(state.position(placed[i]))
                    placeable.place(
                        (centre.x - placeable.width / 2f).toInt(),
                        (centre.y - placeable.height / 2f).toInt(),
                    )
                }
            }
        }
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun SpatialItem(
    state: SpatialCanvasState,
    id: SpatialId,
    dragConstraint: SpatialDragConstraint,
    draggable: Boolean,
    onTap: (SpatialId) -> Unit,
    onDoubleTap: (SpatialId) -> Unit,
    onLongPress: (SpatialId) -> Unit,
    onSecondaryClick: (SpatialId, Offset) -> Unit,
    onHover: (SpatialId?) -> Unit,
    onDragEnd: (SpatialId, Offset) -> Unit,
    content: @Composable (SpatialId) -> Unit,
) {
    val tap = rememberUpdatedState(onTap)
    val doubleTap = rememberUpdatedState(onDoubleTap)
    val longPress = rememberUpdatedState(onLongPress)
    val dragEnd = rememberUpdatedState(onDragEnd)
    val constraint = rememberUpdatedState(dragConstraint)
    val scale = state.viewport.scale
    Box(
        Modifier
            .graphicsLayer(scaleX = scale, scaleY = scale, transformOrigin = TransformOrigin.Center)
            .onPointerEvent(PointerEventType.Enter) { onHover(id) }
            .onPointerEvent(PointerEventType.Exit) { onHover(null) }
            .onPointerEvent(PointerEventType.Press) { event ->
                if (event.buttons.isSecondaryPressed) {
                    val p = event.changes.firstOrNull()?.position ?: Offset.Zero
                    val topLeft = state.viewport.spaceToScreen(state.position(id)) -
                        Offset(size.width / 2f * scale, size.height / 2f * scale)
                    onSecondaryClick(id, topLeft + p * scale)
                }
            }
            .pointerInput(id) {
                detectTapGestures(
                    onTap = { tap.value(id) },
                    onDoubleTap = { doubleTap.value(id) },
                    onLongPress = { longPress.value(id) },
                )
            }
            .then(
                if (!draggable) Modifier else Modifier.pointerInput(id) {
                    detectDragGestures(
                        onDragEnd = { dragEnd.value(id, state.position(id)) },
                    ) { change, drag ->
                        change.consume()
                        // The drag arrives in this item's own (scaled) coordinates, which equal
                        // space units.
                        val proposed = state.position(id) + drag
                        state.setPosition(id, constraint.value.constrain(id, proposed))
                    }
                },
            ),
    ) {
        content(id)
    }
}

/** The edge whose line passes within [EDGE_HIT_PX] of the screen point [p], if any. */
private fun edgeAt(state: SpatialCanvasState, edges: List<SpatialEdge>, p: Offset): SpatialId? {
    val positions = state.positions
    return edges.firstOrNull { edge ->
        val a = positions[edge.source]?.let(state.viewport::spaceToScreen) ?: return@firstOrNull false
        val b = positions[edge.target]?.let(state.viewport::spaceToScreen) ?: return@firstOrNull false
        distanceToSegment(p, a, b) <= EDGE_HIT_PX
    }?.id
}

private fun distanceToSegment(p: Offset, a: Offset, b: Offset): Float {
    val ab = b - a
    val lengthSquared = ab.x * ab.x + ab.y * ab.y
    val t = if (lengthSquared == 0f) 0f else (((p - a).x * ab.x + (p - a).y * ab.y) / lengthSquared).coerceIn(0f, 1f)
    val closest = a + ab * t
    val d = p - closest
    return sqrt(d.x * d.x + d.y * d.y)
}
