/*
 * Renders the read-only body of a selected world entity from two sources: the entity detail state
 * supplies the summary, descriptor properties, audit events and timestamps, and the world UI
 * state's loaded graph supplies the edges for the connections list. Edge selection, connecting,
 * dismissing and node deletion go through the view model. Edit and duplicate are sent upward as
 * detail intents, and chat tagging goes out through the onDiscussInChat callback. Several actions
 * call dismissRecord before their follow-up step, so the record closes first. Sections whose data
 * is absent fall back to notes or are left out.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.contracts.world.EdgeCategory
import com.dratebex.telleny.contracts.world.StoryEdgeDTO
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import com.dratebex.telleny.clientstory.generated.resources.Res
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
import com.dratebex.telleny.clientstory.generated.resources.world_record_unnamed
import com.dratebex.telleny.clientstory.generated.resources.world_record_updated_format
import com.dratebex.telleny.contracts.world.StoryGraphNodeDTO
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.StoryHubEntityDetailIntent
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.StoryHubEntityDetailState
import com.dratebex.telleny.systemdesign.foundation.typography.displayFontFamily
import com.dratebex.telleny.systemdesign.foundation.typography.monoFontFamily
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

// This file shows part of the world record panel. It holds the composable that lays out
// the read-only view of a world record: its property sections, connections, history and actions.
// Members used here, declared in other parts:
// internal val WORLD_LIST_KEYS: Set<String>
// @Composable internal fun WorldReadChips(label: String, value: String)

@Composable
internal fun WorldRecordReadContent(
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
