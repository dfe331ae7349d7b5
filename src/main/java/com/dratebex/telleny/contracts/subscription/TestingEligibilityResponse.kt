/*
 * Serializable response holding a single Boolean flag, encoded under key "enabled".
 */
package com.dratebex.telleny.contracts.subscription

import kotlinx.serialization.Serializable

@Serializable
data class TestingEligibilityResponse(val enabled: Boolean)
