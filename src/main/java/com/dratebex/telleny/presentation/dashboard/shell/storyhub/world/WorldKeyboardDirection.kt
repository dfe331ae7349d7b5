/*
 * Arrow keys on the world canvas: a node being moved steps in the arrow's direction (a larger
 * step with Shift), an armed mode (connect, merge, trace) hops its candidate target to the nearest
 * node that way, a selection hops to the nearest node that way, and with nothing to hop from, or
 * no node that way, the arrow pans the camera.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.isShiftPressed
import io.github.darkryh.spatial.SpatialCanvasState
import io.github.darkryh.spatial.SpatialDragConstraint
import io.github.darkryh.spatial.SpatialId
import kotlin.math.abs

/** An arrow direction as a unit step in space coordinates (y grows downwards). */
internal enum class WorldKeyboardDirection(val dx: Float, val dy: Float) {
    Up(0f, -1f),
    Down(0f, 1f),
    Left(-1f, 0f),
    Right(1f, 0f),
}

/** Space units a keyboard move steps; Shift multiplies it by four. */
private const val WORLD_KEYBOARD_MOVE_STEP = 16f

/** Handles one arrow key; returns true, as the key is always consumed. */
internal fun worldDirectionKey(
    direction: WorldKeyboardDirection,
    event: KeyEvent,
    armedFromId: String?,
    moveFromId: String?,
    state: WorldUiState,
    viewModel: WorldViewModel,
    canvasState: SpatialCanvasState,
    keyboardMoveConstraint: SpatialDragConstraint,
    pan: () -> Unit,
): Boolean {
    if (moveFromId != null) {
        val id = SpatialId(moveFromId)
        val step = WORLD_KEYBOARD_MOVE_STEP * if (event.isShiftPressed) 4f else 1f
        val proposed = canvasState.position(id) + Offset(direction.dx * step, direction.dy * step)
        canvasState.setPosition(id, keyboardMoveConstraint.constrain(id, proposed))
        return true
    }
    val from = if (armedFromId != null) state.hoveredNodeId ?: armedFromId else state.selectedNodeId
    val next = from?.let { nearestNodeToward(canvasState, state, it, direction, exclude = armedFromId) }
    when {
        next == null -> pan()
        armedFromId != null -> viewModel.setHoveredNode(next)
        else -> viewModel.selectNode(next)
    }
    return true
}

/**
 * The graph node nearest to [fromId] on the [direction] side of it, favouring nodes close to the
 * arrow's line: the distance along the arrow plus twice the distance across it.
 */
private fun nearestNodeToward(
    canvasState: SpatialCanvasState,
    state: WorldUiState,
    fromId: String,
    direction: WorldKeyboardDirection,
    exclude: String?,
): String? {
    val origin = canvasState.positions[SpatialId(fromId)] ?: return null
    val ids = state.graph?.nodes.orEmpty().map { it.ref.id }.filter { it != fromId && it != exclude && it !in state.hiddenNodeIds }
    return ids.mapNotNull { id ->
        val p = canvasState.positions[SpatialId(id)] ?: return@mapNotNull null
        val d = p - origin
        val along = d.x * direction.dx + d.y * direction.dy
        if (along <= 0f) return@mapNotNull null
        val across = abs(d.x * direction.dy - d.y * direction.dx)
        id to along + 2f * across
    }.minByOrNull { it.second }?.first
}
