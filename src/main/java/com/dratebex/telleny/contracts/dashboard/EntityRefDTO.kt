package com.dratebex.telleny.contracts.dashboard

import kotlinx.serialization.Serializable

/**
 * Entity reference.
 */
@Serializable
data class EntityRefDTO(
    val type: String,
    val id: String,
    val name: String,
)
