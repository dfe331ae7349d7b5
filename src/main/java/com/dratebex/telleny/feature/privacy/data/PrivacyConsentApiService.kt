/*
 * Declares the suspending remote calls for privacy consent: reading the current policy and the
 * user's status, optionally for a locale, and sending a decision or a withdrawal.
 */
package com.dratebex.telleny.feature.privacy.data

import com.dratebex.telleny.contracts.privacy.PrivacyConsentDecisionRequest
import com.dratebex.telleny.contracts.privacy.PrivacyConsentStatusResponse
import com.dratebex.telleny.contracts.privacy.PrivacyPolicyManifest

interface PrivacyConsentApiService {
    suspend fun currentPolicy(locale: String? = null): PrivacyPolicyManifest

    suspend fun status(locale: String? = null): PrivacyConsentStatusResponse

    /**
     * Decide and withdraw take the same request type, and both return the updated consent status.
     */
    suspend fun decide(request: PrivacyConsentDecisionRequest): PrivacyConsentStatusResponse

    suspend fun withdraw(request: PrivacyConsentDecisionRequest): PrivacyConsentStatusResponse
}
