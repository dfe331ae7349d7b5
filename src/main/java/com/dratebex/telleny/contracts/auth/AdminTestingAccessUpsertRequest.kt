/*
 * Carries a request body that sets three testing-access flags, with an optional reason and expiry.
 */
package com.dratebex.telleny.contracts.auth

import kotlinx.serialization.Serializable

/**
 * Omitted reason or expiresAt decode to null; expiresAt stays an unparsed string here.
 */
@Serializable
data class AdminTestingAccessUpsertRequest(
    val canUseTestingEndpoints: Boolean,
    val canRefillCredits: Boolean,
    val betaFeaturesEnabled: Boolean,
    val reason: String? = null,
    val expiresAt: String? = null,
)
