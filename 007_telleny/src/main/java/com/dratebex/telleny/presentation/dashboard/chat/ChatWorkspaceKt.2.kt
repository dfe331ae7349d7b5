/*
 * Renders a small rounded label that shows the speech model's runtime state. One exhaustive branch
 * maps the state to a label string and three colours. Each colour then eases toward its new value
 * over 320 ms, and the label text cross-fades when it changes. The selected flag matters only in
 * the READY case.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.stt_state_activating
import com.dratebex.telleny.clientchat.generated.resources.stt_state_active
import com.dratebex.telleny.clientchat.generated.resources.stt_state_downloading
import com.dratebex.telleny.clientchat.generated.resources.stt_state_failed
import com.dratebex.telleny.clientchat.generated.resources.stt_state_not_yet
import com.dratebex.telleny.clientchat.generated.resources.stt_state_on_device
import com.dratebex.telleny.clientchat.generated.resources.stt_state_verifying
import com.dratebex.telleny.systemdesign.theme.Theme
import io.github.darkryh.sst.SpeechModelRuntimeState
import org.jetbrains.compose.resources.stringResource

// Speech-to-text status pill: picks a label and colours from the runtime state and animates them.
@Composable
internal fun SttStatePill(runtime: SpeechModelRuntimeState, selected: Boolean) {
    // The when has no else branch, so it must cover every SpeechModelRuntimeState value, and
    // adding a value to that enum forces a new case here. Results are destructured by position as
    // label, background, text colour and border, so the argument order inside each Quad matters.
    val (label, bg, fg, borderC) = when (runtime) {
        // READY picks one of two labels from selected (true gives the stt_state_active text), and
        // both labels use the same colours.
        SpeechModelRuntimeState.READY -> Quad(
            if (selected) stringResource(Res.string.stt_state_active)
            else stringResource(Res.string.stt_state_on_device),
            Theme.colors.accent.copy(alpha = 0.1f),
            Theme.colors.accent,
            Theme.colors.accent.copy(alpha = 0.22f),
        )
        // A transparent background with dim text and the theme border sets this state apart from
        // the accent tint used by the in-progress states.
        SpeechModelRuntimeState.NOT_DOWNLOADED -> Quad(
            stringResource(Res.string.stt_state_not_yet),
            Color.Transparent,
            Theme.colors.dim,
            Theme.colors.border,
        )
        // DOWNLOADING, VERIFYING and ACTIVATING share identical accent colours and differ only in
        // label, so moving between them animates only the text.
        SpeechModelRuntimeState.DOWNLOADING -> Quad(
            stringResource(Res.string.stt_state_downloading),
            Theme.colors.accent.copy(alpha = 0.1f),
            Theme.colors.accent,
            Theme.colors.accent.copy(alpha = 0.22f),
        )
        SpeechModelRuntimeState.VERIFYING -> Quad(
            stringResource(Res.string.stt_state_verifying),
            Theme.colors.accent.copy(alpha = 0.1f),
            Theme.colors.accent,
            Theme.colors.accent.copy(alpha = 0.22f),
        )
        SpeechModelRuntimeState.ACTIVATING -> Quad(
            stringResource(Res.string.stt_state_activating),
            Theme.colors.accent.copy(alpha = 0.1f),
            Theme.colors.accent,
            Theme.colors.accent.copy(alpha = 0.22f),
        )
        // FAILED uses fixed literal colours instead of theme colours, so it does not follow theme
        // changes, and its background and border are the same value.
        SpeechModelRuntimeState.FAILED -> Quad(
            stringResource(Res.string.stt_state_failed),
            Color(0xFFF8D7DA),
            Color(0xFF842029),
            Color(0xFFF8D7DA),
        )
    }
    // The three colours animate separately but with the same 320 ms tween, so they move together.
    // A state change mid-animation retargets from the current value.
    val animatedBg by animateColorAsState(bg, tween(320), label = "pill-bg")
    val animatedFg by animateColorAsState(fg, tween(320), label = "pill-fg")
    val animatedBorder by animateColorAsState(borderC, tween(320), label = "pill-border")

    // Clip and border share one 12 dp shape so the fill and outline line up, and padding comes
    // last so it sits inside the border.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(12.dp))
            .background(animatedBg)
            .border(1.dp, animatedBorder, RoundedCornerShape(12.dp))
            .padding(horizontal = 9.dp, vertical = 3.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // The transition is keyed on the label string, so only a real text change triggers the
        // fade. The new text takes the animated foreground colour.
        AnimatedContent(
            targetState = label,
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            label = "pill-label"
        ) { animatedLabel ->
            Text(text = animatedLabel, color = animatedFg)
        }
    }
}

/** Four values destructured by position (label, background, text colour, border of a pill). */
private data class Quad<out A, out B, out C, out D>(val first: A, val second: B, val third: C, val fourth: D)
