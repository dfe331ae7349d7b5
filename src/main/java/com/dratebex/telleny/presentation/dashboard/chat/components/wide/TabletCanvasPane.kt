/*
 * Lays out the wide-screen chat chrome around the story canvas: a draggable, keyboard- and
 * accessibility-operable divider that resizes the canvas pane, the pane itself with its own close
 * button, and the header's leading controls. The divider never stores a width itself; it reads the
 * fraction held by TabletChatHost, converts it to a width through StoryCanvasPaneWidth, and
 * reports new fractions back through the host's change and commit callbacks. The header leading
 * control chooses between a back button, a sidebar button, a two-button capsule or an empty
 * spacer, depending on which host callbacks are non-null.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components.wide

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.chat_story_canvas_close
import com.dratebex.telleny.clientchat.generated.resources.chat_story_canvas_divider
import com.dratebex.telleny.clientchat.generated.resources.chat_story_canvas_divider_narrower
import com.dratebex.telleny.clientchat.generated.resources.chat_story_canvas_divider_reset
import com.dratebex.telleny.clientchat.generated.resources.chat_story_canvas_divider_wider
import com.dratebex.telleny.clientchat.generated.resources.chat_story_canvas_open
import com.dratebex.telleny.platform.horizontalResizeIcon
import com.dratebex.telleny.presentation.dashboard.chat.chatsIndexTitle
import com.dratebex.telleny.presentation.dashboard.chat.newChatContentDescription
import com.dratebex.telleny.presentation.dashboard.chat.TabletChatHost
import com.dratebex.telleny.presentation.dashboard.chat.components.StoryCanvasInlinePanel
import com.dratebex.telleny.presentation.dashboard.chat.intent.ChatIntent
import com.dratebex.telleny.presentation.dashboard.chat.state.StoryCanvasState
import com.dratebex.telleny.presentation.dashboard.chat.storycanvas.model.StoryCanvasPaneWidth
import com.dratebex.telleny.presentation.dashboard.chat.storycanvas.model.StoryCanvasSelectionDock
import com.dratebex.telleny.systemdesign.component.EditorialTooltip
import com.dratebex.telleny.systemdesign.component.EditorialTooltipPlacement
import com.dratebex.telleny.systemdesign.component.GlassIconCircle
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.TabletIconButton
import com.dratebex.telleny.systemdesign.foundation.a11y.backContentDescription
import com.dratebex.telleny.systemdesign.foundation.a11y.sideNavContentDescription
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import com.dratebex.telleny.systemdesign.glass.GlassPane
import com.dratebex.telleny.systemdesign.modifier.editorialFocusRing
import com.dratebex.telleny.systemdesign.theme.Theme
import kotlin.math.roundToInt
import org.jetbrains.compose.resources.stringResource

/** Hit lane of the divider: pointer drag starts anywhere in the lane. */
val TabletCanvasDividerHitWidth: Dp = 48.dp

/**
 * Vertical resize handle between chat and canvas. Each input path (drag, arrow keys, Home/End,
 * double-tap, accessibility actions) derives a new canvas fraction from the host's current
 * fraction and the available width, then hands it to the host. Dragging sends
 * onCanvasFractionChange on every delta and onCanvasFractionCommit once the drag stops; every
 * other path commits directly.
 */
