/*
 * Applies the app theme to a third-party spotlight library, which dims the screen and rings one
 * target with a callout beside it. TourSpotlight hands the target, the scrim-tap handler and the
 * callout slot straight to SpotlightHost. It adds themed colours, ring and tail widths, and two
 * paddings built from the safe-drawing insets. TourCallout extends SpotlightCalloutScope, so it
 * can only be called from inside that callout slot; it reads the scope's tail to shape its bubble.
 * TourCallout passes its checklist to TourTaskList, and only rows in the Current state there call
 * back through onTask.
 */
package com.dratebex.telleny.systemdesign.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dratebex.telleny.systemdesign.foundation.elevation.shadowInk
import com.dratebex.telleny.systemdesign.foundation.icon.tellenyArrowIcon
import com.dratebex.telleny.systemdesign.foundation.icon.tellenyCheckIcon
import com.dratebex.telleny.systemdesign.theme.Theme

import io.github.darkryh.spotlight.CalloutPreference
import io.github.darkryh.spotlight.SpeechBubbleShape
import io.github.darkryh.spotlight.Spotlight
import io.github.darkryh.spotlight.SpotlightCalloutScope
import io.github.darkryh.spotlight.SpotlightHost
import io.github.darkryh.spotlight.SpotlightState
import io.github.darkryh.spotlight.SpotlightStyle
import io.github.darkryh.spotlight.rememberSpotlightState

/**
 * Passed as calloutMaxWidth, so the callout never grows wider than this, even on a wide screen.
 */
private val CALLOUT_MAX_WIDTH = 340.dp
/**
 * Used as the ringWidth of the focus ring drawn around the spotlighted target.
 */
private val HOLE_EDGE = 2.dp
/**
 * Tail size of the speech bubble: 18dp wide at its base, reaching 9dp out from the bubble edge.
 */
private val TAIL_WIDTH = 18.dp
private val TAIL_LENGTH = 9.dp

/** Minimum height of the current task row, which is itself the click target. */
private val TASK_ROW_MIN_HEIGHT = 44.dp
/**
 * Smaller than TASK_ROW_MIN_HEIGHT because Done and Upcoming rows are not clickable, so they need
 * no touch-target height.
 */
private val TASK_ROW_QUIET_HEIGHT = 24.dp
/**
 * One size shared by the arrow, the check and the empty ring box, so every row's glyph column
 * lines up.
 */
private val TASK_MARK = 16.dp
/**
 * Inset inside the 16dp mark box, so the upcoming ring is drawn at 12dp across (16 - 2 - 2) while
 * still taking the same 16dp slot as the check.
 */
private val TASK_RING_INSET = 2.dp

/**
 * App-styled chrome for a [SpotlightHost]: a themed scrim, focus ring, and gutters that
 * keep the callout inside the safe area.
 */
@Composable
fun TourSpotlight(
    spotlight: Spotlight?,
    preference: CalloutPreference,
    scrimActionLabel: String,
    onScrimTap: (Spotlight) -> Unit,
    modifier: Modifier = Modifier,
    state: SpotlightState = rememberSpotlightState(),
    reduceMotion: Boolean = false,
    callout: @Composable SpotlightCalloutScope.() -> Unit,
    content: @Composable () -> Unit,
) {
    // Read once, so the scrim, ring and tail colours in the style below all come from the same
    // theme palette.
    val colors = Theme.colors
    // The spotlight, preference, state and slots pass through unchanged; this wrapper decides only
    // the style and the two paddings.
    SpotlightHost(
        spotlight = spotlight,
        preference = preference,
        onScrimTap = onScrimTap,
        modifier = modifier,
        state = state,
        style = SpotlightStyle(
            scrimColor = colors.spotlightScrim,
            ringColor = colors.accentDark,
            ringWidth = HOLE_EDGE,
            tailColor = colors.accentDark,
            gutter = Theme.spacing.md,
            maxWidth = Theme.spacing.lg,
        ),
        padding = gutterInsideTheSafeArea(),
        screenMargin = safeAreaPlus(Theme.spacing.xs),
        calloutMaxWidth = CALLOUT_MAX_WIDTH,
        reduceMotion = reduceMotion,
        scrimActionLabel = scrimActionLabel,
        callout = callout,
        content = content,
    )
}

/** Safe-drawing insets plus the screen's horizontal gutter on every side. */
@Composable
private fun gutterInsideTheSafeArea(): PaddingValues {
    // Start and end are resolved against the current layout direction, so right-to-left layouts
    // swap the side insets. For example, a 24dp top inset plus a 16dp gutter gives 40dp of top
    // padding.
    val safe = WindowInsets.safeDrawing.asPaddingValues()
    val layoutDirection = LocalLayoutDirection.current
    val gutter = Theme.spacing.screenHorizontal
    // Every side gets the same gutter on top of its own inset, so the padding stays uneven
    // wherever the insets differ, such as a notch at the top only.
    return PaddingValues(
        start = safe.calculateStartPadding(layoutDirection) + gutter,
        top = safe.calculateTopPadding() + gutter,
        end = safe.calculateEndPadding(layoutDirection) + gutter,
        bottom = safe.calculateBottomPadding() + gutter,
    )
}

