/*
 * Builds two parts of the world editor's UI: a table of localized archetype suggestions keyed by
 * story node type, and a sheet that edits the look of one graph node. archetypesFor resolves every
 * pair through stringResource during composition, so it must be called from a composable and
 * follows the current locale. AppearanceSheet reads the node id held in WorldUiState, finds that
 * node in the loaded graph, and opens a WorldPanel only while the node is found. The image picker
 * it registers passes the chosen file, a remembered coroutine scope and the view model to
 * onCoverPicked.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import com.dratebex.telleny.clientstory.generated.resources.Res
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_archetype_artifact_heirloom_line
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_archetype_artifact_heirloom_name
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_archetype_artifact_relic_line
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_archetype_artifact_relic_name
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_archetype_artifact_weapon_line
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_archetype_artifact_weapon_name
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_archetype_character_antagonist_line
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_archetype_character_antagonist_name
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_archetype_character_foil_line
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_archetype_character_foil_name
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_archetype_character_mentor_line
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_archetype_character_mentor_name
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_archetype_character_protagonist_line
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_archetype_character_protagonist_name
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_archetype_event_catastrophe_line
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_archetype_event_catastrophe_name
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_archetype_event_reunion_line
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_archetype_event_reunion_name
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_archetype_event_turning_point_line
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_archetype_event_turning_point_name
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_archetype_location_city_line
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_archetype_location_city_name
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_archetype_location_ruin_line
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_archetype_location_ruin_name
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_archetype_location_sanctum_line
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_archetype_location_sanctum_name
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_archetype_location_wilds_line
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_archetype_location_wilds_name
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_archetype_organization_order_line
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_archetype_organization_order_name
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_archetype_organization_rebellion_line
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_archetype_organization_rebellion_name
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_archetype_organization_syndicate_line
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_archetype_organization_syndicate_name
import com.dratebex.telleny.contracts.world.StoryNodeType
import com.dratebex.telleny.systemdesign.glass.GlassBackdrop
import io.github.vinceglb.filekit.dialogs.FileKitMode
import io.github.vinceglb.filekit.dialogs.FileKitType
import io.github.vinceglb.filekit.dialogs.compose.rememberFilePickerLauncher
import org.jetbrains.compose.resources.stringResource

/** Archetype name/line pairs for [type]; empty for any other node type. */
@Composable
fun archetypesFor(type: StoryNodeType): List<Pair<String, String>> = when (type) {
    // Each pair holds the name first and its line second. Callers receive the pairs in the order
    // written here, so for characters that is protagonist, antagonist, mentor, then foil.
    // Characters and locations get four entries each, and the other listed types get three.
    StoryNodeType.CHARACTER ->
        listOf(
            stringResource(Res.string.world_whatif_archetype_character_protagonist_name) to
                stringResource(Res.string.world_whatif_archetype_character_protagonist_line),
            stringResource(Res.string.world_whatif_archetype_character_antagonist_name) to
                stringResource(Res.string.world_whatif_archetype_character_antagonist_line),
            stringResource(Res.string.world_whatif_archetype_character_mentor_name) to
                stringResource(Res.string.world_whatif_archetype_character_mentor_line),
            stringResource(Res.string.world_whatif_archetype_character_foil_name) to
                stringResource(Res.string.world_whatif_archetype_character_foil_line),
        )

    // This has the same shape as the character case: four pairs with the name first and the line
    // second, ordered city, wilds, sanctum, ruin.
    StoryNodeType.LOCATION ->
        listOf(
            stringResource(Res.string.world_whatif_archetype_location_city_name) to
                stringResource(Res.string.world_whatif_archetype_location_city_line),
            stringResource(Res.string.world_whatif_archetype_location_wilds_name) to
                stringResource(Res.string.world_whatif_archetype_location_wilds_line),
            stringResource(Res.string.world_whatif_archetype_location_sanctum_name) to
                stringResource(Res.string.world_whatif_archetype_location_sanctum_line),
            stringResource(Res.string.world_whatif_archetype_location_ruin_name) to
                stringResource(Res.string.world_whatif_archetype_location_ruin_line),
        )

    // Organizations get three pairs. Callers receive them in the order order, syndicate,
    // rebellion.
    StoryNodeType.ORGANIZATION ->
        listOf(
            stringResource(Res.string.world_whatif_archetype_organization_order_name) to
                stringResource(Res.string.world_whatif_archetype_organization_order_line),
            stringResource(Res.string.world_whatif_archetype_organization_syndicate_name) to
                stringResource(Res.string.world_whatif_archetype_organization_syndicate_line),
            stringResource(Res.string.world_whatif_archetype_organization_rebellion_name) to
                stringResource(Res.string.world_whatif_archetype_organization_rebellion_line),
        )

    // Artifacts get three pairs, ordered relic, heirloom, weapon, with the name first in each
    // pair.
    StoryNodeType.ARTIFACT ->
        listOf(
            stringResource(Res.string.world_whatif_archetype_artifact_relic_name) to
                stringResource(Res.string.world_whatif_archetype_artifact_relic_line),
            stringResource(Res.string.world_whatif_archetype_artifact_heirloom_name) to
                stringResource(Res.string.world_whatif_archetype_artifact_heirloom_line),
            stringResource(Res.string.world_whatif_archetype_artifact_weapon_name) to
                stringResource(Res.string.world_whatif_archetype_artifact_weapon_line),
        )

    // Event is the last type with suggestions. Any StoryNodeType not named in this when falls to
    // the else branch and gets an empty list, so callers must handle having no archetypes to show.
    StoryNodeType.EVENT -> listOf(
        stringResource(Res.string.world_whatif_archetype_event_turning_point_name) to
            stringResource(Res.string.world_whatif_archetype_event_turning_point_line),
        stringResource(Res.string.world_whatif_archetype_event_catastrophe_name) to
            stringResource(Res.string.world_whatif_archetype_event_catastrophe_line),
        stringResource(Res.string.world_whatif_archetype_event_reunion_name) to
            stringResource(Res.string.world_whatif_archetype_event_reunion_line),
    )

    else -> emptyList()
}

