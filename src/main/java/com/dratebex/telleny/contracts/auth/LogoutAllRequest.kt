/*
 * Serializable logout-all body; keepCurrentSession falls back to true when absent.
 */
package com.dratebex.telleny.contracts.auth

import kotlinx.serialization.Serializable

@Serializable
data class LogoutAllRequest(
    val keepCurrentSession: Boolean = true,
)
