package com.dratebex.telleny.presentation.settings.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dratebex.telleny.domain.error_handler.Result
import com.dratebex.telleny.feature.auth.domain.SessionStorage
import com.dratebex.telleny.feature.auth.domain.repository.AuthRepository
import com.dratebex.telleny.feature.profile.domain.AgeSignalCoordinator
import com.dratebex.telleny.feature.profile.domain.CurrentProfileStore
import com.dratebex.telleny.feature.profile.domain.ProfileGate
import com.dratebex.telleny.feature.profile.domain.ProfileTodo
import com.dratebex.telleny.feature.profile.domain.profileGateFor
import com.dratebex.telleny.feature.user.domain.repository.UserGeneralProfileRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Owner of the profile gate state. Binds the current profile store and the profile
 * todo list to the signed-in user, derives the [ProfileGate] from the loaded profile,
 * and handles the Log-out/Delete-account actions offered while the gate is shown.
 */
class ProfileGateViewModel(
    internal val store: CurrentProfileStore,
    private val sessionStorage: SessionStorage,
    private val authRepository: AuthRepository,
    private val accountRepository: UserGeneralProfileRepository,
    internal val coordinator: AgeSignalCoordinator,
    private val todo: ProfileTodo,
) : ViewModel() {

    private val _state = MutableStateFlow(ProfileGateUiState())
    val state: StateFlow<ProfileGateUiState> = _state.asStateFlow()

    init {
        // Filtering on user id means auth updates for the same user cause no rebind or refresh;
        // only sign-in, sign-out or a user switch does.
        sessionStorage.observeAuthInfo()
            .distinctUntilChangedBy { it?.user?.id }
            .onEach { info ->
                val userId = info?.user?.id
                store.bind(userId)
                todo.bind(userId)
                // The refresh is launched separately, so the collector is not suspended while the
                // store loads.
                if (userId == null) coordinator.reset() else viewModelScope.launch {
                    store.refresh()
                }
            }
            .launchIn(viewModelScope)

        store.profile
            .onEach { profile ->
                _state.update { current ->
                    val gate = profileGateFor(profile)
                    // A NONE gate replaces the whole state, dropping any error and busy flags; any
                    // other gate keeps those flags and only swaps the gate.
                    if (gate == ProfileGate.NONE) ProfileGateUiState() else current.copy(gate = gate)
                }
                // Reads the auth info once instead of tracking it; settle runs only when both a
                // profile and a user id are present.
                val userId = sessionStorage.observeAuthInfo().firstOrNull()?.user?.id
                if (profile != null && userId != null) {
                    viewModelScope.launch { coordinator.settle(userId) }
                }
            }
            .launchIn(viewModelScope)
    }

    fun onIntent(intent: ProfileGateIntent) {
        when (intent) {
            ProfileGateIntent.SignOut -> signOut()
            ProfileGateIntent.DeleteAccount -> deleteAccount()
            ProfileGateIntent.DismissError -> _state.update { it.copy(error = null) }
        }
    }

    private fun signOut() {
        // Repeated sign-out requests are ignored while one is in progress.
        if (_state.value.isSigningOut) return
        _state.update { it.copy(isSigningOut = true, error = null) }
        viewModelScope.launch {
            val info = sessionStorage.observeAuthInfo().firstOrNull()
            val refreshToken = info?.refreshToken
            // The server logout is called only with a non-blank refresh token; the local session
            // is cleared in every case.
            if (!refreshToken.isNullOrBlank()) authRepository.logout(refreshToken)
            sessionStorage.set(null)
            _state.update { it.copy(isSigningOut = false) }
        }
    }

    private fun deleteAccount() {
        if (_state.value.isDeleting) return
        _state.update { it.copy(isDeleting = true, error = null) }
        viewModelScope.launch {
            // On failure the error is set and the coroutine returns early, so the final update
            // runs only after a successful delete has cleared the session.
            when (accountRepository.deleteAccount()) {
                is Result.OnSuccess -> sessionStorage.set(null)
                is Result.OnFailure ->
                    _state.update { it.copy(isDeleting = false, error = ProfileError.DELETE_ACCOUNT) }
                        .also { return@launch }
            }
            _state.update { it.copy(isDeleting = false) }
        }
    }
}
