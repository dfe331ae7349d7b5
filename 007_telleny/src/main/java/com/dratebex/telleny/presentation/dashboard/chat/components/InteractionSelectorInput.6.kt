/*
 * Helpers for a chat interaction input: a warn-styled hint, the animation used when content swaps,
 * and two handlers that write into a shared SnapshotStateMap of answers keyed by question id. Both
 * handlers read the active question's answer, fall back to a fresh InteractionPromptAnswerState
 * when none exists, and store a replaced value, so the map is the state the UI observes. Focus
 * handling updates the answer first, and only on gaining focus, then folds the change into
 * writeInFocused.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.unit.IntSize
import com.dratebex.telleny.presentation.dashboard.chat.state.InteractionPromptAnswerState
import com.dratebex.telleny.presentation.dashboard.chat.state.InteractionPromptQuestionState
import com.dratebex.telleny.presentation.dashboard.chat.state.InteractionPromptState
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.color.TellenyColors
import com.dratebex.telleny.systemdesign.theme.Theme

/**
 * Warn-toned hint that shows the max-selection message, or nothing when it is unset.
 */
@Composable
internal fun WarnHintContent(
    colors: TellenyColors,
    maxSelectionHint: MutableState<String?>,
    @Suppress("UNUSED_PARAMETER") scope: AnimatedVisibilityScope,
) {
    Text(
        text = maxSelectionHint.value.orEmpty(),
        style = Theme.text.monoStamp,
        color = colors.warn,
    )
}

/**
 * Ignores from and to, so growing and shrinking both use the same 320 ms FastOutSlowInEasing
 * curve; the parameters only match the shape SizeTransform expects.
 */
private fun sizeTweenSpec(from: IntSize, to: IntSize): FiniteAnimationSpec<IntSize> =
    tween(durationMillis = 320, easing = FastOutSlowInEasing)

/**
 * New content waits 40 ms, then fades in over 280 ms (done at 320 ms) while scaling from 0.96 to
 * 1, and old content fades and shrinks to 0.96 in 180 ms, so the outgoing view is mostly gone
 * before the incoming one is fully visible; clip = false lets content draw past the bounds while
 * they resize.
 */
internal fun <S> contentTransformFor(
    transitionScope: AnimatedContentTransitionScope<S>,
): ContentTransform = with(transitionScope) {
    (
        (
            fadeIn(
                animationSpec = tween(
                    durationMillis = 280,
                    delayMillis = 40,
                ),
                initialAlpha = 0f,
            ) +
                scaleIn(
                    animationSpec = tween(
                        durationMillis = 280,
                        easing = FastOutSlowInEasing,
                    ),
                    initialScale = 0.96f,
                )
            ) togetherWith (
            fadeOut(
                animationSpec = tween(
                    durationMillis = 180,
                ),
                targetAlpha = 0f,
            ) +
                scaleOut(
                    animationSpec = tween(
                        durationMillis = 180,
                    ),
                    targetScale = 0.96f,
                )
            )
        ).using(SizeTransform(clip = false) { from, to -> sizeTweenSpec(from, to) })
}

internal fun onCustomFieldFocusChanged(
    answers: SnapshotStateMap<String, InteractionPromptAnswerState>,
    activeQuestion: InteractionPromptQuestionState,
    prompt: InteractionPromptState,
    writeInFocused: MutableState<Boolean>,
    focusState: FocusState,
) {
    // The answer changes only when focus is gained, and reduceAnswerOnCustomFieldFocused decides
    // how based on prompt.isWritePlan; blurring leaves the answer as it is.
    if (focusState.isFocused) {
        val current = answers[activeQuestion.questionId] ?: InteractionPromptAnswerState()
        answers[activeQuestion.questionId] =
            reduceAnswerOnCustomFieldFocused(current, prompt.isWritePlan)
    }
    // Both focus and blur pass through reduceCustomFieldFocus, which derives the new flag from the
    // previous value and the intent.
    writeInFocused.value =
        reduceCustomFieldFocus(
            writeInFocused.value,
            if (focusState.isFocused) {
                InteractionInputIntent.CUSTOM_FIELD_FOCUSED
            } else {
                InteractionInputIntent.CUSTOM_FIELD_BLURRED
            },
        )
}

internal fun onCustomAnswerChanged(
    answers: SnapshotStateMap<String, InteractionPromptAnswerState>,
    activeQuestion: InteractionPromptQuestionState,
    value: String,
) {
    val current = answers[activeQuestion.questionId] ?: InteractionPromptAnswerState()
    // copy replaces only customText and keeps every other field of the stored answer, so typing
    // does not clear earlier choices.
    answers[activeQuestion.questionId] = current.copy(customValue = value)
}
