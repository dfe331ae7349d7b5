/*
 * Suspends until the view model's privacy consent holder finishes its refresh.
 */
package com.dratebex.telleny.presentation.dashboard.chat

internal class ChatViewModelRefreshPrivacyConsentStatus(private val viewModel: ChatViewModel) {
    suspend operator fun invoke() = viewModel.privacyConsent.refresh()
}
