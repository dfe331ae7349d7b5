/*
 * Holds the layout constants for a world record form and two helpers for its text. One helper maps
 * each story node type to its "open" label, and a caller can replace any label by passing its own
 * string. The other resolves the title shown for a record. The constants set the flex weights of
 * the form zones, the fact count at which facts are grouped, the keys shown as chips, the history
 * cap and the sizes of the glyph tile. recordTitleFor reads a string resource, so it can only run
 * inside composition.
 */

package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientstory.generated.resources.Res
import com.dratebex.telleny.clientstory.generated.resources.world_record_unnamed
import com.dratebex.telleny.contracts.world.StoryNodeType
import org.jetbrains.compose.resources.stringResource
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.StoryHubEntityDetailIntent
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.StoryHubEntityDetailViewModel
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.entityKindFor
import com.dratebex.telleny.systemdesign.foundation.color.entityHue
import com.dratebex.telleny.systemdesign.glass.GlassBackdrop
import org.koin.compose.viewmodel.koinViewModel
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import com.dratebex.telleny.contracts.world.EdgeCategory
import com.dratebex.telleny.contracts.world.StoryEdgeDTO
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import com.dratebex.telleny.clientstory.generated.resources.world_descriptor_event_created_format
import com.dratebex.telleny.clientstory.generated.resources.world_record_actions_section
import com.dratebex.telleny.clientstory.generated.resources.world_record_connect_to_gloss
import com.dratebex.telleny.clientstory.generated.resources.world_record_connect_to_label
import com.dratebex.telleny.clientstory.generated.resources.world_record_connections_section
import com.dratebex.telleny.clientstory.generated.resources.world_record_created_format
import com.dratebex.telleny.clientstory.generated.resources.world_record_delete_gloss
import com.dratebex.telleny.clientstory.generated.resources.world_record_delete_label
import com.dratebex.telleny.clientstory.generated.resources.world_record_duplicate_gloss
import com.dratebex.telleny.clientstory.generated.resources.world_record_duplicate_label
import com.dratebex.telleny.clientstory.generated.resources.world_record_edit_gloss
import com.dratebex.telleny.clientstory.generated.resources.world_record_edit_label
import com.dratebex.telleny.clientstory.generated.resources.world_record_history_section
import com.dratebex.telleny.clientstory.generated.resources.world_record_its_facts_section
import com.dratebex.telleny.clientstory.generated.resources.world_record_load_error_format
import com.dratebex.telleny.clientstory.generated.resources.world_record_no_connections_note
import com.dratebex.telleny.clientstory.generated.resources.world_record_reading_note
import com.dratebex.telleny.clientstory.generated.resources.world_record_tag_in_chat_gloss
import com.dratebex.telleny.clientstory.generated.resources.world_record_tag_in_chat_label
import com.dratebex.telleny.clientstory.generated.resources.world_record_updated_format
import com.dratebex.telleny.contracts.world.StoryGraphNodeDTO
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.StoryHubEntityDetailState
import com.dratebex.telleny.systemdesign.foundation.typography.displayFontFamily
import com.dratebex.telleny.systemdesign.foundation.typography.monoFontFamily
import com.dratebex.telleny.systemdesign.theme.Theme
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import com.dratebex.telleny.clientstory.generated.resources.world_record_extras_gloss_many_format
import com.dratebex.telleny.clientstory.generated.resources.world_record_extras_gloss_one
import com.dratebex.telleny.clientstory.generated.resources.world_record_group_all_answered_format
import com.dratebex.telleny.clientstory.generated.resources.world_record_group_index_note
import com.dratebex.telleny.clientstory.generated.resources.world_record_group_partial_format
import com.dratebex.telleny.clientstory.generated.resources.world_record_save_error_format
import com.dratebex.telleny.clientstory.generated.resources.world_record_your_own_section
import com.dratebex.telleny.core.presentation.currentPaneLayout
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.entitySectionTitle
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.dratebex.telleny.clientstory.generated.resources.world_entity_field_write_a11y_format
import com.dratebex.telleny.clientstory.generated.resources.world_record_extras_note
import com.dratebex.telleny.clientstory.generated.resources.world_record_tablet_unfilled_many_format
import com.dratebex.telleny.clientstory.generated.resources.world_record_tablet_unfilled_one
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.StoryHubEntityDetailViewModel.EntityFieldDef
import androidx.compose.ui.focus.FocusRequester
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.entityFieldLabel
import com.dratebex.telleny.clientstory.generated.resources.world_record_save_button_idle
import com.dratebex.telleny.clientstory.generated.resources.world_record_save_button_saving
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.entityFieldHelp
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.storyFormFieldErrorText
import com.dratebex.telleny.systemdesign.component.EditorialPrimaryButton
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.FlowRow
import com.dratebex.telleny.clientstory.generated.resources.world_record_no_values_note
import androidx.compose.ui.draw.clip
import com.dratebex.telleny.systemdesign.component.EntityPlaceholder
import com.dratebex.telleny.systemdesign.foundation.color.TellenyEntityKind
import androidx.compose.runtime.State
import com.dratebex.telleny.clientstory.generated.resources.world_record_editing_title
import com.dratebex.telleny.clientstory.generated.resources.world_record_entity_fallback
import com.dratebex.telleny.clientstory.generated.resources.world_record_fill_in_subtitle
import com.dratebex.telleny.clientstory.generated.resources.world_record_new_title_format
import com.dratebex.telleny.clientstory.generated.resources.world_record_something_new_subtitle
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.dratebex.telleny.systemdesign.foundation.typography.bodyFontFamily

/** Flex weights for the form zones. */
private const val WORLD_FORM_WEIGHT_HEADER = 2

/**
 * With one zone of each weight sharing a container, the quiet zone takes 1 of 8 shares and prose
 * takes 3.
 */
private const val WORLD_FORM_WEIGHT_QUIET = 1

private const val WORLD_FORM_WEIGHT_FIELD = 2

private const val WORLD_FORM_WEIGHT_PROSE = 3

/** From this many facts up, the facts are shown grouped. */
private const val WORLD_RECORD_GROUPED_ABOVE = 12

/** The catch-all header of facts that match no known group. */
private const val WORLD_RECORD_EXTRAS_SECTION = "Your own"

/** Field keys read as a list into chips (traits, roles, …). */
private val WORLD_LIST_KEYS = setOf("traits", "roles", "quirks", "tags")

/** How many history entries of a record are shown. */
private const val WORLD_RECORD_HISTORY_LIMIT = 6

/** The narrowest a column of the tablet form may be; two columns need twice this plus the gap. */
internal val WORLD_FORM_COLUMN_MIN = 300.dp

/** The narrowest a field cell may be; a column holds two cells a row from twice this. */
internal val WORLD_FORM_CELL_MIN = 150.dp

/** Size of the record's leading glyph tile. */
private val WORLD_RECORD_FACE = 44.dp

/**
 * This is less than half of the 44 dp tile, so the tile draws as a rounded square, not a circle.
 */
private val WORLD_RECORD_FACE_RADIUS = 12.dp

/** How large the type art inside the glyph tile draws. */
private val WORLD_RECORD_ART = 28.dp

/** Picks the per-type label for opening a story node. */
fun openLabelFor(
    type: StoryNodeType,
    character: String = "Open the character",
    location: String = "Open the place",
    organization: String = "Open the organization",
    artifact: String = "Open the artifact",
    event: String = "Open the event",
    arc: String = "Open the arc",
    culture: String = "Open the culture",
    worldRule: String = "Open the world rule",
    continuity: String = "Open the world line",
): String = when (type) {
    // The when has no else branch, so adding a StoryNodeType stops compilation here until that
    // type is given a label.
    StoryNodeType.CHARACTER -> character

    StoryNodeType.LOCATION -> location

    StoryNodeType.ORGANIZATION -> organization

    StoryNodeType.ARTIFACT -> artifact

    StoryNodeType.EVENT -> event

    StoryNodeType.ARC -> arc

    StoryNodeType.CULTURE -> culture

    StoryNodeType.WORLD_RULE -> worldRule

    StoryNodeType.CONTINUITY -> continuity
}