@Composable
fun TabletCanvasDivider(
    available: Dp,
    host: TabletChatHost,
    modifier: Modifier = Modifier,
) {
    val rules = StoryCanvasPaneWidth
    val density = LocalDensity.current
    // A single interaction source is shared by hoverable, draggable and focusable, so hover, focus
    // and drag state all come from one place and together drive the highlighted look.
    val interaction = remember { MutableInteractionSource() }
    val hovered by interaction.collectIsHoveredAsState()
    val focused by interaction.collectIsFocusedAsState()
    val dragged by interaction.collectIsDraggedAsState()
    val active = hovered || focused || dragged

    // Live refs for the drag/keys closure — recreated-per-drag handlers read the pre-drag value.
    val currentHost by rememberUpdatedState(host)
    val currentAvailable by rememberUpdatedState(available)

    val widerLabel = stringResource(Res.string.chat_story_canvas_divider_wider)
    val narrowerLabel = stringResource(Res.string.chat_story_canvas_divider_narrower)
    val resetLabel = stringResource(Res.string.chat_story_canvas_divider_reset)
    val label = stringResource(Res.string.chat_story_canvas_divider)
    // Width and percent are recomputed on each recomposition to feed the announced state. For
    // example, a canvas width of 380dp out of 1000dp available gives 0.38 × 100, which rounds to
    // 38, announced as "38%".
    val canvasWidth = rules.canvasWidth(available, host.canvasFraction)
    val percent = ((canvasWidth / available) * 100f).roundToInt()

    // Every final value goes through this helper, so the host always receives the commit callback
    // through the latest host reference, never one captured earlier.
    fun commit(fraction: Float) = currentHost.onCanvasFractionCommit(fraction)

    // Keyboard/accessibility step: 5% of the available width per press.
    fun stepBy(sign: Int) {
        // Starts from the current width, not the raw fraction, so the step is a fixed 5% of the
        // available width. For example, 1000dp available and 380dp current: 380 + 50 = 430dp for
        // sign 1, or 330dp for sign −1. The result is then converted back to a fraction for that
        // width.
        val w = rules.canvasWidth(currentAvailable, currentHost.canvasFraction)
        val stepped = w + (currentAvailable * 0.05f) * sign
        commit(rules.fractionFor(stepped, currentAvailable))
    }

    // The drag delta is subtracted, so dragging toward the right (positive pixels) narrows the
    // canvas and dragging left widens it. This matches the left arrow key widening. For example,
    // at 380dp, a +10dp drag asks for the fraction of 370dp. The width is re-read from the host on
    // each delta, so consecutive deltas accumulate only if the host applies each change before the
    // next one arrives.
    val dragState = rememberDraggableState { deltaPx ->
        with(density) {
            val deltaDp = deltaPx.toDp()
            val w = rules.canvasWidth(currentAvailable, currentHost.canvasFraction)
            currentHost.onCanvasFractionChange(
                rules.fractionFor(w - deltaDp, currentAvailable),
            )
        }
    }

    // Order matters here. Hover, drag and tap detection apply across the full 48dp lane, while the
    // visible rule and grip inside stay only 1–6dp wide. onKeyEvent sits before focusable so it
    // receives keys while the divider holds focus.
    Box(
        modifier = modifier
            .width(TabletCanvasDividerHitWidth)
            .fillMaxHeight()
            .testTag("story_canvas_pane_divider")
            .pointerHoverIcon(horizontalResizeIcon)
            .hoverable(interaction)
            .draggable(
                state = dragState,
                orientation = Orientation.Horizontal,
                interactionSource = interaction,
                onDragStopped = { commit(currentHost.canvasFraction) },
            )
            .pointerInput(Unit) {
                // Double-tap resets the split to its default share.
                detectTapGestures(onDoubleTap = { commit(0.38f) })
            }
            .onKeyEvent { event ->
                if (event.type != KeyEventType.KeyDown) return@onKeyEvent false
                // Only KeyDown events are handled. Returning true consumes the key; unhandled keys
                // return false so they propagate to other handlers.
                when (event.key) {
                    // Left widens the canvas and Right narrows it, matching the drag direction.
                    Key.DirectionLeft -> {
                        stepBy(1)
                        true
                    }

                    Key.DirectionRight -> {
                        stepBy(-1)
                        true
                    }

                    // Home and End jump to the smallest and largest fractions that
                    // StoryCanvasPaneWidth reports for the current available width.
                    Key.MoveHome -> {
                        commit(rules.minFraction(currentAvailable))
                        true
                    }

                    Key.MoveEnd -> {
                        commit(rules.maxFraction(currentAvailable))
                        true
                    }

                    else -> false
                }
            }.focusable(interactionSource = interaction).semantics {
                // The divider is exposed as a button whose state is the canvas percent. The custom
                // actions mirror the keyboard steps, and the reset action commits the same 0.38
                // fraction as a double-tap.
                role = Role.Button
                contentDescription = label
                stateDescription = "$percent%"
                customActions = listOf(
                    CustomAccessibilityAction(widerLabel) { ->
                        stepBy(1)
                        true
                    },
                    CustomAccessibilityAction(narrowerLabel) { ->
                        stepBy(-1)
                        true
                    },
                    CustomAccessibilityAction(resetLabel) { ->
                        commit(0.38f)
                        true
                    },
                )
            },
        contentAlignment = Alignment.Center,
    ) {
        // Full-height rule.
        Box(
            Modifier
                .width(if (active) 2.dp else 1.dp)
                .fillMaxHeight()
                .background(if (active) Theme.colors.accent else Theme.colors.border),
        )
        // Centered grip — the affordance, signalling "draggable" besides the cursor.
        Box(
            Modifier
                .width(6.dp)
                .height(36.dp)
                .editorialFocusRing(focused, 3.dp)
                .clip(RoundedCornerShape(3.dp))
                .background(if (active) Theme.colors.accent else Theme.colors.dim),
        )
    }
}

