package com.dratebex.telleny.contracts.auth

import kotlinx.serialization.Serializable

/**
 * Request que contiene un email.
 */
@Serializable
data class EmailRequest(
    val email: String
)
