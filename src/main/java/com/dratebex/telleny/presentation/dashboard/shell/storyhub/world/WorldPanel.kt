/*
 * Shows a modal panel over the current screen: a tinted scrim, then a rounded surface that either
 * rises from the bottom edge or appears centered, depending on the pane layout. WorldPanel chooses
 * the placement through worldPanelPresentation. It sizes the surface against the window, keyboard
 * and status-bar heights and keeps focus inside while it is visible. Back, Escape and a scrim tap
 * all go to the single onDismissRequest callback. Callers pass a WorldPanelHeader as the header
 * slot, and WorldPanelHandle draws the small bar shown on layouts without an expanded pointer.
 * Content runs inside a Column that scrolls by default.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.focusTarget
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dratebex.telleny.clientstory.generated.resources.Res
import com.dratebex.telleny.clientstory.generated.resources.world_canvas_back
import com.dratebex.telleny.clientstory.generated.resources.world_canvas_close
import com.dratebex.telleny.core.presentation.PaneLayout
import com.dratebex.telleny.core.presentation.currentPaneLayout
import com.dratebex.telleny.platform.PlatformBackHandler
import com.dratebex.telleny.systemdesign.accessibility.rememberPlatformAccessibilityPreferences
import com.dratebex.telleny.systemdesign.foundation.elevation.elevationRise
import com.dratebex.telleny.systemdesign.foundation.typography.bodyFontFamily
import com.dratebex.telleny.systemdesign.foundation.typography.displayFontFamily
import com.dratebex.telleny.systemdesign.foundation.typography.monoFontFamily
import com.dratebex.telleny.systemdesign.glass.GlassBackdrop
import com.dratebex.telleny.systemdesign.glass.GlassProminence
import com.dratebex.telleny.systemdesign.modifier.scrollEdgeFade
import com.dratebex.telleny.systemdesign.theme.Theme

import io.github.darkryh.spotlight.LocalSpotlightState
import io.github.darkryh.spotlight.spotlightTarget

import org.jetbrains.compose.resources.stringResource

/**
 * Attached to the surface Box so tests can find the panel surface regardless of its content.
 */
internal const val WORLD_PANEL_SURFACE_TEST_TAG = "world_panel_surface_test_only"

/**
 * Fractions of the full window height used as the panel's height cap; the smaller one applies
 * while a spotlight tour is active.
 */
private const val WORLD_PANEL_MAX_HEIGHT_FRACTION = 0.82f
private const val WORLD_PANEL_TOUR_HEIGHT_FRACTION = 0.58f
private val WORLD_PANEL_HEADER_TARGET = 40.dp
private val WORLD_PANEL_HEADER_MARK = 16.dp
private val WORLD_PANEL_MARGIN = 12.dp
private val WORLD_PANEL_RADIUS = 28.dp
/**
 * Fraction of the panel width that the handle bar spans.
 */
private const val WORLD_PANEL_HANDLE_WIDTH_FRACTION = 0.12f
private val WORLD_PANEL_CONTENT_CLEARANCE = 20.dp
/**
 * Subtracted from the height left above the keyboard, so the capped panel stops short of the top
 * by at least this much.
 */
private val WORLD_PANEL_IME_HEADROOM = 28.dp
/**
 * Floor for both the available height and the final cap, so a tall keyboard never collapses the
 * panel below this height.
 */
private val WORLD_PANEL_MIN_AVAILABLE = 200.dp
/**
 * Starting scale on enter and ending scale on exit for the morph animation.
 */
private const val WORLD_PANEL_MORPH_SCALE = 0.94f
/**
 * Ratio of measured surface height to available height above which the opaque material replaces
 * glass.
 */
private const val WORLD_PANEL_OPAQUE_ABOVE = 0.5f

/**
 * Drives two separate AnimatedVisibility blocks from the same visible flag, one for the scrim and
 * one for the surface, so they can use different transitions. The destructive flag only changes
 * placement on layouts that are neither Compact nor ExpandedPointer.
 */