/** The displayed record name, falling back to the localized unnamed label when blank. */
@Composable
private fun recordTitleFor(type: StoryNodeType?, name: String?): String = name?.takeIf { it.isNotBlank() }
    ?: stringResource(Res.string.world_record_unnamed)

/*
 * WorldRecordPanel opens a side panel whenever the world state names either a record node or a
 * create type. It derives the entity type from the matching graph node, or from the create type,
 * and initializes the detail view model with the story, that type and the node id. A long-lived
 * collector (WorldRecordEffectCollector) turns a saved form into a refresh of the world and the
 * record reopened. The header and the body (the read-only record, or the form while editing) are
 * built from the derived values and the shared editGroup state.
 */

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
        if (entityType != null && state.storyId.isNotBlank()) {
            detailViewModel.initialize(state.storyId, entityType, nodeId)
        }
    }
    // Enum value of the requested create type, if it names one.
    val createNodeType = remember(createType) { StoryNodeType.entries.find { it.name == createType } }
    val detail = detailViewModel.state.collectAsStateWithLifecycle()
    val editing = detail.value.formMode != null
    // editGroup resets to null whenever the record, the create type or the edit mode changes.
    val editGroup = remember(nodeId, createType, editing) { mutableStateOf<String?>(null) }

    // When the panel closes, leave edit mode so the next open shows the read-only
    // record rather than a stale form.
    LaunchedEffect(open) {
        if (!open && detail.value.formMode != null) {
            detailViewModel.onIntent(StoryHubEntityDetailIntent.ExitEditMode)
        }
    }
    // rememberUpdatedState lets the collector below read the latest value without restarting its
    // collection.
    val creating = rememberUpdatedState(createType != null)
    val currentStoryId = rememberUpdatedState(state.storyId)
    // Keyed only on the view model instance, so the effect flow is collected once per instance
    // rather than per recomposition.
    LaunchedEffect(detailViewModel) {
        detailViewModel.effects.collect(WorldRecordEffectCollector(viewModel, detailViewModel, creating, currentStoryId))
    }
    val onIntent = remember(detailViewModel) { WorldRecordIntentForwarder(detailViewModel) }
    // kind and hue are null while the panel is closed.
    val kind = entityType?.let { entityKindFor(it) }
    val hue = kind?.let { entityHue(it) }
    WorldPanel(
        visible = open,
        onDismissRequest = viewModel::dismissRecord,
        sky = sky,
        skin = skin,
        header = {
            worldRecordHeader(node, editing, createType, entityType, kind, hue, editGroup, createNodeType, detail, viewModel, detailViewModel)
        },
    ) {
        if (editing && entityType != null) {
            WorldRecordEditContent(detail.value, entityType, onIntent, detailViewModel, editGroup.value) { editGroup.value = it }
        } else {
            WorldRecordReadContent(state, viewModel, detail.value, node, onIntent, onDiscussInChat)
        }
    }
}

/*
 * Renders the read-only body of a selected world entity from two sources: the entity detail state
 * supplies the summary, descriptor properties, audit events and timestamps, and the world UI
 * state's loaded graph supplies the edges for the connections list. Edge selection, connecting,
 * dismissing and node deletion go through the view model. Edit and duplicate are sent upward as
 * detail intents, and chat tagging goes out through the onDiscussInChat callback. Several actions
 * call dismissRecord before their follow-up step, so the record closes first. Sections whose data
 * is absent fall back to notes or are left out.
 */

// This file shows part of the world record panel. It holds the composable that lays out
// the read-only view of a world record: its property sections, connections, history and actions.
// Members used here, declared in other parts:
// internal val WORLD_LIST_KEYS: Set<String>
// @Composable internal fun WorldReadChips(label: String, value: String)

