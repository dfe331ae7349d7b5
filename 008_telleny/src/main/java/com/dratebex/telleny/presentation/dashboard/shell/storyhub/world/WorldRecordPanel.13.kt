/*
 * Private composable wrappers pass their arguments unchanged to the world-record composables for
 * the tablet form, sections, fields, extras, save control, field rows and read-only chips. A few
 * small helpers sit alongside them. State always flows down through the StoryHubEntityDetailState
 * argument. Edits flow back up only through the caller's onIntent callback, as
 * StoryHubEntityDetailIntent.FieldChanged values. worldReadChipRow draws a list of strings as
 * pill-shaped chips inside a FlowRow.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.StoryHubEntityDetailIntent
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.StoryHubEntityDetailState
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.StoryHubEntityDetailViewModel
import com.dratebex.telleny.systemdesign.foundation.typography.bodyFontFamily
import com.dratebex.telleny.systemdesign.theme.Theme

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
internal fun worldSectionTile(section: String) = WorldMarkTile(worldSectionMark(section), Theme.colors.accent)

/**
 * Here live is a predicate checked per field definition, so one section can mix active and
 * inactive fields.
 */
@Composable
private fun tabletSectionContentFirst(entityType: String, section: String, fields: List<StoryHubEntityDetailViewModel.EntityFieldDef>, detail: StoryHubEntityDetailState, onIntent: (StoryHubEntityDetailIntent) -> Unit, live: (StoryHubEntityDetailViewModel.EntityFieldDef) -> Boolean, unfolded: Boolean, twoUp: Boolean, focusKey: String, onUnfold: () -> Unit, onOpen: (String) -> Unit) = WorldRecordTabletSection(entityType, section, fields, detail, onIntent, live, unfolded, twoUp, focusKey, onUnfold, onOpen)

// In a two-column layout, inactive fields and text or chip fields take the full row width.
internal fun tabletSectionSpansFullRow(twoUp: Boolean, live: (StoryHubEntityDetailViewModel.EntityFieldDef) -> Boolean, def: StoryHubEntityDetailViewModel.EntityFieldDef): Boolean =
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
