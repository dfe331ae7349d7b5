/*
 * Renders a chat status row with up to three items: a story-mode badge, a duration label, and a
 * ring gauge of remaining memory. The composable returns early in focus mode, or when none of
 * these items has a value, so callers can pass nulls and get no layout at all. A running agent's
 * duration label comes from formatProcessingDuration. A completed task's duration comes from
 * formatCompletedTaskDuration, which splits milliseconds into hours, minutes and seconds and picks
 * the matching string resource. formatCompletedTaskDurationUsing performs the same split but
 * passes the resource and its arguments to a caller-supplied lambda, so it runs outside
 * composition.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.chat_input_story_mode_badge
import com.dratebex.telleny.clientchat.generated.resources.chat_memory_gauge_help
import com.dratebex.telleny.clientchat.generated.resources.chat_memory_gauge_label
import com.dratebex.telleny.clientchat.generated.resources.chat_task_completed_duration_format
import com.dratebex.telleny.clientchat.generated.resources.chat_task_duration_hours_minutes_seconds_format
import com.dratebex.telleny.clientchat.generated.resources.chat_task_duration_minutes_seconds_format
import com.dratebex.telleny.clientchat.generated.resources.chat_task_duration_seconds_format
import com.dratebex.telleny.clientchat.generated.resources.chat_task_duration_under_second
import com.dratebex.telleny.feature.chat.domain.models.ChatMode
import com.dratebex.telleny.systemdesign.component.EditorialRingGauge
import com.dratebex.telleny.systemdesign.component.EditorialTooltip
import com.dratebex.telleny.systemdesign.component.EditorialTooltipPlacement
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.theme.Theme

import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

@Composable
fun ChatSessionStatusStrip(
    currentMode: ChatMode,
    agentRunElapsedSeconds: Long?,
    lastCompletedTaskDurationMillis: Long?,
    memoryRemainingPercent: Int?,
    compactionStatus: String?,
    compactionMode: String?,
    compactionApplied: Boolean?,
    focusMode: Boolean,
    reduceMotion: Boolean = false,
    modifier: Modifier = Modifier,
) {
    // Focus mode hides the strip before any other input is looked at.
    if (focusMode) return

    val inStory = currentMode == ChatMode.STORY
    // Clamping keeps both the gauge and the spoken percentage within 0..100, so 130 shows as 100
    // and -5 shows as 0.
    val percent = memoryRemainingPercent?.coerceIn(0, 100)
    // With no badge, duration or gauge there is nothing to draw, so returning here also skips the
    // trailing 8dp spacer and leaves no empty gap.
    if (
        !inStory &&
        agentRunElapsedSeconds == null &&
        lastCompletedTaskDurationMillis == null &&
        percent == null
    ) {
        return
    }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (inStory) {
                Text(
                    text = stringResource(Res.string.chat_input_story_mode_badge),
                    style = Theme.text.monoLabel.copy(
                        color = Theme.colors.accent,
                        fontWeight = FontWeight.SemiBold,
                    ),
                )
            }
            // A running agent's elapsed time takes precedence over the last completed task's duration.
            val durationLabel = agentRunElapsedSeconds
                ?.let { formatProcessingDuration(it) }
                ?: lastCompletedTaskDurationMillis?.let { formatCompletedTaskDuration(it) }
            if (durationLabel != null) {
                // The gap is needed only when the badge sits to the left of the duration.
                if (inStory) Spacer(Modifier.width(10.dp))
                // A live elapsed time is shown as is, while a finished task's duration is wrapped
                // in the completed-duration format string.
                val displayedLabel = if (agentRunElapsedSeconds != null) {
                    durationLabel
                } else {
                    stringResource(Res.string.chat_task_completed_duration_format, durationLabel)
                }
                Text(
                    text = displayedLabel,
                    style = Theme.text.monoStamp.copy(
                        color = Theme.colors.dim,
                    ),
                )
            }
            // The weighted spacer takes up the leftover width, pushing the memory gauge to the
            // trailing edge whether or not the badge or duration are present.
            Spacer(Modifier.weight(1f))
            if (percent != null) {
                val help = stringResource(Res.string.chat_memory_gauge_help)
                EditorialTooltip(
                    text = help,
                    placement = EditorialTooltipPlacement.Top,
                ) {
                    Row(
                        modifier = Modifier.semantics(mergeDescendants = true) {
                            contentDescription = "$help $percent%"
                        },
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = stringResource(Res.string.chat_memory_gauge_label),
                            style = Theme.text.monoStamp.copy(
                                color = Theme.colors.dim,
                            ),
                        )
                        Spacer(Modifier.width(6.dp))
                        EditorialRingGauge(
                            value = percent,
                            reduceMotion = reduceMotion,
                        )
                    }
                }
            }
        }
        Spacer(Modifier.height(8.dp))
    }
}

/**
 * Converts milliseconds to a localized string, truncating to whole seconds and treating negative
 * input as zero. For example, 3,725,400 ms becomes 3,725 s, which is 1 hour, 2 minutes and 5
 * seconds, and selects the hours-minutes-seconds format.
 */
@Composable
private fun formatCompletedTaskDuration(durationMillis: Long): String {
    val totalSeconds = (durationMillis.coerceAtLeast(0L)) / 1_000L
    // Anything under 1,000 ms, including zero and negative values, truncates to 0 seconds and gets
    // its own under-a-second string instead of a zero count.
    if (totalSeconds == 0L) return stringResource(Res.string.chat_task_duration_under_second)
    val hours = totalSeconds / 3_600L
    val minutes = (totalSeconds % 3_600L) / 60L
    val seconds = totalSeconds % 60L
    // The largest nonzero unit picks the format. For example, 60,000 ms gives 1 minute and 0
    // seconds in the minutes-seconds format, while 59,999 ms gives 59 seconds.
    return when {
        hours > 0L -> stringResource(Res.string.chat_task_duration_hours_minutes_seconds_format, hours, minutes, seconds)
        minutes > 0L -> stringResource(Res.string.chat_task_duration_minutes_seconds_format, minutes, seconds)
        else -> stringResource(Res.string.chat_task_duration_seconds_format, seconds)
    }
}

/**
 * Follows formatCompletedTaskDuration step for step, but hands each lookup to text, which receives
 * the resource and its format arguments in order. Because it is inline and not composable, callers
 * can resolve strings outside composition. Changes to the rounding or thresholds must be made in
 * both functions to keep their output consistent.
 */
internal inline fun formatCompletedTaskDurationUsing(
    durationMillis: Long,
    text: (StringResource, List<Any>) -> String,
): String {
    val totalSeconds = (durationMillis.coerceAtLeast(0L)) / 1_000L
    // The under-a-second resource receives an empty argument list, so the lambda must accept calls
    // that pass no arguments.
    if (totalSeconds == 0L) return text(Res.string.chat_task_duration_under_second, emptyList())
    val hours = totalSeconds / 3_600L
    val minutes = (totalSeconds % 3_600L) / 60L
    val seconds = totalSeconds % 60L
    return when {
        // Arguments are listed largest unit first, in the same order the composable version passes
        // them to stringResource.
        hours > 0L -> text(Res.string.chat_task_duration_hours_minutes_seconds_format, listOf(hours, minutes, seconds))
        minutes > 0L -> text(Res.string.chat_task_duration_minutes_seconds_format, listOf(minutes, seconds))
        else -> text(Res.string.chat_task_duration_seconds_format, listOf(seconds))
    }
}
