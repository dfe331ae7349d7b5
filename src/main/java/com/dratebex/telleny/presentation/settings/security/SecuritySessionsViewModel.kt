/*
 * Keeps the state of a screen that lists the user's signed-in sessions, and runs loading, revoking
 * one session and logging out other devices through AuthRepository. Every action writes to one
 * MutableStateFlow, which is exposed read-only as state. Each repository call runs in
 * viewModelScope, sets a busy flag first and clears it afterwards, then sets either an error or an
 * info message. Construction starts watching the stored auth info and then loads the list. When
 * the stored auth info becomes null, the whole state is reset.
 */
package com.dratebex.telleny.presentation.settings.security

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dratebex.telleny.clientsettings.generated.resources.Res
import com.dratebex.telleny.clientsettings.generated.resources.settings_security_error_cannot_revoke_current_session
import com.dratebex.telleny.clientsettings.generated.resources.settings_security_info_logged_out_other_devices
import com.dratebex.telleny.clientsettings.generated.resources.settings_security_info_session_revoked
import com.dratebex.telleny.domain.error_handler.Result
import com.dratebex.telleny.domain.logger.TellenyLogger
import com.dratebex.telleny.feature.auth.domain.AuthSessionEntry
import com.dratebex.telleny.feature.auth.domain.SessionStorage
import com.dratebex.telleny.feature.auth.domain.repository.AuthRepository
import com.dratebex.telleny.presentation.util.toUiText

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.getString

