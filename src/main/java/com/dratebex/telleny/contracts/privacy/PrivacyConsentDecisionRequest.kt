/*
 * Serializable request carrying one consent decision tied to version, content hash and locale,
 * plus an idempotency key.
 */
package com.dratebex.telleny.contracts.privacy

import kotlinx.serialization.Serializable

@Serializable
data class PrivacyConsentDecisionRequest(
    val version: String,
    val contentSha256: String,
    val locale: String,
    val decision: PrivacyConsentDecision,
    val idempotencyKey: String,
)
