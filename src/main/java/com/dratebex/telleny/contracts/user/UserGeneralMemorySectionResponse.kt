/*
 * Serializable memory section holding a key, a title and items, which default to an empty list.
 */
package com.dratebex.telleny.contracts.user

import kotlinx.serialization.Serializable

@Serializable
data class UserGeneralMemorySectionResponse(
    val key: String,
    val title: String,
    val items: List<UserGeneralMemoryItemResponse> = emptyList(),
)
