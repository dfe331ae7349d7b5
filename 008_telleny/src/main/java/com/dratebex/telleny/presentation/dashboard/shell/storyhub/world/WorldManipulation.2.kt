/*
 * Shows the wide-layout quick-actions popover for one world node: a full-size scrim lies under a
 * glass box, and the box is placed next to the anchor point. The box's position comes from the
 * anchor, the last measured menu size and the bounds. That size is reported back through
 * onSizeChanged, so the first frame is placed with a zero size and the next frame corrects it.
 * Escape and scrim clicks go through the same close path. Two focus requesters and the
 * pendingBackwardWrap flag are shared with menuContent, so Tab-style focus movement can wrap
 * inside the popover.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.ui.unit.round
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.IntSize
import com.dratebex.telleny.contracts.world.StoryGraphNodeDTO
import com.dratebex.telleny.core.presentation.PaneLayout
import com.dratebex.telleny.systemdesign.glass.GlassBackdrop
import com.dratebex.telleny.systemdesign.glass.GlassProminence
import com.dratebex.telleny.systemdesign.modifier.rememberModalEscapeFocusAnchor
import com.dratebex.telleny.systemdesign.theme.Theme

/**
 * Wide-mode quick actions popover for a world node. A click outside the popover, or Escape
 * on the base menu, closes the popover (and the quick-action state behind it).
 *
 * @param onDiscussInChat Passed to the menu rows to start a chat about this world node.
 */