/** Rail button that opens or closes the canvas pane. */
@Composable
fun TabletCanvasToggleButton(
    open: Boolean,
    onToggle: () -> Unit,
) {
    // selected mirrors open, so the rail button shows its selected state while the pane is open.
    // The spoken label flips between the open and close strings.
    TabletIconButton(
        icon = ChromeIcons.canvas,
        contentDescription = stringResource(
            if (open) Res.string.chat_story_canvas_close else Res.string.chat_story_canvas_open,
        ),
        onClick = onToggle,
        modifier = Modifier.testTag("story_canvas_pane_toggle"),
        active = open,
    )
}

/**
 * Back control whose spoken label appends the list title to the standard back description. For
 * example, it reads "Back, Chats" when the title is "Chats".
 */
@Composable
fun TabletBackButton(
    listTitle: String,
    onClick: () -> Unit,
) {
    // Label names the destination: "Back, <list title>".
    val labelledDescription = "${backContentDescription()}, $listTitle"
    TabletIconButton(
        icon = ChromeIcons.back,
        contentDescription = labelledDescription,
        onClick = onClick,
        modifier = Modifier.testTag("chat_header_back"),
    )
}

/**
 * Fixed-width host for StoryCanvasInlinePanel. It fills the given width and full height on the
 * paper color, and places this pane's close button in the panel's top bar end slot so closing goes
 * through onClose. The positional Boolean arguments are passed through unchanged.
 */
@Composable
fun TabletStoryCanvasPane(
    state: StoryCanvasState,
    onIntent: (ChatIntent) -> Unit,
    selectionDock: StoryCanvasSelectionDock,
    width: Dp,
    onClose: () -> Unit,
) {
    Box(
        modifier = Modifier
            .width(width)
            .fillMaxHeight()
            .background(Theme.colors.paper)
            .testTag("chat_story_canvas_pane"),
        contentAlignment = Alignment.TopStart,
    ) {
        // The panel fills the whole pane, so the pane width set by the caller alone decides the
        // panel size.
        StoryCanvasInlinePanel(
            state,
            onIntent,
            Modifier.fillMaxSize(),
            true,
            false,
            true,
            selectionDock = selectionDock,
            topBarEndAction = { TabletCanvasCloseButton(onClose) },
        )
    }
}

