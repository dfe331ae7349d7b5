/*
 * Composes the volume-publishing sheet with an embedded presentation editor and a cover cropper,
 * keeping two view models in step. The publish view model's state picks the story and volume. A
 * keyed effect then points the presentation view model at that volume, and a second effect sends
 * any differing presentation back as PresentationSaved. Remembered local state tracks the last
 * editor action, the last failed pick and the image awaiting crop, and all three are cleared on
 * every volume change. The editor and cropper reach the sheet as nullable slots, where null means
 * the slot is not shown. The presentation editor and the cover cropper are declared below.
 */
package com.dratebex.telleny.presentation.community.ui.publish

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dratebex.telleny.clientcommunity.generated.resources.Res
import com.dratebex.telleny.clientcommunity.generated.resources.community_card_volume
import com.dratebex.telleny.clientcommunity.generated.resources.community_presentation_completion
import com.dratebex.telleny.clientcommunity.generated.resources.community_presentation_cover_choose
import com.dratebex.telleny.clientcommunity.generated.resources.community_presentation_cover_remove
import com.dratebex.telleny.clientcommunity.generated.resources.community_presentation_cover_too_large
import com.dratebex.telleny.clientcommunity.generated.resources.community_presentation_cover_too_small
import com.dratebex.telleny.clientcommunity.generated.resources.community_presentation_cover_unreadable
import com.dratebex.telleny.clientcommunity.generated.resources.community_presentation_crop_cancel
import com.dratebex.telleny.clientcommunity.generated.resources.community_presentation_crop_hint
import com.dratebex.telleny.clientcommunity.generated.resources.community_presentation_crop_title
import com.dratebex.telleny.clientcommunity.generated.resources.community_presentation_crop_use
import com.dratebex.telleny.clientcommunity.generated.resources.community_presentation_hook
import com.dratebex.telleny.clientcommunity.generated.resources.community_presentation_maturity
import com.dratebex.telleny.clientcommunity.generated.resources.community_presentation_save
import com.dratebex.telleny.clientcommunity.generated.resources.community_presentation_save_failed
import com.dratebex.telleny.clientcommunity.generated.resources.community_presentation_saving
import com.dratebex.telleny.clientcommunity.generated.resources.community_presentation_warnings
import com.dratebex.telleny.contracts.publishing.ContentMaturity
import com.dratebex.telleny.contracts.publishing.ContentWarning
import com.dratebex.telleny.contracts.publishing.VolumeCompletionStatus
import com.dratebex.telleny.presentation.community.publish.PublishIntent
import com.dratebex.telleny.presentation.community.publish.PublishVolumeViewModel
import com.dratebex.telleny.presentation.community.publish.VolumePresentationState
import com.dratebex.telleny.presentation.community.publish.VolumePresentationViewModel
import com.dratebex.telleny.presentation.community.ui.CommunityModal
import com.dratebex.telleny.presentation.community.ui.cover.CoverCropState
import com.dratebex.telleny.presentation.community.ui.cover.VolumeCover
import com.dratebex.telleny.presentation.community.ui.cover.renderCoverCrop
import com.dratebex.telleny.presentation.community.ui.label
import com.dratebex.telleny.systemdesign.component.EditorialPickerChip
import com.dratebex.telleny.systemdesign.component.EditorialPrimaryButton
import com.dratebex.telleny.systemdesign.component.EditorialSecondaryButton
import com.dratebex.telleny.systemdesign.component.TellenyTextField
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.theme.Theme
import kotlinx.serialization.json.JsonObject
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel


/**
 * Drives the publish hub ([PublishVolumeSheet]) and the volume-presentation editor
 * ([VolumePresentationEditor]) together: mirrors the loaded presentation into the hub's
 * state, wires the cover picker (gallery → cropper → upload), and forwards
 * [PublishIntent.PresentationSaved] when a volume's presentation differs from the editor's.
 */
