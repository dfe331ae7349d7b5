/*
 * Serializable record pairing one setting's key and value with its update time, all strings.
 */
package com.dratebex.telleny.contracts.user

import kotlinx.serialization.Serializable

@Serializable
data class UserSettingItemResponse(
    val key: String,
    val value: String,
    val updatedAt: String,
)
