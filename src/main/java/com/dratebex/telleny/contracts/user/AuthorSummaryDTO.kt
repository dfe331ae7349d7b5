/*
 * Serializable author summary whose avatar defaults to null, so payloads without an avatar still
 * decode.
 */
package com.dratebex.telleny.contracts.user

import kotlinx.serialization.Serializable

@Serializable
data class AuthorSummaryDTO(
    val id: String,
    val displayName: String,
    val username: String,
    val avatar: AvatarDTO? = null
)
