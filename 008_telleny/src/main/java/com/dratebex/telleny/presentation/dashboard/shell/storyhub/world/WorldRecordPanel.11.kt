/*
 * Renders the header of the world record panel through one private composable. Title, subtitle and
 * back action are chosen from the same ordered modes: an open section group comes first, then
 * creation, then editing, then plain viewing, so all three always describe the same mode. The
 * values come from the node, the detail state and the string resources, and are handed to
 * WorldPanelHeader. Close is always wired to dismissRecord on the world view model.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import com.dratebex.telleny.clientstory.generated.resources.Res
import com.dratebex.telleny.clientstory.generated.resources.world_record_editing_title
import com.dratebex.telleny.clientstory.generated.resources.world_record_entity_fallback
import com.dratebex.telleny.clientstory.generated.resources.world_record_fill_in_subtitle
import com.dratebex.telleny.clientstory.generated.resources.world_record_new_title_format
import com.dratebex.telleny.clientstory.generated.resources.world_record_something_new_subtitle
import com.dratebex.telleny.clientstory.generated.resources.world_record_your_own_section
import com.dratebex.telleny.contracts.world.StoryGraphNodeDTO
import com.dratebex.telleny.contracts.world.StoryNodeType
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.StoryHubEntityDetailIntent
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.StoryHubEntityDetailState
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.StoryHubEntityDetailViewModel
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.entitySectionTitle
import com.dratebex.telleny.systemdesign.foundation.color.TellenyEntityKind
import org.jetbrains.compose.resources.stringResource

// Builds the header of the record panel from the edit, create and detail state, and wires its actions.
@Composable
internal fun worldRecordHeader(
    node: StoryGraphNodeDTO?,
    editing: Boolean,
    createType: String?,
    entityType: String?,
    kind: TellenyEntityKind?,
    hue: Color?,
    editGroup: MutableState<String?>,
    createNodeType: StoryNodeType?,
    detailState: State<StoryHubEntityDetailState>,
    viewModel: WorldViewModel,
    detailViewModel: StoryHubEntityDetailViewModel,
) {
    // Read once, so every branch below sees the same group during this composition.
    val group = editGroup.value
    val title = when {
        group != null ->
            if (group == "Your own") {
                // Only the literal "Your own" group gets this fixed localized heading.
                stringResource(Res.string.world_record_your_own_section)
            } else {
                // Other groups use entitySectionTitle when the entity type is known; otherwise the
                // raw group string is shown as is.
                entityType?.let { entitySectionTitle(it, group) } ?: group
            }
        // In create mode the format gets the lowercased type label, or the fallback word when
        // createNodeType is null.
        createType != null -> stringResource(
            Res.string.world_record_new_title_format,
            createNodeType?.let { worldTypeLabel(it).lowercase() }
                ?: stringResource(Res.string.world_record_entity_fallback),
        )
        editing -> stringResource(Res.string.world_record_editing_title)
        else -> recordTitleFor(
            node?.ref?.type,
            node?.ref?.name ?: detailState.value.detail?.displayTitle,
        )
    }
    val subtitle = when {
        // In a section editor the subtitle names the record. It tries the node name, then the
        // detail title, then the new-type text, and finally the generic subtitle.
        group != null -> node?.ref?.name
            ?: detailState.value.detail?.displayTitle
            ?: createNodeType?.let {
                stringResource(Res.string.world_record_new_title_format, worldTypeLabel(it).lowercase())
            }
            ?: stringResource(Res.string.world_record_something_new_subtitle)
        createType != null -> stringResource(Res.string.world_record_fill_in_subtitle)
        // This can be null when neither the node nor the detail has loaded.
        editing -> node?.ref?.name ?: detailState.value.detail?.displayTitle
        else -> node?.ref?.type?.let { worldTypeLabel(it).lowercase() }
    }
    // Back leaves the section editor, or the edit mode of an existing record; otherwise there is none.
    val back = if (group != null) {
        // Remembered with editGroup as the key, so the same lambda instance is kept across
        // recompositions until that state object changes.
        remember(editGroup) { { editGroup.value = null } }
    } else if (editing && createType == null) {
        // The createType check leaves create mode with no back action, because there is no
        // existing record to return to.
        remember(detailViewModel) {
            {
                detailViewModel.onIntent(StoryHubEntityDetailIntent.ExitEditMode)
            }
        }
    } else {
        null
    }
    // The kind badge needs both kind and hue. It shows while viewing or creating, but not while
    // editing an existing record.
    WorldPanelHeader(
        title = title,
        subtitle = subtitle,
        trailing = if (kind != null && hue != null && (!editing || createType != null)) {
            { WorldRecordFace(hue = hue, kind = kind) }
        } else {
            null
        },
        onBack = back,
        onClose = remember(viewModel) { WorldRecordDismissHandler(viewModel) },
    )
}
