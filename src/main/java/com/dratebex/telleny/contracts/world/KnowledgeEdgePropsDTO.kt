package com.dratebex.telleny.contracts.world

import kotlinx.serialization.Serializable

/**
 * Props on a KnowledgeEdge.
 *
 * [believesTrue] defaults true (omitted = believed true); see [KnowledgeEdgeProps]
 * for the prop keys and the raw-string decode rule.
 */
@Serializable
data class KnowledgeEdgePropsDTO(
    val believesTrue: Boolean = true,
    val account: String? = null,
    val confidence: String? = null,
)
