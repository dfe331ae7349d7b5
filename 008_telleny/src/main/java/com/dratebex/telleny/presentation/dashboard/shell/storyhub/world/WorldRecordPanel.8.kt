/*
 * Renders the editable body of a world record in Compose: a save button and one row per field
 * definition. Each field reads its text from the detail state's formFields map by key and writes
 * back only by sending FieldChanged intents, so the state holder owns every value and these
 * composables just display and forward. Validation errors use the same key and appear as a note
 * under their field. The field's kind chooses the widget, and the saving flag drives the button's
 * label, enabled state and spinner.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import com.dratebex.telleny.clientstory.generated.resources.Res
import com.dratebex.telleny.clientstory.generated.resources.world_record_save_button_idle
import com.dratebex.telleny.clientstory.generated.resources.world_record_save_button_saving
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.StoryHubEntityDetailIntent
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.StoryHubEntityDetailState
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.StoryHubEntityDetailViewModel
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.entityFieldHelp
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.entityFieldLabel
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.storyFormFieldErrorText
import com.dratebex.telleny.systemdesign.component.EditorialPrimaryButton
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

@Composable
internal fun WorldRecordSave(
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
internal fun WorldRecordFieldRow(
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
internal fun WorldRecordField(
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
internal fun worldSectionMark(section: String): WorldMark =
    when (section) {
        "What they look like" -> WorldMark.Face
        "Who they are" -> WorldMark.Note
        "What they carry" -> WorldMark.Depiction
        "The part they play" -> WorldMark.Dramatization
        "Lists" -> WorldMark.Select
        else -> WorldMark.Reference
    }

/** Humanise an `EntityFieldDef.key` ("goal_text" → "Goal text"; "goalText" → "Goal text"). */
internal fun worldFieldLabel(key: String): String =
    key
        .replace(Regex("([a-z])([A-Z])"), "$1 $2")
        .replace('_', ' ')
        .lowercase()
        .replaceFirstChar { it.uppercaseChar() }