@Composable
private fun WorldRecordReadContent(
    state: WorldUiState,
    viewModel: WorldViewModel,
    detail: StoryHubEntityDetailState,
    node: StoryGraphNodeDTO?,
    onIntent: (StoryHubEntityDetailIntent) -> Unit,
    onDiscussInChat: (WorldTagRequest) -> Unit,
) {
    // nodeId is null when no graph node is given. In that case the connect and tag-in-chat rows
    // are hidden, and the delete row only dismisses the record.
    val nodeId = node?.ref?.id
    val nodeTypeLabel = node?.let { worldTypeLabel(it.ref.type) }
    // The loaded detail's summary wins. The node's own summary is used before the detail arrives,
    // and also when the detail has no summary.
    val summary = detail.detail?.summary ?: node?.summary
    // Blank titles become null here, so a CREATED event later falls back to its own description
    // instead of naming an empty title.
    val recordTitle = detail.detail?.displayTitle?.takeIf { it.isNotBlank() }

    // Descriptor properties grouped by section, leaving out any plain value that repeats the
    // summary so nothing shows twice between the prose line and the fields.
    val bySection = remember(detail.detail, summary) {
        // Take a summary of "A cold port" and a plain property whose value is also "A cold port":
        // that property is dropped. A property carrying a valueRef is kept even when its text
        // matches. groupBy keeps sections in the order they first appear and properties in their
        // original order. toList turns the map into pairs for the destructuring loop below.
        detail.detail?.properties.orEmpty()
            .filterNot { it.valueRef == null && it.value.isNotBlank() && it.value == summary }
            .groupBy { it.section }
            .toList()
    }
    // One-line connections: every edge touching this entity, read from the already-loaded graph.
    val connections = remember(state.graph, nodeId) {
        // An edge is kept when either endpoint is this node. A self-loop therefore appears once,
        // not twice.
        state.graph?.edges.orEmpty().filter { it.source.id == nodeId || it.target.id == nodeId }
    }
    // This is the colour lookup handed to worldRecordEdgeContent for each connection's subtitle.
    val clusterEdgeLabel = edgeCategoryColors()

    Column(modifier = Modifier.fillMaxWidth()) {
        // The reading note shows only while nothing has loaded yet. During a reload with earlier
        // detail present, the old content stays visible without the note.
        if (detail.isDetailLoading && detail.detail == null) {
            WorldFormNote(stringResource(Res.string.world_record_reading_note))
        }
        // The error note is independent of loading and sits above whatever content is still
        // available.
        detail.detailError?.let { error ->
            WorldFormNote(stringResource(Res.string.world_record_load_error_format, error))
        }

        if (!summary.isNullOrBlank()) {
            Text(
                text = summary,
                style = TextStyle(
                    color = Theme.colors.offBlack,
                    fontSize = 15.sp,
                    fontFamily = displayFontFamily(),
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = Theme.spacing.sm),
            )
        }

        // A blank section key gets the generic facts heading instead of a descriptor section
        // label.
        bySection.forEach { (section, properties) ->
            WorldFormSection(
                if (section.isBlank()) stringResource(Res.string.world_record_its_facts_section)
                else worldDescriptorSectionLabel(section),
            )
            // Dividers go between rows only, never above the first row of a section.
            properties.forEachIndexed { index, property ->
                if (index > 0) WorldFormDivider()
                val label = worldDescriptorPropertyLabel(property.key, property.label)
                // List-type keys render as chips only when the value is plain text. A referenced
                // value falls through to a normal row that shows the referenced name.
                if (property.key in WORLD_LIST_KEYS && property.valueRef == null) {
                    WorldReadChips(label, property.value)
                } else {
                    // The row is read-only, but it still receives an edit handler through the
                    // worldRecordFieldEdit reference.
                    WorldFieldRow(
                        label = label,
                        value = property.valueRef?.name
                            ?: worldDescriptorPropertyValue(property.key, property.value),
                        onValueChanged = ::worldRecordFieldEdit,
                        readOnly = true,
                    )
                }
            }
        }

        WorldFormSection(stringResource(Res.string.world_record_connections_section))
        if (connections.isEmpty()) {
            WorldFormNote(stringResource(Res.string.world_record_no_connections_note))
        } else {
            connections.forEachIndexed { index, edge ->
                if (index > 0) WorldFormDivider()
                // The row names the far endpoint. For an edge A→B viewed from B, it shows A, and
                // viewed from A, it shows B.
                val other = if (edge.source.id == nodeId) edge.target else edge.source
                WorldFormRow(
                    title = other.name ?: stringResource(Res.string.world_record_unnamed),
                    subtitle = edge.label?.takeIf { it.isNotBlank() }
                        ?: edge.category.title().lowercase(),
                    onClick = { viewModel.selectEdge(edge.id) },
                    subtitleContent = {
                        worldRecordEdgeContent(edge, clusterEdgeLabel)
                    },
                )
            }
        }

        // Connecting needs a node id, so the row is omitted without one. Its click closes the
        // record before entering connect mode from this node.
        if (nodeId != null) {
            WorldFormDivider()
            WorldActionRow(
                label = stringResource(Res.string.world_record_connect_to_label),
                gloss = stringResource(Res.string.world_record_connect_to_gloss),
                onClick = {
                    viewModel.dismissRecord()
                    viewModel.startConnect(nodeId)
                },
                icon = {},
            )
        }

        if (detail.auditEvents.isNotEmpty()) {
            WorldFormSection(stringResource(Res.string.world_record_history_section))
            // The composed "created" line exists only when both a type label and a non-blank title
            // are known. Otherwise it stays null.
            val createdNote = nodeTypeLabel?.let { type ->
                recordTitle?.let { name ->
                    stringResource(
                        Res.string.world_descriptor_event_created_format,
                        type.lowercase(),
                        name,
                    )
                }
            }
            // At most the first six events are listed, in the order the state holds them.
            detail.auditEvents.take(6).forEachIndexed { index, event ->
                if (index > 0) WorldFormDivider()
                WorldFormRow(
                    title = worldAuditEventLabel(event.eventType),
                    subtitle = if (event.eventType == "CREATED") {
                        // Only the event type "CREATED" gets the composed sentence. If that
                        // sentence could not be built, the server description is shown as for
                        // every other event.
                        createdNote ?: event.description
                    } else {
                        event.description
                    },
                    subtitleContent = {},
                )
            }
        }

        WorldFormSection(stringResource(Res.string.world_record_actions_section))
        if (nodeId != null) {
            WorldActionRow(
                label = stringResource(Res.string.world_record_tag_in_chat_label),
                gloss = stringResource(Res.string.world_record_tag_in_chat_gloss),
                onClick = {
                    viewModel.dismissRecord()
                    onDiscussInChat(WorldTagRequest.ofNode(node, nodeTypeLabel.orEmpty()))
                },
                icon = {},
            )
            WorldFormDivider()
        }
        WorldActionRow(
            label = stringResource(Res.string.world_record_edit_label),
            gloss = stringResource(Res.string.world_record_edit_gloss),
            onClick = {
                val type = detail.entityType ?: node?.ref?.type?.name
                val id = detail.entityId ?: nodeId
                if (type != null && id != null) onIntent(StoryHubEntityDetailIntent.StartEdit(type, id))
            },
            icon = {},
        )
        // Edit and duplicate are always shown, even without a graph node. Duplicate carries no id,
        // so it relies on whichever entity the detail state currently holds.
        WorldFormDivider()
        WorldActionRow(
            label = stringResource(Res.string.world_record_duplicate_label),
            gloss = stringResource(Res.string.world_record_duplicate_gloss),
            onClick = { onIntent(StoryHubEntityDetailIntent.DuplicateEntity) },
            icon = {},
        )
        WorldFormDivider()
        WorldActionRow(
            label = stringResource(Res.string.world_record_delete_label),
            gloss = stringResource(Res.string.world_record_delete_gloss),
            tone = WorldRowTone.Danger,
            onClick = {
                viewModel.dismissRecord()
                nodeId?.let { viewModel.requestDeleteNode(it) }
            },
            icon = {},
        )

        // Created and updated dates of the record, date part only.
        detail.detail?.let { d ->
            val stamps = listOfNotNull(
                d.createdAt?.let {
                    // The stamp keeps the text before the first 'T'. A value with no 'T' is shown
                    // whole.
                    stringResource(Res.string.world_record_created_format, it.substringBefore('T'))
                },
                d.updatedAt?.let {
                    stringResource(Res.string.world_record_updated_format, it.substringBefore('T'))
                },
            )
            // The stamps are joined with a middle dot. If both stamps are null, an empty padded
            // Text is still laid out whenever detail is present.
            Text(
                text = stamps.joinToString(" · "),
                style = TextStyle(
                    color = Theme.colors.dim,
                    fontSize = 10.sp,
                    fontFamily = monoFontFamily(),
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Theme.spacing.lg),
            )
        }
    }
}

/** The read-only fields of a record take no edits. */
private fun worldRecordFieldEdit(@Suppress("UNUSED_PARAMETER") value: String) = Unit

/** Under a connection's subtitle: a short rule in the colour of the edge's category. */
@Composable
private fun worldRecordEdgeContent(edge: StoryEdgeDTO, edgeColorFor: (EdgeCategory) -> Color) {
    Box(
        Modifier
            .padding(top = 2.dp)
            .size(width = 20.dp, height = 2.dp)
            .background(edgeColorFor(edge.category), RoundedCornerShape(1.dp)),
    )
}

/*
 * Renders the edit form for a world record, choosing among three layouts from the pane layout, the
 * number of field definitions and the selected group. Field definitions are fetched from the view
 * model and grouped by section, while answers in the form that match no definition are collected
 * as extras. Every field row, extras block and save row reads from the shared detail state and
 * reports edits through onIntent. Selecting a section from the index hands its key to onGroup, and
 * the caller passes that key back as group to show only that section.
 */

