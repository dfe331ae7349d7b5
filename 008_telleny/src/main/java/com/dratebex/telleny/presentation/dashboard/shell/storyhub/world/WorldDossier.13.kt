/*
 * Renders the dossier's history section from a WorldUiState using shared dossier composables and
 * string resources.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import com.dratebex.telleny.contracts.world.StoryStateChangeDTO
import androidx.compose.runtime.Composable
import com.dratebex.telleny.clientstory.generated.resources.Res
import com.dratebex.telleny.clientstory.generated.resources.world_record_history_empty_note
import com.dratebex.telleny.clientstory.generated.resources.world_record_history_eyebrow
import org.jetbrains.compose.resources.stringResource

/*
 * History section of the dossier: an eyebrow heading, then either a quiet note when
 * there are no recorded changes or the changes listed newest first.
 */
@Composable
internal fun DossierHistory(state: WorldUiState) {
    // The eyebrow heading is drawn in both branches, so the section keeps its heading even when
    // there is nothing to list.
    DossierSectionEyebrow(stringResource(Res.string.world_record_history_eyebrow))
    // A null nodeHistory and an empty change list both become an empty list, so each falls through
    // to the quiet note below.
    val changes = state.nodeHistory?.changes.orEmpty()
    if (changes.isEmpty()) {
        DossierQuietNote(stringResource(Res.string.world_record_history_empty_note))
    } else {
        // Newest first.
        for (change in changes.asReversed()) StateChangeRow(change)
    }
}

/**
 * One recorded change: where in the story it happened, then each changed field as
 * "field: before → after" (an unset side shows as the unfilled mark).
 */
@Composable
internal fun StateChangeRow(change: StoryStateChangeDTO) {
    WorldFormRow(
        title = change.anchor.label ?: change.createdAt?.substringBefore('T') ?: WORLD_FIELD_UNFILLED,
        subtitle = change.changes.joinToString("\n") { field ->
            "${field.path}: ${field.from ?: WORLD_FIELD_UNFILLED} → ${field.to ?: WORLD_FIELD_UNFILLED}"
        }.ifBlank { change.note },
    )
}
