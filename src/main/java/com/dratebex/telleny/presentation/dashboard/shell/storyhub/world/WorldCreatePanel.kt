/*
 * Shows a form in a side panel for adding either a world entity or a loose note at the position
 * held in the UI state's createAt. WorldCreatePanelContent keeps its own draft state: the chosen
 * kind, the name, the summary and a note-mode flag. It builds the kind tiles, the note row, the
 * optional archetype suggestions and the text fields from that state, then sends the trimmed
 * values to the view model on submit. The private tile and row composables share one pattern: a
 * hover-tracked interaction source, no ripple, and a fill where selected wins over hovered, which
 * wins over transparent.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dratebex.telleny.clientstory.generated.resources.Res
import com.dratebex.telleny.clientstory.generated.resources.world_menu_create_button
import com.dratebex.telleny.clientstory.generated.resources.world_menu_create_kind_location
import com.dratebex.telleny.clientstory.generated.resources.world_menu_create_margin_note_gloss
import com.dratebex.telleny.clientstory.generated.resources.world_menu_create_margin_note_label
import com.dratebex.telleny.clientstory.generated.resources.world_menu_create_name_field_label
import com.dratebex.telleny.clientstory.generated.resources.world_menu_create_name_section_label
import com.dratebex.telleny.clientstory.generated.resources.world_menu_create_note_field_label
import com.dratebex.telleny.clientstory.generated.resources.world_menu_create_note_hint
import com.dratebex.telleny.clientstory.generated.resources.world_menu_create_note_section_label
import com.dratebex.telleny.clientstory.generated.resources.world_menu_create_pin_note_button
import com.dratebex.telleny.clientstory.generated.resources.world_menu_create_start_from_label
import com.dratebex.telleny.clientstory.generated.resources.world_menu_create_start_from_note
import com.dratebex.telleny.clientstory.generated.resources.world_menu_create_summary_label
import com.dratebex.telleny.clientstory.generated.resources.world_menu_create_what_is_it_label
import com.dratebex.telleny.contracts.world.StoryNodeType
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.entityFieldHelp
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.entityKindFor
import com.dratebex.telleny.systemdesign.component.EditorialPrimaryButton
import com.dratebex.telleny.systemdesign.component.EntityPlaceholder
import com.dratebex.telleny.systemdesign.component.TellenyTextField
import com.dratebex.telleny.systemdesign.foundation.color.entityHue
import com.dratebex.telleny.systemdesign.foundation.typography.bodyFontFamily
import com.dratebex.telleny.systemdesign.foundation.typography.monoFontFamily
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

/** Side panel content for creating a new entity or a loose note at [WorldUiState.createAt]. */
@Composable
fun WorldCreatePanelContent(state: WorldUiState, viewModel: WorldViewModel) {
    // With no create position the panel draws nothing at all, so callers can mount it
    // unconditionally.
    val at = state.createAt ?: return
    // Keying every draft field on the position resets the form when createAt changes to a
    // different value. The kind goes back to CHARACTER, the text is cleared and entity mode
    // returns. Recompositions at the same position keep the draft.
    var type by remember(at) { mutableStateOf(StoryNodeType.CHARACTER) }
    var name by remember(at) { mutableStateOf("") }
    var summary by remember(at) { mutableStateOf("") }
    var noteMode by remember(at) { mutableStateOf(false) }
    // In note mode the list is forced empty, which hides the whole "start from" section below.
    val archetypes = if (noteMode) emptyList() else archetypesFor(type)
    // The entity kinds offered as tiles; the note option is a separate row.
    val kinds = listOf(
        StoryNodeType.CHARACTER to worldTypeLabel(StoryNodeType.CHARACTER),
        StoryNodeType.LOCATION to stringResource(Res.string.world_menu_create_kind_location),
        StoryNodeType.ARTIFACT to worldTypeLabel(StoryNodeType.ARTIFACT),
        StoryNodeType.ORGANIZATION to worldTypeLabel(StoryNodeType.ORGANIZATION),
        StoryNodeType.EVENT to worldTypeLabel(StoryNodeType.EVENT),
    )
    Column(Modifier.fillMaxWidth()) {
        CreateSectionLabel(stringResource(Res.string.world_menu_create_what_is_it_label))
        // Kind tiles, 3 per row; short rows are padded with empty weighted spacers.
        // EntityPlaceholder carries the kind's glyph and hue.
        kinds.chunked(3).forEachIndexed { rowIndex, row ->
            if (rowIndex > 0) Spacer(Modifier.height(Theme.spacing.xs))
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(Theme.spacing.xs),
                verticalAlignment = Alignment.Top,
            ) {
                row.forEach { (t, label) ->
                    val kind = entityKindFor(t.name)
                    // A tile is only shown selected outside note mode, so picking the note row
                    // visibly deselects every tile. Clicking a tile clears the summary, because a
                    // chosen archetype line belongs to the previous kind's list.
                    CreateKindTile(
                        label = label,
                        selected = !noteMode && type == t,
                        onClick = { type = t; noteMode = false; summary = "" },
                        modifier = Modifier.weight(1f),
                        icon = { tint -> EntityPlaceholder(kind = kind, ink = tint ?: entityHue(kind), modifier = Modifier.size(CREATE_TILE_ICON)) },
                    )
                }
                // Five kinds chunk into rows of 3 and 2, so the second row gets repeat(1) spacer.
                // That keeps each of its two tiles at one third of the width, matching the first
                // row.
                repeat(3 - row.size) { Spacer(Modifier.weight(1f)) }
            }
        }
        // The note option spans the full width.
        Spacer(Modifier.height(Theme.spacing.sm))
        // Choosing the note row changes only the flag. The last kind, the name and the summary
        // survive, so switching back to a tile restores the earlier kind and text.
        CreateNoteRow(selected = noteMode, onClick = { noteMode = true })
        if (archetypes.isNotEmpty()) {
            CreateSectionLabel(stringResource(Res.string.world_menu_create_start_from_label))
            CreateNote(stringResource(Res.string.world_menu_create_start_from_note))
            // Each pair is an idea name and the suggested summary line. A row counts as selected
            // purely by text equality with the current summary, so typing the exact line by hand
            // also ticks it.
            archetypes.forEach { (idea, line) ->
                CreateArchetypeRow(idea.worldLabelCase(), line, summary == line) {
                    // Clicking toggles the row: the selected line clears the summary, and any
                    // other line replaces it wholesale.
                    summary = if (summary == line) "" else line
                }
            }
        }
        CreateSectionLabel(
            if (noteMode) stringResource(Res.string.world_menu_create_note_section_label)
            else stringResource(Res.string.world_menu_create_name_section_label),
        )
        // Help is looked up from the kept kind even in note mode. There it goes unused: the note
        // hint replaces the name placeholder, and the summary field is hidden.
        val nameHelp = entityFieldHelp(type.name, "name")
        val lineHelp = entityFieldHelp(type.name, "description")
        TellenyTextField(
            modifier = Modifier.fillMaxWidth(),
            value = name,
            onValueChange = { name = it },
            label = if (noteMode) {
                stringResource(Res.string.world_menu_create_note_field_label)
            } else {
                stringResource(Res.string.world_menu_create_name_field_label)
            },
            hint = if (noteMode) {
                stringResource(Res.string.world_menu_create_note_hint)
            } else {
                nameHelp.hint
            },
            fieldTestTag = "world_create_panel_name_field",
        )
        // The summary field exists only for entities; in note mode any leftover summary text is
        // neither shown nor submitted.
        if (!noteMode) {
            Spacer(Modifier.height(Theme.spacing.sm))
            TellenyTextField(
                modifier = Modifier.fillMaxWidth(),
                value = summary,
                onValueChange = { summary = it },
                label = stringResource(Res.string.world_menu_create_summary_label),
                hint = lineHelp.hint,
            )
        }
        // The button is enabled only when the name is not blank, so the trimmed name passed on
        // submit is never empty.
        EditorialPrimaryButton(
            label = if (noteMode) {
                stringResource(Res.string.world_menu_create_pin_note_button)
            } else {
                stringResource(Res.string.world_menu_create_button)
            },
            onClick = {
                if (noteMode) {
                    // In note mode the name field holds the note text itself, and nothing else is
                    // sent.
                    viewModel.addAnnotationAt(name.trim())
                } else {
                    // The summary is trimmed and a blank one becomes null; for example, "  " is
                    // sent as null while " Old king " is sent as "Old king".
                    viewModel.createEntityAt(type, name.trim(), summary.trim().ifBlank { null })
                }
            },
            enabled = name.isNotBlank(),
            modifier = Modifier.fillMaxWidth().padding(top = Theme.spacing.lg),
        )
    }
}

