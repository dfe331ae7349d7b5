/*
 * Serializable request body carrying one handle string, sent as a single JSON field.
 */
package com.dratebex.telleny.contracts.user

import kotlinx.serialization.Serializable

@Serializable
data class ClaimUsernameRequest(val handle: String)
