/*
 * Serializable payload naming a target by type and id with a reason; the note is optional and
 * defaults to null.
 */
package com.dratebex.telleny.contracts.publishing

import kotlinx.serialization.Serializable

@Serializable
data class CreateReportRequest(
    val targetType: ReportTargetType,
    val targetId: String,
    val reason: ReportReason,
    val note: String? = null,
)
