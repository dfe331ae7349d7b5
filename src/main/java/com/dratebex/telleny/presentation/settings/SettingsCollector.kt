/*
 * Replaces only the settings field of the view model's state with each emitted UserSettings value,
 * leaving every other state field unchanged.
 */
package com.dratebex.telleny.presentation.settings

import com.dratebex.telleny.feature.user.domain.models.UserSettings
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class SettingsCollector(
    private val viewModel: SettingsViewModel,
) : FlowCollector<UserSettings> {

    override suspend fun emit(value: UserSettings) {
        viewModel._state.update { it.copy(settings = value) }
    }
}
