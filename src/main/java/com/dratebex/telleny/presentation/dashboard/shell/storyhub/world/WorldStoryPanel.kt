/*
 * Builds the Story room's Compose screens for one story: a summary list of three rows, plus detail
 * content for the story's identity, its Bible fields and its free-form notes. Every screen reads
 * the string map in StoryHubStorySettingsState.fields and reports edits only as FieldChanged
 * intents through onIntent, so the state owner decides what is stored. The Bible is declared as
 * three ordered lists of BibleField, which drive both the editor rows and the filled-count
 * summary. Notes live as a JSON object string under the propertiesJson field; decodeNotes and
 * persistNotes turn it into a map and back. Each detail screen ends with the same save row, which
 * sends SaveSettings.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.dratebex.telleny.clientstory.generated.resources.*
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.StoryHubStorySettingsIntent
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.StoryHubStorySettingsState
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.storyFormFieldErrorText
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.storySettingsHintText
import com.dratebex.telleny.systemdesign.component.EditorialPrimaryButton
import com.dratebex.telleny.systemdesign.component.EditorialSecondaryButton
import com.dratebex.telleny.systemdesign.theme.Theme
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

// Story level of the Story room. The panel owns title, synopsis, the Bible's
// premise/telling/shape fields, the Notes key-value map in `propertiesJson`,
// and the single save.

/** One Story Bible field — its stored key, the question on its label, its plain notion, and its placeholder. */
private data class BibleField(
    val key: String,
    val label: StringResource,
    val gloss: StringResource,
    val hint: StringResource,
    val lines: Int = 1,
)

// The Bible, read in the order a thought comes: premise first, then how it's told,
// then the shape of it.
private val BIBLE_PREMISE =
    listOf(
        BibleField("logline", Res.string.world_story_bible_logline_label, Res.string.world_story_bible_logline_gloss, Res.string.world_story_example_ledger_synopsis, lines = 3),
        BibleField("genre", Res.string.world_story_bible_genre_label, Res.string.world_story_bible_genre_gloss, Res.string.world_story_bible_genre_hint),
        BibleField("setting", Res.string.world_story_bible_setting_label, Res.string.world_story_bible_setting_gloss, Res.string.world_story_bible_setting_hint, lines = 2),
        BibleField("theme", Res.string.world_story_bible_theme_label, Res.string.world_story_bible_theme_gloss, Res.string.world_story_bible_theme_hint, lines = 2),
        BibleField("tone", Res.string.world_story_bible_tone_label, Res.string.world_story_bible_tone_gloss, Res.string.world_story_bible_tone_hint),
        BibleField("stakes", Res.string.world_story_bible_stakes_label, Res.string.world_story_bible_stakes_gloss, Res.string.world_story_bible_stakes_hint, lines = 2),
    )

/**
 * Second Bible group; its order here is the order its rows are drawn and counted.
 */
private val BIBLE_TELLING =
    listOf(
        BibleField("pov", Res.string.world_story_bible_pov_label, Res.string.world_story_bible_pov_gloss, Res.string.world_story_bible_pov_hint),
        BibleField("tense", Res.string.world_story_bible_tense_label, Res.string.world_story_bible_tense_gloss, Res.string.world_story_bible_tense_hint),
        BibleField("language", Res.string.world_story_bible_language_label, Res.string.world_story_bible_language_gloss, Res.string.world_story_bible_language_hint),
        BibleField("targetAudience", Res.string.world_story_bible_target_audience_label, Res.string.world_story_bible_target_audience_gloss, Res.string.world_story_bible_target_audience_hint),
        BibleField("pacing", Res.string.world_story_bible_pacing_label, Res.string.world_story_bible_pacing_gloss, Res.string.world_story_bible_pacing_hint),
    )

/**
 * Last Bible group; together the three lists hold 13 fields, the total that bibleProgress reports.
 */
private val BIBLE_SHAPE =
    listOf(
        BibleField("plotOutline", Res.string.world_story_bible_plot_outline_label, Res.string.world_story_bible_plot_outline_gloss, Res.string.world_story_bible_plot_outline_hint, lines = 4),
        BibleField("status", Res.string.world_story_bible_status_label, Res.string.world_story_bible_status_gloss, Res.string.world_story_bible_status_hint),
    )

/**
 * Tolerant parser used only by decodeNotes; unknown keys are ignored instead of failing the parse.
 */
private val notesJson = Json { ignoreUnknownKeys = true }

