/*
 * Builds tablet record layouts for a world entry. It renders single fields, groups fields into
 * rows, splits header sections into two columns balanced by estimated height, and renders a
 * section for extra fields. The composables read values from the shared detail state and report
 * every edit or open request back through callbacks. The pure helpers take predicates and return
 * new lists, so the caller decides which fields count as narrow or live.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import com.dratebex.telleny.clientstory.generated.resources.Res
import com.dratebex.telleny.clientstory.generated.resources.world_record_extras_note
import com.dratebex.telleny.clientstory.generated.resources.world_record_your_own_section
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.StoryHubEntityDetailIntent
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.StoryHubEntityDetailState
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.StoryHubEntityDetailViewModel
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.entityFieldLabel
import org.jetbrains.compose.resources.stringResource

/** Tablet field for [def]: a quiet row that opens the field when it is not live,
 *  otherwise the editable row, which takes focus when [focusKey] names this field. */
@Composable
internal fun WorldRecordTabletField(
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
internal fun WorldRecordExtras(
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
