/*
 * Holds one audit event for a story entity, with its type, time and description kept as plain
 * strings.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.state

data class DashboardStoryEntityAuditEventUi(
    val eventType: String,
    val eventAt: String,
    val description: String,
)
