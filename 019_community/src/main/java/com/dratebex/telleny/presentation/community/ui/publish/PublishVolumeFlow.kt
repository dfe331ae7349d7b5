/*
 * Composes the volume-publishing sheet with an embedded presentation editor and a cover cropper,
 * keeping two view models in step. The publish view model's state picks the story and volume. A
 * keyed effect then points the presentation view model at that volume, and a second effect sends
 * any differing presentation back as PresentationSaved. Remembered local state tracks the last
 * editor action, the last failed pick and the image awaiting crop, and all three are cleared on
 * every volume change. The editor and cropper reach the sheet as nullable slots, where null means
 * the slot is not shown.
 */
package com.dratebex.telleny.presentation.community.ui.publish

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.ImageBitmap
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dratebex.telleny.clientcommunity.generated.resources.Res
import com.dratebex.telleny.clientcommunity.generated.resources.community_card_volume
import com.dratebex.telleny.presentation.community.publish.PublishIntent
import com.dratebex.telleny.presentation.community.publish.PublishVolumeViewModel
import com.dratebex.telleny.presentation.community.publish.VolumePresentationViewModel
import kotlinx.serialization.json.JsonObject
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
    publishViewModel: PublishVolumeViewModel,
    authorName: String,
    onDismiss: () -> Unit,
    onOpenProfile: () -> Unit,
    onOpenAccount: () -> Unit,
    onOpenMyPublications: () -> Unit,
    presentationViewModel: VolumePresentationViewModel = koinViewModel(),
) {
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
                    authorName = authorName,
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
        onOpenProfile = onOpenProfile,
        onOpenAccount = onOpenAccount,
        onOpenMyPublications = onOpenMyPublications,
        presentationContent = presentationContent,
        cropContent = cropContent,
    )
}
