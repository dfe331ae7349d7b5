/*
 * Builds the headers and bodies of the world screen's appearance, what-if and margin-note sheets.
 * Data comes in through the node and WorldUiState, and every user action goes out through a
 * WorldViewModel method. Each callback is wrapped in remember, keyed on the view model or the
 * picker, so the child composables get the same lambda instance on every recomposition.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.dratebex.telleny.clientstory.generated.resources.Res
import com.dratebex.telleny.clientstory.generated.resources.world_appearance_image_too_large
import com.dratebex.telleny.clientstory.generated.resources.world_appearance_image_unreadable
import com.dratebex.telleny.clientstory.generated.resources.world_appearance_image_unsupported
import com.dratebex.telleny.clientstory.generated.resources.world_appearance_image_upload_failed
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_margin_note_subtitle
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_margin_note_title
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_subtitle_about_format
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_subtitle_default
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_title
import com.dratebex.telleny.contracts.world.ContinuityKind
import com.dratebex.telleny.contracts.world.StoryGraphNodeDTO
import io.github.vinceglb.filekit.dialogs.compose.PickerResultLauncher
import org.jetbrains.compose.resources.stringResource

// Body of the appearance sheet: the appearance editor for the node, followed by a note
// explaining why the last cover image could not be used, if any.
@Composable
internal fun ColumnScope.appearanceSheetPanel(
    node: StoryGraphNodeDTO?,
    viewModel: WorldViewModel,
    coverPicker: PickerResultLauncher,
    state: WorldUiState,
) {
    // Without a node nothing is drawn, not even the image error note, so a pending error stays
    // hidden until a node is passed.
    if (node == null) return
    // The cover callback only launches the picker. The picked file is handled wherever the
    // launcher was created, not in this function.
    WorldAppearancePanelContent(
        node,
        remember(viewModel) { viewModel::setPresentation },
        remember(coverPicker) { { coverPicker.launch() } },
        remember(viewModel) { viewModel::removeCover },
    )
    // A null error draws no note, and any non-null error draws exactly one note below the editor.
    state.appearanceImageError?.let { error ->
        WorldFormNote(
            stringResource(
                when (error) {
                    // This `when` is used as a value, so it must cover every AppearanceImageError.
                    // Adding a new constant stops compilation here until it is mapped to a
                    // message.
                    AppearanceImageError.TOO_LARGE -> Res.string.world_appearance_image_too_large
                    AppearanceImageError.UNSUPPORTED -> Res.string.world_appearance_image_unsupported
                    AppearanceImageError.UNREADABLE -> Res.string.world_appearance_image_unreadable
                    AppearanceImageError.UPLOAD_FAILED -> Res.string.world_appearance_image_upload_failed
                },
            ),
        )
    }
}

// Header of the what-if sheet; the subtitle names the node the question is about, when there is one.
@Composable
internal fun whatIfSheetHeader(
    about: StoryGraphNodeDTO?,
    viewModel: WorldViewModel,
) {
    // The default subtitle is used when `about`, its ref or the name is null. A node whose ref
    // name is "Harbor" gets the about-format string with "Harbor" filled in.
    AdaptiveSheetHeader(
        title = stringResource(Res.string.world_whatif_title),
        subtitle = about?.ref?.name?.let { name -> stringResource(Res.string.world_whatif_subtitle_about_format, name) }
            ?: stringResource(Res.string.world_whatif_subtitle_default),
        onClose = remember(viewModel) { { viewModel.setWhatIfOpen(false) } },
    )
}

// Body of the what-if sheet: each submitted counterfactual creates a continuity branch.
@Composable
internal fun ColumnScope.whatIfPanel(
    state: WorldUiState,
    about: StoryGraphNodeDTO?,
    viewModel: WorldViewModel,
) {
    // A null eventId is passed unchanged to createContinuity.
    WorldWhatIfPanelContent(
        state,
        about,
        remember(viewModel) {
            { name: String, kind: ContinuityKind, eventId: String? ->
                viewModel.createContinuity(name, kind, eventId)
            }
        },
    )
}

// Header of the margin-note annotation sheet.
@Composable
private fun annotationSheetHeader(viewModel: WorldViewModel) {
    // Closing goes through closeAnnotation, unlike the what-if header, which calls
    // setWhatIfOpen(false).
    AdaptiveSheetHeader(
        title = stringResource(Res.string.world_whatif_margin_note_title),
        subtitle = stringResource(Res.string.world_whatif_margin_note_subtitle),
        onClose = remember(viewModel) { viewModel::dismissAnnotation },
    )
}
