/*
 * Holds the active settings section as observable state; seed sets a route only while none is set,
 * and select always replaces it, so reseeding never overrides a user's choice.
 */
package com.dratebex.telleny.presentation.settings

import androidx.lifecycle.ViewModel
import androidx.navigation3.runtime.NavKey
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class SettingsSectionViewModel : ViewModel() {
    private val _activeSection = MutableStateFlow<NavKey?>(null)
    val activeSection: StateFlow<NavKey?> = _activeSection.asStateFlow()

    fun seed(route: NavKey) {
        if (_activeSection.value == null) {
            _activeSection.value = route
        }
    }

    fun select(route: NavKey) {
        _activeSection.value = route
    }
}
