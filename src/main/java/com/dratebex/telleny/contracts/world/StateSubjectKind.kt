package com.dratebex.telleny.contracts.world

import kotlinx.serialization.Serializable

/** Whether a state subject is a node or an edge. */
@Serializable
enum class StateSubjectKind { NODE, EDGE }
