/*
 * Serializable body of a report filed against one publication or comment; the target is named by
 * the endpoint, so only the reason and an optional note travel.
 */
package com.dratebex.telleny.contracts.publishing

import kotlinx.serialization.Serializable

@Serializable
data class ReportRequest(
    val reason: ReportReason,
    val note: String? = null,
)
