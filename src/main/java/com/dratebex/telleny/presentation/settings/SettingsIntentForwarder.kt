/*
 * Wraps the view model as a plain (SettingsIntent) -> Unit function, so callers can send intents
 * without holding the view model itself.
 */
package com.dratebex.telleny.presentation.settings

import com.dratebex.telleny.presentation.settings.intent.SettingsIntent

/**
 * Forwards intents to [SettingsViewModel.onIntent].
 */
internal class SettingsIntentForwarder(private val viewModel: SettingsViewModel) :
    (SettingsIntent) -> Unit {
    override fun invoke(intent: SettingsIntent) {
        viewModel.onIntent(intent)
    }
}