/** The Story room — its three doors (This Story · the Bible · Notes), labelled by what happens behind them. */
@Composable
fun WorldRoomStoryRows(
    state: StoryHubStorySettingsState,
    onLevel: (WorldRoomLevel) -> Unit,
) {
    // Keyed on the raw propertiesJson text, so the JSON is parsed again only when that string
    // changes, not on every recomposition.
    val notes = remember(state.fields["propertiesJson"]) { decodeNotes(state.fields) }
    // Progress is worked out here as well as inside bibleSummary, because the partial text needs
    // the counts while in composable scope.
    val (bibleFilled, bibleTotal) = bibleProgress(state)
    val bibleFullText = stringResource(Res.string.world_story_bible_summary_full)
    val bibleEmptyText = stringResource(Res.string.world_story_nothing_set_down_yet)
    // Resolved here because the partial lambda passed to bibleSummary is not composable and cannot
    // call stringResource itself.
    val biblePartialText = stringResource(Res.string.world_story_bible_summary_partial, bibleFilled, bibleTotal)
    WorldFormSection(stringResource(Res.string.world_story_section_the_story))
    // A blank title, or one that isPlaceholderStoryTitle flags for this storyId (empty when
    // storyId is null), is replaced by the untitled gloss.
    val title = state.fields["storyTitle"]?.takeIf { it.isNotBlank() && !isPlaceholderStoryTitle(it, state.storyId.orEmpty()) }
        ?: stringResource(Res.string.world_story_untitled_gloss)
    // Each summary row only reports which level to open; navigation is left to the caller through
    // onLevel.
    WorldActionRow(
        label = stringResource(Res.string.world_story_row_this_story_label),
        value = title,
        onClick = { onLevel(WorldRoomLevel.Story) },
        showChevron = true,
    ) { BasicText("§") }
    WorldFormDivider()
    // The row value is one of three texts picked by how many Bible fields are filled; with 5 of 13
    // filled it shows the partial text.
    WorldActionRow(
        label = stringResource(Res.string.world_story_row_bible_label),
        value =
            bibleSummary(
                state,
                empty = bibleEmptyText,
                full = bibleFullText,
                partial = { _, _ -> biblePartialText }
            ),
        onClick = { onLevel(WorldRoomLevel.Bible) },
        showChevron = true,
    ) { BasicText("¶") }
    WorldFormDivider()
    // Chooses the singular or plural notes gloss from the decoded entry count; the plural form
    // receives the count.
    val notesSummary = when (notes.size) {
        0 -> stringResource(Res.string.world_story_notes_gloss_empty)
        1 -> stringResource(Res.string.world_story_notes_gloss_one)
        else -> stringResource(Res.string.world_story_notes_gloss_many, notes.size)
    }
    WorldActionRow(
        label = stringResource(Res.string.world_story_row_notes_label),
        value = notesSummary,
        onClick = { onLevel(WorldRoomLevel.Notes) },
        showChevron = true,
    ) { BasicText("†") }
}

/** Bible fields the author has answered, over all of them. */
private fun bibleProgress(state: StoryHubStorySettingsState): Pair<Int, Int> {
    // The three groups are joined so that every Bible field counts once toward the total.
    val all = BIBLE_PREMISE + BIBLE_TELLING + BIBLE_SHAPE
    // A missing key and a value made only of whitespace both count as unanswered. Example: 3
    // non-blank fields give (3, 13).
    return all.count { !state.fields[it.key].isNullOrBlank() } to all.size
}

/**
 * Maps progress to one of three texts; a filled count of 0 wins before the full check, so an empty
 * Bible never reads as complete.
 */
private fun bibleSummary(
    state: StoryHubStorySettingsState,
    empty: String = "Nothing set down yet",
    full: String = "All of it, written",
    partial: (filled: Int, total: Int) -> String = { filled, total -> "$filled of $total answered" },
): String {
    val (filled, total) = bibleProgress(state)
    // Example with 13 fields: 0 returns empty, 13 returns full, and 7 returns partial(7, 13).
    return when {
        filled == 0 -> empty
        filled == total -> full
        else -> partial(filled, total)
    }
}

// --- Identity -------------------------------------------------------------