/** Safe-drawing insets plus [margin] on every side. */
@Composable
private fun safeAreaPlus(margin: Dp): PaddingValues {
    // Built the same way as gutterInsideTheSafeArea, but the caller picks the extra margin; here
    // it is spacing.xs, used as the host's screenMargin.
    val safe = WindowInsets.safeDrawing.asPaddingValues()
    val layoutDirection = LocalLayoutDirection.current
    return PaddingValues(
        start = safe.calculateStartPadding(layoutDirection) + margin,
        top = safe.calculateTopPadding() + margin,
        end = safe.calculateEndPadding(layoutDirection) + margin,
        bottom = safe.calculateBottomPadding() + margin,
    )
}

/**
 * The callout shown while a target is spotlighted: an orientation line, optional
 * progress and skip link, caption, task checklist, and primary/secondary actions.
 *
 * It is drawn as a speech bubble whose tail comes from the scope's [tail] edge; the
 * shadow follows the bubble's silhouette, tail included.
 */
@Composable
fun SpotlightCalloutScope.TourCallout(
    text: String,
    modifier: Modifier = Modifier,
    progress: TourProgress? = null,
    caption: String? = null,
    skipLabel: String? = null,
    onSkip: () -> Unit = {},
    actionLabel: String? = null,
    onAction: () -> Unit = {},
    actionLoading: Boolean = false,
    secondaryLabel: String? = null,
    onSecondary: () -> Unit = {},
    tasks: List<TourTask> = emptyList(),
    onTask: () -> Unit = {},
) {
    // The shape is built from the scope's tail, so the bubble's tail points wherever the host
    // placed the callout. The same shape is then used for both the shadow and the fill.
    val colors = Theme.colors
    val shape = SpeechBubbleShape(
        cornerRadius = 24.dp,
        tail = tail,
        tailWidth = TAIL_WIDTH,
        tailLength = TAIL_LENGTH,
    )
    // Order matters here. The shadow and background come first, so they paint the whole bubble,
    // tail included; the padding after them insets only the content.
    Column(
        modifier = modifier
            .shadow(
                elevation = 16.dp,
                shape = shape,
                ambientColor = shadowInk.copy(alpha = 0.12f),
                spotColor = shadowInk.copy(alpha = 0.16f),
            )
            .background(
                color = colors.paper,
                shape = shape,
            )
            .padding(
                start = 20.dp,
                top = 14.dp,
                end = 16.dp,
                bottom = 14.dp,
            )
            .semantics {
                // The pane title is the callout text, and the polite live region lets a screen
                // reader announce the new text as the tour moves on, without cutting off current
                // speech.
                paneTitle = text
                liveRegion = LiveRegionMode.Polite
            }
            .testTag("tour_callout"),
        verticalArrangement = Arrangement.spacedBy(Theme.spacing.sm),
    ) {
        // The header row is skipped when it has neither progress nor skip. An empty row would
        // still add a spacedBy gap above the main text.
        if (progress != null || skipLabel != null) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                if (progress != null) {
                    // The screen shows a short form such as "2 / 5". clearAndSetSemantics replaces
                    // it for accessibility with progress.description, so only that description is
                    // read aloud.
                    Text(
                        text = "${progress.current} / ${progress.total}",
                        modifier = Modifier
                            .clearAndSetSemantics { contentDescription = progress.description }
                            .testTag("tour_callout_progress"),
                        style = Theme.text.monoLabel,
                        color = colors.accentDark,
                    )
                }
                // The weighted spacer keeps progress at the start and pushes the skip link to the
                // end, even when only one of the two is present.
                Spacer(Modifier.weight(1f))
                if (skipLabel != null) {
                    MonoLink(
                        text = skipLabel,
                        onClick = onSkip,
                        modifier = Modifier.testTag("tour_callout_skip"),
                        style = Theme.text.bodyS.copy(fontWeight = FontWeight.Medium),
                        color = colors.muted,
                    )
                }
            }
        }

        // Marked as a heading, so screen-reader users can jump straight to the callout's main
        // line.
        Text(
            text = text,
            modifier = Modifier
                .semantics { heading() }
                .testTag("tour_callout_text"),
            style = Theme.text.displayN.copy(fontSize = 18.sp, lineHeight = 26.sp),
            color = colors.offBlack,
        )

        if (caption != null) {
            Text(
                text = caption,
                style = Theme.text.bodyS,
                color = colors.muted,
            )
        }

        // An empty task list adds nothing, not even a spacing gap.
        if (tasks.isNotEmpty()) {
            TourTaskList(tasks = tasks, onTask = onTask)
        }

        // As in the header, the spacer pushes the actions to the end; when both are present, the
        // secondary link sits before the primary button.
        if (actionLabel != null || secondaryLabel != null) {
            Row(
                modifier = Modifier.padding(top = Theme.spacing.xs),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(Theme.spacing.sm),
            ) {
                Spacer(Modifier.weight(1f))
                if (secondaryLabel != null) {
                    MonoLink(
                        text = secondaryLabel,
                        onClick = onSecondary,
                        modifier = Modifier.testTag("tour_callout_secondary"),
                    )
                }
                if (actionLabel != null) {
                    // The button is disabled while actionLoading is true, so repeated taps cannot
                    // call onAction again during the load.
                    EditorialPrimaryButton(
                        actionLabel,
                        onClick = onAction,
                        enabled = !actionLoading,
                        loading = actionLoading,
                        size = EditorialButtonSize.Lg,
                        modifier = Modifier.testTag("tour_callout_action"),
                    )
                }
            }
        }
    }
}

