/*
 * Builds the form for opening a new world line from the story graph. The user names the line,
 * picks a continuity kind and may choose an event to fork from, and then onCreate receives the
 * trimmed name, the kind and the chosen event id. Local Compose state holds the name, kind, search
 * query and selected event id. Name and kind are keyed to the node the panel is about, while the
 * query and selection are not. Events come from the graph in state, are filtered by the query and
 * are shown in a capped list. title, gloss and mark turn each ContinuityKind into its label,
 * description and tile.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientstory.generated.resources.Res
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_asking_about_gloss
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_asking_about_section
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_divergence_kind_section
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_events_more_format
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_fallback_this_event
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_fallback_unnamed
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_find_event_hint
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_fork_point_gloss
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_fork_point_optional_note
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_fork_point_section
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_kind_branch_gloss
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_kind_branch_title
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_kind_dream_gloss
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_kind_dream_title
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_kind_loop_gloss
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_kind_loop_title
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_kind_mainline_alt_gloss
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_kind_mainline_alt_title
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_kind_nested_story_gloss
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_kind_nested_story_title
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_kind_simulation_gloss
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_kind_simulation_title
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_name_hint_about_format
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_name_hint_default
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_name_the_line_section
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_no_events_note
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_no_matches_note
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_open_world_line_button
import com.dratebex.telleny.contracts.world.ContinuityKind
import com.dratebex.telleny.contracts.world.StoryGraphNodeDTO
import com.dratebex.telleny.contracts.world.StoryNodeType
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.entityKindFor
import com.dratebex.telleny.systemdesign.component.EditorialPrimaryButton
import com.dratebex.telleny.systemdesign.component.EntityPlaceholder
import com.dratebex.telleny.systemdesign.component.TellenyTextField
import com.dratebex.telleny.systemdesign.foundation.color.entityHue
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

/**
 * Caps how many matching events are listed at once. With 11 matches, 8 rows appear and the
 * trailing note reports 3 more.
 */
private const val WORLD_WHAT_IF_EVENT_LIMIT = 8

@Composable
internal fun WorldWhatIfPanelContent(
    state: WorldUiState,
    about: StoryGraphNodeDTO?,
    onCreate: (name: String, kind: ContinuityKind, forkFromEventId: String?) -> Unit,
) {
    // Name and kind reset whenever the panel is opened for a different node.
    val aboutId = about?.ref?.id
    var name by remember(aboutId) { mutableStateOf("") }
    // Every reset for a new node starts the kind back at BRANCH.
    var kind by remember(aboutId) { mutableStateOf(ContinuityKind.BRANCH) }
    // Query and selection have no key, so they persist while the panel stays composed, even when
    // about changes.
    var eventQuery by remember { mutableStateOf("") }
    var selectedEventId by remember { mutableStateOf<String?>(null) }

    // Recomputed only when state.graph changes. A null graph gives an empty list, which leads to
    // the no-events note below.
    val events = remember(state.graph) {
        state.graph?.nodes.orEmpty().filter { it.ref.type == StoryNodeType.EVENT }
    }
    // Resolves the selected id against the current events. A null or absent id yields null, so the
    // search picker is shown instead of the chosen row.
    val selectedEvent = remember(selectedEventId, events) {
        events.firstOrNull { it.ref.id == selectedEventId }
    }
    val filteredEvents = remember(events, eventQuery) {
        // A blank or all-whitespace query returns every event. Otherwise the match is a
        // case-insensitive substring of the name, so "  gate " matches "Iron Gate". Nameless
        // events compare against an empty string and never match a non-blank query.
        val query = eventQuery.trim()
        if (query.isBlank()) {
            events
        } else {
            events.filter { (it.ref.name ?: "").contains(query, ignoreCase = true) }
        }
    }

    Column(modifier = Modifier.fillMaxWidth()) {
        // The asking-about header and row appear only when there is a node; without one the form
        // starts at the name section.
        if (about != null) {
            WorldFormSection(stringResource(Res.string.world_whatif_asking_about_section))
            // entityKindFor gets the node type's enum name as a string, and the same kind picks
            // both the placeholder and its hue.
            val aboutKind = entityKindFor(about.ref.type.name)
            WorldFormRow(
                title = about.ref.name
                    ?: stringResource(Res.string.world_whatif_fallback_unnamed),
                gloss = stringResource(Res.string.world_whatif_asking_about_gloss),
                content = {
                    EntityPlaceholder(
                        kind = aboutKind,
                        ink = entityHue(aboutKind),
                        modifier = Modifier
                            .padding(4.dp)
                            .heightIn(min = WORLD_ROW_TILE),
                    )
                },
            )
        }

        WorldFormSection(stringResource(Res.string.world_whatif_name_the_line_section))
        // Positional arguments are the modifier, the current value, the change callback, an empty
        // string and the hint. The hint embeds the node's name when it has one and otherwise uses
        // the default text.
        TellenyTextField(
            Modifier.fillMaxWidth(),
            name,
            { name = it },
            "",
            about?.ref?.name?.let {
                stringResource(Res.string.world_whatif_name_hint_about_format, it)
            } ?: stringResource(Res.string.world_whatif_name_hint_default),
        )

        WorldFormSection(stringResource(Res.string.world_whatif_divergence_kind_section))
        // One row per enum entry in declaration order, with dividers only between rows. Clicking
        // sets kind, and each row compares itself to kind, so exactly one row is highlighted.
        ContinuityKind.entries.forEachIndexed { index, candidate ->
            if (index > 0) WorldFormDivider()
            WorldChoiceRow(
                title = title(candidate),
                selected = kind == candidate,
                gloss = gloss(candidate),
                onClick = { kind = candidate },
                content = {
                    WorldMarkTile(
                        mark = mark(candidate),
                        hue = Theme.colors.accent,
                        selected = kind == candidate,
                    )
                },
            )
        }

        WorldFormSection(stringResource(Res.string.world_whatif_fork_point_section))
        // Three mutually exclusive states: a chosen event, no events in the graph, or the search
        // picker.
        if (selectedEvent != null) {
            // Tapping the chosen row clears the selection and brings the picker back. The earlier
            // query is kept, so the same filtered list reappears.
            WorldChoiceRow(
                title = selectedEvent.ref.name
                    ?: stringResource(Res.string.world_whatif_fallback_this_event),
                selected = true,
                gloss = stringResource(Res.string.world_whatif_fork_point_gloss),
                onClick = { selectedEventId = null },
                content = whatIfForkMarkTile,
            )
        } else if (events.isEmpty()) {
            WorldFormNote(stringResource(Res.string.world_whatif_no_events_note))
        } else {
            WorldFormNote(stringResource(Res.string.world_whatif_fork_point_optional_note))
            TellenyTextField(
                Modifier.fillMaxWidth(),
                eventQuery,
                { eventQuery = it },
                "",
                stringResource(Res.string.world_whatif_find_event_hint),
            )
            Column(
                modifier = Modifier.fillMaxWidth().padding(top = Theme.spacing.xs),
            ) {
                // Reached only when events exist but the query filters all of them out.
                if (filteredEvents.isEmpty()) {
                    WorldFormNote(stringResource(Res.string.world_whatif_no_matches_note))
                }
                // Only the first WORLD_WHAT_IF_EVENT_LIMIT matches get rows. Clicking one stores
                // its id, which switches the section to the chosen-event row.
                filteredEvents.take(WORLD_WHAT_IF_EVENT_LIMIT).forEachIndexed { index, node ->
                    if (index > 0) WorldFormDivider()
                    WorldActionRow(
                        title = node.ref.name
                            ?: stringResource(Res.string.world_whatif_fallback_unnamed),
                        onClick = { selectedEventId = node.ref.id },
                        content = whatIfWhenMarkTile,
                    )
                }
                // Reports how many matches the cap hid. For example, 10 matches give a count of 2.
                if (filteredEvents.size > WORLD_WHAT_IF_EVENT_LIMIT) {
                    WorldFormNote(
                        stringResource(
                            Res.string.world_whatif_events_more_format,
                            filteredEvents.size - WORLD_WHAT_IF_EVENT_LIMIT,
                        ),
                    )
                }
            }
        }

        // Enabled only when the name has a non-whitespace character, and the name is trimmed
        // before being sent. The fork id is null when no event was chosen, because choosing a fork
        // point is optional.
        EditorialPrimaryButton(
            label = stringResource(Res.string.world_whatif_open_world_line_button),
            onClick = { onCreate(name.trim(), kind, selectedEvent?.ref?.id) },
            enabled = name.isNotBlank(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Theme.spacing.lg),
        )
        // An empty box that only adds spacing beneath the button.
        Box(Modifier.padding(bottom = Theme.spacing.sm))
    }
}

