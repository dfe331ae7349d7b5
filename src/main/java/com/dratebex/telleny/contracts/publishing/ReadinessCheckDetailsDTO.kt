/*
 * Holds optional details for a readiness check, serialized with kotlinx.serialization.
 */
package com.dratebex.telleny.contracts.publishing

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding accepts payloads that omit any field.
 */
@Serializable
data class ReadinessCheckDetailsDTO(
    val chapterPositions: List<Int> = emptyList(),
    val actualCount: Long? = null,
    val maximumCount: Long? = null,
    val requiredTermsVersion: String? = null,
    val acceptedTermsVersion: String? = null,
    val minimumAge: Int? = null,
    val ageUnknown: Boolean = false,
    val openProfile: Boolean = false,
)