@Suppress("LongParameterList")
@Composable
fun PublishVolumeFlow(
    viewModel: PublishVolumeViewModel,
    authorLabel: String,
    onDismiss: () -> Unit,
    onOpenSettings: () -> Unit,
    onOpenSettingsAgain: () -> Unit,
    onOpenMyPublications: () -> Unit,
    presentationViewModel: VolumePresentationViewModel = koinViewModel(),
) {
    val publishViewModel = viewModel
    val state by publishViewModel.state.collectAsStateWithLifecycle()
    val presentationState by presentationViewModel.state.collectAsStateWithLifecycle()
    val storyId = state.storyId
    val volume = state.selectedVolume

    // The action last started from the editor, passed on to it.
    var lastAction by remember { mutableStateOf<PresentationAction?>(null) }
    // The last failed cover-pick outcome, shown by the editor.
    var pickProblem by remember { mutableStateOf<CoverPick?>(null) }
    // The picked image awaiting crop; non-null opens the [CoverCropper].
    var cropping by remember { mutableStateOf<ImageBitmap?>(null) }

    // Switch the presentation context whenever the selected (story, volume) changes.
    LaunchedEffect(storyId, volume?.volumeId) {
        // Clearing these first keeps an action, error or crop that began on the previous volume
        // from appearing on the new one.
        lastAction = null
        pickProblem = null
        cropping = null
        if (storyId != null && volume != null) {
            // With no story or volume selected, select is not called, and the editor stays
            // unmounted because of the volume-id check on presentationContent.
            presentationViewModel.select(storyId, volume.volumeId, volume.presentation)
        }
    }

    // Mirror the loaded presentation into the hub when the matching volume still holds a different one.
    val presentation = presentationState.presentation
    val presentedVolumeId = presentationState.volumeId
    LaunchedEffect(presentation, presentedVolumeId) {
        // The keys only trigger the rerun; the body reads presentationState itself, and a null
        // volume id means nothing is loaded yet.
        val vol = presentationState.volumeId ?: return@LaunchedEffect
        // This dispatches only when the list holds that volume id with an unequal presentation. An
        // unknown id, or a list already holding an equal value, sends nothing, so the same value
        // is not sent again.
        if (state.volumes.any { it.volumeId == vol && it.presentation != presentationState.presentation }) {
            publishViewModel.onIntent(
                PublishIntent.PresentationSaved(vol, presentationState.presentation),
            )
        }
    }

    // The gallery handoff: a ready pick opens the cropper; failures become an inline notice.
    val onCoverPicked = remember {
        { result: CoverPick ->
            pickProblem = null
            // Any non-Ready outcome becomes the inline notice. A Ready image sets cropping, which
            // makes cropContent non-null and mounts the cropper.
            if (result is CoverPick.Ready) cropping = result.image else pickProblem = result
        }
    }
    val launchPicker = rememberCoverPicker(onCoverPicked)
    // The remember is keyed on the view model, so the sheet gets the same function reference
    // across recompositions.
    val onIntent = remember(publishViewModel) { publishViewModel::onIntent }

    // Only mount the presentation editor once its context matches the selected volume
    // (after [select] has synced in).
    val presentationContent: (@Composable () -> Unit)? =
        if (storyId != null && volume != null && presentationState.volumeId == volume.volumeId) {
            {
                // A null or blank volume title falls back to the story title, so a title of "  "
                // shows storyTitle.
                val title = volume.title?.takeIf { it.isNotBlank() } ?: state.storyTitle
                val volumeLabel = stringResource(Res.string.community_card_volume, volume.volumeNumber)
                val onRemove = remember(presentationViewModel) {
                    {
                        // Recording REMOVE lets the editor mark the delete as the running action,
                        // and the old pick notice is cleared with it.
                        lastAction = PresentationAction.REMOVE
                        pickProblem = null
                        presentationViewModel.delete()
                    }
                }
                val onSaveDetails = remember(presentationViewModel) {
                    { patch: JsonObject ->
                        lastAction = PresentationAction.DETAILS
                        // The editor's JsonObject is passed through unchanged, tagged as a DETAILS
                        // action.
                        presentationViewModel.patch(patch)
                    }
                }
                VolumePresentationEditor(
                    state = presentationState,
                    volumeTitle = title,
                    authorName = authorLabel,
                    volumeLabel = volumeLabel,
                    activeAction = lastAction,
                    pickProblem = pickProblem,
                    onPickCover = launchPicker,
                    onRemoveCover = onRemove,
                    onSaveDetails = onSaveDetails,
                )
            }
        } else {
            // A null slot means the sheet shows no editor until select has synced the presentation
            // state to this volume.
            null
        }

    // The cropper, mounted over the hub while a picked image awaits crop.
    val cropContent: (@Composable () -> Unit)? = cropping?.let { image ->
        {
            val onCancel = remember { { cropping = null } }
            val onConfirm = remember(presentationViewModel) {
                { bytes: ByteArray ->
                    cropping = null
                    lastAction = PresentationAction.UPLOAD
                    presentationViewModel.upload(bytes)
                }
            }
            CoverCropper(source = image, onCancel = onCancel, onConfirm = onConfirm)
        }
    }

    // The sheet receives the two slots. The cropper is present only while an image awaits crop,
    // and the editor only once its volume matches.
    PublishVolumeSheet(
        state = state,
        onIntent = onIntent,
        onDismiss = onDismiss,
        onOpenProfile = onOpenSettings,
        onOpenAccount = onOpenSettingsAgain,
        onOpenMyPublications = onOpenMyPublications,
        presentationContent = presentationContent,
        cropContent = cropContent,
    )
}

