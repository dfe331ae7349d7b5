/*
 * Holds one privacy policy revision, with its links, consent flag and processor disclosures, as a
 * serializable value.
 */
package com.dratebex.telleny.contracts.privacy

import kotlinx.serialization.Serializable

/**
 * The generated serializer requires PrivacyProcessorDisclosure to be serializable as well.
 */
@Serializable
data class PrivacyPolicyManifest(
    val version: String,
    val revision: String,
    val effectiveAt: String,
    val contentSha256: String,
    val locale: String,
    val localizedUrl: String,
    val termsUrl: String,
    val requiresConsent: Boolean,
    val processors: List<PrivacyProcessorDisclosure>,
)
