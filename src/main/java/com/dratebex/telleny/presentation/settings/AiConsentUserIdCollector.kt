/*
 * Turns each emitted user id into a consent action: clear the transient consent UI state when
 * there is no user, or refresh consent otherwise.
 */
package com.dratebex.telleny.presentation.settings

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

private class AiConsentUserIdCollector(
    private val viewModel: SettingsViewModel,
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // On null, only the error, sheet and saving fields are reset, so status and the
        // loading flags keep their last values.
        if (value == null) {
            // No signed-in user: reset the transient consent UI state.
            viewModel._state.update { state ->
                state.copy(
                    aiAssistant =
                        state.aiAssistant.copy(
                            decisionFailed = false,
                            sheetVisible = false,
                            saving = null,
                        ),
                )
            }
        } else {
            // No earlier id is compared, so a repeated id refreshes again.
            viewModel.refreshAiConsent()
        }
    }
}
