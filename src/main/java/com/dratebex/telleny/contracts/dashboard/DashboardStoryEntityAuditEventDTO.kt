/*
 * Serializable record of one audit event, carrying its type, time and description as plain
 * strings.
 */
package com.dratebex.telleny.contracts.dashboard

import kotlinx.serialization.Serializable

@Serializable
data class DashboardStoryEntityAuditEventDTO(
    val eventType: String,
    val eventAt: String,
    val description: String,
)
