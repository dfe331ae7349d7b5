/*
 * Serializable optional rule properties; every field defaults to null when its key is absent.
 */
package com.dratebex.telleny.contracts.world

import kotlinx.serialization.Serializable

@Serializable
data class WorldRulePropsDTO(
    val constraintType: WorldRuleConstraint? = null,
    val cost: String? = null,
    val exceptions: String? = null,
)
