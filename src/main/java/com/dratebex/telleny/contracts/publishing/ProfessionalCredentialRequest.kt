/*
 * Serializable request body whose only field is a free-text reason string.
 */
package com.dratebex.telleny.contracts.publishing

import kotlinx.serialization.Serializable

@Serializable
data class ProfessionalCredentialRequest(
    val reason: String,
)
