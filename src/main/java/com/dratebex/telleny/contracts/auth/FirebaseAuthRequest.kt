package com.dratebex.telleny.contracts.auth

import kotlinx.serialization.Serializable

/**
 * Request para autenticar usuario con Firebase ID Token.
 */
@Serializable
data class FirebaseAuthRequest(
    val idToken: String,
    val sessionContext: SessionContextContract
)
