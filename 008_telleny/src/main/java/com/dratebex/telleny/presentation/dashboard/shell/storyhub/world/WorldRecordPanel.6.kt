/*
 * Renders one titled section of a world record form in the tablet layout. It adds a lead-in note
 * for the "Your own" section. While no field passes the live check and the section is not
 * unfolded, every field is replaced by a single write row that calls onUnfold. Otherwise fields
 * are grouped by worldFormFieldRows into rows, and each is drawn by WorldRecordTabletField with
 * the shared detail, onIntent, focusKey and onOpen.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.dratebex.telleny.clientstory.generated.resources.Res
import com.dratebex.telleny.clientstory.generated.resources.world_entity_field_write_a11y_format
import com.dratebex.telleny.clientstory.generated.resources.world_record_extras_note
import com.dratebex.telleny.clientstory.generated.resources.world_record_tablet_unfilled_many_format
import com.dratebex.telleny.clientstory.generated.resources.world_record_tablet_unfilled_one
import com.dratebex.telleny.clientstory.generated.resources.world_record_your_own_section
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.StoryHubEntityDetailIntent
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.StoryHubEntityDetailState
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.StoryHubEntityDetailViewModel.EntityFieldDef
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.entitySectionTitle
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

/**
 * The live predicate decides which fields count as filled. The unfolded flag forces the full field
 * layout even when none are live, and twoUp feeds the narrow-field decision.
 */
@Composable
internal fun WorldRecordTabletSection(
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
