/*
 * Drives timed chapter playback on the world view model by moving the scrub position through
 * scrubTo and resetting the playing flag in its shared state.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import com.dratebex.telleny.contracts.world.StoryStructureChapterDTO
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/** Scrubs through the chapters one at a time, 1.8 s apiece, then clears the scrub; playback is switched off however the walk ends. */
internal suspend fun WorldViewModel.playChapters(chapters: List<StoryStructureChapterDTO>) {
    try {
        for (c in chapters) {
            scrubTo(c.id)
            // The delay is where cancellation lands, so a cancelled walk skips scrubTo(null) and
            // leaves the scrub on the chapter it had reached.
            delay(1_800)
        }
        scrubTo(null)
    } finally {
        _state.update { it.copy(playing = false) }
    }
}
