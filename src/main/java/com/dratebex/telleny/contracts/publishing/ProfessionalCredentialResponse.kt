/*
 * Serializable reply stating whether the given user id is flagged as a professional writer.
 */
package com.dratebex.telleny.contracts.publishing

import kotlinx.serialization.Serializable

@Serializable
data class ProfessionalCredentialResponse(
    val userId: String,
    val isProfessionalWriter: Boolean,
)