// Builds the edit content of a world record: grouped fields, the
// extra fields, the save row and the per-section action rows.
@Composable
private fun WorldRecordEditContent(
    detail: StoryHubEntityDetailState,
    entityType: String,
    onIntent: (StoryHubEntityDetailIntent) -> Unit,
    detailViewModel: StoryHubEntityDetailViewModel,
    group: String?,
    onGroup: (String) -> Unit,
) {
    // Cached per entityType, so the view model is asked again only when the record type changes.
    val definitions = remember(entityType) {
        detailViewModel.entityFieldDefinitions(entityType)
    }
    val sections = remember(definitions) {
        // groupBy keeps sections in the order they first appear in the definitions, and toList
        // yields (section key, definitions) pairs for destructuring and lookup by first.
        definitions.groupBy { it.section }.toList()
    }
    // Answers the current schema doesn't declare.
    val extraKeys = remember(definitions, detail.formFields.keys) {
        // Recomputed whenever the set of form keys changes; sorting keeps extras in a stable
        // order, e.g. definition keys a, b with form keys b, z, c give [c, z].
        detail.formFields.keys.filter { key -> definitions.none { it.key == key } }.sorted()
    }
    // More than 12 fields: phones get a section index instead of one long form.
    val useIndex = definitions.size > 12
    val layout = currentPaneLayout()
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Placed before the branch so a save error shows in every layout.
        detail.formError?.let { error ->
            WorldFormNote(
                text = stringResource(Res.string.world_record_save_error_format, error),
            )
        }
        // Checked first, so the tablet form wins even with more than 12 fields or a selected
        // group.
        if (layout.usesTouchArrangement) {
            WorldRecordTabletForm(entityType, sections, extraKeys, detail, onIntent)
        } else if (!useIndex) {
            sections.forEach { (sectionKey, defs) ->
                WorldFormSection(entitySectionTitle(entityType, sectionKey))
                defs.forEach { def ->
                    WorldRecordFieldRow(def, detail, onIntent)
                }
            }
            WorldRecordExtras(extraKeys, detail, onIntent)
            WorldRecordSave(detail, onIntent)
        } else if (group != null) {
            // forEach returns Unit when a section matches, so the elvis only fires when no section
            // key equals group; the "Your own" value sent by the extras row lands here, as long as
            // no section uses that key.
            sections.firstOrNull { it.first == group }?.second?.forEach { def ->
                WorldRecordFieldRow(def, detail, onIntent)
            } ?: WorldRecordExtras(extraKeys, detail, onIntent)
            WorldRecordSave(detail, onIntent)
        } else {
            // Section index: one action row per group; picking one shows only that group's fields.
            WorldFormNote(text = stringResource(Res.string.world_record_group_index_note))
            sections.forEachIndexed { index, (sectionKey, defs) ->
                if (index > 0) WorldFormDivider()
                // Missing and blank answers both count as unfilled.
                val filled = defs.count { !detail.formFields[it.key].isNullOrBlank() }
                WorldActionRow(
                    title = entitySectionTitle(entityType, sectionKey),
                    onClick = { onGroup(sectionKey) },
                    detail = when {
                        // With 5 definitions: 0 filled shows the unfilled marker, 5 shows the
                        // all-answered text with 5, and 3 shows the partial text with 3 and 5.
                        filled == 0 -> WORLD_FIELD_UNFILLED
                        filled == defs.size -> stringResource(
                            Res.string.world_record_group_all_answered_format,
                            defs.size,
                        )
                        else -> stringResource(
                            Res.string.world_record_group_partial_format,
                            filled,
                            defs.size,
                        )
                    },
                    enabled = true,
                    trailingContent = { worldRecordSectionActionContent(sectionKey, filled) },
                )
            }
            // The extras row and its divider appear only when undeclared answers exist; one extra
            // uses the singular text, more use the count.
            if (extraKeys.isNotEmpty()) {
                WorldFormDivider()
                WorldActionRow(
                    title = stringResource(Res.string.world_record_your_own_section),
                    onClick = { onGroup("Your own") },
                    detail = if (extraKeys.size == 1) {
                        stringResource(Res.string.world_record_extras_gloss_one)
                    } else {
                        stringResource(Res.string.world_record_extras_gloss_many_format, extraKeys.size)
                    },
                    enabled = true,
                    trailingContent = { WorldActionChevron() },
                )
            }
            // Every branch that is not the tablet form ends with the save row.
            WorldRecordSave(detail, onIntent)
        }
    }
}

/** The section index row's end: the section's tile, lit once one of its fields is answered, then the chevron. */
@Composable
private fun worldRecordSectionActionContent(section: String, filled: Int) {
    Row(horizontalArrangement = Arrangement.spacedBy(Theme.spacing.sm), verticalAlignment = Alignment.CenterVertically) {
        WorldMarkTile(worldSectionMark(section), Theme.colors.accent, active = filled > 0)
        WorldActionChevron()
    }
}

/*
 * Lays out an entity record's fields for a tablet and places a save control after them.
 * User-created extra keys are added after the grouped fields as one final prose group. Three
 * pieces of state are remembered against the entity type and id, so switching records resets them:
 * opened generated fields, unfolded fields and the focused key. The same state holders go to every
 * field group and to the layout, so they all share one view of it.
 */

/** Tablet record form: the grouped entity fields, with the user's own extra fields appended as a final group,
 * followed by the save control. */
@Composable
private fun WorldRecordTabletForm(
    entityType: String,
    grouped: List<Pair<String, List<StoryHubEntityDetailViewModel.EntityFieldDef>>>,
    extras: List<String>,
    detail: StoryHubEntityDetailState,
    onIntent: (StoryHubEntityDetailIntent) -> Unit,
) {
    // User-created extras join as a final prose group.
    val sections = remember(grouped, extras) {
        // With no extras the grouped list is returned unchanged, so no empty "Your own" group
        // appears.
        if (extras.isEmpty()) {
            grouped
        } else {
            // Each extra key becomes a Prose definition labelled by worldFieldLabel; extras ["a",
            // "b"] add one two-field group after all the grouped sections.
            grouped + ("Your own" to extras.map { key ->
                StoryHubEntityDetailViewModel.EntityFieldDef(
                    key = key,
                    label = worldFieldLabel(key),
                    kind = StoryHubEntityDetailViewModel.FieldKind.Prose,
                    section = "Your own",
                )
            })
        }
    }
    // Open, unfolded and focus state start fresh for every record.
    val opened = remember(detail.entityType, detail.entityId) {
        androidx.compose.runtime.mutableStateOf(emptySet<String>())
    }
    val unfolded = remember(detail.entityType, detail.entityId) {
        androidx.compose.runtime.mutableStateOf(emptySet<String>())
    }
    val focusKey = remember(detail.entityType, detail.entityId) {
        androidx.compose.runtime.mutableStateOf<String?>(null)
    }
    // Keyed on the `opened` holder, not its value; the lambda reads opened.value on each call.
    // A field counts as filled (live) once it holds an answer or its key is opened.
    val live = remember(detail, opened) {
        { def: StoryHubEntityDetailViewModel.EntityFieldDef ->
            !detail.formFields[def.key].isNullOrBlank() || (def.key in opened.value)
        }
    }

    // Renders one field group; `wide` selects the layout for wide canvases.
    val section: @Composable (Pair<String, List<StoryHubEntityDetailViewModel.EntityFieldDef>>, Boolean) -> Unit =
        { (title, defs), wide ->
            WorldRecordFieldGroup(
                title = title,
                defs = defs,
                entityType = entityType,
                detail = detail,
                onIntent = onIntent,
                opened = opened,
                unfolded = unfolded,
                focusKey = focusKey,
                live = live,
                wide = wide,
            )
        }

    // BoxWithConstraints exposes the measured maxWidth, which the layout uses to choose its
    // arrangement.
    BoxWithConstraints(Modifier.fillMaxWidth()) {
        WorldRecordGroupLayout(
            sections = sections,
            detail = detail,
            opened = opened,
            live = live,
            section = section,
            maxWidth = maxWidth,
        )
    }
    // Save comes after all groups, its width capped at the theme's measure.
    WorldRecordSave(detail = detail, onIntent = onIntent, modifier = Modifier.widthIn(max = Theme.layout.measure))
}

/*
 * Renders one titled section of a world record form in the tablet layout. It adds a lead-in note
 * for the "Your own" section. While no field passes the live check and the section is not
 * unfolded, every field is replaced by a single write row that calls onUnfold. Otherwise fields
 * are grouped by worldFormFieldRows into rows, and each is drawn by WorldRecordTabletField with
 * the shared detail, onIntent, focusKey and onOpen.
 */

/**
 * The live predicate decides which fields count as filled. The unfolded flag forces the full field
 * layout even when none are live, and twoUp feeds the narrow-field decision.
 */
