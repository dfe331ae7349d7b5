/*
 * Draws a small status mark for a chat run's activity: nothing when there is no activity, a
 * spinning accent arc while it runs, and an outlined circle when it is queued or paused, with
 * queued adding a filled centre dot. The public composable resolves a localized description and
 * the effective reduce-motion setting. It then attaches that description as semantics on the
 * caller's modifier and hands drawing to one of two private composables. If either the caller or
 * the platform asks to reduce motion, the running arc is drawn still.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.chat_run_activity_paused
import com.dratebex.telleny.clientchat.generated.resources.chat_run_activity_queued
import com.dratebex.telleny.clientchat.generated.resources.chat_run_activity_running
import com.dratebex.telleny.presentation.dashboard.chat.run.ChatRunActivity
import com.dratebex.telleny.presentation.dashboard.chat.run.ChatRunActivityStatus
import com.dratebex.telleny.systemdesign.accessibility.rememberPlatformAccessibilityPreferences
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

@Composable
fun ChatRunActivityMark(
    activity: ChatRunActivity?,
    modifier: Modifier = Modifier,
    size: Dp = 16.dp,
    reduceMotion: Boolean = false,
) {
    // A null activity renders nothing and skips the accessibility-preference lookup entirely.
    if (activity == null) return
    val platformPreferences = rememberPlatformAccessibilityPreferences()
    // The two sources are OR-ed, so passing false cannot override a platform request to reduce
    // motion.
    val effectiveReduceMotion = reduceMotion || platformPreferences.reduceMotion
    val description = when (activity.status) {
        ChatRunActivityStatus.QUEUED -> stringResource(Res.string.chat_run_activity_queued)
        ChatRunActivityStatus.RUNNING -> stringResource(Res.string.chat_run_activity_running)
        ChatRunActivityStatus.PAUSED -> stringResource(Res.string.chat_run_activity_paused)
    }
    // The description goes on the modifier every branch receives, so screen readers announce the
    // status whichever shape is drawn.
    val semanticsModifier = modifier.semantics {
        contentDescription = description
    }

    when (activity.status) {
        // Queued draws a dot 0.45 of the mark's size, for example 7.2dp inside the default 16dp
        // ring; paused passes 0, which draws the ring alone.
        ChatRunActivityStatus.QUEUED -> StaticActivityMark(
            modifier = semanticsModifier,
            size = size,
            fillFraction = 0.45f,
        )

        ChatRunActivityStatus.PAUSED -> StaticActivityMark(
            modifier = semanticsModifier,
            size = size,
            fillFraction = 0f,
        )

        ChatRunActivityStatus.RUNNING -> RunningActivityRing(
            modifier = semanticsModifier,
            size = size,
            animated = !effectiveReduceMotion,
        )
    }
}

@Composable
private fun RunningActivityRing(
    modifier: Modifier,
    size: Dp,
    animated: Boolean,
) {
    val accent = Theme.colors.accent
    // When animated, the arc makes one full turn every 900 ms at constant speed; otherwise it
    // rests at 0 degrees of rotation.
    val rotation = if (animated) {
        rememberInfiniteTransition(label = "chatRunActivity").animateFloat(
            initialValue = 0f,
            targetValue = 360f,
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = 900, easing = LinearEasing),
            ),
            label = "chatRunActivityRotation",
        ).value
    } else {
        0f
    }

    Canvas(
        modifier = modifier
            .size(size)
            .rotate(rotation),
    ) {
        // The stroke scales with size, so 16dp gives about 2.24dp. The arc starts 10 degrees
        // clockwise past the top and sweeps 250 degrees, leaving a 110-degree gap that makes the
        // rotation visible.
        val stroke = Stroke(
            width = size.toPx() * 0.14f,
            cap = StrokeCap.Round,
        )
        drawArc(
            color = accent,
            startAngle = -80f,
            sweepAngle = 250f,
            useCenter = false,
            style = stroke,
        )
    }
}

@Composable
private fun StaticActivityMark(
    modifier: Modifier,
    size: Dp,
    fillFraction: Float,
) {
    val accent = Theme.colors.accent
    Box(
        modifier = modifier.size(size),
        contentAlignment = Alignment.Center,
    ) {
        Canvas(modifier = Modifier.size(size)) {
            // The outline is drawn at 72% alpha with a stroke 0.12 of the size, slightly thinner
            // and fainter than the running arc.
            drawCircle(
                color = accent.copy(alpha = 0.72f),
                style = Stroke(width = size.toPx() * 0.12f),
            )
        }
        // The outer Box centres this inner box, so the dot sits in the middle of the ring; the
        // circular clip keeps the fill round.
        if (fillFraction > 0f) {
            Box(
                modifier = Modifier
                    .size(size * fillFraction)
                    .clip(CircleShape),
                contentAlignment = Alignment.TopStart,
            ) {
                Canvas(modifier = Modifier.size(size * fillFraction)) {
                    drawCircle(color = accent)
                }
            }
        }
    }
}
