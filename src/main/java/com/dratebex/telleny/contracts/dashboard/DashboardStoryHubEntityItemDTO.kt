/*
 * Serializable entity item: id, type and title are required, while summary, string timestamps and
 * preview default to null when omitted.
 */
package com.dratebex.telleny.contracts.dashboard

import kotlinx.serialization.Serializable

@Serializable
data class DashboardStoryHubEntityItemDTO(
    val id: String,
    val entityType: String,
    val title: String,
    val summary: String? = null,
    val createdAt: String? = null,
    val updatedAt: String? = null,
    val preview: DashboardEntityPreviewDTO? = null
)
