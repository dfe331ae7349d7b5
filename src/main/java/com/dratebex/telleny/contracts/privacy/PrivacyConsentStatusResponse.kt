/*
 * Serializable consent status that pairs the user's consent state with the policy manifest it
 * refers to.
 */
package com.dratebex.telleny.contracts.privacy

import kotlinx.serialization.Serializable

@Serializable
data class PrivacyConsentStatusResponse(
    val state: PrivacyConsentState,
    val policy: PrivacyPolicyManifest,
    val decidedVersion: String? = null,
    val decidedAt: String? = null
) {
    /**
     * Only an ACCEPTED state allows AI data sharing; every other state denies it.
     */
    val permitsAiDataSharing: Boolean
        get() = state == PrivacyConsentState.ACCEPTED
}
