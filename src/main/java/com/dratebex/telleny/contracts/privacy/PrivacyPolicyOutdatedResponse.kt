/*
 * Serializable error body that, by default, reports an outdated policy version and carries the
 * current manifest.
 */
package com.dratebex.telleny.contracts.privacy

import kotlinx.serialization.Serializable

@Serializable
data class PrivacyPolicyOutdatedResponse(
    val code: String = "POLICY_VERSION_OUTDATED",
    val message: String = "The privacy policy changed before this decision was recorded.",
    val current: PrivacyPolicyManifest,
)
