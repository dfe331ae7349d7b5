/*
 * Sends a privacy consent decision request to the store and returns the consent status response it
 * gives back.
 */
package com.dratebex.telleny.presentation.settings

import com.dratebex.telleny.contracts.privacy.PrivacyConsentDecision
import com.dratebex.telleny.contracts.privacy.PrivacyConsentDecisionRequest
import com.dratebex.telleny.contracts.privacy.PrivacyConsentStatusResponse
import com.dratebex.telleny.feature.privacy.data.PrivacyConsentStore

internal suspend fun submitAiDecisionResult(
    decision: PrivacyConsentDecision,
    store: PrivacyConsentStore,
    request: PrivacyConsentDecisionRequest,
): PrivacyConsentStatusResponse? =
    if (decision == PrivacyConsentDecision.WITHDRAWN)
        /**
         * Only WITHDRAWN goes through withdraw. Every other decision is sent through decide, and
         * the same request is passed either way.
         */
        store.withdraw(request)
    else
        store.decide(request)
