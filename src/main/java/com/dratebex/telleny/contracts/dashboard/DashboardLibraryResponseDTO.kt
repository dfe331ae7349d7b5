/*
 * Wraps a list of library items, which decodes as empty when the field is omitted.
 */
package com.dratebex.telleny.contracts.dashboard

import kotlinx.serialization.Serializable

@Serializable
data class DashboardLibraryResponseDTO(
    val items: List<DashboardLibraryItemDTO> = emptyList(),
)
