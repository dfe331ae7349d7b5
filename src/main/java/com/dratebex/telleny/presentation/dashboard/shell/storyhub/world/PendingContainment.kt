package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

/** A contents drop awaiting confirmation. */
data class PendingContainment(
    val childId: String,
    val intoParentId: String?,          // child goes INTO this parent
    val outOfParentId: String? = null,  // child comes OUT of this parent
    val existingEdgeId: String? = null, // edge the child is already attached by, if any
)
