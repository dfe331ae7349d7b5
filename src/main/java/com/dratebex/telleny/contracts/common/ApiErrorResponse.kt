package com.dratebex.telleny.contracts.common

import kotlinx.serialization.Serializable

/**
 * Global Error DTO.
 */
@Serializable
data class ApiErrorResponse(
    val code: String,
    val message: String? = null,      // Human-readable
    val details: String? = null     // Optional technical details
)
