/*
 * Serializable publish request carrying genre codes, language, accepted terms version, two boolean
 * flags and an optional synopsis override that defaults to null.
 */
package com.dratebex.telleny.contracts.publishing

import kotlinx.serialization.Serializable

@Serializable
data class PublishPublicationRequest(
    val genreCodes: List<GenreCode>,
    val language: String,
    val acceptTermsVersion: String,
    val rightsAsserted: Boolean,
    val safetyProcessingPermitted: Boolean,
    val synopsisOverride: String? = null,
)