@Composable
private fun WorldRecordTabletSection(
    entityType: String,
    section: String,
    fields: List<EntityFieldDef>,
    detail: StoryHubEntityDetailState,
    onIntent: (StoryHubEntityDetailIntent) -> Unit,
    live: (EntityFieldDef) -> Boolean,
    unfolded: Boolean,
    twoUp: Boolean,
    focusKey: String?,
    onUnfold: () -> Unit,
    onOpen: (String) -> Unit,
) {
    // The section name is matched against the literal "Your own". Every other section takes its
    // title from entitySectionTitle, keyed by entity type and section.
    val title = if (section == "Your own") {
        stringResource(Res.string.world_record_your_own_section)
    } else {
        entitySectionTitle(entityType, section)
    }
    WorldFormSection(title = title)
    // The own section gets a short lead-in note.
    if (section == "Your own") {
        WorldFormNote(text = stringResource(Res.string.world_record_extras_note))
    }
    // One live field is enough to skip the collapsed row. For example, three fields with none live
    // and unfolded false give the collapsed row.
    val anyFilled = fields.any { live(it) }
    if (!anyFilled && !unfolded) {
        // The section title is passed into the format, so the spoken label names the section being
        // written.
        val writeA11y = stringResource(Res.string.world_entity_field_write_a11y_format, title)
        // With nothing filled yet, the whole section collapses into one write row.
        val unfilledA11y = if (fields.size == 1) {
            stringResource(Res.string.world_record_tablet_unfilled_one)
        } else {
            // The field count fills the plural format. A single field uses its own string instead,
            // so three fields read with the count 3.
            stringResource(Res.string.world_record_tablet_unfilled_many_format, fields.size)
        }
        WorldActionRow(
            title = WORLD_FIELD_UNFILLED,
            onAction = onUnfold,
            modifier = Modifier.semantics {
                // This replaces the row's accessibility description with the write label, while
                // the visible title stays WORLD_FIELD_UNFILLED.
                contentDescription = writeA11y
            },
            actionLabel = unfilledA11y,
            leading = { worldSectionTile(section) },
        )
        // Returning here skips the row layout entirely. Once the section shows, unfilled fields
        // appear alongside filled ones.
        return
    }
    // A field is narrow when tabletSectionSpansFullRow does not give it the full row, evaluated with the current twoUp flag and live
    // predicate for each field.
    val narrow: (EntityFieldDef) -> Boolean = { def -> twoUp && !tabletSectionSpansFullRow(twoUp, live, def) }
    // A one-field row whose field is not narrow takes the full-width branch. Every other row is
    // laid out side by side.
    worldFormFieldRows(
        fields = fields,
        narrow = narrow,
    ).forEach { row ->
        if (row.size == 1 && !narrow(row.first())) {
            // Full-width rows cap at the reading measure.
            Column(
                modifier = Modifier.widthIn(max = Theme.layout.measure),
            ) {
                WorldRecordTabletField(
                    def = row.first(),
                    detail = detail,
                    onIntent = onIntent,
                    live = live(row.first()),
                    focusKey = focusKey,
                    onOpen = onOpen,
                )
            }
        } else {
            // Narrow fields share the row in equal weights; a lone one keeps
            // its half with a spacer.
            Row(
                modifier = Modifier.fillMaxWidth(),
            ) {
                // Each field gets weight 1f, so a two-field row splits the width in half.
                row.forEach { def ->
                    Column(
                        modifier = Modifier.weight(1f),
                    ) {
                        WorldRecordTabletField(
                            def = def,
                            detail = detail,
                            onIntent = onIntent,
                            live = live(def),
                            focusKey = focusKey,
                            onOpen = onOpen,
                        )
                    }
                }
                // A single-field row reaches this branch only when its field is narrow, so the
                // spacer never pads a full-width field.
                if (row.size == 1) Spacer(Modifier.weight(1f))
            }
        }
    }
}

/**
 * One field group of the tablet form, over the form's shared state: the group unfolds into
 * [unfolded] and a field it opens goes into [opened] and takes the focus. [wide] lets narrow
 * fields sit two to a row.
 */
@Composable
internal fun WorldRecordFieldGroup(
    title: String,
    defs: List<EntityFieldDef>,
    entityType: String,
    detail: StoryHubEntityDetailState,
    onIntent: (StoryHubEntityDetailIntent) -> Unit,
    opened: MutableState<Set<String>>,
    unfolded: MutableState<Set<String>>,
    focusKey: MutableState<String?>,
    live: (EntityFieldDef) -> Boolean,
    wide: Boolean,
) {
    WorldRecordTabletSection(
        entityType = entityType,
        section = title,
        fields = defs,
        detail = detail,
        onIntent = onIntent,
        live = live,
        unfolded = title in unfolded.value,
        twoUp = wide,
        focusKey = focusKey.value,
        onUnfold = { unfolded.value += title },
        onOpen = { key ->
            opened.value += key
            focusKey.value = key
        },
    )
}

/*
 * Builds tablet record layouts for a world entry. It renders single fields, groups fields into
 * rows, splits header sections into two columns balanced by estimated height, and renders a
 * section for extra fields. The composables read values from the shared detail state and report
 * every edit or open request back through callbacks. The pure helpers take predicates and return
 * new lists, so the caller decides which fields count as narrow or live.
 */

/** Tablet field for [def]: a quiet row that opens the field when it is not live,
 *  otherwise the editable row, which takes focus when [focusKey] names this field. */
@Composable
private fun WorldRecordTabletField(
    def: StoryHubEntityDetailViewModel.EntityFieldDef,
    detail: StoryHubEntityDetailState,
    onIntent: (StoryHubEntityDetailIntent) -> Unit,
    live: Boolean,
    focusKey: String?,
    onOpen: (String) -> Unit,
) {
    if (!live) {
        // The open callback is remembered with def and onOpen as keys, so a new lambda is built
        // only when either of them changes.
        WorldQuietFieldRow(
            label = entityFieldLabel(def.key, def.label),
            onFocus = remember(def, onOpen) { { onOpen(def.key) } },
        )
        // Returning here means the focus requester and effect below are created only while the
        // field is live.
        return
    }
    // Remembered so the same requester stays attached to the row across recompositions.
    val focusRequester = remember { FocusRequester() }
    // Reruns whenever focusKey changes. Any exception thrown by requestFocus, for example when the
    // requester is not yet attached, is dropped.
    LaunchedEffect(focusKey) {
        if (focusKey == def.key) runCatching { focusRequester.requestFocus() }
    }
    WorldRecordFieldRow(
        def = def,
        detail = detail,
        onIntent = onIntent,
        focusRequester = focusRequester,
    )
}

/** Form fields grouped into rows: consecutive narrow fields pair two to a row, any other
 *  field takes a row of its own, and a narrow field left without a partner gets its own row. */
fun worldFormFieldRows(
    fields: List<StoryHubEntityDetailViewModel.EntityFieldDef>,
    narrow: (StoryHubEntityDetailViewModel.EntityFieldDef) -> Boolean,
): List<List<StoryHubEntityDetailViewModel.EntityFieldDef>> {
    val rows = mutableListOf<List<StoryHubEntityDetailViewModel.EntityFieldDef>>()
    // Holds a narrow field that is still waiting for a partner.
    var pending: StoryHubEntityDetailViewModel.EntityFieldDef? = null
    for (def in fields) {
        if (narrow(def)) {
            if (pending == null) pending = def else {
                rows += listOf(pending!!, def)
                pending = null
            }
        } else {
            // A wide field first flushes any waiting narrow field, so the original order is kept.
            // For example N1, W, N2, N3, N4 becomes [N1], [W], [N2, N3], [N4].
            pending?.let { rows += listOf(it) }
            pending = null
            rows += listOf(def)
        }
    }
    // Flushes a narrow field that is still unpaired at the end.
    pending?.let { rows += listOf(it) }
    return rows
}

