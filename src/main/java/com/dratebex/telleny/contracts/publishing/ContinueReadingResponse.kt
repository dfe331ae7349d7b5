/*
 * Serializable wrapper around a list of continue-reading items, whose order is kept through
 * encoding.
 */
package com.dratebex.telleny.contracts.publishing

import kotlinx.serialization.Serializable

@Serializable
data class ContinueReadingResponse(
    val items: List<ContinueReadingItemDTO>
)