/**
 * Shared sizes: the tile minimum height, and the icon size used both by the tile glyphs and by the
 * note mark.
 */
private val CREATE_TILE_HEIGHT = 76.dp
private val CREATE_TILE_ICON = 26.dp
/**
 * Minimum height shared by the note row and the archetype rows, plus the square box that holds the
 * archetype tick.
 */
private val CREATE_ROW_HEIGHT = 44.dp
private val CREATE_TICK = 20.dp

/**
 * A kind tile: the icon stacked over a small label. The selected state is the
 * accent-tint fill with an accent border.
 */
@Composable
private fun CreateKindTile(
    label: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    icon: @Composable (Color?) -> Unit,
) {
    // One interaction source feeds both hoverable and clickable so the hover state comes from the
    // same source the click uses. Indication is null, so the fill colours are the only press and
    // hover feedback.
    val interaction = remember { MutableInteractionSource() }
    val hovered by interaction.collectIsHoveredAsState()
    val shape = RoundedCornerShape(Theme.shapes.lg)
    // Selected takes priority, so a selected tile keeps its accent tint while hovered.
    val fill = when {
        selected -> Theme.colors.accentTint
        hovered -> Theme.colors.creamDark
        else -> Color.Transparent
    }
    Column(
        modifier
            .heightIn(min = CREATE_TILE_HEIGHT)
            .clip(shape)
            .background(fill)
            .border(1.dp, if (selected) Theme.colors.accent else Theme.colors.border, shape)
            .hoverable(interaction)
            .pointerHoverIcon(PointerIcon.Hand)
            .clickable(interactionSource = interaction, indication = null, onClick = onClick)
            .padding(horizontal = Theme.spacing.xs, vertical = Theme.spacing.sm),
        verticalArrangement = Arrangement.spacedBy(Theme.spacing.xs),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The tile always passes a null tint, so the caller's lambda falls back to the kind's hue
        // and the glyph colour does not follow selection.
        icon(null)
        // The label is kept to one ellipsized line because each tile is only a third of the panel
        // width.
        Text(
            text = label,
            style = TextStyle(
                color = if (selected) Theme.colors.accentDark else Theme.colors.offBlack,
                fontSize = 12.sp,
                fontFamily = bodyFontFamily(),
            ),
            textAlign = TextAlign.Center,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/**
 * The note option as a full-width row with the same tile styling: the note
 * mark, the label, and a one-line gloss.
 */
@Composable
private fun CreateNoteRow(selected: Boolean, onClick: () -> Unit) {
    // Uses the same hover and click wiring as the kind tiles, without ripple.
    val interaction = remember { MutableInteractionSource() }
    val hovered by interaction.collectIsHoveredAsState()
    val shape = RoundedCornerShape(Theme.shapes.lg)
    // One ink colour drives both the note mark and the main label, so they switch to accentDark
    // together when selected.
    val ink = if (selected) Theme.colors.accentDark else Theme.colors.offBlack
    val fill = when {
        selected -> Theme.colors.accentTint
        hovered -> Theme.colors.creamDark
        else -> Color.Transparent
    }
    Row(
        Modifier
            .fillMaxWidth()
            .heightIn(min = CREATE_ROW_HEIGHT)
            .clip(shape)
            .background(fill)
            .border(1.dp, if (selected) Theme.colors.accent else Theme.colors.border, shape)
            .hoverable(interaction)
            .pointerHoverIcon(PointerIcon.Hand)
            .clickable(interactionSource = interaction, indication = null, onClick = onClick)
            .padding(horizontal = Theme.spacing.md, vertical = Theme.spacing.sm),
        horizontalArrangement = Arrangement.spacedBy(Theme.spacing.md),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        WorldMarkIcon(WorldMark.Note, tint = ink, modifier = Modifier.size(CREATE_TILE_ICON))
        // The weighted column takes the width left after the mark, letting the gloss ellipsize
        // instead of pushing the row wider.
        Column(Modifier.weight(1f)) {
            Text(
                text = stringResource(Res.string.world_menu_create_margin_note_label),
                style = TextStyle(color = ink, fontSize = 14.sp, fontFamily = bodyFontFamily()),
            )
            Text(
                text = stringResource(Res.string.world_menu_create_margin_note_gloss),
                style = TextStyle(color = Theme.colors.dim, fontSize = 11.sp, fontFamily = bodyFontFamily()),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

/**
 * One suggested summary line with its idea name as a heading. Unlike the tiles it has no border
 * and a smaller corner shape, so only the fill and the tick show selection.
 */
@Composable
private fun CreateArchetypeRow(name: String, line: String, selected: Boolean, onClick: () -> Unit) {
    val interaction = remember { MutableInteractionSource() }
    val hovered by interaction.collectIsHoveredAsState()
    val shape = RoundedCornerShape(Theme.shapes.md)
    val fill = when {
        selected -> Theme.colors.accentTint
        hovered -> Theme.colors.creamDark
        else -> Color.Transparent
    }
    Row(
        Modifier
            .fillMaxWidth()
            .heightIn(min = CREATE_ROW_HEIGHT)
            .clip(shape)
            .background(fill)
            .hoverable(interaction)
            .pointerHoverIcon(PointerIcon.Hand)
            .clickable(interactionSource = interaction, indication = null, onClick = onClick)
            .padding(horizontal = Theme.spacing.sm, vertical = Theme.spacing.sm),
        horizontalArrangement = Arrangement.spacedBy(Theme.spacing.sm),
        verticalAlignment = Alignment.Top,
    ) {
        // Tick: a check mark when selected, otherwise a hollow ring.
        Box(Modifier.size(CREATE_TICK), contentAlignment = Alignment.Center) {
            if (selected) {
                WorldMarkIcon(WorldMark.Check, tint = Theme.colors.accentDark, modifier = Modifier.size(CREATE_TICK))
            } else {
                // The hollow ring is 55% of the tick box, 20dp × 0.55 = 11dp.
                // RoundedCornerShape(50) rounds each corner by half the size, giving a circle.
                Box(
                    Modifier
                        .size(CREATE_TICK * 0.55f)
                        .clip(RoundedCornerShape(50))
                        .border(1.dp, Theme.colors.border, RoundedCornerShape(50)),
                )
            }
        }
        // Weighting the text column lets long lines wrap inside the row beside the fixed-size
        // tick.
        Column(Modifier.weight(1f)) {
            Text(
                text = name,
                style = TextStyle(
                    color = if (selected) Theme.colors.accentDark else Theme.colors.offBlack,
                    fontSize = 13.sp,
                    fontFamily = bodyFontFamily(),
                ),
            )
            // The suggested line is capped at two lines and ellipsized, so long suggestions do not
            // stretch the list.
            Text(
                text = line,
                style = TextStyle(color = Theme.colors.muted, fontSize = 12.sp, fontFamily = bodyFontFamily()),
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

/**
 * Small mono caption that starts each section; the large top padding is what separates the groups,
 * since the panel's column has no spacing of its own.
 */
@Composable
private fun CreateSectionLabel(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(top = Theme.spacing.lg, bottom = Theme.spacing.xs),
        style = TextStyle(color = Theme.colors.dim, fontSize = 11.sp, fontFamily = monoFontFamily()),
    )
}

/**
 * Helper text under a section label, with only bottom padding so it sits close to the label above
 * it.
 */
@Composable
private fun CreateNote(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(bottom = Theme.spacing.xs),
        style = TextStyle(color = Theme.colors.dim, fontSize = 12.sp, fontFamily = bodyFontFamily()),
    )
}
