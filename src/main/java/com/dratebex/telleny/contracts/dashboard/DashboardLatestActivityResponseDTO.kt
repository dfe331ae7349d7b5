/*
 * Wraps an optional latest-activity preview, which is null when the field is omitted.
 */
package com.dratebex.telleny.contracts.dashboard

import kotlinx.serialization.Serializable

@Serializable
data class DashboardLatestActivityResponseDTO(
    val latestActivity: DashboardLatestActivityPreviewDTO? = null,
)
