/*
 * Gates user actions behind privacy policy consent and exposes a state that a consent sheet can
 * observe. The store's consent status is mirrored into that state, refreshed on demand, and
 * answered with accept or decline requests built from the current policy. An action asked for
 * before consent is kept as pending and runs once the store reports ACCEPTED, after a short pause
 * for the sheet to close. When the observed user id changes, the pending action and sheet flags
 * are cleared, so one user's request is not carried over to the next.
 */
package com.dratebex.telleny.feature.privacy.data

import com.dratebex.telleny.contracts.privacy.PrivacyConsentDecision
import com.dratebex.telleny.contracts.privacy.PrivacyConsentDecisionRequest
import com.dratebex.telleny.contracts.privacy.PrivacyConsentState
import com.dratebex.telleny.domain.error_handler.DataError
import com.dratebex.telleny.domain.error_handler.Result
import com.dratebex.telleny.domain.util.responseToResult
import com.dratebex.telleny.feature.auth.domain.AuthInfo
import com.dratebex.telleny.feature.auth.domain.SessionStorage
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@OptIn(ExperimentalUuidApi::class)
class PrivacyConsentGate(
    private val store: PrivacyConsentStore,
    sessionStorage: SessionStorage? = null,
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
) {
    private val _state = MutableStateFlow(
        PrivacyGateState(
            status = store.status.value
        )
    )
    val state: StateFlow<PrivacyGateState> = _state.asStateFlow()

    /**
     * Holds only the latest gated action; a second requireAccess call before consent replaces the
     * first.
     */
    private var pending: (() -> Unit)? = null
    private var userId: String? = null

    init {
        scope.launch {
            store.status.collect { status ->
                val granted = status?.state == PrivacyConsentState.ACCEPTED
                _state.update { current ->
                    current.copy(
                        status = status,
                        isLoading = if (status != null) false else current.isLoading,
                        loadFailed = if (status != null) false else current.loadFailed,
                        sheetVisible = current.sheetVisible && !granted
                    )
                }
                // Acceptance reported by the store, not a successful decide call, is what releases
                // the pending action.
                if (granted && pending != null) {
                    scope.launch {
                        // runPending reads pending again after the wait, so a dismiss or user
                        // change during these 450 ms cancels the action.
                        delay(SHEET_EXIT_MILLIS)
                        runPending()
                    }
                }
            }
        }
        sessionStorage?.let { storage ->
            scope.launch {
                storage.observeAuthInfo()
                    .map<AuthInfo?, String?> { authInfo ->
                        authInfo?.user?.id
                    }
                    .distinctUntilChanged()
                    .collect { id ->
                        if (id == userId) return@collect
                        userId = id
                        pending = null
                        _state.update {
                            it.copy(
                                sheetVisible = false,
                                saving = null,
                                decisionFailed = false,
                                policyChanged = false
                            )
                        }
                    }
            }
        }
    }

    fun appear() {
        val current = _state.value
        // Unknown status loads first and opens if still not granted; a known ungranted status
        // opens at once; a granted one does nothing.
        if (current.status == null) refresh(openAfter = true) else if (!current.isGranted) open()
    }

    /**
     * Returns true after running the action immediately when granted; otherwise stores it, opens
     * the sheet and returns false.
     */
    fun requireAccess(action: () -> Unit = {}): Boolean {
        if (_state.value.isGranted) {
            action()
            return true
        }
        pending = action
        open()
        return false
    }

    fun open() {
        if (_state.value.status == null) refresh(openAfter = true)
        else _state.update { it.copy(sheetVisible = true, decisionFailed = false, policyChanged = false) }
    }

    fun dismiss() {
        pending = null
        _state.update { it.copy(sheetVisible = false, decisionFailed = false, policyChanged = false) }
    }

    fun retry() = refresh(openAfter = true)

    fun accept() = decide(PrivacyConsentDecision.ACCEPTED)

    fun decline() = decide(PrivacyConsentDecision.DECLINED)

    private fun decide(decision: PrivacyConsentDecision) {
        // Without a policy no request can be built, so it reloads and reopens instead.
        val policy = _state.value.status?.policy ?: return refresh(openAfter = true)
        // Only one decision is saved at a time; taps while saving are ignored.
        if (_state.value.saving != null) return
        // Accepting keeps the pending action for the status collector to run; declining drops it.
        if (decision != PrivacyConsentDecision.ACCEPTED) pending = null
        _state.update { it.copy(saving = decision, decisionFailed = false, policyChanged = false) }

        val request = PrivacyConsentDecisionRequest(
            version = policy.version,
            contentSha256 = policy.contentSha256,
            locale = policy.locale,
            decision = decision,
            idempotencyKey = "privacy-${policy.version}-${Uuid.random()}"
        )

        scope.launch {
            when (val result = responseToResult { store.decide(request) }) {
                is Result.OnSuccess -> {
                    _state.update { current ->
                        current.copy(sheetVisible = false, saving = null)
                    }
                }
                is Result.OnFailure -> {
                    // A conflict marks the shown policy as outdated and reloads it without
                    // reopening; any other failure offers a retry.
                    val isOutdated = result.error == DataError.Remote.CONFLICT
                    _state.update { current ->
                        current.copy(
                            saving = null,
                            decisionFailed = !isOutdated,
                            policyChanged = isOutdated
                        )
                    }
                    if (isOutdated) refresh(openAfter = false)
                }
            }
        }
    }

    private fun refresh(openAfter: Boolean = false) {
        _state.update { current -> current.copy(isLoading = true, loadFailed = false) }
        scope.launch {
            when (val result = responseToResult { store.refresh() }) {
                is Result.OnSuccess -> {
                    _state.update { current ->
                        current.copy(
                            status = result.data ?: current.status,
                            isLoading = false
                        )
                    }
                    // Checked after the update, so the sheet opens only when some status is known
                    // and it is not granted.
                    if (openAfter && _state.value.status != null && !_state.value.isGranted) {
                        _state.update { current -> current.copy(sheetVisible = true, decisionFailed = false) }
                    }
                }
                is Result.OnFailure -> {
                    _state.update { current ->
                        current.copy(isLoading = false, loadFailed = current.status == null)
                    }
                }
            }
        }
    }

    private fun runPending() {
        val action = pending ?: return
        // Cleared before invoking, so an action that calls requireAccess again can set a new
        // pending action.
        pending = null
        action()
    }

    private companion object {
        /**
         * Pause between acceptance and running the pending action.
         */
        const val SHEET_EXIT_MILLIS = 450L
    }
}
