/*
 * Lays out an entity record's fields for a tablet and places a save control after them.
 * User-created extra keys are added after the grouped fields as one final prose group. Three
 * pieces of state are remembered against the entity type and id, so switching records resets them:
 * opened generated fields, unfolded fields and the focused key. The same state holders go to every
 * field group and to the layout, so they all share one view of it.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.StoryHubEntityDetailIntent
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.StoryHubEntityDetailState
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.StoryHubEntityDetailViewModel
import com.dratebex.telleny.systemdesign.theme.Theme

/** Tablet record form: the grouped entity fields, with the user's own extra fields appended as a final group,
 * followed by the save control. */
@Composable
internal fun WorldRecordTabletForm(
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
