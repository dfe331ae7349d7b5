/*
 * Serializable enum of three constraint levels, encoded by constant name under kotlinx defaults.
 */
package com.dratebex.telleny.contracts.world

import kotlinx.serialization.Serializable

@Serializable
enum class WorldRuleConstraint {
    HARD,
    SOFT,
    CONDITIONAL,
}
