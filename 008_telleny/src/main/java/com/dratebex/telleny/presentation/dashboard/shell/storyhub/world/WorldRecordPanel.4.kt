/*
 * Renders the edit form for a world record, choosing among three layouts from the pane layout, the
 * number of field definitions and the selected group. Field definitions are fetched from the view
 * model and grouped by section, while answers in the form that match no definition are collected
 * as extras. Every field row, extras block and save row reads from the shared detail state and
 * reports edits through onIntent. Selecting a section from the index hands its key to onGroup, and
 * the caller passes that key back as group to show only that section.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.foundation.layout.Row
import com.dratebex.telleny.systemdesign.theme.Theme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.dratebex.telleny.clientstory.generated.resources.Res
import com.dratebex.telleny.clientstory.generated.resources.world_record_extras_gloss_many_format
import com.dratebex.telleny.clientstory.generated.resources.world_record_extras_gloss_one
import com.dratebex.telleny.clientstory.generated.resources.world_record_group_all_answered_format
import com.dratebex.telleny.clientstory.generated.resources.world_record_group_index_note
import com.dratebex.telleny.clientstory.generated.resources.world_record_group_partial_format
import com.dratebex.telleny.clientstory.generated.resources.world_record_save_error_format
import com.dratebex.telleny.clientstory.generated.resources.world_record_your_own_section
import com.dratebex.telleny.core.presentation.currentPaneLayout
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.StoryHubEntityDetailIntent
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.StoryHubEntityDetailState
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.StoryHubEntityDetailViewModel
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.entitySectionTitle
import org.jetbrains.compose.resources.stringResource

// Builds the edit content of a world record: grouped fields, the
// extra fields, the save row and the per-section action rows.
@Composable
internal fun WorldRecordEditContent(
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
