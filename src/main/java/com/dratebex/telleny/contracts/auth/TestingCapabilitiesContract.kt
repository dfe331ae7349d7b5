/*
 * Serializable testing capabilities of a user; each one is off unless the backend grants it.
 */
package com.dratebex.telleny.contracts.auth

import kotlinx.serialization.Serializable

@Serializable
data class TestingCapabilitiesContract(
    val canUseTestingEndpoints: Boolean = false,
    val canRefillCredits: Boolean = false,
    val betaFeaturesEnabled: Boolean = false,
)
