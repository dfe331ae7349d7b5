/*
 * Builds the floating story canvas overlay for the chat screen: a draggable pen bubble, the dock
 * slots it can settle into, and a dialog for picking a dock. All three share one remembered
 * StoryCanvasOverlayGeometry. The container modifier and each dock slot report their measured root
 * coordinates to it, and the bubble reads its bounds, state and dragging flag from it. Drag events
 * go through StoryCanvasOverlayController, which turns the current state into a new one that is
 * written back with geometry.update. A finished drag reports the resulting placement upward
 * through onPlacementChange, and the caller feeds it back into rememberStoryCanvasOverlayGeometry,
 * which syncs it on every composition.
 */
package com.dratebex.telleny.presentation.dashboard.chat.storycanvas

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.animateOffsetAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

import com.dratebex.telleny.presentation.dashboard.chat.components.StoryCanvasBubble
import com.dratebex.telleny.presentation.dashboard.chat.components.StoryCanvasDockPlaceholder
import com.dratebex.telleny.presentation.dashboard.chat.components.StoryCanvasMiniRow
import com.dratebex.telleny.presentation.dashboard.chat.state.StoryCanvasState
import com.dratebex.telleny.presentation.dashboard.chat.storycanvas.interaction.StoryCanvasOverlayController
import com.dratebex.telleny.presentation.dashboard.chat.storycanvas.model.CanvasPlacement
import com.dratebex.telleny.presentation.dashboard.chat.storycanvas.model.DockTarget
import com.dratebex.telleny.presentation.dashboard.chat.storycanvas.model.StoryCanvasOverlayConfig
import com.dratebex.telleny.presentation.dashboard.chat.storycanvas.model.clamp
import com.dratebex.telleny.presentation.testtags.TellenyScreenTags
import com.dratebex.telleny.systemdesign.component.AlertDialog
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.component.TextButton

import io.github.darkryh.spotlight.spotlightTarget

import kotlin.math.roundToInt

/**
 * Remembers the overlay geometry, recreated whenever any of [keys] changes, and keeps its
 * placement in sync with [placement].
 */
@Composable
internal fun rememberStoryCanvasOverlayGeometry(
    vararg keys: Any?,
    placement: CanvasPlacement,
): StoryCanvasOverlayGeometry {
    // A new geometry is built with a default StoryCanvasOverlayConfig only when one of the keys
    // changes, so drag state survives ordinary recompositions.
    val geometry = remember(*keys) { StoryCanvasOverlayGeometry(StoryCanvasOverlayConfig(), placement) }
    // This runs on every composition, so a placement change reaches the existing geometry without
    // rebuilding it and without losing its measured bounds.
    geometry.syncPlacement(placement)
    return geometry
}

/**
 * Reports the overlay container's pixel size, root position and density to the geometry each time
 * the container is laid out, so the bubble's bounds follow the real container.
 */
@Composable
internal fun Modifier.storyCanvasOverlayContainer(
    geometry: StoryCanvasOverlayGeometry,
    density: Density,
): Modifier {
    // Remembering the callback keeps the same lambda instance across recompositions until geometry
    // or density changes.
    val onMeasured = remember(geometry, density) {
        { coordinates: LayoutCoordinates ->
            geometry.onContainerMeasured(
                size = Size(
                    width = coordinates.size.width.toFloat(),
                    height = coordinates.size.height.toFloat(),
                ),
                originInRoot = coordinates.positionInRoot(),
                density = density,
            )
        }
    }
    return onGloballyPositioned(onMeasured)
}

/**
 * A dock slot in the chat layout. Applies the configured slot height, a test tag, and reports
 * its bounds in root coordinates to [geometry]. Shows the docked mini row when [docked],
 * otherwise a drop-target placeholder.
 */
