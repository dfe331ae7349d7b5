/*
 * WorldRecordPanel opens a side panel whenever the world state names either a record node or a
 * create type. It derives the entity type from the matching graph node, or from the create type,
 * and initializes the detail view model with the story, that type and the node id. A long-lived
 * collector turns the detail view model's effects into calls on WorldViewModel such as focus,
 * reload, select, snackbars and dismiss. Panel content and the bottom bar are built by two helper
 * lambdas that receive the derived values and the shared editGroup state.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dratebex.telleny.contracts.world.StoryNodeType
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.StoryHubEntityDetailEffect
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.StoryHubEntityDetailIntent
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.StoryHubEntityDetailViewModel
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.entityKindFor
import com.dratebex.telleny.systemdesign.foundation.color.entityHue
import com.dratebex.telleny.systemdesign.glass.GlassBackdrop
import org.koin.compose.viewmodel.koinViewModel

/*
 * Side panel that shows an existing world record or creates a new one,
 * backed by the entity detail view model.
 */
@Composable
fun WorldRecordPanel(
    state: WorldUiState,
    viewModel: WorldViewModel,
    sky: GlassBackdrop,
    skin: WorldSkin,
    onDiscussInChat: (WorldTagRequest) -> Unit,
    detailViewModel: StoryHubEntityDetailViewModel = koinViewModel(),
) {
    val nodeId = state.recordNodeId
    val createType = state.recordCreateType
    // node is null when there is no node id, the graph is not loaded, or no node id matches, and
    // then entityType falls back to createType.
    val node = nodeId?.let { id -> state.graph?.nodes?.firstOrNull { it.ref.id == id } }
    // The record is either an existing node or a new one of the requested type.
    val entityType = node?.ref?.type?.name ?: createType
    // An existing node's type takes precedence over createType, so the panel is open if either one
    // yields a type.
    val open = entityType != null

    // Keying on story, type and node means switching records re-initializes the detail view model,
    // and a blank story id skips initialization entirely.
    LaunchedEffect(state.storyId, entityType, nodeId) {
        if (open && state.storyId.isNotBlank()) {
            detailViewModel.initialize(state.storyId, entityType, nodeId)
        }
    }
    // Enum value of the requested create type, if it names one.
    val createNodeType = remember(createType) { StoryNodeType.entries.find { it.name == createType } }
    val detail = detailViewModel.state.collectAsStateWithLifecycle()
    val editing = detail.value.formMode != null
    // editGroup resets to null whenever the record, the create type or the edit mode changes.
    val editGroup = remember(nodeId, createType, editing) { mutableStateOf<Any?>(null) }

    // When the panel closes, leave edit mode so the next open shows the read-only
    // record rather than a stale form.
    LaunchedEffect(open) {
        if (!open && detail.value.formMode != null) {
            detailViewModel.onIntent(StoryHubEntityDetailIntent.ExitEditMode)
        }
    }
    // rememberUpdatedState lets the collector below read the latest value without restarting its
    // collection.
    val creating by rememberUpdatedState(createType != null)
    val currentStoryId by rememberUpdatedState(state.storyId)
    // Keyed only on the view model instance, so the effect flow is collected once per instance
    // rather than per recomposition.
    LaunchedEffect(detailViewModel) {
        detailViewModel.effects.collect { effect ->
            when (effect) {
                is StoryHubEntityDetailEffect.Saved -> if (creating) {
                    // Focus the newly created node.
                    viewModel.focus(effect.saved.id.value)
                } else {
                    // Confirm the edit, then reload and re-select the record.
                    viewModel.showSavedSnack()
                    viewModel.reload()
                    viewModel.select(effect.saved.id.value)
                }
                is StoryHubEntityDetailEffect.RecordChanged ->
                    // Re-open the changed record.
                    viewModel.select(effect.entityId)
                is StoryHubEntityDetailEffect.RecordDeleted -> {
                    // Confirm the deletion, reload, and close the panel if it showed the deleted node.
                    viewModel.showSnack(WorldSnack.DeleteDone, effect.deleted.name.value)
                    viewModel.reload()
                    // Reads the view model's current state at effect time, not the captured state
                    // parameter, so the comparison uses the record shown now.
                    if (viewModel.state.value.recordNodeId == effect.entityId) {
                        viewModel.dismissRecord()
                    }
                }
                is StoryHubEntityDetailEffect.ShowError -> viewModel.showError(effect.message)
                else -> {}
            }
        }
    }
    // kind and hue are null while the panel is closed.
    val kind = entityType?.let { entityKindFor(it) }
    val hue = kind?.let { entityHue(it) }
    WorldPanel(
        open = open,
        onClose = viewModel::dismissRecord,
        sky = sky,
        skin = skin,
        content = { worldRecordPanelLambda14(entityType, createType, createNodeType, editing, node, editGroup, detailViewModel, viewModel, kind, hue, detail) },
        bar = { worldRecordPanelLambda15(entityType, editing, detailViewModel, editGroup, state, viewModel, node, onDiscussInChat, detail, this) },
    )
}
