/*
 * Renders one pending attachment as a tag card whose meta line and urgent flag follow its upload
 * status and error. Thin getters and setters read and write Compose state holders that the caller
 * owns, so every caller shares the same selected command index, focus flag, detail reference and
 * popup colours. The no-op callbacks accept model, effort or text arguments and discard them. The
 * content transform cross-fades and scales the old and new composer content while a size transform
 * resizes the container.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components.wide

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.IntSize
import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.chat_l10n_wide_composer_attachment_attaching
import com.dratebex.telleny.clientchat.generated.resources.chat_l10n_wide_composer_attachment_failed
import com.dratebex.telleny.presentation.dashboard.chat.attachmentBadgeLabel
import com.dratebex.telleny.presentation.dashboard.chat.formatAttachmentSize
import com.dratebex.telleny.presentation.dashboard.chat.state.ChatModelOption
import com.dratebex.telleny.presentation.dashboard.chat.state.ChatReasoningEffortOption
import com.dratebex.telleny.presentation.dashboard.chat.state.PendingAttachmentUi
import com.dratebex.telleny.presentation.dashboard.chat.state.PendingContextRefUi
import com.dratebex.telleny.presentation.dashboard.chat.state.UploadState
import com.dratebex.telleny.systemdesign.component.ComposerTagCard
import com.dratebex.telleny.systemdesign.foundation.color.TellenyEntityKind
import org.jetbrains.compose.resources.stringResource

// Attachment card of the wide chat composer, state accessors, no-op default callbacks,
// and the animation transition used when the composer's content changes.
@Composable
internal fun WideComposerAttachmentCard(attachment: PendingAttachmentUi, onRemove: () -> Unit) {
  // The branches are checked in order, so an explicit uploadError wins over any upload state. For
  // example, an UPLOADING attachment with error "x" shows "x". Only a non-failed, non-uploading
  // attachment without an error shows the badge label and formatted size.
  val detail =
    when {
      attachment.uploadError != null -> attachment.uploadError
      attachment.uploadState == UploadState.UPLOADING ->
        stringResource(Res.string.chat_l10n_wide_composer_attachment_attaching)
      attachment.uploadState == UploadState.FAILED ->
        stringResource(Res.string.chat_l10n_wide_composer_attachment_failed)
      else -> "${attachmentBadgeLabel(attachment.mimeType)} · ${formatAttachmentSize(attachment.sizeBytes)}"
    }
  // urgent is true whenever the error text or the FAILED state is present, so a FAILED card is
  // flagged even when it shows the generic localized message.
  ComposerTagCard(
    label = attachment.name,
    kind = TellenyEntityKind.Artifact,
    note = detail,
    noteIsProblem = attachment.uploadError != null || attachment.uploadState == UploadState.FAILED,
    onRemove = onRemove,
  )
}

/**
 * Reading .value during composition subscribes the caller to this state, so a write through the
 * setter below recomposes it.
 */
private fun chatWideComposerSelectedCommandIndex(selectedCommandIndexState: MutableState<Int>): Int =
  selectedCommandIndexState.value

private fun setChatWideComposerSelectedCommandIndex(selectedCommandIndexState: MutableState<Int>, index: Int) {
  selectedCommandIndexState.value = index
}

private fun composerAreaFocused(focusedState: MutableState<Boolean>): Boolean =
  focusedState.value

private fun setComposerAreaFocused(focusedState: MutableState<Boolean>, focused: Boolean) {
  focusedState.value = focused
}

private fun slashCommandsPopupBackground(backgroundColor: State<Color>): Color =
  backgroundColor.value

private fun effortSelectionPopupBackground(backgroundColor: State<Color>): Color =
  backgroundColor.value

/**
 * A null value means no pending context reference is open for detail.
 */
private fun chatWideComposerPendingRailDetailRef(detailRefState: MutableState<PendingContextRefUi?>): PendingContextRefUi? =
  detailRefState.value

private fun setChatWideComposerPendingRailDetailRef(
  detailRefState: MutableState<PendingContextRefUi?>,
  ref: PendingContextRefUi?,
) {
  detailRefState.value = ref
}

/**
 * These handlers return Unit and do nothing. The suppressions keep the unused-parameter warnings
 * quiet while the signatures still match the expected callback types.
 */
private fun onChatModelOptionIgnored(@Suppress("UNUSED_PARAMETER") model: ChatModelOption) = Unit

private fun onChatModelAndEffortIgnored(
  @Suppress("UNUSED_PARAMETER") model: ChatModelOption,
  @Suppress("UNUSED_PARAMETER") effort: ChatReasoningEffortOption,
) = Unit

private fun onChatTextIgnored(@Suppress("UNUSED_PARAMETER") text: String) = Unit

private fun onChatTextIgnoredAlt(@Suppress("UNUSED_PARAMETER") text: String) = Unit

/**
 * Both sizes are ignored, so every resize uses the same 320 ms tween.
 */
internal fun sizeTransformSpec(fromSize: IntSize, toSize: IntSize): FiniteAnimationSpec<IntSize> =
  tween(durationMillis = 320, easing = FastOutSlowInEasing)

/**
 * The incoming fade starts 40 ms in and runs 280 ms, so it ends at 320 ms, together with the size
 * tween. The outgoing content is gone after 180 ms. Setting clip to false lets content draw past
 * the container's bounds while it is still resizing.
 */
internal fun AnimatedContentTransitionScope<*>.composerContentTransform(): ContentTransform =
  (fadeIn(animationSpec = tween(durationMillis = 280, delayMillis = 40)) +
    scaleIn(
      initialScale = 0.96f,
      animationSpec = tween(durationMillis = 280, easing = FastOutSlowInEasing),
    ))
    .togetherWith(
      fadeOut(animationSpec = tween(durationMillis = 180)) +
      scaleOut(
        targetScale = 0.96f,
        animationSpec = tween(durationMillis = 180),
      )
    )
    .using(
      SizeTransform(clip = false) { initialSize, targetSize ->
        sizeTransformSpec(initialSize, targetSize)
      }
    )
