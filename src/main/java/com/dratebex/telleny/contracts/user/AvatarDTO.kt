/*
 * Serializable avatar holding three image URLs, all required, so decoding fails if any is missing.
 */
package com.dratebex.telleny.contracts.user

import kotlinx.serialization.Serializable

@Serializable
data class AvatarDTO(
    val url64: String,
    val url128: String,
    val url512: String,
)