class SecuritySessionsViewModel(
    private val authRepository: AuthRepository,
    private val sessionStorage: SessionStorage,
    private val logger: TellenyLogger
) : ViewModel() {
    /**
     * Starts as loading, so the first collected value shows a loading state before the refresh
     * coroutine runs.
     */
    private val _state = MutableStateFlow(SecuritySessionsUiState(isLoading = true))
    val state: StateFlow<SecuritySessionsUiState> = _state.asStateFlow()

    /**
     * Observation is started before the first load, so a null auth emission is handled from the
     * start.
     */
    init {
        observeSessionState()
        refreshSessions(initial = true)
    }

    /**
     * The initial load sets isLoading and also clears infoMessage. A later refresh sets
     * isRefreshing instead and keeps infoMessage, so a "session revoked" notice survives a
     * pull-to-refresh.
     */
    fun refreshSessions(initial: Boolean = false) {
        viewModelScope.launch {
            if (initial) {
                _state.update { it.copy(isLoading = true, errorMessage = null, infoMessage = null) }
            } else {
                _state.update { it.copy(isRefreshing = true, errorMessage = null) }
            }

            when (val result = authRepository.listSessions()) {
                is Result.OnSuccess -> {
                    logger.info("security_sessions_loaded count=${result.data.size}")
                    // Orders the current session first, then the rest by lastSeenAt, newest first.
                    // For example, A(current, seen 5), B(seen 9) and C(seen 7) become A, B, C.
                    _state.update {
                        it.copy(
                            isLoading = false,
                            isRefreshing = false,
                            sessions = result.data.sortedWith(
                                compareByDescending<AuthSessionEntry> { session -> session.isCurrent }
                                    .thenByDescending { session -> session.lastSeenAt }
                            ),
                            errorMessage = null
                        )
                    }
                }

                is Result.OnFailure -> {
                    // On failure the previously loaded sessions stay in state, so the list stays
                    // visible next to the error.
                    logger.warn("security_sessions_load_failed error=${result.error}")
                    // The error is turned into display text inside the coroutine, before the state
                    // update.
                    val message = result.error.toUiText().asStringAsync()
                    _state.update {
                        it.copy(
                            isLoading = false,
                            isRefreshing = false,
                            errorMessage = message
                        )
                    }
                }
            }
        }
    }

    fun revokeSession(sessionId: String) {
        // The id is only looked up in the list already in state. An unknown id returns without a
        // network call or any message.
        val target = _state.value.sessions.firstOrNull { it.sessionId == sessionId } ?: return
        // The current session is never sent to the repository. Only an error message is shown, and
        // it is resolved inside a coroutine because the resource lookup is a suspend call.
        if (target.isCurrent) {
            viewModelScope.launch {
                val message = getString(
                    Res.string.settings_security_error_cannot_revoke_current_session
                )
                _state.update {
                    it.copy(
                        errorMessage = message
                    )
                }
            }
            return
        }

        viewModelScope.launch {
            // actionSessionId marks which row is busy, so only that entry needs to show
            // progress.
            _state.update {
                it.copy(
                    actionSessionId = sessionId,
                    errorMessage = null,
                    infoMessage = null
                )
            }
            when (val result = authRepository.revokeSession(sessionId)) {
                is Result.OnSuccess -> {
                    logger.info("security_session_revoked sessionId=$sessionId")
                    val message = getString(Res.string.settings_security_info_session_revoked)
                    // On success the session is removed locally instead of reloading the list. If
                    // the open detail sheet belonged to this session, the selection is cleared and
                    // the sheet closed; otherwise both are left as they were.
                    _state.update { current ->
                        current.copy(
                            sessions = current.sessions.filterNot { session ->
                                session.sessionId == sessionId
                            },
                            selectedSessionId = if (current.selectedSessionId == sessionId) {
                                null
                            } else {
                                current.selectedSessionId
                            },
                            showSessionDetailSheet = if (current.selectedSessionId == sessionId) {
                                false
                            } else {
                                current.showSessionDetailSheet
                            },
                            actionSessionId = null,
                            infoMessage = message
                        )
                    }
                }

                is Result.OnFailure -> {
                    // On failure the list is left unchanged and only the busy marker is cleared.
                    logger.warn("security_session_revoke_failed sessionId=$sessionId error=${result.error}")
                    val message = result.error.toUiText().asStringAsync()
                    _state.update {
                        it.copy(
                            actionSessionId = null,
                            errorMessage = message
                        )
                    }
                }
            }
        }
    }

    fun logoutAllOtherDevices() {
        viewModelScope.launch {
            _state.update {
                it.copy(
                    isBulkActionLoading = true,
                    errorMessage = null,
                    infoMessage = null
                )
            }
            // Busy state for this action is tracked by isBulkActionLoading, separately from
            // actionSessionId.
            when (val result = authRepository.logoutAll(true)) {
                is Result.OnSuccess -> {
                    logger.info("security_logout_all_others")
                    val message = getString(
                        Res.string.settings_security_info_logged_out_other_devices
                    )
                    // On success only sessions flagged isCurrent are kept locally, and any open
                    // detail sheet is closed, because its session is gone.
                    _state.update { current ->
                        current.copy(
                            sessions = current.sessions.filter { session -> session.isCurrent },
                            selectedSessionId = null,
                            showSessionDetailSheet = false,
                            isBulkActionLoading = false,
                            infoMessage = message
                        )
                    }
                }

                is Result.OnFailure -> {
                    logger.warn("security_logout_all_others_failed error=${result.error}")
                    val message = result.error.toUiText().asStringAsync()
                    _state.update {
                        it.copy(
                            isBulkActionLoading = false,
                            errorMessage = message
                        )
                    }
                }
            }
        }
    }

    /**
     * Only clears messages; the loading flags and the list are not touched.
     */
    fun clearMessages() {
        _state.update { it.copy(errorMessage = null, infoMessage = null) }
    }

    fun openSessionDetails(sessionId: String) {
        // Details open only for a session in the loaded list that is not the current one. Any
        // other id is ignored without changing state.
        val exists = _state.value.sessions.any { session ->
            session.sessionId == sessionId && !session.isCurrent
        }
        if (!exists) {
            return
        }
        _state.update {
            it.copy(
                selectedSessionId = sessionId,
                showSessionDetailSheet = true
            )
        }
    }

    /**
     * Clears the selection together with the sheet flag, so later revoke or logout checks against
     * selectedSessionId see no stale id.
     */
    fun dismissSessionDetails() {
        _state.update {
            it.copy(
                selectedSessionId = null,
                showSessionDetailSheet = false
            )
        }
    }

    /**
     * Non-null emissions are ignored; only a transition to no stored auth affects this screen.
     */
    private fun observeSessionState() {
        sessionStorage
            .observeAuthInfo()
            .onEach { auth ->
                if (auth == null) {
                    // Replaces the whole state with a fresh one that is not loading. This drops
                    // the sessions, the selection, the busy flags and the messages.
                    _state.value = SecuritySessionsUiState(isLoading = false)
                }
            }
            .launchIn(viewModelScope)
    }
}
