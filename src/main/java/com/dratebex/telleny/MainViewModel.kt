/*
 * Decides at startup whether a stored session exists, then keeps that session, the user's
 * settings, push registration and role claims in step with the server while the app runs. The init
 * block reads the stored auth with a time limit, publishes the first state and syncs the session
 * from the server in the background. The first collection of `state` starts `observeSession`,
 * which combines auth changes with the push device token and starts or stops settings observation
 * and the role-sync heartbeat. Mutable fields such as `previousRefreshToken` and
 * `currentNotificationEndpointId` are shared across coroutines in `viewModelScope`. Writes back to
 * storage first check that the refresh token is unchanged, so they never overwrite a session that
 * was replaced in the meantime.
 */
package com.dratebex.telleny

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dratebex.telleny.contracts.auth.AuthPlatformContract
import com.dratebex.telleny.core.data.auth.DeviceContextProvider
import com.dratebex.telleny.core.data.auth.DeviceIdentitySnapshot
import com.dratebex.telleny.core.data.cache.AccountCacheGuard
import com.dratebex.telleny.core.data.util.PlatformUtils
import com.dratebex.telleny.domain.error_handler.DataError
import com.dratebex.telleny.domain.error_handler.Result
import com.dratebex.telleny.domain.error_handler.isTerminalAuthFailure
import com.dratebex.telleny.domain.logger.TellenyLogger
import com.dratebex.telleny.domain.notification.repository.NotificationRepository
import com.dratebex.telleny.domain.push_notification.PushNotificationService
import com.dratebex.telleny.feature.auth.domain.AuthInfo
import com.dratebex.telleny.feature.auth.domain.RefreshCoordinator
import com.dratebex.telleny.feature.auth.domain.SessionStorage
import com.dratebex.telleny.feature.auth.domain.repository.AuthRepository
import com.dratebex.telleny.feature.auth.domain.withSyncedNow
import com.dratebex.telleny.feature.onboarding.FirstRunTourGate
import com.dratebex.telleny.feature.user.domain.repository.UserSettingsRepository
import kotlin.time.Clock
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

/**
 * The defaults let it run without extra wiring: the account cache guard does nothing, the device
 * context is an unknown-platform snapshot, and `osName` picks the push registration spec. Setting
 * `enableRoleSyncHeartbeat` to false skips the periodic claims loop but keeps syncs on foreground
 * and on stale sessions.
 */
