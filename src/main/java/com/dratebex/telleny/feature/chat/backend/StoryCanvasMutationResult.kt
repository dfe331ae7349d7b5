/*
 * Models three canvas mutation outcomes: success with a snapshot, a conflict with a message and an
 * optional snapshot, or not found.
 */
package com.dratebex.telleny.feature.chat.backend

import com.dratebex.telleny.contracts.writing.StoryCanvasSnapshotDTO

sealed interface StoryCanvasMutationResult {
    data class Success(val snapshot: StoryCanvasSnapshotDTO) : StoryCanvasMutationResult
    data class Conflict(
        val message: String,
        val snapshot: StoryCanvasSnapshotDTO?,
    ) : StoryCanvasMutationResult
    data object NotFound : StoryCanvasMutationResult
}
