/*
 * Serializable request body carrying a terms version string and two boolean consent flags, none
 * with defaults.
 */
package com.dratebex.telleny.contracts.publishing

import kotlinx.serialization.Serializable

@Serializable
data class RepublishRequest(
    val acceptTermsVersion: String,
    val rightsAsserted: Boolean,
    val safetyProcessingPermitted: Boolean,
)
