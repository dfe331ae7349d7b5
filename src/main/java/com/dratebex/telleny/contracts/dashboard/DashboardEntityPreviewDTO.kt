/*
 * Holds a serializable dashboard entity preview made of text fields, chips and stats.
 */
package com.dratebex.telleny.contracts.dashboard

import kotlinx.serialization.Serializable

/**
 * Only kind is required; any other property missing from the input decodes to null or an empty
 * list.
 */
@Serializable
data class DashboardEntityPreviewDTO(
    val kind: String,
    val primary: String? = null,
    val secondary: String? = null,
    val chips: List<DashboardEntityPreviewChipDTO> = emptyList(),
    val stats: List<DashboardEntityPreviewStatDTO> = emptyList(),
    val searchText: String? = null,
)
