package com.dratebex.telleny.contracts.auth

import kotlinx.serialization.Serializable

/**
 * Request para autenticar usuario con Google Sign-In.
 *
 * accessToken es opcional y se omite si es null.
 */
@Serializable
data class GoogleAuthRequest(
    val idToken: String,
    val sessionContext: SessionContextContract,
    val accessToken: String? = null
)