@Composable
internal fun WorldPanel(
    visible: Boolean,
    onDismissRequest: () -> Unit,
    sky: GlassBackdrop,
    skin: WorldSkin,
    modifier: Modifier = Modifier,
    scrollable: Boolean = true,
    destructive: Boolean = false,
    tourTarget: String? = null,
    header: (@Composable () -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Enabled only while visible, so a hidden panel does not consume back presses meant for the
    // screen beneath.
    PlatformBackHandler(enabled = visible, onBack = onDismissRequest)
    val reduceMotion = rememberPlatformAccessibilityPreferences().reduceMotion
    val shape = RoundedCornerShape(WORLD_PANEL_RADIUS)
    val pane = currentPaneLayout()
    val presentation = worldPanelPresentation(pane, destructive)
    val centered = presentation == WorldPanelPresentation.Centered
    // Maps the pane to one of three glass tiers; any layout that is neither an expanded pointer
    // nor a touch arrangement falls back to the Compact tier.
    val glassPane = when {
        pane.isExpandedPointer -> PaneLayout.ExpandedPointer
        pane.usesTouchArrangement -> PaneLayout.Medium
        else -> PaneLayout.Compact
    }
    val focusRequester = remember { FocusRequester() }
    // Keyed on visible, so focus is requested again each time the panel opens and not on every
    // recomposition.
    LaunchedEffect(visible) { if (visible) focusRequester.requestFocus() }

    val density = LocalDensity.current
    val windowHeight = with(density) { LocalWindowInfo.current.containerSize.height.toDp() }
    val imeHeight = with(density) { WindowInsets.ime.getBottom(this).toDp() }
    val topInset = with(density) { WindowInsets.systemBars.getTop(this).toDp() }
    // Height above the keyboard and below the status bar. For example, an 800dp window with a
    // 300dp keyboard and a 24dp top bar gives 476dp; any result under 200dp becomes 200dp.
    val availableHeight = (windowHeight - imeHeight - topInset).coerceAtLeast(WORLD_PANEL_MIN_AVAILABLE)
    val duringTour = LocalSpotlightState.current != null
    // Takes the smaller of a window fraction and the keyboard-aware height. With the 476dp
    // example: 800 × 0.82 = 656 versus 476 − 28 = 448, so the cap is 448dp. With no keyboard, 776
    // − 28 = 748 loses to 656. If available is clamped to 200, the 172dp result is raised back to
    // 200.
    val heightCap = minOf(
        windowHeight * if (duringTour) WORLD_PANEL_TOUR_HEIGHT_FRACTION else WORLD_PANEL_MAX_HEIGHT_FRACTION,
        availableHeight - WORLD_PANEL_IME_HEADROOM,
    ).coerceAtLeast(WORLD_PANEL_MIN_AVAILABLE)

    // Remembered per visible value and callback. It consumes only an Escape KeyDown while visible,
    // and returns false for everything else so other keys, and the Escape KeyUp, keep propagating.
    val dismissOnEscape = remember(visible, onDismissRequest) {
        { event: KeyEvent ->
            if (visible && event.type == KeyEventType.KeyDown && event.key == Key.Escape) {
                onDismissRequest()
                true
            } else {
                false
            }
        }
    }

    // Preview key handling on the full-size container sees Escape before any focused child inside
    // the panel does.
    Box(
        modifier = modifier
            .fillMaxSize()
            .onPreviewKeyEvent(dismissOnEscape),
    ) {
        // The scrim only fades, and it dismisses on tap with no ripple or other indication.
        AnimatedVisibility(
            visible = visible,
            enter = fadeIn(tween(Theme.motion.durationBase)),
            exit = fadeOut(tween(Theme.motion.durationFast)),
        ) {
            val scrimInteraction = remember { MutableInteractionSource() }
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(skin.roomScrim())
                    .clickable(interactionSource = scrimInteraction, indication = null, onClick = onDismissRequest),
            )
        }

        // With reduced motion, enter is a plain fast fade. Otherwise a bottom panel starts one
        // third of its own height lower (a 600px panel starts 200px down) and scales up from its
        // bottom-center edge. A centered panel skips the slide and scales from its center. Both
        // fade in.
        val enter = if (reduceMotion) {
            fadeIn(tween(durationMillis = Theme.motion.durationFast))
        } else {
            (
                if (centered) {
                    EnterTransition.None
                } else {
                    slideInVertically(
                        initialOffsetY = { fullHeight -> fullHeight / 3 },
                        animationSpec = tween(durationMillis = Theme.motion.durationBase, easing = Theme.motion.easingStandard),
                    )
                }
                ) +
                scaleIn(
                    initialScale = WORLD_PANEL_MORPH_SCALE,
                    animationSpec = tween(durationMillis = Theme.motion.durationBase, easing = Theme.motion.easingStandard),
                    transformOrigin = if (centered) TransformOrigin.Center else TransformOrigin(0.5f, 1f),
                ) +
                fadeIn(tween(Theme.motion.durationFast))
        }
        // Mirrors the enter transition, but every part runs at the fast duration, so closing is
        // quicker than opening.
        val exit = if (reduceMotion) {
            fadeOut(tween(durationMillis = Theme.motion.durationFast))
        } else {
            (
                if (centered) {
                    ExitTransition.None
                } else {
                    slideOutVertically(
                        targetOffsetY = { fullHeight -> fullHeight / 3 },
                        animationSpec = tween(Theme.motion.durationFast),
                    )
                }
                ) +
                scaleOut(
                    targetScale = WORLD_PANEL_MORPH_SCALE,
                    animationSpec = tween(Theme.motion.durationFast),
                    transformOrigin = if (centered) TransformOrigin.Center else TransformOrigin(0.5f, 1f),
                ) +
                fadeOut(tween(Theme.motion.durationFast))
        }

        // Alignment follows the presentation, so the bottom variant sits on the lower edge and
        // grows upward as content is added.
        AnimatedVisibility(
            visible = visible,
            modifier = Modifier.align(if (centered) Alignment.Center else Alignment.BottomCenter),
            enter = enter,
            exit = exit,
        ) {
            InRoom(skin) {
                // Starts at 0 until the first measurement, so the first frame always uses glass.
                // The height is measured inside the inset and margin padding, so those do not
                // count toward the ratio. For example, 600px measured against 1000px available
                // gives 0.6, which is above 0.5, so the surface is opaque.
                var heightPx by remember { mutableStateOf(0) }
                val availablePx = with(density) { availableHeight.roundToPx() }
                // Panels taller than half the available height get an opaque surface instead of glass.
                val isTallOverlay = heightPx > 0 && heightPx.toFloat() / availablePx > WORLD_PANEL_OPAQUE_ABOVE
                // The union keeps the surface above whichever is taller, the navigation bar or the
                // keyboard. The 12dp margin follows. A centered panel is limited to the dossier
                // pane width, while a bottom panel spans the full width.
                val surfaceGeometry = Modifier
                    .windowInsetsPadding(WindowInsets.navigationBars.union(WindowInsets.ime))
                    .padding(WORLD_PANEL_MARGIN)
                    .then(
                        if (centered) {
                            Modifier
                                .widthIn(max = Theme.layout.worldDossierPaneMaxWidth)
                                .fillMaxWidth()
                        } else {
                            Modifier.fillMaxWidth()
                        },
                    )
                // The onExit cancel stops focus from moving out of the panel. The requester is
                // attached to this focus target, so the LaunchedEffect above lands focus on the
                // surface itself.
                Box(
                    modifier = surfaceGeometry
                        .testTag(WORLD_PANEL_SURFACE_TEST_TAG)
                        .then(if (tourTarget != null) Modifier.spotlightTarget(tourTarget) else Modifier)
                        .focusProperties { onExit = { cancelFocusChange() } }
                        .focusGroup()
                        .focusRequester(focusRequester)
                        .focusTarget()
                        .onSizeChanged { size -> heightPx = size.height },
                ) {
                    // Chooses the surface material from the last measured height: an elevated
                    // paper fill with a border, or thick glass drawn over the sky backdrop.
                    val materialBase = if (isTallOverlay) {
                        Modifier
                            .elevationRise(shape)
                            .background(color = Theme.colors.paper, shape = shape)
                            .border(width = 1.dp, color = Theme.colors.border, shape = shape)
                    } else {
                        val glassInteraction = remember { MutableInteractionSource() }
                        Modifier.worldGlass(
                            sky,
                            skin,
                            shape,
                            glassInteraction,
                            WORLD_PANEL_RADIUS,
                            GlassProminence.Thick,
                            glassPane,
                        )
                    }
                    // Drawn as a sibling that matches the parent's size, so the material follows
                    // the Column's measured size without affecting it.
                    Box(modifier = Modifier.matchParentSize().then(materialBase))
                    // The height cap and the rounded clip apply to everything inside, including
                    // the handle and the header.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(max = heightCap)
                            .clip(shape),
                    ) {
                        // The handle appears on every layout except an expanded pointer.
                        if (!pane.isExpandedPointer) WorldPanelHandle()
                        if (header != null) {
                            Box(modifier = Modifier.padding(horizontal = Theme.spacing.base)) { header() }
                        }
                        val scrollState = rememberScrollState()
                        // A weight without fill lets the body shrink to fit under the handle and
                        // header within the cap, without stretching a short panel to the cap
                        // height.
                        val panelContentModifier = Modifier
                            .fillMaxWidth()
                            .weight(1f, fill = false)
                        // The padding sits inside verticalScroll, so the bottom clearance scrolls
                        // with the content. The edge fade is tinted with the paper color.
                        if (scrollable) {
                            Column(
                                modifier = panelContentModifier
                                    .scrollEdgeFade(scrollState, Theme.colors.paper)
                                    .verticalScroll(scrollState)
                                    .padding(horizontal = Theme.spacing.base)
                                    .padding(bottom = WORLD_PANEL_CONTENT_CLEARANCE),
                                content = content,
                            )
                        } else {
                            // This branch adds no scrolling of its own. Content taller than the
                            // space left under the cap is not scrolled here.
                            Column(
                                modifier = panelContentModifier
                                    .padding(horizontal = Theme.spacing.base)
                                    .padding(bottom = WORLD_PANEL_CONTENT_CLEARANCE),
                                content = content,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Back and close buttons are built only when their callbacks are non-null. Both use a 40dp
 * circular hit target without indication, and leading and trailing slots sit just inside them.
 */
@Composable
internal fun WorldPanelHeader(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    onBack: (() -> Unit)? = null,
    onClose: (() -> Unit)? = null,
    leading: (@Composable () -> Unit)? = null,
    trailing: (@Composable () -> Unit)? = null,
) {
    // Resolved here because the semantics blocks below are not composable and cannot look up
    // string resources themselves.
    val backLabel = stringResource(Res.string.world_canvas_back)
    val closeLabel = stringResource(Res.string.world_canvas_close)
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 4.dp, bottom = Theme.spacing.sm),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(Theme.spacing.sm),
    ) {
        if (onBack != null) {
            val backInteraction = remember { MutableInteractionSource() }
            Box(
                modifier = Modifier
                    .size(WORLD_PANEL_HEADER_TARGET)
                    .clip(CircleShape)
                    .pointerHoverIcon(PointerIcon.Hand)
                    .clickable(interactionSource = backInteraction, indication = null, onClick = onBack)
                    .testTag("world_panel_back")
                    .semantics { contentDescription = backLabel },
                contentAlignment = Alignment.Center,
            ) {
                // The back arrow is a single text glyph in the mono font rather than an icon.
                Text(
                    text = "\u2039",
                    style = TextStyle(Theme.colors.offBlack, 20.sp, fontFamily = monoFontFamily()),
                )
            }
        }
        leading?.invoke()
        // A weight of 1 gives the title column all leftover width, which pushes trailing and close
        // to the end. Title and subtitle each wrap to at most two lines and then ellipsize.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = title,
                style = TextStyle(Theme.colors.offBlack, 22.sp, fontFamily = displayFontFamily()),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
            if (subtitle != null) {
                Text(
                    text = subtitle,
                    style = TextStyle(Theme.colors.muted, 13.sp, fontFamily = bodyFontFamily()),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
            }
        }
        trailing?.invoke()
        // Unlike back, the close button draws a circular border and has no test tag.
        if (onClose != null) {
            val closeInteraction = remember { MutableInteractionSource() }
            Box(
                modifier = Modifier
                    .size(WORLD_PANEL_HEADER_TARGET)
                    .clip(CircleShape)
                    .border(width = 1.dp, color = Theme.colors.border, shape = CircleShape)
                    .pointerHoverIcon(PointerIcon.Hand)
                    .clickable(interactionSource = closeInteraction, indication = null, onClick = onClose)
                    .semantics { contentDescription = closeLabel },
                contentAlignment = Alignment.Center,
            ) {
                WorldMarkIcon(
                    WorldMark.Close,
                    Theme.colors.muted,
                    Modifier.size(WORLD_PANEL_HEADER_MARK),
                )
            }
        }
    }
}

/**
 * Compact is always Bottom and ExpandedPointer is always Centered, whatever the destructive flag.
 * Any other layout is Bottom only when destructive, so Medium with destructive gives Bottom and
 * Medium without it gives Centered.
 */
internal fun worldPanelPresentation(paneLayout: PaneLayout, destructive: Boolean): WorldPanelPresentation = when {
    paneLayout == PaneLayout.Compact -> WorldPanelPresentation.Bottom
    paneLayout == PaneLayout.ExpandedPointer -> WorldPanelPresentation.Centered
    destructive -> WorldPanelPresentation.Bottom
    else -> WorldPanelPresentation.Centered
}

@Composable
private fun WorldPanelHandle() {
    // Outer row gives the bar its vertical spacing and centers it horizontally.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 10.dp, bottom = 6.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The bar is at least 4dp tall with slightly rounded ends. The fill fraction is applied
        // last, so it spans 12% of the outer row's width.
        Box(
            modifier = Modifier
                .padding(horizontal = 0.dp)
                .background(Theme.colors.border, RoundedCornerShape(2.dp))
                .heightIn(min = 4.dp)
                .fillMaxWidth(WORLD_PANEL_HANDLE_WIDTH_FRACTION),
        )
    }
}
