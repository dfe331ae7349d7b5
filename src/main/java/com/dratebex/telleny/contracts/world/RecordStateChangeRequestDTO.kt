/*
 * Request that records a list of field changes to one subject's state, tied to an anchor.
 */
package com.dratebex.telleny.contracts.world

import kotlinx.serialization.Serializable

/**
 * Only continuityId and note may be left out; both default to null.
 */
@Serializable
data class RecordStateChangeRequestDTO(
    val subjectKind: StateSubjectKind,
    val subjectId: String,
    val anchor: StateAnchorRefDTO,
    val continuityId: String? = null,
    val changes: List<StateFieldChangeDTO>,
    val note: String? = null,
)
