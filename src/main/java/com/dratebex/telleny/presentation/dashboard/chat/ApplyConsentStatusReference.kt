/*
 * Adapts a ChatViewModel into a suspend function value that applies each consent status response
 * through applyConsentStatus.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import com.dratebex.telleny.contracts.privacy.PrivacyConsentStatusResponse

/**
 * Because it extends the suspend function type, implementations can be called like a lambda.
 */
internal interface ApplyConsentStatusReference :
    suspend (PrivacyConsentStatusResponse) -> Unit

internal class ApplyConsentStatusAdapter(
    private val viewModel: ChatViewModel,
) : ApplyConsentStatusReference {
    override suspend fun invoke(status: PrivacyConsentStatusResponse) {
        viewModel.applyConsentStatus(status)
    }
}