/** Two-column split for tablet record layouts. Each section in turn goes to the column
 *  whose accumulated [weightOf] is not larger (the left one on a tie), keeping the columns
 *  even-heighted. Members of each column keep their original order. */
fun worldSplitSectionColumns(
    sections: List<Pair<String, List<StoryHubEntityDetailViewModel.EntityFieldDef>>>,
    weightOf: (List<StoryHubEntityDetailViewModel.EntityFieldDef>) -> Int,
): Pair<
    List<Pair<String, List<StoryHubEntityDetailViewModel.EntityFieldDef>>>,
    List<Pair<String, List<StoryHubEntityDetailViewModel.EntityFieldDef>>>,
> {
    val left = mutableListOf<Pair<String, List<StoryHubEntityDetailViewModel.EntityFieldDef>>>()
    val right = mutableListOf<Pair<String, List<StoryHubEntityDetailViewModel.EntityFieldDef>>>()
    var leftWeight = 0
    var rightWeight = 0
    sections.forEach { section ->
        val w = weightOf(section.second)
        // With weights 4, 3, 2: the first section goes left (0 <= 0), the second goes right (4 >
        // 0), and the third goes right (4 > 3). Left ends at 4 and right at 5.
        if (leftWeight <= rightWeight) {
            left += section
            leftWeight += w
        } else {
            right += section
            rightWeight += w
        }
    }
    return left to right
}

/** A header section's tablet height in "one single-line field row" units: a section with no
 *  live field weighs a flat 3; otherwise the header weighs 2, each field that is not live 1,
 *  a live Prose field 3 and any other live field 2. */
fun worldTabletSectionWeight(
    fields: List<StoryHubEntityDetailViewModel.EntityFieldDef>,
    live: (StoryHubEntityDetailViewModel.EntityFieldDef) -> Boolean,
): Int {
    // all is true for an empty list, so a section with no fields also weighs 3.
    if (fields.all { !live(it) }) return 3
    // Example: one live Prose field and one field that is not live gives 2 + 3 + 1 = 6.
    return 2 + fields.sumOf { def ->
        when {
            !live(def) -> 1
            def.kind == StoryHubEntityDetailViewModel.FieldKind.Prose -> 3
            else -> 2
        }
    }
}

/** Extra fields of this record, shown under their own section heading with a note. */
@Composable
private fun WorldRecordExtras(
    extras: List<String>,
    detail: StoryHubEntityDetailState,
    onIntent: (StoryHubEntityDetailIntent) -> Unit,
) {
    // With no extras nothing is emitted, not even the heading.
    if (extras.isEmpty()) return
    WorldFormSection(stringResource(Res.string.world_record_your_own_section))
    WorldFormNote(stringResource(Res.string.world_record_extras_note))
    for (key in extras) {
        val label = worldFieldLabel(key)
        // A key with no entry in formFields shows as empty text. Edits send the raw text unchanged
        // as FieldChanged for that key.
        WorldFieldRow(
            label = label,
            value = detail.formFields[key].orEmpty(),
            onValue = remember(key, onIntent) {
                { raw -> onIntent(StoryHubEntityDetailIntent.FieldChanged(key, raw)) }
            },
            minLines = 3,
        )
    }
}

/*
 * Renders the editable body of a world record in Compose: a save button and one row per field
 * definition. Each field reads its text from the detail state's formFields map by key and writes
 * back only by sending FieldChanged intents, so the state holder owns every value and these
 * composables just display and forward. Validation errors use the same key and appear as a note
 * under their field. The field's kind chooses the widget, and the saving flag drives the button's
 * label, enabled state and spinner.
 */

@Composable
private fun WorldRecordSave(
    detail: StoryHubEntityDetailState,
    onIntent: (StoryHubEntityDetailIntent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // While a save is in flight the button shows the saving label; otherwise it shows the idle
    // label.
    val saving = detail.isSaving
    val buttonText = if (saving) {
        stringResource(Res.string.world_record_save_button_saving)
    } else {
        stringResource(Res.string.world_record_save_button_idle)
    }
    // Disabling the button while saving means clicks during a save send no further SaveForm
    // intents.
    val enabled = !detail.isSaving
    val loading = detail.isSaving
    // The click lambda is remembered on onIntent, so recompositions reuse the same lambda until
    // onIntent itself changes.
    EditorialPrimaryButton(
        label = buttonText,
        onClick = androidx.compose.runtime.remember(onIntent) { { onIntent(StoryHubEntityDetailIntent.SaveForm) } },
        modifier = modifier
            .fillMaxWidth()
            .padding(top = Theme.spacing.lg),
        enabled = enabled,
        loading = loading,
    )
    // This empty Box has no content, so its size is just its bottom padding, which leaves a small
    // gap below the button.
    Box(modifier = Modifier.padding(bottom = Theme.spacing.sm))
}

// --- Field rendering (driven by EntityFieldDef) -----------------------

@Composable
private fun WorldRecordFieldRow(
    def: StoryHubEntityDetailViewModel.EntityFieldDef,
    detail: StoryHubEntityDetailState,
    onIntent: (StoryHubEntityDetailIntent) -> Unit,
    focusRequester: FocusRequester? = null,
) {
    // The field is emitted first so that any error note appears after it in the parent layout.
    WorldRecordField(def, detail, onIntent, focusRequester = focusRequester)
    // Errors are looked up by the field's key. A missing entry means the field is valid, and no
    // note is drawn.
    val err = detail.formValidationErrors[def.key]
    if (err != null) WorldFormNote(storyFormFieldErrorText(err, entityFieldLabel(def.key, def.label)))
}

/** Render one field by its [EntityFieldDef] kind, against the form value and setter. */
@Composable
private fun WorldRecordField(
    def: StoryHubEntityDetailViewModel.EntityFieldDef,
    detail: StoryHubEntityDetailState,
    onIntent: (StoryHubEntityDetailIntent) -> Unit,
    focusRequester: FocusRequester? = null,
) {
    // A key absent from formFields shows as an empty string, so fields that were never edited
    // start blank.
    val value = detail.formFields[def.key].orEmpty()
    // Keyed on both onIntent and def, so each edit is sent under this field's key and the setter
    // is rebuilt if the definition changes.
    val set: (String) -> Unit =
        androidx.compose.runtime.remember(onIntent, def) {
            { text -> onIntent(StoryHubEntityDetailIntent.FieldChanged(def.key, text)) }
        }
    // Localised label for the key, and the help (gloss / hint / add-label) keyed by entity type.
    val label = entityFieldLabel(def.key, def.label)
    val help = entityFieldHelp(detail.entityType.orEmpty(), def.key)
    // A blank gloss becomes null, so the row widgets receive no gloss at all instead of an empty
    // one.
    val gloss = help.gloss.ifBlank { null }
    when (val kind = def.kind) {
        // Prose and Text share WorldFieldRow; Prose only adds minLines = 3 for a taller input.
        StoryHubEntityDetailViewModel.FieldKind.Prose ->
            WorldFieldRow(
                label = label,
                hint = help.hint,
                gloss = gloss,
                value = value,
                onChange = set,
                minLines = 3,
                focusRequester = focusRequester,
            )
        StoryHubEntityDetailViewModel.FieldKind.Text ->
            WorldFieldRow(
                label = label,
                hint = help.hint,
                gloss = gloss,
                value = value,
                onChange = set,
                focusRequester = focusRequester,
            )
        // Chips get the whole stored string plus the help's add label, while Choice fields get
        // their options from the kind itself.
        StoryHubEntityDetailViewModel.FieldKind.Chips ->
            WorldChipsRow(label, value, set, gloss = gloss, hint = help.hint, addLabel = help.addLabel)
        is StoryHubEntityDetailViewModel.FieldKind.Choice ->
            WorldChoiceField(label, value, kind.options, set, gloss = gloss)
    }
}

/**
 * Section titles are matched exactly and case-sensitively: "Lists" gives Select, while any
 * unmatched title, such as "lists", falls back to Reference.
 */
private fun worldSectionMark(section: String): WorldMark =
    when (section) {
        "What they look like" -> WorldMark.Face
        "Who they are" -> WorldMark.Note
        "What they carry" -> WorldMark.Depiction
        "The part they play" -> WorldMark.Dramatization
        "Lists" -> WorldMark.Select
        else -> WorldMark.Reference
    }

/** Humanise an `EntityFieldDef.key` ("goal_text" → "Goal text"; "goalText" → "Goal text"). */
private fun worldFieldLabel(key: String): String =
    key
        .replace(Regex("([a-z])([A-Z])"), "$1 $2")
        .replace('_', ' ')
        .lowercase()
        .replaceFirstChar { it.uppercaseChar() }

/*
 * Renders one labelled world-record field as a column: a dim single-line label, then either a
 * localized note or a wrapping set of bordered chips, one for each entry that worldChipValues
 * returns for the raw string. Nothing is stored except the remembered chip list, so callers pass
 * the label and raw value on every composition.
 */

// Read-only display of a labelled value, split into chips; shows a note when there are no values.
@Composable
private fun WorldReadChips(label: String, value: String) {
    // The chip list is cached against value, so worldChipValues runs again only when the raw
    // string changes, not on every recomposition; a new label alone reuses the existing list.
    val values = remember(value) { worldChipValues(value) }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Theme.spacing.sm, vertical = Theme.spacing.xs),
    ) {
        // The label is clipped to one line, so a long label cannot push the chips or the note
        // further down.
        Text(
            text = label,
            maxLines = 1,
            style = TextStyle(
                color = Theme.colors.dim,
                fontSize = 11.sp,
                fontFamily = monoFontFamily(),
            ),
        )
        // When the list is empty, whatever raw string produced it, the localized note replaces the
        // chip row, so the field never shows a bare label.
        if (values.isEmpty()) {
            Text(
                text = stringResource(Res.string.world_record_no_values_note),
                modifier = Modifier.padding(top = 4.dp),
                style = TextStyle(
                    color = Theme.colors.dim,
                    fontSize = 14.sp,
                    fontFamily = displayFontFamily(),
                ),
            )
        } else {
            // Chips that do not fit the width wrap onto further rows, with the same xs gap between
            // chips and between rows.
            FlowRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 6.dp),
                horizontalArrangement = Arrangement.spacedBy(Theme.spacing.xs),
                verticalArrangement = Arrangement.spacedBy(Theme.spacing.xs),
            ) {
                // Chips follow the list order, and duplicate entries each get their own chip
                // because nothing here filters them.
                values.forEach { itemValue ->
                    Box(
                        modifier = Modifier
                            .background(Theme.colors.surfaceDeep)
                            .border(1.dp, Theme.colors.rule)
                            .padding(horizontal = Theme.spacing.sm, vertical = 4.dp),
                    ) {
                        Text(
                            text = itemValue,
                            color = Theme.colors.text,
                            style = TextStyle(
                                fontSize = 13.sp,
                                fontFamily = displayFontFamily(),
                            ),
                        )
                    }
                }
            }
        }
    }
}