/** Pane's own close button. */
@Composable
fun TabletCanvasCloseButton(onClose: () -> Unit) {
    TabletIconButton(
        icon = ChromeIcons.close,
        contentDescription = stringResource(Res.string.chat_story_canvas_close),
        onClick = onClose,
        modifier = Modifier.testTag("story_canvas_pane_close"),
    )
}

/**
 * Chooses the header's leading control from whichever host callbacks exist. A null host makes all
 * three callbacks null.
 */
@Composable
fun TabletHeaderLeadingButton(host: TabletChatHost?) {
    val onBack = host?.onNavigateUp
    val onSidebar = host?.onToggleIndex
    val onNewChat = host?.onNewChat
    // The capsule appears only when there is no back action but both sidebar and new-chat actions
    // exist. With back present, the single-button path below takes over even if the other two are
    // also set.
    if (onBack == null && onSidebar != null && onNewChat != null) {
        TabletHeaderLeadingCapsule(onToggleSidebar = onSidebar, onNewChat = onNewChat)
        return
    }

    // Back wins over sidebar. With neither action available, a 48dp spacer takes the button's
    // place so the header keeps the same leading width, and nothing else is drawn.
    val icon = when {
        onBack != null -> ChromeIcons.back
        onSidebar != null -> ChromeIcons.sidebar
        else -> {
            Spacer(Modifier.width(48.dp))
            return
        }
    }
    // Only the back label is qualified with the index title. The sidebar label uses the standard
    // side-nav description.
    val label = when {
        onBack != null -> "${backContentDescription()}, ${chatsIndexTitle()}"
        else -> sideNavContentDescription()
    }
    EditorialTooltip(
        text = label,
        placement = EditorialTooltipPlacement.Bottom,
    ) {
        // The click falls back from back to sidebar, matching the icon choice above. The icon has
        // a null description because the circle already carries the label, so it is announced
        // once.
        GlassIconCircle(
            onClick = { (onBack ?: onSidebar)?.invoke() },
            modifier = Modifier.testTag(if (onBack != null) "chat_header_back" else "chat_header_sidebar"),
            size = 48.dp,
            contentDescription = label,
        ) {
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(22.dp),
                tint = Theme.colors.offBlack,
            )
        }
    }
}

/**
 * Pill-shaped glass container holding the sidebar and new-chat buttons side by side.
 * RoundedCornerShape(50) is a 50 percent corner radius, which makes the ends fully round at any
 * size.
 */
@Composable
private fun TabletHeaderLeadingCapsule(
    onToggleSidebar: () -> Unit,
    onNewChat: () -> Unit,
) {
    val shape = RoundedCornerShape(50)
    GlassPane(shape = shape) {
        Row(
            modifier = Modifier.padding(horizontal = 2.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TabletHeaderCapsuleButton(
                icon = ChromeIcons.sidebar,
                label = sideNavContentDescription(),
                onClick = onToggleSidebar,
                tag = "chat_header_sidebar",
            )
            TabletHeaderCapsuleButton(
                icon = ChromeIcons.pencil,
                label = newChatContentDescription(),
                onClick = onNewChat,
                tag = "chat_header_new_chat",
            )
        }
    }
}

/**
 * 48dp circular tap target with a tooltip. It supplies its own button role and label through
 * semantics because it is a plain clickable Box, not a button component.
 */
@Composable
private fun TabletHeaderCapsuleButton(
    icon: ImageVector,
    label: String,
    onClick: () -> Unit,
    tag: String,
) {
    EditorialTooltip(
        text = label,
        placement = EditorialTooltipPlacement.Bottom,
    ) {
        // The clip comes before clickable, so the press indication is confined to the circle. The
        // inner icon has no description of its own, which avoids announcing the label twice.
        Box(
            modifier = Modifier
                .size(48.dp)
                .clip(CircleShape)
                .clickable(onClick = onClick)
                .semantics {
                    role = Role.Button
                    contentDescription = label
                }
                .testTag(tag),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(22.dp),
                tint = Theme.colors.offBlack,
            )
        }
    }
}
