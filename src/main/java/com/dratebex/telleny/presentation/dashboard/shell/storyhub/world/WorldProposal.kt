package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import com.dratebex.telleny.contracts.world.StateSubjectKind

/** A node or edge the assistant proposed on the map, awaiting approval or rejection. */
data class WorldProposal(
    val kind: StateSubjectKind,
    val subjectId: String,
)