/** "This Story": title and synopsis, then the save. */
@Composable
fun WorldStoryIdentityContent(
    state: StoryHubStorySettingsState,
    onIntent: (StoryHubStorySettingsIntent) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        WorldFieldRow(
            label = stringResource(Res.string.world_story_identity_title_label),
            value = state.fields["storyTitle"].orEmpty(),
            onValueChange = { onIntent(StoryHubStorySettingsIntent.FieldChanged("storyTitle", it)) },
            gloss = stringResource(Res.string.world_story_identity_title_gloss),
            placeholder = stringResource(Res.string.world_story_identity_title_placeholder),
        )
        // Only the title's validation entry is shown on this screen; its stored value is a message
        // key that storyFormFieldErrorText turns into text with the field label.
        state.validationErrors["storyTitle"]?.let { key ->
            WorldFormNote(
                text = storyFormFieldErrorText(key, stringResource(Res.string.world_story_identity_title_label)),
            )
        }
        // The synopsis is stored under its own field key and has no validation note here.
        WorldFieldRow(
            label = stringResource(Res.string.world_story_identity_synopsis_label),
            value = state.fields["storySynopsis"].orEmpty(),
            onValueChange = { onIntent(StoryHubStorySettingsIntent.FieldChanged("storySynopsis", it)) },
            gloss = stringResource(Res.string.world_story_identity_synopsis_gloss),
            placeholder = stringResource(Res.string.world_story_example_ledger_synopsis),
            lines = 4,
        )
        // Saving sends SaveSettings for the whole settings state, not just the two fields on this
        // screen.
        WorldStorySaveRow(state, onIntent)
    }
}

// --- The Story Bible -------------------------------------------------------

/** "Story Bible": the canon fields, three grouped sections, one save. */
@Composable
fun WorldStoryBibleContent(
    state: StoryHubStorySettingsState,
    onIntent: (StoryHubStorySettingsIntent) -> Unit,
) {
    // Sections are drawn in list order, premise, telling, then shape, with one save row at the
    // end.
    Column(modifier = Modifier.fillMaxWidth()) {
        WorldFormSection(stringResource(Res.string.world_story_section_premise))
        BIBLE_PREMISE.forEach { field -> BibleFieldRow(field, state, onIntent) }
        WorldFormSection(stringResource(Res.string.world_story_section_telling))
        BIBLE_TELLING.forEach { field -> BibleFieldRow(field, state, onIntent) }
        WorldFormSection(stringResource(Res.string.world_story_section_shape))
        BIBLE_SHAPE.forEach { field -> BibleFieldRow(field, state, onIntent) }
        WorldStorySaveRow(state, onIntent)
    }
}

/**
 * Binds one BibleField to the state map by its key; missing values show as empty text.
 */
@Composable
private fun BibleFieldRow(
    field: BibleField,
    state: StoryHubStorySettingsState,
    onIntent: (StoryHubStorySettingsIntent) -> Unit,
) {
    // A blank gloss string becomes null, so WorldFieldRow gets no gloss rather than an empty one.
    WorldFieldRow(
        label = stringResource(field.label),
        value = state.fields[field.key].orEmpty(),
        onValueChange = { onIntent(StoryHubStorySettingsIntent.FieldChanged(field.key, it)) },
        gloss = stringResource(field.gloss).takeIf { it.isNotBlank() },
        placeholder = stringResource(field.hint),
        lines = field.lines,
    )
}

// --- Notes -----------------------------------------------------------------

/**
 * "Notes": the free key-value notes kept as JSON in `propertiesJson`. Each key is
 * shown with its value; clicking a row removes it. Adding and removing persist at once.
 */
