/*
 * Mirrors each consent status from the store into the AI assistant section of the settings state,
 * and suspends for as long as the store's flow keeps emitting.
 */
package com.dratebex.telleny.presentation.settings

import com.dratebex.telleny.feature.privacy.data.PrivacyConsentStore
import kotlinx.coroutines.flow.update

private suspend fun SettingsViewModel.observeAiConsent(store: PrivacyConsentStore) {
    // A null status keeps the loading and failure flags and the sheet as they were, while a
    // non-null status clears both flags.
    store.status.collect { status ->
        _state.update { state ->
            state.copy(
                aiAssistant =
                    state.aiAssistant.copy(
                        status = status,
                        isLoading = if (status != null) false else state.aiAssistant.isLoading,
                        loadFailed = if (status != null) false else state.aiAssistant.loadFailed,
                        // The consent sheet closes once AI data sharing is permitted.
                        sheetVisible =
                            status?.permitsAiDataSharing != true &&
                                state.aiAssistant.sheetVisible,
                    ),
            )
        }
    }
}
