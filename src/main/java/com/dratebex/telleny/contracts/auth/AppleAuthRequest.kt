/*
 * Serializable request carrying an ID token and session context; the name may be omitted and
 * defaults to null.
 */
package com.dratebex.telleny.contracts.auth

import kotlinx.serialization.Serializable

@Serializable
data class AppleAuthRequest(
    val idToken: String,
    val sessionContext: SessionContextContract,
    val name: AppleAuthorizationName? = null
)
