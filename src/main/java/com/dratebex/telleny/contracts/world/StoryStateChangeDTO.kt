package com.dratebex.telleny.contracts.world

import kotlinx.serialization.Serializable

/**
 * One recorded state change of a story subject.
 *
 * [anchor] locates where the change lives, using the [StateAnchorRefDTO]
 * anchor model. [continuityId] optionally identifies which story-time the
 * change belongs to. [changes] holds the individual field changes.
 */
@Serializable
data class StoryStateChangeDTO(
    val id: String,
    val storyId: String,
    val subjectKind: StateSubjectKind,
    val subjectId: String,
    val subjectRef: NodeRefDTO? = null,
    val anchor: StateAnchorRefDTO,
    val continuityId: String? = null,
    val changes: List<StateFieldChangeDTO> = emptyList(),
    val note: String? = null,
    val provenance: WorldProvenance = WorldProvenance.USER,
    val createdAt: String? = null,
)