/**
 * The tour checklist: only the [TourTask.State.Current] row is styled as an action, with
 * an accent gradient and arrow, and it is clickable as a button that calls [onTask].
 * Done and upcoming rows show a check or an empty ring next to the label.
 */
@Composable
private fun TourTaskList(
    tasks: List<TourTask>,
    onTask: () -> Unit,
) {
    val colors = Theme.colors
    Column(verticalArrangement = Arrangement.spacedBy(Theme.spacing.xs)) {
        // Every task is drawn in list order with no filtering. If several tasks are Current, each
        // gets its own clickable row, and all of them call the same onTask.
        tasks.forEach { task ->
            when (task.state) {
                // The current task: accent gradient, border, arrow; the whole row is the click target.
                TourTask.State.Current -> {
                    // One shape is shared by the clip and the border. Because the clip comes
                    // before the background, the gradient is cut to the same rounded corners as
                    // the border.
                    val shape = RoundedCornerShape(Theme.shapes.md)
                    // The clickable comes after the clip, so its press effect stays inside the
                    // rounded corners. It also comes before the padding, so the whole row, padding
                    // included, is the touch target.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(min = TASK_ROW_MIN_HEIGHT)
                            .clip(shape)
                            .background(
                                Brush.verticalGradient(
                                    colors = listOf(colors.accent, colors.accentDark),
                                ),
                            )
                            .border(1.dp, colors.accentDark, shape)
                            .clickable(role = Role.Button, onClick = onTask)
                            .pointerHoverIcon(PointerIcon.Hand)
                            .padding(horizontal = Theme.spacing.md)
                            .testTag("tour_callout_task"),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(Theme.spacing.sm),
                    ) {
                        // The weighted label fills the free width and wraps if needed, keeping the
                        // arrow pinned to the end.
                        Text(
                            text = task.label,
                            modifier = Modifier.weight(1f),
                            style = Theme.text.bodyS.copy(fontWeight = FontWeight.SemiBold),
                            color = colors.paper,
                        )
                        // The arrow is decorative; the row's label text is what is announced.
                        Icon(
                            imageVector = tellenyArrowIcon,
                            contentDescription = null,
                            modifier = Modifier.size(TASK_MARK),
                            tint = colors.paper,
                        )
                    }
                }
                // Quiet rows read as a checklist: a glyph plus the step's label, no chrome.
                TourTask.State.Done, TourTask.State.Upcoming -> Row(
                    modifier = Modifier
                        .padding(horizontal = Theme.spacing.md)
                        .heightIn(min = TASK_ROW_QUIET_HEIGHT),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(Theme.spacing.sm),
                ) {
                    // A Done row shows a check in the approved colour, and an Upcoming row shows
                    // an empty ring of the same size.
                    if (task.state == TourTask.State.Done) {
                        Icon(
                            imageVector = tellenyCheckIcon,
                            contentDescription = null,
                            modifier = Modifier.size(TASK_MARK),
                            tint = colors.approved,
                        )
                    } else {
                        // Padding before the border shrinks the ring inside its 16dp slot, so it
                        // matches the check's footprint without looking heavier.
                        Box(
                            modifier = Modifier
                                .size(TASK_MARK)
                                .padding(TASK_RING_INSET)
                                .border(
                                    width = 1.dp,
                                    color = colors.dim,
                                    shape = CircleShape,
                                ),
                        )
                    }
                    // Done labels use the muted colour and Upcoming labels the dim colour, so the
                    // two quiet states still read differently.
                    Text(
                        text = task.label,
                        style = Theme.text.bodyS,
                        color = if (task.state == TourTask.State.Done) colors.muted else colors.dim,
                    )
                }
            }
        }
    }
}
