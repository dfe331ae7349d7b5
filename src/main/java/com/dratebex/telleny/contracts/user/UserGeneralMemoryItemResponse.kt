/*
 * Serializable memory entry with key and title; values default to an empty list, updatedAt to
 * null.
 */
package com.dratebex.telleny.contracts.user

import kotlinx.serialization.Serializable

@Serializable
data class UserGeneralMemoryItemResponse(
    val key: String,
    val title: String,
    val values: List<String> = emptyList(),
    val updatedAt: String? = null
)
