/*
 * Private composables and transition specs for the chat workspace's speech-to-text indicators and
 * the model effort sheet header. The two text composables are extensions on AnimatedContentScope,
 * so they run as the content of an AnimatedContent, while the two transform builders are
 * extensions on AnimatedContentTransitionScope and return the ContentTransform that such an
 * AnimatedContent's transitionSpec expects.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.chat_attachment_effort_select_title
import com.dratebex.telleny.clientchat.generated.resources.chat_attachment_section_effort
import com.dratebex.telleny.presentation.dashboard.chat.components.SttSetupProgress
import com.dratebex.telleny.presentation.dashboard.chat.components.withTabularFigures
import com.dratebex.telleny.presentation.dashboard.chat.state.ChatModelOption
import com.dratebex.telleny.systemdesign.component.EditorialSheetHeader
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.typography.bodyFontFamily
import com.dratebex.telleny.systemdesign.foundation.typography.monoFontFamily
import com.dratebex.telleny.systemdesign.theme.Theme
import java.util.Locale
import org.jetbrains.compose.resources.stringResource

/**
 * Label content of the STT state pill, tinted with the pill's animated
 * foreground color and kept on a single line.
 */
@Composable
private fun AnimatedContentScope.SttStatePillLabel(
    animatedFg: State<Color>,
    animatedLabel: String,
) {
    // Reading animatedFg.value here ties the label's color to the animation, so it recomposes on
    // every frame the color changes; softWrap false with maxLines 1 keeps the label on one line
    // inside the pill.
    Text(
        text = animatedLabel,
        softWrap = false,
        maxLines = 1,
        style = Theme.typography.labelSmall.copy(
            color = animatedFg.value,
            fontSize = 11.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = bodyFontFamily(),
            letterSpacing = 0.1.sp,
        ),
    )
}

/**
 * Inline `% _` text shown next to the STT toggle while the model is being
 * set up. When `visible` is false a zero-size spacer takes its place.
 */
@Composable
private fun AnimatedContentScope.SttModelInlineProgressContent(
    progress: SttSetupProgress,
    visible: Boolean,
) {
    // The spacer branch still emits measurable content of zero size, so a size transform can
    // shrink the slot all the way to nothing instead of keeping the last text's width.
    if (visible) {
        // A percent of 42 renders as "42 %"; the monospaced family gives every digit the same
        // width, so the text does not shift as the number climbs.
        Text(
            text = "${progress.percent} %",
            style = Theme.typography.labelSmall.copy(
                color = Theme.colors.offBlack,
                fontSize = 11.sp,
                fontFamily = monoFontFamily(),
            ).withTabularFigures(),
        )
    } else {
        Spacer(modifier = Modifier.size(0.dp))
    }
}

/**
 * Only the header is drawn; the model name is lowercased with Locale.ROOT, so the subtitle does
 * not change with the device locale.
 */
@Composable
private fun ChatModelEffortSheetContent(
    model: ChatModelOption,
    onDismiss: () -> Unit,
) {
    EditorialSheetHeader(
        title = stringResource(Res.string.chat_attachment_section_effort),
        onClose = onDismiss,
        subtitle = stringResource(
            Res.string.chat_attachment_effort_select_title,
            model.name.lowercase(Locale.ROOT),
        ),
    )
}

/**
 * Fade-in runs 160 ms against a 120 ms fade-out, so the old content is gone first; togetherWith
 * attaches the default SizeTransform, which clips while the size changes.
 */
private fun AnimatedContentTransitionScope<*>.sttProgressFallbackTransform(): ContentTransform =
    fadeIn(tween(160)) togetherWith fadeOut(tween(120))

// Cross-fade whose size change animates without clipping the content.
private fun AnimatedContentTransitionScope<*>.sttProgressTransform(): ContentTransform =
    (
        fadeIn(tween(220)) togetherWith
            fadeOut(tween(140))
        ).using(
        SizeTransform(clip = false) { _, _ -> tween(200) },
    )