/** Panel for editing the appearance of the selected node, with a cover image picker. */
@Composable
fun AppearanceSheet(
    state: WorldUiState,
    viewModel: WorldViewModel,
    sky: GlassBackdrop,
    skin: WorldSkin,
) {
    // The node is null when no appearance target is set, when the graph is not loaded, or when no
    // node's ref.id matches, for example if the node was removed after the sheet opened. In each
    // of these cases the panel below stays closed. Because firstOrNull is used, if two nodes share
    // an id, the first one in the graph's node order is edited.
    val node = state.appearanceNodeId?.let { id ->
        state.graph?.nodes?.firstOrNull { it.ref.id == id }
    }
    // The scope is remembered, so it survives recomposition and is cancelled when this composable
    // leaves the composition. Any work launched through it from the picker callback therefore
    // stops when the sheet is removed.
    val scope = rememberCoroutineScope()
    // The picker allows only a single image. Its callback runs after the user picks, and it
    // forwards whatever the launcher delivers to onCoverPicked unchanged, along with the
    // remembered scope and the view model.
    val coverPicker = rememberFilePickerLauncher(FileKitType.Image, FileKitMode.Single) { file ->
        onCoverPicked(scope, viewModel, file)
    }
    // The open flag is derived from whether the node resolved. Clearing appearanceNodeId in state,
    // or the node disappearing from the graph, therefore closes the panel without any extra call.
    // Dismissing the panel calls dismissAppearance on the view model, and the title lambda
    // receives the node even when it is null.
    WorldPanel(
        visible = node != null,
        onDismissRequest = viewModel::dismissAppearance,
        sky = sky,
        skin = skin,
        header = { appearanceSheetHeader(node, viewModel) },
    ) {
        // The content receives the same possibly-null node, the launcher so it can open the
        // picker, and the full state, since it may need more than the node alone.
        appearanceSheetPanel(node, viewModel, coverPicker, state)
    }
}