/** The entries of a list value: comma-separated, trimmed, blanks dropped. */
private fun worldChipValues(value: String): List<String> = value.split(',').map { it.trim() }.filter { it.isNotEmpty() }

/*
 * Renders a record's face by laying a faint wash of the given hue under placeholder art for the
 * entity kind, sized and rounded by shared constants.
 */

// Face of a world record: a tinted, rounded box with the entity placeholder
// art centred inside it.
@Composable
private fun WorldRecordFace(hue: Color, kind: TellenyEntityKind) {
    // Clip comes before background so the 10%-alpha tint stays inside the rounded corners;
    // reversing them would paint square corners.
    Box(
        modifier =
            Modifier.size(WORLD_RECORD_FACE)
                .clip(RoundedCornerShape(WORLD_RECORD_FACE_RADIUS))
                .background(hue.copy(alpha = 0.10f)),
        contentAlignment = Alignment.Center,
    ) {
        // The same hue drives both the art and its backdrop, so they always match.
        EntityPlaceholder(kind = kind, modifier = Modifier.size(WORLD_RECORD_ART), ink = hue)
    }
}

/*
 * Renders the header of the world record panel through one private composable. Title, subtitle and
 * back action are chosen from the same ordered modes: an open section group comes first, then
 * creation, then editing, then plain viewing, so all three always describe the same mode. The
 * values come from the node, the detail state and the string resources, and are handed to
 * WorldPanelHeader. Close is always wired to dismissRecord on the world view model.
 */

// Builds the header of the record panel from the edit, create and detail state, and wires its actions.
@Composable
private fun worldRecordHeader(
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

/*
 * Lays out a world record's form sections in a tablet-width box, choosing two side-by-side columns
 * or one stacked column from the measured maximum width. The caller supplies the section renderer
 * and the live-field check the sections are weighed by. This code only decides where sections go
 * and tells each one whether its cells may sit two per row.
 */

// Content of the tablet form's BoxWithConstraints: places the record sections in one or
// two columns depending on the [maxWidth] it measured.
@Composable
internal fun WorldRecordGroupLayout(
    sections: List<Pair<String, List<EntityFieldDef>>>,
    detail: StoryHubEntityDetailState,
    opened: MutableState<Set<String>>,
    live: (EntityFieldDef) -> Boolean,
    section: @Composable (Pair<String, List<EntityFieldDef>>, Boolean) -> Unit,
    maxWidth: Dp,
) {
    val edge = Theme.spacing.xl
    // Two columns need room for two minimum-width columns plus the one gap between them; for
    // instance, minimums of 300dp and a 24dp gap would need at least 624dp.
    val wide = maxWidth >= WORLD_FORM_COLUMN_MIN * 2 + edge
    // Only one gap sits between the two columns, so it is subtracted once before halving.
    val columnWidth = if (wide) (maxWidth - edge) / 2 else maxWidth
    // Measured against one column's width, not the whole box, so a wide layout can still give
    // false.
    val cellTwoUp = columnWidth >= (WORLD_FORM_CELL_MIN * 2)
    if (wide) {
        // Sections are split by their weight in live fields; the split is redone when the
        // sections, the opened set or the detail change.
        val columns = remember(sections, opened.value, detail) {
            worldSplitSectionColumns(sections) { fields -> worldTabletSectionWeight(fields, live) }
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(edge),
            verticalAlignment = Alignment.Top,
        ) {
            // Each part of the split becomes its own column, kept in split order.
            columns.toList().forEach { sectionColumn ->
                Column(
                    // Each column takes an even share of the row.
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    sectionColumn.forEach { entry -> section(entry, cellTwoUp) }
                }
            }
        }
    } else {
        // Narrow: a single column holding every section.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Here cellTwoUp reflects the full width, since the single column spans the box.
            sections.forEach { entry ->
                section(entry, cellTwoUp)
            }
        }
    }
}

/*
 * Private composable wrappers pass their arguments unchanged to the world-record composables for
 * the tablet form, sections, fields, extras, save control, field rows and read-only chips. A few
 * small helpers sit alongside them. State always flows down through the StoryHubEntityDetailState
 * argument. Edits flow back up only through the caller's onIntent callback, as
 * StoryHubEntityDetailIntent.FieldChanged values. worldReadChipRow draws a list of strings as
 * pill-shaped chips inside a FlowRow.
 */

