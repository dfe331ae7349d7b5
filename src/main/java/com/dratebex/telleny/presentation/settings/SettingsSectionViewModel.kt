/*
 * Holds the active settings section as observable state; seed sets a route only while none is set,
 * and select always replaces it, so reseeding never overrides a user's choice. clear (on leaving
 * settings, or when another account signs in) lets the next route seed again.
 */
package com.dratebex.telleny.presentation.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation3.runtime.NavKey
import com.dratebex.telleny.feature.auth.domain.SessionStorage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class SettingsSectionViewModel(sessionStorage: SessionStorage? = null) : ViewModel() {
    private val _activeSection = MutableStateFlow<NavKey?>(null)
    val activeSection: StateFlow<NavKey?> = _activeSection.asStateFlow()

    init {
        // The page one account chose is not where the next account's settings open.
        sessionStorage?.let { session ->
            viewModelScope.launch {
                session.observeAuthInfo().map { it?.user?.id }.distinctUntilChanged().drop(1).collect { clear() }
            }
        }
    }

    fun seed(route: NavKey) {
        if (_activeSection.value == null) {
            _activeSection.value = route
        }
    }

    fun select(route: NavKey) {
        _activeSection.value = route
    }

    /** Forgets the section when settings are left, so the next route opened there is seeded again. */
    fun clear() {
        _activeSection.value = null
    }
}
