/*
 * Carries readiness checks, an optional suggested language, and publication defaults that fall
 * back to a default instance when absent.
 */
package com.dratebex.telleny.contracts.publishing

import kotlinx.serialization.Serializable

@Serializable
data class PublicationReadinessResponse(
    val checks: List<ReadinessCheckDTO>,
    val suggestedLanguage: String? = null,
    val defaults: PublicationDefaultsDTO = PublicationDefaultsDTO(),
)
