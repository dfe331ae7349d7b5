/*
 * Waits three seconds, then consumes the edge label note by its token.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay

internal suspend fun consumeEdgeLabelNoteAfterDelay(
    viewModel: WorldViewModel,
    note: EdgeLabelNote,
) {
    delay(3.toDuration(DurationUnit.SECONDS))
    // If the coroutine is cancelled during the delay, this call is skipped.
    viewModel.consumeEdgeLabelNote(note.token)
}