@Composable
fun WorldWideQuickActionsMenu(
    viewModel: WorldViewModel,
    node: StoryGraphNodeDTO,
    nodeId: String,
    group: WorldNodeMenuGroup?,
    hasContents: Boolean,
    showFoldAction: Boolean,
    collapsed: Boolean,
    anchorOffset: Offset,
    boundsSize: IntSize,
    sky: GlassBackdrop,
    skin: WorldSkin,
    paneLayout: PaneLayout,
    onDiscussInChat: (WorldTagRequest) -> Unit,
    onDismissed: () -> Unit,
) {
    val focusManager = LocalFocusManager.current
    val density = LocalDensity.current

    val motion = Theme.motion
    val popoverShape = RoundedCornerShape(Theme.shapes.xl)
    // The remembered lambda is shared by the scrim click and the Escape handler. The view model's
    // quick-action state is cleared before onDismissed runs, so the caller sees the state already
    // closed.
    val close = remember(viewModel, onDismissed) {
        {
            viewModel.closeQuickActions()
            onDismissed()
        }
    }
    // Bloom-in (`durationBase`/`easingStandard`), restarted for each node.
    val enter = remember(nodeId) { Animatable(0f) }
    // The Animatable is also remembered by nodeId, so switching nodes gives a fresh value at 0
    // that fades up to 1 again.
    LaunchedEffect(nodeId) {
        enter.animateTo(
            1f,
            tween(durationMillis = motion.durationBase, easing = motion.easingStandard),
        )
    }
    // These requesters and the flag below are passed into menuContent; the onEnter handler further
    // down reads the flag and clears it.
    val firstRowFocusRequester = remember { FocusRequester() }
    val trailingSentinelFocusRequester = remember { FocusRequester() }
    val pendingBackwardWrap = remember { mutableStateOf(false) }
    // Lands focus on the first row whenever the node or the group changes.
    val escapeFocus = rememberModalEscapeFocusAnchor()
    // Group is a key too, so stepping back to the base menu with Escape lands focus on the first
    // row again.
    LaunchedEffect(nodeId, group) {
        escapeFocus.land(firstRowFocusRequester)
    }

    // Rows of the open group; no rows while no group is open.
    val nodeTypeLabel = worldTypeLabel(node.ref.type)
    val rowStrings = worldNodeMenuRowStrings()
    // Label and string values are keys as well, so the rows are rebuilt when their text changes.
    // The collapsed flag is passed on to worldNodeMenuRows.
    val rows: List<MenuRow> = remember(
        group, nodeId, node, hasContents, showFoldAction, collapsed,
        nodeTypeLabel, rowStrings,
    ) {
        if (group == null) {
            emptyList()
        } else {
            worldNodeMenuRows(
                group = group,
                node = node,
                nodeId = nodeId,
                showFoldAction = showFoldAction,
                collapsed = collapsed,
                viewModel = viewModel,
                onDiscussInChat = onDiscussInChat,
                nodeTypeLabel = nodeTypeLabel,
                strings = rowStrings,
            )
        }
    }

    // Starts at IntSize.Zero; each size change recomposes and moves the popover to a placement
    // based on the real measured size.
    var menuSize by remember { mutableStateOf(IntSize.Zero) }
    // Both spacings are turned into pixels because the placement works in pixel coordinates, like
    // anchorOffset and boundsSize.
    val popoverMargin = with(density) { Theme.spacing.xs.toPx() }
    val popoverEdgeInset = with(density) { Theme.spacing.sm.toPx() }
    // Worked out again on every recomposition, so a new anchor, bounds or measured size moves the
    // popover.
    val popoverPlacement = wideQuickActionsPlacement(
        anchor = anchorOffset,
        menuSize = menuSize,
        boundsSize = boundsSize,
        gapPx = popoverMargin,
        marginPx = popoverEdgeInset,
    )
    Box(modifier = Modifier.fillMaxSize()) {
        // Full-size scrim: a click outside the popover closes it.
        Box(
            modifier =
                Modifier
                    .fillMaxSize()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = close,
                    ),
        )
        // The popover never grows wider than WORLD_WIDE_QUICK_ACTIONS_MAX_WIDTH.
        Box(
            modifier =
                Modifier
                    .offset {
                        // Returns the value computed during composition; the lambda form of offset
                        // applies it at placement time.
                        popoverPlacement.round()
                    }.widthIn(max = WORLD_WIDE_QUICK_ACTIONS_MAX_WIDTH)
                    .onSizeChanged { menuSize = it }
                    .graphicsLayer { alpha = enter.value }
                    .onPreviewKeyEvent { event ->
                        if (event.type == KeyEventType.KeyDown && event.key == Key.Escape) {
                            if (group != null) {
                                // Inside a group menu, Escape first goes back to the base menu.
                                viewModel.setQuickActionsGroup(null)
                            } else {
                                close()
                            }
                            // Returning true consumes the Escape press, so no other handler reacts
                            // to the same key.
                            true
                        } else {
                            false
                        }
                    }.focusProperties {
                        // Runs when focus moves into this group from outside. Clearing the flag
                        // first means only one entry goes to the trailing sentinel.
                        onEnter = {
                            // A pending backward wrap enters at the trailing sentinel, otherwise at the first row.
                            if (pendingBackwardWrap.value) {
                                pendingBackwardWrap.value = false
                                trailingSentinelFocusRequester.requestFocus()
                            } else {
                                firstRowFocusRequester.requestFocus()
                            }
                        }
                    }.focusGroup()
                    .then(escapeFocus.modifier)
                    .testTag("world_quick_actions_popover"),
        ) {
            val interactionSource = remember { MutableInteractionSource() }
            // matchParentSize sizes the glass to the popover without changing its measurement.
            // Because it is declared before the content, it is drawn beneath it.
            Box(
                modifier =
                    Modifier.matchParentSize().worldGlass(
                        sky = sky,
                        skin = skin,
                        shape = popoverShape,
                        interactionSource = interactionSource,
                        cornerRadius = Theme.shapes.xl,
                        prominence = GlassProminence.Thick,
                        paneLayout = paneLayout,
                    ),
            )
            InRoom(skin = skin) {
                // Receives the computed rows, which are empty while no group is open, along with
                // the shared focus requesters and flag.
                WorldWideQuickActionsMenuContent(
                    shape = popoverShape,
                    node = node,
                    nodeId = nodeId,
                    group = group,
                    rows = rows,
                    hasContents = hasContents,
                    viewModel = viewModel,
                    skin = skin,
                    firstRowFocusRequester = firstRowFocusRequester,
                    trailingSentinelFocusRequester = trailingSentinelFocusRequester,
                    focusManager = focusManager,
                    pendingBackwardWrap = pendingBackwardWrap,
                )
            }
        }
    }
}
