/*
 * Draws a small circular progress gauge, with an optional percent label beside it, for an integer
 * value that is clamped to 0–100. One effect keyed on the clamped target drives two Animatables.
 * swept carries the displayed fraction, and pulse runs from 0 to 1 for each change. Everything
 * drawn reads both: the label number, the arc length, the colour flash, the scale breathing, the
 * ripple and the tip bloom. The direction of the last change is kept in state so that
 * recomposition picks the flash colour.
 */
package com.dratebex.telleny.systemdesign.component

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.systemdesign.theme.Theme
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin

/**
 * Editorial Ring Gauge — a circular progress arc (sweeping from 12 o'clock) with an
 * optional mono percent label to its left, both driven by the same animated value.
 *
 * On a value change the arc waits a short beat, then sweeps to the new value while a
 * pulse runs: the ring breathes outward slightly, a ripple expands from the track, the
 * sweep tip carries a soft bloom and the label flashes toward the highlight colour
 * (on increases) or the ring colour (on decreases). With [reduceMotion] the value snaps.
 */
@Composable
fun EditorialRingGauge(
    value: Int,
    modifier: Modifier = Modifier,
    showPercentLabel: Boolean = true,
    ringColor: Color = Theme.colors.accent,
    ringHighlight: Color = Theme.colors.accentLight,
    trackColor: Color = Theme.colors.border,
    labelColor: Color = Theme.colors.dim,
    labelStyle: TextStyle = Theme.text.monoStamp,
    /** Ring diameter. */
    ringSize: Dp = 16.dp,
    reduceMotion: Boolean = false,
) {
    val motion = Theme.motion

    // Clamps the value to 0–100, then scales it to a fraction. For example, 150 gives 1.0, -5
    // gives 0.0 and 42 gives 0.42.
    val target = value.coerceIn(0, 100) / 100f
    // This is created once with the first target, so the first frame shows the value without any
    // sweep.
    val swept = remember { Animatable(target) }
    val pulse = remember { Animatable(0f) }
    // Holds 1f when the last change was an increase and 0f otherwise. It only selects the flash
    // colour.
    var up by remember { mutableFloatStateOf(0f) }

    // A new target cancels this coroutine and its launched child, so the next sweep starts from
    // whatever fraction is on screen.
    LaunchedEffect(target) {
        // Equal values need no animation. This is always the case on first composition.
        if (target == swept.value) return@LaunchedEffect
        up = if (target > swept.value) 1f else 0f
        if (reduceMotion) {
            swept.snapTo(target)
            pulse.snapTo(0f)
            return@LaunchedEffect
        }
        // Holds the old value for one short beat before anything moves.
        delay(motion.durationFast.toLong())
        // The pulse runs in a child coroutine so it plays alongside the sweep, and it lasts 200 ms
        // longer than the sweep.
        launch {
            pulse.snapTo(0f)
            pulse.animateTo(1f, tween(motion.durationSlow + 200, easing = motion.easingCanvas))
        }
        swept.animateTo(target, tween(motion.durationSlow, easing = motion.easingCanvas))
    }

    val frac = swept.value
    val p = pulse.value
    // Maps pulse progress to a hump that is 0 at both ends and 1 at the midpoint. For example, p =
    // 0.25 gives about 0.71. Snapping pulse to 0 therefore leaves every effect at rest.
    val arrival = sin((p * PI).toFloat()).coerceIn(0f, 1f)
    val flash = if (up > 0f) ringHighlight else ringColor
    // Derived from the animated fraction, so the label counts along with the arc. For example,
    // 0.425 rounds to 43.
    val display = (frac * 100f).roundToInt()
    val glow = 5.dp // headroom for the ripple and tip bloom

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(5.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (showPercentLabel) {
            Text(
                text = "$display%",
                style = labelStyle.copy(
                    color = lerp(labelColor, flash, (arrival * 0.9f).coerceIn(0f, 1f)),
                ),
            )
        }
        Canvas(
            // Breathes the ring outward while the pulse runs.
            modifier = Modifier
                .size(ringSize + glow * 2) // headroom on each side
                .graphicsLayer {
                    // The scale peaks at 1.07 when arrival is 1.
                    val s = 1f + 0.07f * arrival
                    scaleX = s
                    scaleY = s
                },
        ) {
            val stroke = 2.dp.toPx()
            // Insets by half the stroke so the stroke's outer edge lands on ringSize. With 16 dp
            // and a 2 dp stroke, the radius is 7 dp in pixels.
            val radius = (ringSize.toPx() - stroke) / 2f
            val center = Offset(size.width / 2f, size.height / 2f)
            val topLeft = Offset(center.x - radius, center.y - radius)
            val arcSize = Size(radius * 2f, radius * 2f)

            // Pulse — one expanding hairline ripple from the track while the pulse runs.
            if (p > 0f && p < 1f) {
                // The ripple grows from the track radius out to 8 dp beyond it (5 dp × 1.6) while
                // its alpha fades from 0.32 to 0.
                val r = radius + glow.toPx() * 1.6f * p
                drawCircle(
                    color = flash.copy(alpha = (1f - p) * 0.32f),
                    radius = r,
                    center = center,
                    style = Stroke(stroke * 0.7f),
                )
            }
            // Track (full lap, quiet).
            drawArc(
                color = trackColor,
                startAngle = 0f,
                sweepAngle = 360f,
                useCenter = false,
                topLeft = topLeft,
                size = arcSize,
                style = Stroke(width = stroke),
            )
            // Progress arc — round caps, from 12 o'clock.
            val sweep = 360f * frac
            // Tints the arc up to 60% toward the flash colour at the pulse peak.
            drawArc(
                color = androidx.compose.ui.graphics.lerp(ringColor, flash, arrival * 0.6f),
                startAngle = -90f,
                sweepAngle = sweep,
                useCenter = false,
                topLeft = topLeft,
                size = arcSize,
                style = Stroke(width = stroke, cap = StrokeCap.Round),
            )
            // Sweep-tip energy — a soft highlight bloom at the moving edge.
            if (frac > 0f && arrival > 0.02f) {
                // Converts the arc end to radians. Because screen y points down, frac 0.25 gives a
                // sweep of 90, an angle of 0 and a tip at 3 o'clock.
                val tipRad = ((-90f + sweep) * PI / 180f).toFloat()
                val tip = Offset(
                    center.x + radius * cos(tipRad),
                    center.y + radius * sin(tipRad),
                )
                // The bloom radius is 1.5 strokes at rest and grows by up to the full 5 dp
                // headroom at the pulse peak.
                val bloom = stroke * 1.5f + glow.toPx() * arrival
                drawCircle(
                    brush = Brush.radialGradient(
                        colorStops = arrayOf(
                            0f to ringHighlight.copy(alpha = 0.40f * arrival),
                            1f to Color.Transparent,
                        ),
                        center = tip,
                        radius = bloom,
                    ),
                    radius = bloom,
                    center = tip,
                )
            }
        }
    }
}
