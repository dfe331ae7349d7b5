/*
 * Serializable plan entry; when decoded input omits them, entityType becomes "ENTITY" and detail
 * null.
 */
package com.dratebex.telleny.contracts.chat

import kotlinx.serialization.Serializable

@Serializable
data class InteractionPlanItemDTO(
    val label: String,
    val entityType: String = "ENTITY",
    val detail: String? = null,
)
