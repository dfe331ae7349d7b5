/*
 * Forwards one privacy consent decision, fixed at construction, to the view model's privacyConsent
 * on invoke and returns the resulting consent status.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import com.dratebex.telleny.contracts.privacy.PrivacyConsentDecisionRequest
import com.dratebex.telleny.contracts.privacy.PrivacyConsentStatusResponse

internal class SavePrivacyDecisionCall(
    private val viewModel: ChatViewModel,
    private val request: PrivacyConsentDecisionRequest,
) {
    suspend operator fun invoke(): PrivacyConsentStatusResponse? = viewModel.privacyConsent.decide(request)
}
