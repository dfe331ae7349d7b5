/*
 * Serializable payload pairing a message with an optional snapshot, which defaults to null.
 */
package com.dratebex.telleny.contracts.writing

import kotlinx.serialization.Serializable

@Serializable
data class StoryCanvasConflictResponse(
    val message: String,
    val snapshot: StoryCanvasSnapshotDTO? = null,
)
