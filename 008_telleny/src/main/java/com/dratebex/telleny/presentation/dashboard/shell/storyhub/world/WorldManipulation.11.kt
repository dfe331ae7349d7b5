/*
 * Builds the headers, bodies and callbacks for the world screen's sheets: creating an entity,
 * setting a node's cover art, and confirming that one entity is placed into or taken out of
 * another. Every user action becomes a WorldIntent passed to WorldViewModel.consumeEvent, so these
 * composables hold no state of their own and only render what they receive. Private factory
 * functions build the action lambdas, and the composables wrap them in remember keyed on the view
 * model. The cover path runs from a picked file through a launched coroutine that reads the file's
 * bytes and sends SetCoverArt.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.dratebex.telleny.clientstory.generated.resources.Res
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_appearance_title
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_containment_leave_it
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_containment_place_it
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_containment_place_subtitle_format
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_containment_place_title_format
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_containment_take_it_out
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_containment_take_out_subtitle_format
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_containment_take_out_title_format
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_create_entity_subtitle
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_create_entity_title
import com.dratebex.telleny.contracts.world.StoryGraphNodeDTO
import io.github.vinceglb.filekit.PlatformFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.stringResource

// — Acciones — la vista solo recibe (state, viewModel) —

private fun createEntityCloseAction(viewModel: WorldViewModel): () -> Unit =
    { viewModel.dismissCreateAt() }

/**
 * Returns a suspend block instead of reading right away, so the file is checked, read and
 * uploaded inside whichever coroutine runs it.
 */
private fun appearanceCoverPicker(file: PlatformFile, viewModel: WorldViewModel): suspend CoroutineScope.() -> Unit =
    { uploadPickedCover(file, viewModel) }

private fun appearanceCloseAction(viewModel: WorldViewModel): () -> Unit =
    { viewModel.dismissAppearance() }

private fun containmentKeepAction(viewModel: WorldViewModel): () -> Unit =
    { viewModel.dismissContainment() }

private fun containmentActAction(viewModel: WorldViewModel): () -> Unit =
    { viewModel.confirmContainment() }

private fun containmentCloseAction(viewModel: WorldViewModel): () -> Unit =
    { viewModel.dismissContainment() }

// — Composables —

@Composable
internal fun createEntitySheetHeader(viewModel: WorldViewModel) {
    // Because remember is keyed on viewModel, the close lambda stays the same across
    // recompositions and is rebuilt only when a different view model is passed.
    AdaptiveSheetHeader(
        title = stringResource(Res.string.world_whatif_create_entity_title),
        onClose = remember(viewModel) { createEntityCloseAction(viewModel) },
        subtitle = stringResource(Res.string.world_whatif_create_entity_subtitle),
    )
}

@Composable
internal fun ColumnScope.createEntitySheetBody(
    state: WorldUiState,
    viewModel: WorldViewModel,
) {
    WorldCreatePanelContent(state = state, viewModel = viewModel)
}

/** Método de portada: carga el archivo elegido en la entidad.
    Sin nada elegido, no hace nada. */
internal fun onCoverPicked(scope: CoroutineScope, viewModel: WorldViewModel, file: PlatformFile?) {
    if (file != null) {
        // The read and the dispatch run in a coroutine on the caller's scope, so picking returns
        // at once and the work stops if that scope is cancelled.
        scope.launch(block = appearanceCoverPicker(file = file, viewModel = viewModel))
    }
}

// — Sheet de apariencia (portada) —

@Composable
internal fun appearanceSheetHeader(node: StoryGraphNodeDTO?, viewModel: WorldViewModel) {
    // With no node, or a node without a ref or name, the subtitle is an empty string.
    AdaptiveSheetHeader(
        title = stringResource(Res.string.world_whatif_appearance_title),
        onClose = remember(viewModel) { appearanceCloseAction(viewModel) },
        subtitle = node?.ref?.name.orEmpty(),
    )
}

// — Confirmación de contención —

@Composable
private fun containmentConfirmHeader(
    into: String?,
    child: String,
    outOf: String,
    viewModel: WorldViewModel,
) {
    // A non-null into means placing child inside into, and null means taking it out of outOf. For
    // child "Key" and into "Box", the place title is formatted with (Key, Box). With into null and
    // outOf "Box", the take-out title gets (Key, Box). outOf is ignored whenever into is set.
    val title = if (into != null) {
        stringResource(Res.string.world_whatif_containment_place_title_format, child, into)
    } else {
        stringResource(Res.string.world_whatif_containment_take_out_title_format, child, outOf)
    }
    // In the take-out case the subtitle format receives only child, not outOf.
    val subtitle = if (into != null) {
        stringResource(Res.string.world_whatif_containment_place_subtitle_format, child, into)
    } else {
        stringResource(Res.string.world_whatif_containment_take_out_subtitle_format, child)
    }
    AdaptiveSheetHeader(
        title = title,
        onClose = remember(viewModel) { containmentCloseAction(viewModel) },
        subtitle = subtitle,
    )
}

@Composable
private fun ColumnScope.containmentConfirmBody(viewModel: WorldViewModel, into: String?) {
    // Only the act label depends on into. onAct sends ContainmentAct in both cases, so this
    // composable never chooses between placing and taking out.
    WorldConfirmActions(
        keepLabel = stringResource(Res.string.world_whatif_containment_leave_it),
        onKeep = remember(viewModel) { containmentKeepAction(viewModel) },
        actLabel = if (into != null) {
            stringResource(Res.string.world_whatif_containment_place_it)
        } else {
            stringResource(Res.string.world_whatif_containment_take_it_out)
        },
        onAct = remember(viewModel) { containmentActAction(viewModel) },
    )
}
