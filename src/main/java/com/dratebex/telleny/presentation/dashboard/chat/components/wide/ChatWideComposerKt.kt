/*
 * Two private composables draw small bordered controls for a chat composer from Theme colors: a
 * square clickable icon button and a pill-shaped text chip. Both clip before painting the
 * background, so the fill follows the same shape the border is drawn with.
 */

package com.dratebex.telleny.presentation.dashboard.chat.components.wide

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.theme.Theme
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.testTag
import com.dratebex.telleny.presentation.dashboard.chat.components.ComposerTagDetailDialog
import com.dratebex.telleny.presentation.dashboard.chat.state.PendingAttachmentUi
import com.dratebex.telleny.presentation.dashboard.chat.state.PendingContextRefUi
import com.dratebex.telleny.presentation.testtags.TellenyScreenTags
import com.dratebex.telleny.systemdesign.component.ComposerTagCard
import com.dratebex.telleny.systemdesign.foundation.color.entityKindForType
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
import com.dratebex.telleny.presentation.dashboard.chat.state.UploadState
import com.dratebex.telleny.systemdesign.foundation.color.TellenyEntityKind
import org.jetbrains.compose.resources.stringResource

@Composable
internal fun ComposerIconButton(
    icon: ImageVector,
    contentDescription: String,
    onClick: () -> Unit,
    accentActive: Boolean = false,
) {
    val c = Theme.colors
    // All three colors switch on accentActive together; by default the button uses cream fill, the
    // plain border and a muted icon.
    val bg = if (accentActive) c.accentTint else c.cream
    val border = if (accentActive) c.accentBorder else c.border
    val fg = if (accentActive) c.accentDark else c.muted
    Box(
        modifier =
            Modifier
                .size(34.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(bg)
                .border(1.dp, border, RoundedCornerShape(10.dp))
                .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Icon(icon, contentDescription = contentDescription, modifier = Modifier.size(18.dp), tint = fg)
    }
}

@Composable
internal fun HintChip(label: String) {
    Box(
        modifier =
            Modifier
                .clip(CircleShape)
                .background(Theme.colors.cream)
                .border(1.dp, Theme.colors.border, CircleShape)
                .padding(horizontal = 10.dp, vertical = 6.dp),
    ) {
        // The chip has no click handler and only shows the label.
        Text(label, color = Theme.colors.dim, style = Theme.text.monoStamp)
    }
}

/*
 * Renders the wide composer's pending items as a single row, with context references as tag cards
 * followed by attachment cards. Removals go back to the caller by id. The only local state is
 * which reference the detail dialog shows: clicking a card sets it and dismissing clears it.
 */

// Horizontally scrolling rail of pending context references and attachments;
// references with expandable detail open a detail dialog when clicked.
@Composable
internal fun WideComposerPendingRail(
    contextRefs: List<PendingContextRefUi>,
    attachments: List<PendingAttachmentUi>,
    onRemoveContextRef: (String) -> Unit,
    onRemoveAttachment: (String) -> Unit,
) {
    // Null means no dialog is open. The remembered value lasts across recompositions while this
    // rail stays in composition.
    var detailRef by remember { mutableStateOf<PendingContextRefUi?>(null) }
    // Once a reference is chosen, the dialog keeps showing it until dismissed, even if it later
    // leaves contextRefs.
    detailRef?.let { tag ->
        ComposerTagDetailDialog(ref = tag, onDismiss = { detailRef = null })
    }
    val scroll = rememberScrollState()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(scroll)
            .testTag("chat_composer_pending_rail"),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Each removal lambda is remembered with both the callback and the item as keys, so a card
        // receives the same instance across recompositions until either changes.
        contextRefs.forEach { ref ->
            val onRemove = remember(onRemoveContextRef, ref) { { onRemoveContextRef(ref.id) } }
            ComposerTagCard(
                label = ref.label,
                kind = entityKindForType(ref.entityType),
                note = ref.previewLine,
                onRemove = onRemove,
                onClick = if (ref.hasExpandableDetail) {
                    // Keyed only on ref, because the lambda just writes to detailRef, which is the
                    // same state holder across recompositions.
                    remember(ref) { { detailRef = ref } }
                } else {
                    // References without expandable detail get no click handler.
                    null
                },
                testTag = TellenyScreenTags.Chat.composerTagCard(ref.id),
            )
        }
        // Attachments always come after every context reference in the row.
        attachments.forEach { attachment ->
            val onRemove = remember(onRemoveAttachment, attachment) {
                { onRemoveAttachment(attachment.id) }
            }
            WideComposerAttachmentCard(attachment = attachment, onRemove = onRemove)
        }
    }
}

/*
 * Renders one pending attachment as a tag card whose meta line and urgent flag follow its upload
 * status and error. Thin getters and setters read and write Compose state holders that the caller
 * owns, so every caller shares the same selected command index, focus flag, detail reference and
 * popup colours. The no-op callbacks accept model, effort or text arguments and discard them. The
 * content transform cross-fades and scales the old and new composer content while a size transform
 * resizes the container.
 */

// Attachment card of the wide chat composer, state accessors, no-op default callbacks,
// and the animation transition used when the composer's content changes.
@Composable
private fun WideComposerAttachmentCard(attachment: PendingAttachmentUi, onRemove: () -> Unit) {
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
private fun sizeTransformSpec(fromSize: IntSize, toSize: IntSize): FiniteAnimationSpec<IntSize> =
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