/**
 * Forwards the form to WorldRecordTabletForm; grouped holds one inner list of field definitions
 * per group, and extras holds keys outside those groups.
 */
@Composable
private fun worldRecordTabletFormContent(entityType: String, grouped: List<Pair<String, List<StoryHubEntityDetailViewModel.EntityFieldDef>>>, extras: List<String>, detail: StoryHubEntityDetailState, onIntent: (StoryHubEntityDetailIntent) -> Unit) = WorldRecordTabletForm(entityType, grouped, extras, detail, onIntent)

/**
 * Meant to run inside a semantics block: it assigns writeDescription as the node's
 * contentDescription and replaces any description set earlier in that block.
 */
private fun tabletSectionDescription(writeDescription: String, content: SemanticsPropertyReceiver) { content.contentDescription = writeDescription }

/**
 * Builds a section's tile from the mark that worldSectionMark derives from the section name,
 * always tinted with the theme accent colour.
 */
@Composable
private fun worldSectionTile(section: String) = WorldMarkTile(worldSectionMark(section), Theme.colors.accent)

/**
 * Here live is a predicate checked per field definition, so one section can mix active and
 * inactive fields.
 */
@Composable
private fun tabletSectionContentFirst(entityType: String, section: String, fields: List<StoryHubEntityDetailViewModel.EntityFieldDef>, detail: StoryHubEntityDetailState, onIntent: (StoryHubEntityDetailIntent) -> Unit, live: (StoryHubEntityDetailViewModel.EntityFieldDef) -> Boolean, unfolded: Boolean, twoUp: Boolean, focusKey: String, onUnfold: () -> Unit, onOpen: (String) -> Unit) = WorldRecordTabletSection(entityType, section, fields, detail, onIntent, live, unfolded, twoUp, focusKey, onUnfold, onOpen)

// In a two-column layout, inactive fields and text or chip fields take the full row width.
private fun tabletSectionSpansFullRow(twoUp: Boolean, live: (StoryHubEntityDetailViewModel.EntityFieldDef) -> Boolean, def: StoryHubEntityDetailViewModel.EntityFieldDef): Boolean =
    twoUp && (!live(def)
        || def.kind == StoryHubEntityDetailViewModel.FieldKind.Text
        || def.kind == StoryHubEntityDetailViewModel.FieldKind.Chips)

/**
 * Has the same parameters and target as tabletSectionContentFirst; changing one does not change
 * the other.
 */
@Composable
private fun tabletSectionContentSecond(entityType: String, section: String, fields: List<StoryHubEntityDetailViewModel.EntityFieldDef>, detail: StoryHubEntityDetailState, onIntent: (StoryHubEntityDetailIntent) -> Unit, live: (StoryHubEntityDetailViewModel.EntityFieldDef) -> Boolean, unfolded: Boolean, twoUp: Boolean, focusKey: String, onUnfold: () -> Unit, onOpen: (String) -> Unit) = WorldRecordTabletSection(entityType, section, fields, detail, onIntent, live, unfolded, twoUp, focusKey, onUnfold, onOpen)

/**
 * Unlike the section wrappers, live here is one Boolean already resolved for this single
 * definition.
 */
@Composable
private fun tabletFieldContentFirst(def: StoryHubEntityDetailViewModel.EntityFieldDef, detail: StoryHubEntityDetailState, onIntent: (StoryHubEntityDetailIntent) -> Unit, live: Boolean, focusKey: String, onOpen: (String) -> Unit) = WorldRecordTabletField(def, detail, onIntent, live, focusKey, onOpen)

/**
 * Has the same parameters and target as tabletFieldContentFirst.
 */
@Composable
private fun tabletFieldContentSecond(def: StoryHubEntityDetailViewModel.EntityFieldDef, detail: StoryHubEntityDetailState, onIntent: (StoryHubEntityDetailIntent) -> Unit, live: Boolean, focusKey: String, onOpen: (String) -> Unit) = WorldRecordTabletField(def, detail, onIntent, live, focusKey, onOpen)

/**
 * Passes the extras keys with the shared detail state, so extras read and edit the same state as
 * the defined fields.
 */
@Composable
private fun worldRecordExtrasContent(extras: List<String>, detail: StoryHubEntityDetailState, onIntent: (StoryHubEntityDetailIntent) -> Unit) = WorldRecordExtras(extras, detail, onIntent)

/**
 * Takes a raw key string because extras have no field definition; the emitted intent matches the
 * one worldRecordFieldChanged sends.
 */
private fun worldRecordExtraChanged(onIntent: (StoryHubEntityDetailIntent) -> Unit, key: String, value: String) {
    onIntent(StoryHubEntityDetailIntent.FieldChanged(key, value))
}

/**
 * Has the same parameters and target as worldRecordExtrasContent.
 */
@Composable
private fun worldRecordExtrasContentSecond(extras: List<String>, detail: StoryHubEntityDetailState, onIntent: (StoryHubEntityDetailIntent) -> Unit) = WorldRecordExtras(extras, detail, onIntent)

/**
 * The caller's modifier is passed through unchanged, so placement of the save control is decided
 * by the caller.
 */
@Composable
private fun worldRecordSaveContent(detail: StoryHubEntityDetailState, onIntent: (StoryHubEntityDetailIntent) -> Unit, modifier: Modifier) = WorldRecordSave(detail, onIntent, modifier)

/**
 * The focusRequester lets a caller move focus into this row.
 */
@Composable
private fun worldRecordFieldRowContent(def: StoryHubEntityDetailViewModel.EntityFieldDef, detail: StoryHubEntityDetailState, onIntent: (StoryHubEntityDetailIntent) -> Unit, focusRequester: FocusRequester) = WorldRecordFieldRow(def, detail, onIntent, focusRequester)

/**
 * Takes the key from def.key, so a caller cannot send a value under a different key than the
 * definition's.
 */
private fun worldRecordFieldChanged(onIntent: (StoryHubEntityDetailIntent) -> Unit, def: StoryHubEntityDetailViewModel.EntityFieldDef, value: String) {
    onIntent(StoryHubEntityDetailIntent.FieldChanged(def.key, value))
}

@Composable
private fun worldRecordFieldContent(def: StoryHubEntityDetailViewModel.EntityFieldDef, detail: StoryHubEntityDetailState, onIntent: (StoryHubEntityDetailIntent) -> Unit, focusRequester: FocusRequester) = WorldRecordField(def, detail, onIntent, focusRequester)

/**
 * As a FlowRowScope extension, this can only be called inside a FlowRow, which wraps chips onto
 * new lines; an empty list draws nothing.
 */
@Composable
private fun FlowRowScope.worldReadChipRow(values: List<String>) { for (chip in values) {
        // clip comes before background so the fill is rounded, the border reuses the pill shape so
        // the outline matches, and padding comes last so it spaces the text inside the outline;
        // maxLines = 1 keeps each chip to one line.
        Text(
            chip,
            style = TextStyle(
                color = Theme.colors.offBlack, fontSize = 13.sp, fontFamily = bodyFontFamily(),
            ),
            modifier = Modifier.clip(RoundedCornerShape(Theme.shapes.pill))
                .background(Theme.colors.creamDark)
                .border(1.dp, Theme.colors.borderSoft, RoundedCornerShape(Theme.shapes.pill))
                .padding(horizontal = Theme.spacing.sm, vertical = 5.dp),
            maxLines = 1,
        )
    } }

/**
 * Forwards a label and a single value string to WorldReadChips.
 */
@Composable
private fun worldReadChipsContent(label: String, value: String) = WorldReadChips(label, value)