@Composable
internal fun StoryCanvasDockSlot(
    geometry: StoryCanvasOverlayGeometry,
    target: DockTarget,
    canvasState: StoryCanvasState,
    docked: Boolean,
    placeholderLabel: String,
    onExpand: () -> Unit,
    onExpandSplit: () -> Unit,
    onUndock: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The tag includes the lowercased target name, so a target named TOP passes "top" to
    // storyCanvasDock.
    val slotModifier = modifier
        .fillMaxWidth()
        .height(geometry.config.dockSlotHeight)
        .testTag(TellenyScreenTags.Chat.storyCanvasDock(target.name.lowercase()))
    // The slot's bounds in root coordinates are rebuilt from its position and size. A slot at root
    // (0, 800) measuring 1080 by 160 gives Rect(0, 800, 1080, 960).
    val measuredModifier = slotModifier.onGloballyPositioned(
        remember(geometry, target) {
            { coordinates: LayoutCoordinates ->
                val rootPosition = coordinates.positionInRoot()
                geometry.onDockMeasured(
                    target = target,
                    rect = Rect(
                        left = rootPosition.x,
                        top = rootPosition.y,
                        right = rootPosition.x + coordinates.size.width.toFloat(),
                        bottom = rootPosition.y + coordinates.size.height.toFloat(),
                    ),
                )
            }
        },
    )
    Box(modifier = measuredModifier) {
        if (docked) {
            StoryCanvasMiniRow(
                state = canvasState,
                onExpand = onExpand,
                onExpandSplit = onExpandSplit,
                onUndock = onUndock,
                modifier = Modifier.fillMaxSize(),
            )
        } else {
            // The placeholder is highlighted only while the geometry's highlighted dock target
            // equals this slot's target, so at most one slot lights up at a time.
            StoryCanvasDockPlaceholder(
                label = placeholderLabel,
                highlighted = geometry.highlightedDockTarget == target,
                modifier = Modifier.fillMaxSize(),
            )
        }
    }
}

/**
 * Dialog that lets the user dock the story canvas at the top or at the bottom.
 */
@Composable
internal fun StoryCanvasDockMenu(
    title: String,
    dockTopLabel: String,
    dockBottomLabel: String,
    dismissLabel: String,
    onDockTop: () -> Unit,
    onDockBottom: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Choosing a dock option only calls onDockTop or onDockBottom. Closing the dialog after that
    // choice is left to the caller, and the confirm button is just another way to dismiss.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) {
                Text(dismissLabel)
            }
        },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                TextButton(onClick = onDockTop, modifier = Modifier.fillMaxWidth()) {
                    Text(dockTopLabel)
                }
                TextButton(onClick = onDockBottom, modifier = Modifier.fillMaxWidth()) {
                    Text(dockBottomLabel)
                }
            }
        },
        modifier = Modifier.testTag("chat_story_canvas_bubble_menu"),
        title = { Text(title) },
    )
}

/**
 * The floating pen bubble: offset animated toward the target clamped to the measured bounds,
 * drag gestures routed through [StoryCanvasOverlayController], and a spotlight target.
 */
