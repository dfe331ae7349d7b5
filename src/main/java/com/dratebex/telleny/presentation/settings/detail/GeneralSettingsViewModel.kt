/*
 * Keeps the general-settings screen state in one StateFlow and changes it from coroutines in
 * viewModelScope. refresh loads the profile from the repository and copies its user and memory
 * sections into the state, or stores the failure name as the error. deleteAccount uses
 * isDeletingAccount to stop overlapping runs, clears the session on success and stores a localized
 * message on failure, which clearDeleteError resets.
 */
package com.dratebex.telleny.presentation.settings.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dratebex.telleny.domain.error_handler.Result
import com.dratebex.telleny.feature.auth.domain.SessionStorage
import com.dratebex.telleny.feature.user.domain.repository.UserGeneralProfileRepository
import com.dratebex.telleny.presentation.util.toUiText
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class GeneralSettingsViewModel(
    private val repository: UserGeneralProfileRepository,
    private val sessionStorage: SessionStorage
) : ViewModel() {
    /**
     * Only this class writes the state; observers get the read-only view below.
     */
    private val _state = MutableStateFlow(GeneralSettingsUiState())
    val state: StateFlow<GeneralSettingsUiState> = _state.asStateFlow()

    fun refresh() {
        viewModelScope.launch {
            // The loading flag is set and the old error cleared before the call, so a retry never
            // shows the previous failure while it loads.
            _state.update { it.copy(isLoading = true, error = null) }
            when (val result = repository.getGeneralProfile()) {
                is Result.OnSuccess -> {
                    _state.update {
                        it.copy(
                            isLoading = false,
                            user = result.data.user,
                            sections = result.data.memory.sections,
                            error = null
                        )
                    }
                }
                is Result.OnFailure -> {
                    // On failure the user and sections loaded earlier stay; only the flag and the
                    // error name change.
                    _state.update { it.copy(isLoading = false, error = result.error.name) }
                }
            }
        }
    }

    fun deleteAccount() {
        // This is checked before the launch, so repeated taps during a deletion start no second
        // request.
        if (_state.value.isDeletingAccount) return
        viewModelScope.launch {
            _state.update { it.copy(isDeletingAccount = true, deleteError = null) }
            when (val result = repository.deleteAccount()) {
                is Result.OnSuccess -> {
                    // The stored session is emptied only after the repository reports that the
                    // deletion succeeded.
                    sessionStorage.set(null)
                    _state.update { it.copy(isDeletingAccount = false, deleteError = null) }
                }
                is Result.OnFailure -> {
                    _state.update {
                        it.copy(
                            isDeletingAccount = false,
                            deleteError = result.error.toUiText().asStringAsync()
                        )
                    }
                }
            }
        }
    }

    fun clearDeleteError() {
        _state.update { it.copy(deleteError = null) }
    }
}
