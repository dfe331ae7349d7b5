/*
 * Serializable login payload holding credentials plus a nested session-context contract.
 */
package com.dratebex.telleny.contracts.auth

import kotlinx.serialization.Serializable

@Serializable
data class LoginRequest(
    val email: String,
    val password: String,
    val sessionContext: SessionContextContract,
)