@Composable
internal fun StoryCanvasDraggableBubble(
    geometry: StoryCanvasOverlayGeometry,
    badgeCount: Int,
    reduceMotion: Boolean,
    density: Density,
    contentDescription: String,
    onOpen: () -> Unit,
    onRequestDock: () -> Unit,
    onPlacementChange: (CanvasPlacement) -> Unit,
    modifier: Modifier = Modifier,
) {
    val config = geometry.config
    val bubbleSizePx = with(density) { config.bubbleSize.toPx() }
    val bubbleSideInset = with(density) { config.bubbleSideInset.toPx() }
    // Bounds are recomputed from the geometry's measurements on every composition. They feed both
    // the clamp below and the drag handler's remember keys.
    val bounds = geometry.bounds(density)
    val clampedPosition = bounds.clamp(geometry.state.bubblePosition)
    // Keep the stored position inside the current bounds so the bubble stays on screen.
    if (clampedPosition != geometry.state.bubblePosition) {
        // Writing the clamped position back keeps later reads of geometry.state, including the
        // drag handler's, inside the current bounds.
        geometry.update(geometry.state.copy(bubblePosition = clampedPosition))
    }
    // The animation targets bubbleTarget, not the clamped bubblePosition, so the two can differ
    // while a drag or release settles.
    val rawPosition = geometry.state.bubbleTarget
    // While dragging, the drag spring parameters are used. After release, the release spring is
    // used, so the follow and settle motions can be tuned separately.
    val spring: SpringSpec<Offset> = if (geometry.isDragging) {
        spring(
            dampingRatio = config.dragSpringDampingRatio,
            stiffness = config.dragSpringStiffness,
        )
    } else {
        spring(
            dampingRatio = config.releaseSpringDampingRatio,
            stiffness = config.releaseSpringStiffness,
        )
    }
    val animatedPosition by animateOffsetAsState(
        targetValue = rawPosition,
        animationSpec = spring,
        label = "story_bubble_position",
    )
    // With reduceMotion the bubble jumps straight to the target. The animated state is still
    // created so the composable's structure stays the same.
    val position = if (reduceMotion) geometry.state.bubbleTarget else animatedPosition
    // The lambda is rebuilt only when the description text changes.
    val semanticsModifier = remember(contentDescription) {
        { minusButton: SemanticsPropertyReceiver -> minusButton.contentDescription = contentDescription }
    }
    // The offset is computed in the layout phase from the captured values. Because position is a
    // key, a new lambda is created on each animated frame. For example, position (NaN, 120.6) with
    // clampedPosition (40, 100) gives IntOffset(40, 121).
    val offsetModifier: Density.() -> IntOffset = remember(position, clampedPosition) {
        {
            // Fall back to the clamped position when the animated offset is not finite,
            // since rounding a non-finite value would throw.
            val xPosition = if (position.x.isFinite()) position.x else clampedPosition.x
            val yPosition = if (position.y.isFinite()) position.y else clampedPosition.y
            IntOffset(xPosition.roundToInt(), yPosition.roundToInt())
        }
    }
    // A change in bounds, bubble size, inset, config or callback produces a new handler. Since
    // dragHandler is also a pointerInput key, gesture detection restarts with the fresh values
    // rather than using stale bounds.
    val dragHandler: PointerInputEventHandler = remember(
        geometry,
        bounds,
        bubbleSizePx,
        bubbleSideInset,
        config,
        onPlacementChange,
    ) {
        PointerInputEventHandler {
            // Awaiting touch slop means small movements do not start a drag. A null
            // orientationLock allows movement in any direction. Each drag event is consumed so
            // enclosing gesture handlers do not also react to it. Only onDragEnd reports a new
            // placement upward; a cancelled drag just restores controller state.
            detectDragGestures(
                onDragStart = { _: PointerInputChange, _: PointerInputChange, _: Offset ->
                    val dragging = StoryCanvasOverlayController.onDragStart(geometry.state)
                    geometry.update(dragging)
                },
                onDragEnd = { _: PointerInputChange ->
                    val released = StoryCanvasOverlayController.onDragEnd(
                        state = geometry.state,
                        bounds = bounds,
                        bubbleSizePx = bubbleSizePx,
                        sideInsetPx = bubbleSideInset,
                        config = config,
                    )
                    geometry.update(released)
                    onPlacementChange(released.placement)
                },
                onDragCancel = {
                    val cancelled = StoryCanvasOverlayController.onDragCancel(
                        geometry.state,
                    )
                    geometry.update(cancelled)
                },
                shouldAwaitTouchSlop = { true },
                orientationLock = null,
                onDrag = { change: PointerInputChange, dragAmount: Offset ->
                    change.consume()
                    val dragged = StoryCanvasOverlayController.onDrag(
                        state = geometry.state,
                        dragAmount = dragAmount,
                        eventTimeMillis = change.uptimeMillis,
                        bounds = bounds,
                        bubbleSizePx = bubbleSizePx,
                        config = config,
                    )
                    geometry.update(dragged)
                },
            )
        }
    }
    // Modifier order matters. Semantics and test tag sit on the bubble. The layout-phase offset
    // moves it. The spotlight target and the drag pointer input follow the offset, so they apply
    // at the bubble's displayed position.
    StoryCanvasBubble(
        badgeCount = badgeCount,
        onOpen = onOpen,
        onRequestDock = onRequestDock,
        modifier = modifier
            .testTag("chat_story_canvas_bubble")
            .semantics(properties = semanticsModifier)
            .offset(offsetModifier)
            .spotlightTarget("chat.story_canvas.pen")
            .pointerInput(geometry, dragHandler),
    )
}