/**
 * Edits a volume's presentation inside the publish sheet: the cover (choose, which opens the
 * picker and then the cropper, or remove), the hook line, the completion status, the maturity and
 * the content warnings. The details are kept in a local draft seeded from the saved presentation
 * and sent as one patch; the cover actions go straight to their callbacks. The action running
 * now, a failed pick and the last error are shown under the controls.
 */
@Composable
internal fun VolumePresentationEditor(
    state: VolumePresentationState,
    volumeTitle: String,
    authorName: String,
    volumeLabel: String,
    activeAction: PresentationAction?,
    pickProblem: CoverPick?,
    onPickCover: () -> Unit,
    onRemoveCover: () -> Unit,
    onSaveDetails: (JsonObject) -> Unit,
) {
    val saved = state.presentation
    // The draft restarts from the saved presentation whenever the server's copy changes.
    var draft by remember(saved) { mutableStateOf(PresentationDraft.of(saved)) }
    Column(
        modifier = Modifier.fillMaxWidth().testTag(PresentationTags.EDITOR),
        verticalArrangement = Arrangement.spacedBy(Theme.spacing.sm),
    ) {
        Row(horizontalArrangement = Arrangement.spacedBy(Theme.spacing.base)) {
            VolumeCover(
                cover = saved.cover,
                title = volumeTitle,
                author = authorName,
                seed = state.volumeId.orEmpty(),
                contentDescription = volumeTitle,
                modifier = Modifier.width(96.dp),
                volumeLabel = volumeLabel,
            )
            Column(verticalArrangement = Arrangement.spacedBy(Theme.spacing.sm)) {
                EditorialSecondaryButton(
                    label = stringResource(Res.string.community_presentation_cover_choose),
                    onClick = onPickCover,
                    modifier = Modifier.testTag(PresentationTags.CHOOSE),
                    enabled = !state.saving,
                    fillWidth = false,
                )
                if (saved.cover != null) {
                    EditorialSecondaryButton(
                        label = stringResource(Res.string.community_presentation_cover_remove),
                        onClick = onRemoveCover,
                        modifier = Modifier.testTag(PresentationTags.REMOVE),
                        enabled = !state.saving,
                        destructive = true,
                        fillWidth = false,
                    )
                }
            }
        }
        val status = when {
            state.saving -> stringResource(Res.string.community_presentation_saving)
            state.error != null && activeAction != null -> stringResource(Res.string.community_presentation_save_failed)
            pickProblem == CoverPick.TooLarge -> stringResource(Res.string.community_presentation_cover_too_large)
            pickProblem == CoverPick.TooSmall -> stringResource(Res.string.community_presentation_cover_too_small)
            pickProblem == CoverPick.Unreadable -> stringResource(Res.string.community_presentation_cover_unreadable)
            else -> null
        }
        if (status != null) {
            Text(
                text = status,
                modifier = Modifier.testTag(PresentationTags.STATUS),
                style = Theme.text.bodyS,
                color = if (state.saving) Theme.colors.dim else Theme.colors.rejected,
            )
        }
        TellenyTextField(
            value = draft.hook,
            onValueChange = { draft = draft.copy(hook = it) },
            label = stringResource(Res.string.community_presentation_hook),
            isError = draft.hookTooLong,
            singleLine = false,
            fieldTestTag = PresentationTags.HOOK,
        )
        ChoiceRow(
            title = Res.string.community_presentation_completion,
            options = VolumeCompletionStatus.entries,
            isSelected = { it == draft.completion },
            label = { it.label() },
            tag = PresentationTags::completion,
            onClick = { draft = draft.copy(completion = it) },
        )
        ChoiceRow(
            title = Res.string.community_presentation_maturity,
            options = ContentMaturity.entries,
            isSelected = { it == draft.maturity },
            label = { it.label() },
            tag = PresentationTags::maturity,
            onClick = { draft = draft.copy(maturity = it) },
        )
        ChoiceRow(
            title = Res.string.community_presentation_warnings,
            options = ContentWarning.entries,
            isSelected = { it in draft.warnings },
            label = { it.label() },
            tag = PresentationTags::warning,
            onClick = { warning ->
                draft = draft.copy(
                    warnings = if (warning in draft.warnings) draft.warnings - warning else draft.warnings + warning,
                )
            },
        )
        EditorialPrimaryButton(
            label = stringResource(Res.string.community_presentation_save),
            onClick = { onSaveDetails(draft.toPatch()) },
            modifier = Modifier.testTag(PresentationTags.SAVE),
            enabled = !state.saving && !draft.hookTooLong && draft.differsFrom(saved),
            loading = state.saving && activeAction == PresentationAction.DETAILS,
            fillWidth = false,
        )
    }
}