@Composable
fun WorldStoryNotesContent(
    state: StoryHubStorySettingsState,
    onIntent: (StoryHubStorySettingsIntent) -> Unit,
) {
    // Same keyed decode as on the summary rows; after any note change the new propertiesJson
    // string triggers a fresh parse.
    val notes = remember(state.fields["propertiesJson"]) { decodeNotes(state.fields) }
    // Draft inputs are local UI state only and never reach the state map until Add is pressed.
    var draftKey by remember { mutableStateOf("") }
    var draftValue by remember { mutableStateOf("") }

    Column(modifier = Modifier.fillMaxWidth()) {
        WorldFormNote(text = stringResource(Res.string.world_story_notes_intro))

        // With no decodable notes, which includes malformed JSON, the empty section heading is
        // shown in place of a list.
        if (notes.isEmpty()) {
            WorldFormSection(stringResource(Res.string.world_story_nothing_set_down_yet))
        } else {
            WorldFormSection(stringResource(Res.string.world_story_notes_section_filled))
            // Indexed so that a divider goes between rows but not before the first one; rows
            // appear in the order decodeNotes returns them.
            notes.entries.toList().forEachIndexed { index, (key, value) ->
                if (index > 0) WorldFormDivider()
                // Clicking a row rewrites propertiesJson without that key at once, with no
                // confirmation step.
                WorldFormRow(
                    label = key,
                    value = value,
                    leading = { BasicText("·") },
                    trailing = { BasicText("×") },
                    onClick = { persistNotes(onIntent, notes - key) },
                )
            }
        }

        // The add form takes one key and one value; adding a key that already exists replaces its
        // value, since Map plus overwrites.
        WorldFormSection(stringResource(Res.string.world_story_notes_section_add))
        WorldFieldRow(
            label = stringResource(Res.string.world_story_notes_key_label),
            value = draftKey,
            onValueChange = { draftKey = it },
            gloss = stringResource(Res.string.world_story_notes_key_gloss),
            placeholder = stringResource(Res.string.world_story_notes_key_placeholder),
        )
        WorldFieldRow(
            label = stringResource(Res.string.world_story_notes_value_label),
            value = draftValue,
            onValueChange = { draftValue = it },
            gloss = stringResource(Res.string.world_story_notes_value_gloss),
            placeholder = stringResource(Res.string.world_story_notes_value_placeholder),
            lines = 3,
        )
        // Whitespace-only input keeps the button disabled; accepted input is trimmed before it is
        // stored, so "  mood " becomes "mood".
        val canAdd = draftKey.isNotBlank() && draftValue.isNotBlank()
        // The drafts are cleared only after persistNotes has been called with the new map.
        EditorialSecondaryButton(
            label = stringResource(Res.string.world_story_notes_add_button),
            onClick = {
                persistNotes(onIntent, notes + (draftKey.trim() to draftValue.trim()))
                draftKey = ""
                draftValue = ""
            },
            modifier = Modifier.padding(top = Theme.spacing.sm),
            enabled = canAdd,
        )
        // The notes screen shares the same save row, so other edited fields go out with the same
        // SaveSettings.
        WorldStorySaveRow(state, onIntent)
    }
}

// --- Shared save ceremony ---------------------------------------------------

@Composable
private fun WorldStorySaveRow(
    state: StoryHubStorySettingsState,
    onIntent: (StoryHubStorySettingsIntent) -> Unit,
) {
    // The save error text is formatted into a localized template and placed above the button.
    state.error?.let { error ->
        WorldFormNote(text = stringResource(Res.string.world_story_save_error_format, error))
    }
    // Hint messages pass through storySettingsHintText rather than being shown raw.
    state.hintMessage?.let { hint -> WorldFormNote(text = storySettingsHintText(hint)) }
    // The button is disabled and shows loading while isSaving is true, so repeated taps do not
    // send more SaveSettings intents during a save.
    EditorialPrimaryButton(
        label = if (state.isSaving) {
            stringResource(Res.string.world_story_save_button_saving)
        } else {
            stringResource(Res.string.world_story_save_button_idle)
        },
        onClick = { onIntent(StoryHubStorySettingsIntent.SaveSettings) },
        modifier = Modifier.fillMaxWidth().padding(top = Theme.spacing.lg),
        enabled = !state.isSaving,
        loading = state.isSaving,
    )
    // Empty box used only as bottom spacing below the button.
    Box(Modifier.padding(bottom = Theme.spacing.sm))
}

// --- propertiesJson helpers --------------------------------------------------

private fun decodeNotes(fields: Map<String, String>): Map<String, String> {
    // A missing field and a string of only whitespace are both treated as no notes.
    val raw = fields["propertiesJson"]?.trim().orEmpty()
    if (raw.isBlank()) return emptyMap()
    // Any failure falls back to an empty map: a non-object root such as [1] fails the cast. A
    // nested object or array value is kept as its JSON text. Example: {"a":"b","n":3} gives a to b and
    // n to "3".
    return runCatching {
        (notesJson.parseToJsonElement(raw) as JsonObject)
            .mapValues { (_, value) -> (value as? JsonPrimitive)?.content ?: value.toString() }
    }.getOrDefault(emptyMap())
}

/**
 * Serializes the whole next map and replaces propertiesJson with it; callers pass the current
 * notes with one key added or removed.
 */
private fun persistNotes(
    onIntent: (StoryHubStorySettingsIntent) -> Unit,
    next: Map<String, String>,
) {
    // Every value is written as a JSON string, so numbers read earlier through content come back
    // as quoted strings.
    val json =
        buildJsonObject {
            next.forEach { (key, value) -> put(key, JsonPrimitive(value)) }
        }.toString()
    // Notes travel through the same FieldChanged intent as text fields; the changed propertiesJson
    // then re-keys the remembered decode.
    onIntent(StoryHubStorySettingsIntent.FieldChanged("propertiesJson", json))
}
