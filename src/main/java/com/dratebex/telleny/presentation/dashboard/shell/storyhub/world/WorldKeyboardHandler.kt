/*
 * Turns key presses on the world canvas into viewport changes and view-model commands, and the
 * instance is itself the key-event callback, returning whether the event was consumed. Each
 * key-down first records Shift and marks the keyboard as used. It then works out the armed mode
 * from the ui state snapshot: a merge, path or connect source, or a node being moved. Arrow keys
 * go through worldDirectionKey with a pan lambda, and letter keys act on the selected node only
 * while no mode is armed. Escape unwinds one layer per press, from open panels through modes and
 * selection to the scope stack.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.isCtrlPressed
import androidx.compose.ui.input.key.isMetaPressed
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

import io.github.darkryh.spatial.SpatialCanvasState
import io.github.darkryh.spatial.SpatialDragConstraint
import io.github.darkryh.spatial.SpatialId

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The handler reads `state` on every call and never writes it, so every change goes through
 * viewModel. moveOriginPositionState holds the node position captured when G starts a keyboard
 * move, and Enter resets it to null after the move is persisted.
 */
internal class WorldKeyboardHandler(
    private val state: WorldUiState,
    private val canvasState: SpatialCanvasState,
    private val viewModel: WorldViewModel,
    private val keyboardMoveConstraint: SpatialDragConstraint,
    private val keyboardScope: CoroutineScope,
    private val onCancelMove: () -> Unit,
    private val shiftHeldState: MutableState<Boolean>,
    private val keyboardEverUsedState: MutableState<Boolean>,
    private val keyboardPanStepPx: Float,
    private val moveOriginPositionState: MutableState<Offset?>,
) : (KeyEvent) -> Boolean {

    override fun invoke(event: KeyEvent): Boolean {
        if (event.key == Key.ShiftLeft || event.key == Key.ShiftRight) {
            // Shift is tracked on both down and up, before the key-down filter below, so releasing
            // Shift clears the flag.
            shiftHeldState.value = event.type == KeyEventType.KeyDown
        }
        // Every later branch reacts to key-down only, and key-up events pass through unconsumed.
        if (event.type != KeyEventType.KeyDown) return false
        keyboardEverUsedState.value = true
        // The elvis chain sets the precedence merge, then path, then connect when several sources
        // are set, and the Enter branch below dispatches in the same order.
        val armedFromId = state.mergeFromId ?: state.pathFromId ?: state.connectFromId
        val armed = armedFromId != null
        val moveFromId = state.moveFromId
        // While modalArmed is true, the selection commands (F, G, C, P, M, H, Delete, Space, N)
        // still consume their key but do nothing.
        val modalArmed = armed || moveFromId != null
        when (event.key) {
            // Keyboard zoom: `+` zooms in, `-` zooms out.
            Key.Equals, Key.NumPadAdd -> { canvasState.viewport.zoomBy(1.2f); return true }
            // The reciprocal factor makes one zoom in followed by one zoom out cancel exactly: 1.2
            // × (1/1.2) = 1.
            Key.Minus, Key.NumPadSubtract -> {
                canvasState.viewport.zoomBy(1f / 1.2f); return true
            }
            // The trailing lambda pans by one step, and Up uses +keyboardPanStepPx on y, the
            // opposite sign of Down.
            Key.DirectionUp -> return worldDirectionKey(
                direction = WorldKeyboardDirection.Up,
                event = event,
                armedFromId = armedFromId,
                moveFromId = moveFromId,
                state = state,
                viewModel = viewModel,
                canvasState = canvasState,
                keyboardMoveConstraint = keyboardMoveConstraint,
            ) { canvasState.viewport.panBy(Offset(0f, keyboardPanStepPx)) }

            Key.DirectionDown -> {
                // With Meta or Ctrl held, direction handling is skipped and the key enters the
                // selected node's scope instead.
                if (!event.isMetaPressed && !event.isCtrlPressed) {
                    return worldDirectionKey(
                        direction = WorldKeyboardDirection.Down,
                        event = event,
                        armedFromId = armedFromId,
                        moveFromId = moveFromId,
                        state = state,
                        viewModel = viewModel,
                        canvasState = canvasState,
                        keyboardMoveConstraint = keyboardMoveConstraint,
                    ) { canvasState.viewport.panBy(Offset(0f, -keyboardPanStepPx)) }
                }
                // Cmd/Ctrl+Down enters the selected node's scope.
                state.selectedNodeId?.let { viewModel.enterScope(it) }
                // The key is consumed even when nothing is selected, so Cmd/Ctrl+Down never
                // reaches other handlers.
                return true
            }

            Key.DirectionLeft -> return worldDirectionKey(
                direction = WorldKeyboardDirection.Left,
                event = event,
                armedFromId = armedFromId,
                moveFromId = moveFromId,
                state = state,
                viewModel = viewModel,
                canvasState = canvasState,
                keyboardMoveConstraint = keyboardMoveConstraint,
            ) { canvasState.viewport.panBy(Offset(keyboardPanStepPx, 0f)) }

            Key.DirectionRight -> return worldDirectionKey(
                direction = WorldKeyboardDirection.Right,
                event = event,
                armedFromId = armedFromId,
                moveFromId = moveFromId,
                state = state,
                viewModel = viewModel,
                canvasState = canvasState,
                keyboardMoveConstraint = keyboardMoveConstraint,
            ) { canvasState.viewport.panBy(Offset(-keyboardPanStepPx, 0f)) }

            // With a selection, F focuses that node. Otherwise fitToContent is a suspend call, so
            // it is launched in keyboardScope rather than run inline.
            Key.F -> {
                val id = state.selectedNodeId
                if (!modalArmed) {
                    if (id != null) viewModel.setFocus(id)
                    else {
                        keyboardScope.launch {
                            canvasState.viewport.fitToContent()
                        }
                    }
                }
                return true
            }

            // `/` opens the search.
            Key.Slash -> { viewModel.setSearchOpen(true); return true }

            Key.G -> {
                val id = state.selectedNodeId
                if (!modalArmed && id != null) {
                    // The node's current position is stored before move mode starts, so the
                    // position the move began from stays available until Enter clears it.
                    moveOriginPositionState.value = canvasState.position(SpatialId(id))
                    viewModel.startMove(id)
                }
                return true
            }

            Key.Enter, Key.NumPadEnter -> {
                when {
                    // Enter commits a move by persisting the node's current canvas position, then
                    // clears the stored origin and leaves move mode.
                    moveFromId != null -> {
                        val p = canvasState.position(SpatialId(moveFromId))
                        viewModel.persistPosition(moveFromId, p.x, p.y)
                        moveOriginPositionState.value = null
                        viewModel.cancelMove()
                    }
                    armed -> {
                        val target = state.hoveredNodeId
                        when {
                            // The hovered node is the drop target and may be null, in which case
                            // the null goes straight to the view model.
                            state.mergeFromId != null -> viewModel.onMergeDrop(target)
                            state.pathFromId != null -> viewModel.completePathTrace(target)
                            else -> viewModel.onConnectDrop(target)
                        }
                        // Hover is cleared only when a target was actually used.
                        if (target != null) viewModel.setHoveredNode(null)
                    }
                    // Quick-open the selected record.
                    state.selectedNodeId != null -> {
                        viewModel.openRecord(state.selectedNodeId)
                    }
                    else -> return false
                }
                // Every handled Enter case consumes the key, and with no move, armed source or
                // selection Enter passes through.
                return true
            }

            Key.C -> {
                val id = state.selectedNodeId
                if (!modalArmed && id != null) viewModel.startConnect(id)
                return true
            }

            Key.P -> {
                val id = state.selectedNodeId
                if (!modalArmed && id != null) viewModel.startPathTrace(id)
                return true
            }

            Key.M -> {
                val id = state.selectedNodeId
                if (!modalArmed && id != null) viewModel.startMerge(id)
                return true
            }

            Key.H -> {
                val id = state.selectedNodeId
                if (!modalArmed && id != null) viewModel.hideNode(id)
                return true
            }

            Key.Delete, Key.Backspace -> {
                val id = state.selectedNodeId
                if (!modalArmed && id != null) viewModel.requestDeleteNode(id)
                return true
            }

            Key.Spacebar -> {
                val id = state.selectedNodeId
                val graph = state.graph
                if (!modalArmed && id != null && graph != null) {
                    // A node absent from the counts map counts as 0 children, and collapse toggles
                    // only for containers at the top level, where scopeStack is empty.
                    val childCount = containerContentsCounts(graph)[id] ?: 0
                    if (childCount > 0 && state.scopeStack.isEmpty()) {
                        viewModel.toggleCollapse(id)
                    }
                }
                return true
            }

            Key.N -> {
                if (!modalArmed) {
                    val viewportSize = canvasState.viewport.viewportSize
                    // The viewport centre is converted from screen to space coordinates, so for an
                    // 800×600 viewport screen point (400, 300) becomes the new record's space
                    // position.
                    val center = canvasState.viewport.screenToSpace(
                        Offset(
                            x = viewportSize.width / 2f,
                            y = viewportSize.height / 2f,
                        )
                    )
                    viewModel.openCreateAt(center.x, center.y)
                }
                return true
            }

            Key.Escape -> {
                // The order is the undo order, so each press closes only the first layer that
                // matches. False is returned only at root scope with nothing open, armed or
                // selected.
                return when {
                    // Close an open rail/dial panel first.
                    // `!pinned` keeps Escape from hiding a rail the user pinned.
                    state.toolDialOpen -> {
                        viewModel.setToolDialOpen(false)
                        true
                    }
                    // A rail group listed in pinnedRailGroups is skipped here, so Escape falls
                    // through to the next case.
                    state.openRailGroup != null &&
                        state.openRailGroup !in state.pinnedRailGroups -> {
                        viewModel.setRailGroup(null)
                        true
                    }
                    state.searchOpen -> {
                        viewModel.setSearchOpen(false)
                        true
                    }
                    // Close an open record quick-actions menu before any mode.
                    state.quickActionsNodeId != null -> {
                        viewModel.closeQuickActions()
                        true
                    }
                    state.connectFromId != null -> {
                        // Connect mode is cancelled by dropping onto null, unlike path and merge,
                        // which have their own cancel calls.
                        viewModel.onConnectDrop(null)
                        true
                    }
                    state.pathFromId != null -> {
                        viewModel.cancelPathTrace()
                        true
                    }
                    state.mergeFromId != null -> {
                        viewModel.cancelMerge()
                        true
                    }
                    moveFromId != null -> {
                        // Cancelling a move goes through the onCancelMove callback instead of
                        // calling viewModel directly.
                        onCancelMove()
                        true
                    }
                    state.selectedNodeId != null || state.selectedEdgeId != null -> {
                        viewModel.clearSelection()
                        true
                    }
                    // Nothing armed or selected: Escape steps the world up
                    // one scope level.
                    state.scopeStack.isNotEmpty() -> {
                        viewModel.popScope()
                        true
                    }
                    else -> false
                }
            }

            else -> return false
        }
    }
}