/** A titled row of choices, one picker chip each. */
@Composable
private fun <T> ChoiceRow(
    title: StringResource,
    options: List<T>,
    isSelected: (T) -> Boolean,
    label: (T) -> StringResource,
    tag: (T) -> String,
    onClick: (T) -> Unit,
) {
    Text(text = stringResource(title), style = Theme.text.bodyS, color = Theme.colors.dim)
    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(Theme.spacing.xs),
        verticalArrangement = Arrangement.spacedBy(Theme.spacing.xs),
    ) {
        options.forEach { option ->
            EditorialPickerChip(
                selected = isSelected(option),
                onClick = { onClick(option) },
                modifier = Modifier.testTag(tag(option)),
            ) {
                Text(text = stringResource(label(option)), style = Theme.text.bodyS)
            }
        }
    }
}

/**
 * Crops a picked cover image to the cover's 2:3 shape: the frame shows the crop window of the
 * source, dragging pans it, pinching or the wheel zooms it, and "Use this crop" hands the encoded
 * JPEG of the window to the caller. An image too small for a cover is not offered for cropping.
 */
@Composable
internal fun CoverCropper(
    source: ImageBitmap,
    onCancel: () -> Unit,
    onConfirm: (ByteArray) -> Unit,
) {
    val crop = remember(source) { mutableStateOf(CoverCropState(source.width, source.height)) }
    val frameWidth = remember { mutableStateOf(1f) }
    CommunityModal(
        title = stringResource(Res.string.community_presentation_crop_title),
        onDismiss = onCancel,
        modifier = Modifier.testTag(PresentationTags.CROPPER),
        scrollable = false,
        footer = {
            Row(horizontalArrangement = Arrangement.spacedBy(Theme.spacing.sm)) {
                EditorialSecondaryButton(
                    label = stringResource(Res.string.community_presentation_crop_cancel),
                    onClick = onCancel,
                    fillWidth = false,
                )
                EditorialPrimaryButton(
                    label = stringResource(Res.string.community_presentation_crop_use),
                    onClick = { onConfirm(renderCoverCrop(source, crop.value)) },
                    modifier = Modifier.testTag(PresentationTags.CROP_USE),
                    enabled = crop.value.isLargeEnough,
                    fillWidth = false,
                )
            }
        },
    ) {
        Text(
            text = stringResource(Res.string.community_presentation_crop_hint),
            modifier = Modifier.testTag(PresentationTags.CROP_HINT),
            style = Theme.text.bodyS,
            color = Theme.colors.dim,
        )
        Canvas(
            modifier = Modifier
                .widthIn(max = 320.dp)
                .fillMaxWidth()
                .aspectRatio(2f / 3f)
                .onSizeChanged { frameWidth.value = it.width.toFloat().coerceAtLeast(1f) }
                .pointerInput(crop, frameWidth) { with(CoverCropGestureHandler(crop, frameWidth)) { invoke() } }
                .pointerInput(crop) { with(CoverScrollZoomHandler(crop)) { invoke() } },
        ) {
            val window = crop.value.sourceRect()
            drawImage(
                image = source,
                srcOffset = IntOffset(window.left, window.top),
                srcSize = IntSize(window.width, window.height),
                dstSize = IntSize(size.width.toInt(), size.height.toInt()),
                filterQuality = FilterQuality.High,
            )
        }
    }
}
