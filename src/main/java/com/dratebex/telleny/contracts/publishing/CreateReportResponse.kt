/*
 * Serializable payload holding a single report identifier string.
 */
package com.dratebex.telleny.contracts.publishing

import kotlinx.serialization.Serializable

@Serializable
public data class CreateReportResponse(val reportId: String)
