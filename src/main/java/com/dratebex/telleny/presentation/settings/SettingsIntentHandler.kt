/*
 * Lets callers pass a plain intent callback while every intent still reaches the one shared view
 * model unchanged.
 */
package com.dratebex.telleny.presentation.settings

import com.dratebex.telleny.presentation.settings.intent.SettingsIntent

/**
 * Forwards [SettingsIntent]s to the shared [SettingsViewModel].
 */
internal class SettingsIntentHandler(private val viewModel: SettingsViewModel) : (SettingsIntent) -> Unit {
    override fun invoke(intent: SettingsIntent) = viewModel.onIntent(intent)
}