class MainViewModel(
    private val sessionStorage: SessionStorage,
    private val authRepository: AuthRepository,
    private val refreshCoordinator: RefreshCoordinator,
    private val pushNotificationService: PushNotificationService,
    private val notificationRepository: NotificationRepository,
    private val userSettingsRepository: UserSettingsRepository,
    private val accountCacheGuard: AccountCacheGuard = NoOpAccountCacheGuard,
    private val deviceContextProvider: DeviceContextProvider = object : DeviceContextProvider {
        /**
         * With this fallback, `registerToken` receives null for device name, app version and app
         * instance id.
         */
        override suspend fun snapshot(): DeviceIdentitySnapshot =
            DeviceIdentitySnapshot(AuthPlatformContract.UNKNOWN, null, null, null, null)
    },
    private val logger: TellenyLogger,
    private val enableRoleSyncHeartbeat: Boolean = true,
    private val osName: String = PlatformUtils.OSName,
    private val tourGate: FirstRunTourGate = FirstRunTourGate(),
) : ViewModel() {
    // A default `Channel()` has no buffer, so `send` suspends until a collector takes the event,
    // and `receiveAsFlow` hands each event to only one collector.
    private val eventChannel = Channel<MainEvent>()
    val events: Flow<MainEvent> = eventChannel.receiveAsFlow()
    // `WhileSubscribed` runs `onStart` again each time a subscriber returns after the 5 s stop
    // window, and this flag stops `observeSession` from being launched a second time.
    private var hasLoadedInitialData = false
    private val _state = MutableStateFlow(MainState())
    val state: StateFlow<MainState> = _state
        .onStart {
            if (!hasLoadedInitialData) {
                observeSession()
            }
            hasLoadedInitialData = true
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = MainState()
        )

    // Last refresh token seen by `observeSession`; a change from non-null to null is treated as
    // session expiry.
    private var previousRefreshToken: String? = null
    private var currentDeviceToken: String? = null
    // Device token most recently sent for registration; it is cleared on sign-out so the same
    // token registers again after the next sign-in.
    private var previousDeviceToken: String? = null
    // Endpoint id from the last successful registration, used to unregister the device when the
    // session expires.
    private var currentNotificationEndpointId: String? = null
    // Refresh token for which remote settings were last fetched, so each session triggers only one
    // remote fetch.
    private var lastSettingsRefreshToken: String? = null
    private var settingsObservationJob: Job? = null
    private var roleSyncJob: Job? = null
    // Set while a claims sync runs so that calls to `ensureFreshUserClaims` arriving during it
    // return at once.
    private var roleSyncInFlight = false

    init {
        viewModelScope.launch {
            val startupAuth = runCatching {
                // Yields null in three cases: storage emits nothing, it emits a null session, or 2
                // 000 ms pass. Thrown errors are logged and also become null.
                withTimeoutOrNull(STARTUP_AUTH_READ_TIMEOUT_MS) { sessionStorage.observeAuthInfo().firstOrNull() }
            }.onFailure { error ->
                logger.warn("auth_startup_read_failed error=${error.message}")
            }
                .getOrNull()
            // A timeout cannot be told apart from a signed-out state here, and both start the UI
            // as logged out.
            if (startupAuth == null) {
                logger.warn("auth_startup_read_timeout_or_empty timeoutMs=$STARTUP_AUTH_READ_TIMEOUT_MS")
            }
            // A failure is only logged, and startup goes on to publish state either way.
            runCatching { accountCacheGuard.reconcile(startupAuth?.user?.id) }
                .onFailure { logger.warn("account_cache_reconcile_startup_failed error=${it.message}") }
            // The theme read has the same 2 000 ms limit; on a timeout, failure or null it falls
            // back to "system".
            val startupTheme = runCatching {
                withTimeoutOrNull(STARTUP_AUTH_READ_TIMEOUT_MS) { userSettingsRepository.getCachedTheme() }
            }.getOrNull()
            // `isCheckingAuth` is always cleared here, before any server sync finishes, so the UI
            // shows the locally stored login state first.
            _state.update {
                it.copy(
                    isCheckingAuth = false,
                    isLoggedIn = startupAuth != null,
                    uiTheme = startupTheme ?: "system"
                )
            }
            if (startupAuth != null) {
                // Launched as a child so the server round trip never delays the first state shown
                // above.
                launch {
                    syncSessionFromServer(startupAuth)
                }
            }
        }
    }

    // Refreshes the stored session on the server and chooses between keeping, updating and
    // clearing it based on the error type.
    private suspend fun syncSessionFromServer(localAuthInfo: AuthInfo) {
        val refreshToken = localAuthInfo.refreshToken
        // A blank refresh token cannot be refreshed, so the session is cleared and
        // `observeSession` then sees a null session.
        if (refreshToken.isBlank()) {
            sessionStorage.set(null)
            return
        }

        // The block reads storage again first; if another refresh already stored a different
        // token, it returns that stored session without a network call.
        val refreshResult = refreshCoordinator.refreshSingleFlight {
            val stored = sessionStorage.observeAuthInfo().firstOrNull()
            if (stored != null && stored.refreshToken != refreshToken) {
                return@refreshSingleFlight Result.OnSuccess(stored)
            }

            // Only a successful refresh is written, stamped with the current time so
            // `isRoleSyncStale` stays false for the next 15 minutes.
            val refreshed = authRepository.refreshSession(refreshToken)
            if (refreshed is Result.OnSuccess) {
                sessionStorage.set(
                    refreshed.data.withSyncedNow(Clock.System.now().toEpochMilliseconds())
                )
            }
            refreshed
        }

        when (refreshResult) {
            is Result.OnSuccess -> {
                logger.info("auth_refresh_success startup_sync=true")
            }

            is Result.OnFailure -> {
                logger.warn("auth_refresh_failed startup_sync=true error=${refreshResult.error}")
                // Clearing is done only if storage still holds the same token, so a session
                // rotated in the meantime survives.
                if (refreshResult.error.isInvalidAuthError()) {
                    clearSessionIfTokenUnchanged(refreshToken)
                    return
                }
                // Network, timeout, server and unknown errors leave the local session as it is and
                // skip the fallback call.
                if (refreshResult.error.isTransientServerIssue()) {
                    return
                }

                // For any other error, the user is fetched from the current session instead. On
                // success it replaces the user while keeping the stored tokens, only if storage
                // still holds the same refresh token.
                val fallback = authRepository.currentSession()
                when (fallback) {
                    is Result.OnSuccess -> {
                        mergeCurrentSessionIfUnchanged(refreshTokenInUse = refreshToken) { latest ->
                            latest
                                .copy(user = fallback.data)
                                .withSyncedNow(Clock.System.now().toEpochMilliseconds())
                        }
                        logger.info("auth_current_session_sync_success startup_sync=true")
                    }

                    is Result.OnFailure -> {
                        logger.warn("auth_current_session_sync_failed startup_sync=true error=${fallback.error}")
                        if (fallback.error.isInvalidAuthError()) {
                            clearSessionIfTokenUnchanged(refreshToken)
                        }
                    }
                }
            }
        }
    }

    // If the user already signed out, `latestRefreshToken` is null, differs from the token, and
    // nothing is written.
    private suspend fun clearSessionIfTokenUnchanged(refreshTokenInUse: String) {
        val latestAuthInfo = sessionStorage.observeAuthInfo().firstOrNull()
        val latestRefreshToken = latestAuthInfo?.refreshToken
        if (latestRefreshToken != refreshTokenInUse) {
            return
        }
        logger.warn("auth_session_cleared reason=invalid_refresh_token")
        sessionStorage.set(null)
    }

    // `UNKNOWN` counts as transient, so an unclassified refresh error never clears the session.
    private fun DataError.Remote.isTransientServerIssue(): Boolean {
        return this == DataError.Remote.NO_INTERNET ||
                this == DataError.Remote.REQUEST_TIMEOUT ||
                this == DataError.Remote.SERVER_ERROR ||
                this == DataError.Remote.SERVICE_UNAVAILABLE ||
                this == DataError.Remote.UNKNOWN
    }

    private fun DataError.Remote.isInvalidAuthError(): Boolean {
        return isTerminalAuthFailure()
    }

    // Idempotent while a job is active; null settings are skipped so the theme and language keep
    // their last values.
    private fun startSettingsObservation() {
        if (settingsObservationJob?.isActive == true) return
        settingsObservationJob = viewModelScope.launch {
            userSettingsRepository.observeSettings()
                .filterNotNull()
                .collect { settings ->
                    _state.update {
                        it.copy(
                            uiTheme = settings.uiTheme,
                            uiLocale = settings.uiLocale,
                            reduceMotion = settings.reduceMotion,
                        )
                    }
                }
        }
    }

    // Nulling the job lets a later sign-in start a new observation.
    private fun stopSettingsObservation() {
        settingsObservationJob?.cancel()
        settingsObservationJob = null
    }

    private fun refreshSettingsFromRemote() {
        viewModelScope.launch {
            // Decide the first-run tour offer from the cached tutorial status
            // together with the freshly refreshed remote settings. A token refresh fetches the
            // settings again while the offered tour still runs; that tour is not offered twice.
            if (tourGate.phase.value != FirstRunTourGate.Phase.Running) tourGate.deciding()
            // Read before `refreshSettings`, so it holds the tutorial status as cached before the
            // refresh.
            val cachedTutorial = userSettingsRepository.observeSettings()
                .firstOrNull()?.onboardingTutorial
            val remote = userSettingsRepository.refreshSettings()
            when (val decision = decideTour(cachedTutorial, remote)) {
                // The flag stays true until the UI calls `onTourOfferHandled`, so the offer is
                // routed only once.
                TourDecision.Offer -> {
                    if (tourGate.phase.value != FirstRunTourGate.Phase.Running) {
                        _state.update { it.copy(offerTour = true) }
                    }
                    tourGate.running()
                }
                is TourDecision.Resend -> {
                    // No offer: settle the gate and send the decided tutorial status back.
                    tourGate.settled()
                    // The gate is settled before the write, so a failed resend is only logged and
                    // does not reopen the decision.
                    when (val update = userSettingsRepository.updateSetting(
                        "onboarding.tutorial",
                        decision.value,
                    )) {
                        is Result.OnFailure ->
                            logger.warn("tour_status_resend_failed error=${update.error}")
                        is Result.OnSuccess -> Unit
                    }
                }
                TourDecision.Settled -> tourGate.settled()
            }
        }
    }

    /** The one-shot tour-offer slot has been routed; don't re-offer it. */
    fun onTourOfferHandled() {
        _state.update { it.copy(offerTour = false) }
    }

    /** The first-run tour was closed; settles the tour gate. */
    fun onTourClosed() {
        tourGate.settled()
    }

    // `combine` runs its lambda only after both flows have emitted once, and then on every later
    // emission with the latest value of each. The `onEach` side effects run before the combined
    // lambda sees that auth value.
    private fun observeSession() {
        combine(
            sessionStorage.observeAuthInfo()
                .onEach { authInfo ->
                    runCatching { accountCacheGuard.reconcile(authInfo?.user?.id) }
                        .onFailure {
                            logger.warn("account_cache_reconcile_session_failed error=${it.message}")
                        }
                    _state.update {
                        it.copy(
                            isLoggedIn = authInfo != null,
                        )
                    }
                    // Captured before the signed-out branch below clears it.
                    val endpointIdBeforeSignOut = currentNotificationEndpointId
                    if (authInfo != null) {
                        startSettingsObservation()
                        refreshSettingsFromRemoteIfNeeded(authInfo.refreshToken)
                        if (enableRoleSyncHeartbeat) {
                            startRoleSyncHeartbeat()
                        }
                        // A session whose last sync is missing or at least 15 minutes old gets an
                        // immediate claims sync instead of waiting for the heartbeat.
                        if (authInfo.isRoleSyncStale()) {
                            ensureFreshUserClaims(reason = "auth_state_observed_stale")
                        }
                    } else {
                        stopSettingsObservation()
                        if (enableRoleSyncHeartbeat) {
                            stopRoleSyncHeartbeat()
                        }
                        // Reset so that signing in again, even with the same refresh token,
                        // fetches remote settings again.
                        lastSettingsRefreshToken = null
                        previousDeviceToken = null
                        currentNotificationEndpointId = null
                        _state.update {
                            it.copy(
                                uiTheme = "system",
                                uiLocale = "system",
                                reduceMotion = false,
                                offerTour = false,
                            )
                        }
                    }
                    val currentRefreshToken = authInfo?.refreshToken
                    // Only a change from a non-null to a null token counts as expiry. For example,
                    // "abc" followed by null sends `OnSessionExpired`, while a cold start with
                    // null never does.
                    if (previousRefreshToken != null && currentRefreshToken == null) {
                        sessionStorage.set(null)
                        logger.warn("auth_session_expired event=OnSessionExpired")
                        _state.update { it.copy(isLoggedIn = false) }
                        // The captured id is used because the signed-out branch has already nulled
                        // the field.
                        endpointIdBeforeSignOut?.let { endpointId ->
                            notificationRepository.unregisterEndpoint(endpointId)
                        }
                        // With an unbuffered channel this suspends until the UI collects the
                        // event, and processing of later auth emissions waits with it.
                        eventChannel.send(MainEvent.OnSessionExpired)
                    }
                    previousRefreshToken = currentRefreshToken
                },
            pushNotificationService.observeDeviceToken()
        ) { authInfo, deviceToken ->
            currentDeviceToken = deviceToken
            // A token that arrives while signed out is not registered. When sign-in makes auth
            // emit later, the lambda runs again with that token and registers it, since
            // `previousDeviceToken` still differs.
            if (authInfo != null && deviceToken != null && deviceToken != previousDeviceToken) {
                previousDeviceToken = deviceToken
                registerDeviceToken(deviceToken)
            }
        }.launchIn(viewModelScope)
    }

    private fun refreshSettingsFromRemoteIfNeeded(refreshToken: String?) {
        if (refreshToken.isNullOrBlank()) return
        if (refreshToken == lastSettingsRefreshToken) return
        lastSettingsRefreshToken = refreshToken
        refreshSettingsFromRemote()
    }

    private fun registerDeviceToken(token: String) {
        viewModelScope.launch {
            // If no registration spec exists for `osName`, nothing is registered and the endpoint
            // id stays unchanged.
            val platformToRegister = notificationRegistrationSpecFor(osName) ?: return@launch
            // A failing snapshot leaves device name, version and instance id null rather than
            // aborting registration.
            val deviceContext = runCatching { deviceContextProvider.snapshot() }.getOrNull()
            when (
                val result = notificationRepository.registerToken(
                    token,
                    platformToRegister.platform,
                    platformToRegister.provider,
                    deviceContext?.deviceName,
                    deviceContext?.appVersion,
                    deviceContext?.appInstanceId,
                )
            ) {
                is Result.OnSuccess -> {
                    currentNotificationEndpointId = result.data.endpointId
                }

                is Result.OnFailure -> {
                    logger.warn(
                        "notification_register_failed platform=${platformToRegister.platform} provider=${platformToRegister.provider} error=${result.error}"
                    )
                }
            }
        }
    }

    // Every 5 minutes it asks for a non-forced sync. Because syncing needs 15 minutes of
    // staleness, a session synced at minute 0 is skipped at 5 and 10 and synced at about 15.
    private fun startRoleSyncHeartbeat() {
        if (roleSyncJob?.isActive == true) return
        roleSyncJob = viewModelScope.launch {
            while (true) {
                delay(ROLE_SYNC_HEARTBEAT_MS.toDuration(DurationUnit.MILLISECONDS))
                ensureFreshUserClaims(reason = "heartbeat")
            }
        }
    }

    private fun stopRoleSyncHeartbeat() {
        roleSyncJob?.cancel()
        roleSyncJob = null
    }

    // A session that has never been synced counts as stale.
    private fun AuthInfo.isRoleSyncStale(): Boolean {
        val lastSyncedAt = lastSyncedAtEpochMs ?: return true
        val now = Clock.System.now().toEpochMilliseconds()
        return (now - lastSyncedAt) >= ROLE_SYNC_STALE_AFTER_MS
    }

    // Applies `transform` only if a session still exists with the same refresh token; otherwise
    // the fetched data is dropped.
    private suspend fun mergeCurrentSessionIfUnchanged(
        refreshTokenInUse: String,
        transform: (AuthInfo) -> AuthInfo,
    ) {
        val current = sessionStorage.observeAuthInfo().firstOrNull() ?: return
        if (current.refreshToken != refreshTokenInUse) return
        sessionStorage.set(transform(current))
    }

    // Fetches the current user from the server and merges it into the stored session. `force`
    // bypasses the 15-minute staleness check, and invalid-auth errors clear the session if its
    // token is unchanged.
    fun ensureFreshUserClaims(reason: String, force: Boolean = false) {
        if (roleSyncInFlight) return
        viewModelScope.launch {
            val authInfo = sessionStorage.observeAuthInfo().firstOrNull() ?: return@launch
            if (!force && !authInfo.isRoleSyncStale()) return@launch
            roleSyncInFlight = true
            // Captured before the network call, so the merge and the clear can detect a token
            // rotated during the request.
            val refreshTokenInUse = authInfo.refreshToken
            logger.debug("auth_claims_sync_start reason=$reason")
            when (val sessionResult = authRepository.currentSession()) {
                is Result.OnSuccess -> {
                    val freshUser = sessionResult.data
                    mergeCurrentSessionIfUnchanged(refreshTokenInUse = refreshTokenInUse) { latest ->
                        latest
                            .copy(user = freshUser)
                            .withSyncedNow(Clock.System.now().toEpochMilliseconds())
                    }
                    logger.info("auth_claims_sync_success reason=$reason")
                }

                is Result.OnFailure -> {
                    logger.warn("auth_claims_sync_failed reason=$reason error=${sessionResult.error}")
                    if (sessionResult.error.isInvalidAuthError()) {
                        clearSessionIfTokenUnchanged(refreshTokenInUse)
                    }
                }
            }
            // Cleared after either branch, so the heartbeat or a foreground event can start the
            // next sync.
            roleSyncInFlight = false
        }
    }

    fun onAppForegrounded() {
        // Not forced, so foregrounding syncs only when the last sync is at least 15 minutes old.
        ensureFreshUserClaims(reason = "app_foreground")
    }

    private companion object {
        /**
         * 5 * 60 000 ms is 5 minutes between heartbeat ticks, and 15 * 60 000 ms is 15 minutes
         * before a session counts as stale.
         */
        const val ROLE_SYNC_HEARTBEAT_MS: Long = 5 * 60_000L
        const val ROLE_SYNC_STALE_AFTER_MS: Long = 15 * 60_000L
        const val STARTUP_AUTH_READ_TIMEOUT_MS: Long = 2_000L
    }
}

/**
 * Default guard; `reconcile` does nothing for any user id or null.
 */
private object NoOpAccountCacheGuard : AccountCacheGuard {
    override suspend fun reconcile(userId: String?) = Unit
}