/**
 * The when is exhaustive with no else branch, so a new ContinuityKind entry will not compile until
 * it is handled here, in gloss and in mark.
 */
@Composable
private fun title(kind: ContinuityKind): String = when (kind) {
    ContinuityKind.LOOP ->
        stringResource(Res.string.world_whatif_kind_loop_title)

    ContinuityKind.BRANCH ->
        stringResource(Res.string.world_whatif_kind_branch_title)

    ContinuityKind.DREAM ->
        stringResource(Res.string.world_whatif_kind_dream_title)

    ContinuityKind.SIMULATION ->
        stringResource(Res.string.world_whatif_kind_simulation_title)

    ContinuityKind.NESTED_STORY ->
        stringResource(Res.string.world_whatif_kind_nested_story_title)

    ContinuityKind.MAINLINE_ALT ->
        stringResource(Res.string.world_whatif_kind_mainline_alt_title)
}

/**
 * Supplies the description line shown under each kind's title in the divergence list.
 */
@Composable
private fun gloss(kind: ContinuityKind): String = when (kind) {
    ContinuityKind.LOOP ->
        stringResource(Res.string.world_whatif_kind_loop_gloss)

    ContinuityKind.BRANCH ->
        stringResource(Res.string.world_whatif_kind_branch_gloss)

    ContinuityKind.DREAM ->
        stringResource(Res.string.world_whatif_kind_dream_gloss)

    ContinuityKind.SIMULATION ->
        stringResource(Res.string.world_whatif_kind_simulation_gloss)

    ContinuityKind.NESTED_STORY ->
        stringResource(Res.string.world_whatif_kind_nested_story_gloss)

    ContinuityKind.MAINLINE_ALT ->
        stringResource(Res.string.world_whatif_kind_mainline_alt_gloss)
}

/**
 * Not composable because it needs no resources and only returns an enum value. For example, BRANCH
 * gets WorldMark.Fork for its tile.
 */
private fun mark(kind: ContinuityKind): WorldMark = when (kind) {
    ContinuityKind.LOOP -> WorldMark.Loop
    ContinuityKind.BRANCH -> WorldMark.Fork
    ContinuityKind.DREAM -> WorldMark.Note
    ContinuityKind.SIMULATION -> WorldMark.Rules
    ContinuityKind.NESTED_STORY -> WorldMark.Depiction
    ContinuityKind.MAINLINE_ALT -> WorldMark.Mainline
}
