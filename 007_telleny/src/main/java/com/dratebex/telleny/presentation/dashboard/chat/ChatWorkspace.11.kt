/*
 * Renders an inline progress block for preparing a speech model, made of a status label, an
 * optional percent label and a thin bar. The runtime state, raw download fraction and model id go
 * into rememberSttSetupProgress, and its fraction, downloading and hasFraction values drive every
 * visual below. The runtime state alone picks the status text, while the animated fraction feeds
 * only the determinate bar.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.stt_state_activating
import com.dratebex.telleny.clientchat.generated.resources.stt_state_downloading
import com.dratebex.telleny.clientchat.generated.resources.stt_state_verifying
import com.dratebex.telleny.presentation.dashboard.chat.components.rememberSttSetupProgress
import com.dratebex.telleny.systemdesign.component.LinearProgressIndicator
import com.dratebex.telleny.systemdesign.theme.Theme
import io.github.darkryh.sst.SpeechModelRuntimeState
import org.jetbrains.compose.resources.stringResource

@Composable
internal fun SttModelInlineProgress(
    runtime: SpeechModelRuntimeState,
    progressFraction: Float?,
    modelId: String,
) {
    val progress = rememberSttSetupProgress(
        key = modelId,
        runtime = runtime,
        reported = progressFraction,
    )
    // Only DOWNLOADING, VERIFYING and ACTIVATING have a localized label, and any other runtime
    // state maps to an empty label.
    val statusLabel = when (runtime) {
        SpeechModelRuntimeState.DOWNLOADING -> stringResource(Res.string.stt_state_downloading)
        SpeechModelRuntimeState.VERIFYING -> stringResource(Res.string.stt_state_verifying)
        SpeechModelRuntimeState.ACTIVATING -> stringResource(Res.string.stt_state_activating)
        else -> ""
    }
    // The target fraction is animated over 480 ms so each new download update slides the bar
    // rather than jumping it.
    val animatedFraction = animateFloatAsState(
        targetValue = progress.fraction,
        animationSpec = tween(durationMillis = 480),
        label = "stt-card-progress",
    )
    // Animate the percent label so it visually settles instead of snapping.
    val showsPercent = progress.downloading && progress.hasFraction
    Column(
        verticalArrangement = Arrangement.spacedBy(5.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Keying the content on the label string makes a change of runtime state crossfade
            // between old and new text, while an unchanged state keeps the current text without a
            // transition.
            AnimatedContent(
                targetState = statusLabel,
                transitionSpec = {
                    fadeIn() togetherWith fadeOut()
                },
                label = "stt-status-label",
            ) { label ->
                Text(
                    text = label,
                    style = Theme.typography.labelSmall.copy(
                        fontSize = 10.sp,
                        lineHeight = 12.sp,
                        fontWeight = FontWeight.Medium,
                        letterSpacing = 0.4.sp,
                    ),
                    color = Theme.colors.textSecondary,
                )
            }
            // Entering and leaving the percent view fades as showsPercent flips, so the number
            // appears only while downloading with a known fraction.
            AnimatedContent(
                targetState = showsPercent,
                transitionSpec = {
                    fadeIn() togetherWith fadeOut()
                },
                label = "stt-pct-label",
            ) { visible ->
                if (visible) {
                    // The raw fraction is shown, not the animated one, and toInt truncates it: a
                    // fraction of 0.437 gives 43.7, shown as "43%", and 0.999 shows "99%" until
                    // the fraction reaches 1.
                    Text(
                        text = "${(progress.fraction * 100).toInt()}%",
                        style = Theme.typography.labelSmall.copy(
                            fontSize = 10.sp,
                            lineHeight = 12.sp,
                            fontWeight = FontWeight.Bold,
                            letterSpacing = 0.5.sp,
                        ),
                        color = Theme.colors.accent,
                    )
                }
            }
        }
        // While downloading, the bar is determinate and reads animatedFraction inside the progress
        // lambda. Otherwise the bar is indeterminate, because no progress value is passed. Both
        // branches share the same height, clip shape and colors so the switch does not change the
        // layout.
        if (progress.downloading) {
            LinearProgressIndicator(
                progress = { animatedFraction.value },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(3.dp)
                    .clip(RoundedCornerShape(3.dp)),
                color = Theme.colors.accent,
                trackColor = Theme.colors.accent.copy(alpha = 0.10f),
            )
        } else {
            LinearProgressIndicator(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(3.dp)
                    .clip(RoundedCornerShape(3.dp)),
                color = Theme.colors.accent,
                trackColor = Theme.colors.accent.copy(alpha = 0.10f),
            )
        }
    }
}
