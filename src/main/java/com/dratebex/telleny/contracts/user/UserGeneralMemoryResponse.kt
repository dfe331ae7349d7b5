/*
 * Serializable container of memory sections, empty when the field is absent.
 */
package com.dratebex.telleny.contracts.user

import kotlinx.serialization.Serializable

@Serializable
data class UserGeneralMemoryResponse(
    val sections: List<UserGeneralMemorySectionResponse> = emptyList()
)
