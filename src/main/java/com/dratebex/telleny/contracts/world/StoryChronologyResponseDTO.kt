/*
 * Serializable story chronology; an absent continuityId or events decodes to null or an empty
 * list.
 */
package com.dratebex.telleny.contracts.world

import kotlinx.serialization.Serializable

@Serializable
data class StoryChronologyResponseDTO(
    val storyId: String,
    val continuityId: String? = null,
    val events: List<StoryChronologyEventDTO> = emptyList(),
)
