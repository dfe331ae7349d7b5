/*
 * Runs the settings screen. User intents arrive through onIntent, screen state is published as a
 * StateFlow, and one-shot navigation and error events go out through a SharedFlow. A setting edit
 * is normalized, written locally at once, and collected in pendingChanges until an 800 ms pause,
 * when it is saved in one batch; saveInFlight and flushAfterInFlight keep a single save running
 * and send any leftovers afterwards. Collectors started in init merge session, stored settings,
 * subscription snapshot, AI consent and profile data into the same state. The subscription plan
 * gates the experimental section and is rechecked with the backend whenever the refresh token
 * changes, and the AI assistant toggle goes through a consent sheet and per-action decision
 * requests.
 */
package com.dratebex.telleny.presentation.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dratebex.telleny.clientsettings.generated.resources.Res
import com.dratebex.telleny.clientsettings.generated.resources.settings_ai_save_error
import com.dratebex.telleny.clientsettings.generated.resources.settings_error_experimental_requires_plan
import com.dratebex.telleny.clientsettings.generated.resources.settings_error_unsupported_language_value
import com.dratebex.telleny.contracts.privacy.PrivacyConsentDecision
import com.dratebex.telleny.contracts.privacy.PrivacyConsentDecisionRequest
import com.dratebex.telleny.contracts.subscription.SubscriptionPlanKey
import com.dratebex.telleny.contracts.subscription.SubscriptionSnapshot
import com.dratebex.telleny.contracts.user.UserSettingUpsertEntryRequest
import com.dratebex.telleny.contracts.user.UserSettingsContract
import com.dratebex.telleny.core.presentation.UiText
import com.dratebex.telleny.domain.error_handler.DataError
import com.dratebex.telleny.domain.error_handler.Result
import com.dratebex.telleny.domain.operation.ExecuteCallbacks
import com.dratebex.telleny.domain.operation.NamedOperationKey
import com.dratebex.telleny.domain.operation.OperationExecutor
import com.dratebex.telleny.domain.util.responseToResult
import com.dratebex.telleny.feature.auth.domain.SessionStorage
import com.dratebex.telleny.feature.auth.domain.repository.AuthRepository
import com.dratebex.telleny.feature.privacy.data.PrivacyConsentStore
import com.dratebex.telleny.feature.profile.domain.CurrentProfileStore
import com.dratebex.telleny.feature.subscription.data.SubscriptionStateStore
import com.dratebex.telleny.feature.user.domain.repository.UserSettingsRepository
import com.dratebex.telleny.presentation.settings.intent.SettingsIntent
import com.dratebex.telleny.presentation.settings.navigation.SettingsRoute
import com.dratebex.telleny.presentation.settings.navigation.ToolGalleryHandoff
import com.dratebex.telleny.presentation.settings.navigation.TourHandoff
import com.dratebex.telleny.presentation.settings.state.AiAssistantSettingState
import com.dratebex.telleny.presentation.settings.state.SettingsUiState
import com.dratebex.telleny.presentation.util.toUiText
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

/**
 * privacyConsent and currentProfile may be null, and then the AI assistant block and the generated
 * masks are never observed; operationDispatcher is only handed to OperationExecutor.
 */
@OptIn(ExperimentalUuidApi::class)
internal class SettingsViewModel(
    private val repository: UserSettingsRepository,
    private val sessionStorage: SessionStorage,
    private val subscriptionState: SubscriptionStateStore,
    private val authRepository: AuthRepository,
    private val toolGalleryHandoff: ToolGalleryHandoff,
    private val tourHandoff: TourHandoff,
    operationDispatcher: CoroutineDispatcher = Dispatchers.Default,
    private val privacyConsent: PrivacyConsentStore? = null,
    private val currentProfile: CurrentProfileStore? = null,
) : ViewModel() {

    /**
     * Every writer goes through update, so transforms from concurrent coroutines are applied one
     * after another instead of overwriting each other.
     */
    internal val _state = MutableStateFlow(SettingsUiState())
    val state: StateFlow<SettingsUiState> = _state.asStateFlow()

    /**
     * With no replay and no buffer, an effect emitted while nobody collects is dropped, and emit
     * suspends until the current collectors have received it.
     */
    private val _effects = MutableSharedFlow<SettingsEffect>()
    val effects = _effects.asSharedFlow()

    /**
     * The executor gets the state transform, effect emission and a loading mapper that only
     * toggles isLoading, so operations it runs report back through _state and _effects.
     */
    private val operationExecutor = OperationExecutor<SettingsUiState, SettingsEffect>(
        scope = viewModelScope,
        updateState = { transform -> _state.update(transform) },
        emitEffect = { effect -> _effects.emit(effect) },
        setLoadingState = { isLoading ->
            { it.copy(isLoading = isLoading) }
        },
        defaultDispatcher = operationDispatcher,
    )

    /**
     * Unsaved edits keyed by normalized key in insertion order; a later edit to the same key
     * replaces the value but keeps the key's position, so edits a=1, b=2, a=3 produce the batch
     * [a=3, b=2].
     */
    private val pendingChanges = linkedMapOf<String, String>()
    /**
     * Debounce timer for the next save; it is replaced by every scheduleFlush and cancelled on
     * logout.
     */
    private var flushJob: Job? = null
    /**
     * True only while repository.updateSettings is awaited, so that a second flush cannot start a
     * parallel save.
     */
    private var saveInFlight = false
    /**
     * Set when a flush fires during a running save, so that the running save schedules another one
     * when it ends.
     */
    private var flushAfterInFlight = false
    /**
     * Last refresh token that triggered an eligibility check, so a repeated auth-info emission for
     * the same session does not query the backend again.
     */
    internal var lastEligibilityRefreshToken: String? = null
    /**
     * The settings load is started first, then the long-lived collectors are attached; each
     * collector runs in its own coroutine for the ViewModel's lifetime.
     */
    init {
        onIntent(SettingsIntent.Refresh)
        observeSession()
        observeSettings()
        observeSubscription()
        observeAiConsent()
        observeProfile()
    }

    private fun observeProfile() {
        // Without a profile store, generatedMasks keeps its default value.
        val profileStore = currentProfile ?: return
        viewModelScope.launch { observeProfile(profileStore) }
    }

    /**
     * Тариф влияет на отображаемый статус и на доступность экспериментальных функций.
     * Изменения доходят до экрана через стор подписки.
     */
    private fun observeSubscription() {
        viewModelScope.launch {
            subscriptionState.snapshot.filterNotNull().collect { applySubscription(it) }
        }
    }

    /**
     * Experimental access is true only for PRO and MAX; any other plan key, or a null one, sets it
     * to false.
     */
    internal fun applySubscription(snapshot: SubscriptionSnapshot) {
        _state.update { state ->
            state.copy(
                subscriptionPlanKey = snapshot.planKey,
                subscriptionEntitlementEndsAt = snapshot.entitlementEndsAt,
                subscriptionEntitlementRemainingSeconds = snapshot.entitlementRemainingSeconds,
                hasActiveSubscriptionEntitlement = snapshot.hasActiveEntitlement,
                canAccessExperimentalFeatures = snapshot.planKey == SubscriptionPlanKey.PRO ||
                    snapshot.planKey == SubscriptionPlanKey.MAX,
            )
        }
    }

    fun onIntent(intent: SettingsIntent) {
        // Refresh and RefreshNamespace share one operation key and drop fetched settings while
        // isUpdatingSetting is true, so a fetch that finishes during a save cannot overwrite
        // values the user has just changed.
        when (intent) {
            is SettingsIntent.Refresh -> operationExecutor.execute(
                key = GET_SETTINGS_OPERATION,
                onRequest = { repository.refreshSettings() },
                onSuccess = { settings ->
                    { if (it.isUpdatingSetting) it else it.copy(settings = settings) }
                },
                onError = { error ->
                    { it.copy(error = error.toString()) }
                },
                onEffect = { error -> SettingsEffect.ShowError(error.toUiText()) },
                callbacks = ExecuteCallbacks(
                    { copy(isUpdatingSetting = false) },
                    {
                        // Гейтинг определяем по актуальному тарифу.
                        refreshExperimentalEligibility()
                    },
                ),
            )

            is SettingsIntent.RefreshNamespace -> operationExecutor.execute(
                key = GET_SETTINGS_OPERATION,
                onRequest = { repository.refreshSettingsByNamespace(intent.namespace) },
                onSuccess = { settings ->
                    { if (it.isUpdatingSetting) it else it.copy(settings = settings) }
                },
                onError = { error ->
                    { it.copy(error = error.toString()) }
                },
                onEffect = { error -> SettingsEffect.ShowError(error.toUiText()) },
            )

            // Repeated logout intents are ignored while isLoggingOut is set.
            SettingsIntent.Logout -> logout()
            is SettingsIntent.UpdateSetting -> {
                // Любое пользовательское изменение отменяет текущий refresh настроек.
                operationExecutor.cancel(GET_SETTINGS_OPERATION)

                // Launched because normalizeEntry may suspend to emit an error effect.
                viewModelScope.launch {
                    // A null result means an unsupported locale; then nothing is queued and
                    // nothing is written locally.
                    val normalizedEntry = normalizeEntry(
                        keyRaw = intent.key,
                        valueRaw = intent.value,
                    ) ?: return@launch

                    val entryRequest = UserSettingUpsertEntryRequest(
                        key = normalizedEntry.first,
                        value = normalizedEntry.second,
                    )

                    // The change is queued for the debounced remote save before it is written
                    // locally.
                    enqueueChange(entryRequest)
                    // The local write shows the change without waiting for the remote save, which
                    // can take up to 800 ms plus the request.
                    repository.applyLocalSettings(listOf(entryRequest))
                }
            }

            // Without testing-tool access the intent is dropped and no message is shown.
            SettingsIntent.OpenToolGallery -> {
                // Галерея инструментов открывается только при доступе к инструментам тестирования.
                if (_state.value.canUseTestingTools) {
                    viewModelScope.launch {
                        _effects.emit(SettingsEffect.Navigate(toolGalleryHandoff.toolGallery()))
                    }
                }
            }

            is SettingsIntent.SetAiAssistant -> setAiAssistant(enabled = intent.enabled)
            // Both consent answers go through decideAiConsent, which ignores them while another
            // decision is being saved.
            SettingsIntent.AllowAiAssistant ->
                decideAiConsent(PrivacyConsentDecision.ACCEPTED)
            SettingsIntent.DeclineAiAssistant ->
                decideAiConsent(PrivacyConsentDecision.DECLINED)
            // Closing the sheet also clears the error and policy-changed flags, so they do not
            // reappear when the sheet is reopened.
            SettingsIntent.DismissAiAssistantConsent -> updateAi {
                copy(sheetVisible = false, decisionFailed = false, policyChanged = false)
            }

            // The tour destination comes from the handoff, not from a route in the intent.
            SettingsIntent.ReplayTour -> viewModelScope.launch {
                _effects.emit(SettingsEffect.Navigate(tourHandoff.tour()))
            }

            is SettingsIntent.Navigate -> {
                // Экспериментальный раздел доступен только с подходящим тарифом.
                if (intent.route == SettingsRoute.Detail.Features &&
                    !_state.value.canAccessExperimentalFeatures
                ) {
                    // A blocked navigation only produces an error message.
                    viewModelScope.launch {
                        _effects.emit(
                            SettingsEffect.ShowError(
                                UiText.Resource(Res.string.settings_error_experimental_requires_plan)
                            )
                        )
                    }
                    // The return keeps the blocked route from being emitted below.
                    return
                }
                viewModelScope.launch {
                    _effects.emit(SettingsEffect.Navigate(intent.route))
                }
            }
        }
    }

    /**
     * Ends the session on the server, then clears local auth info; several failure results still
     * clear it locally.
     */
    private fun logout() {
        // Prevents a second request while one is running.
        if (_state.value.isLoggingOut) {
            return
        }

        viewModelScope.launch {
            // Reads the current auth info once instead of subscribing.
            val refreshToken = sessionStorage.observeAuthInfo().firstOrNull()?.refreshToken
            // With no usable token there is nothing to revoke, so only the local session is
            // cleared.
            if (refreshToken.isNullOrBlank()) {
                sessionStorage.set(null)
                return@launch
            }

            // Unsaved edits and the pending debounce timer are dropped, so no batch is scheduled
            // after the session is ended; a save already running is left to finish.
            if (!saveInFlight) flushJob?.cancel()
            pendingChanges.clear()

            _state.update { it.copy(isLoggingOut = true, error = null) }

            when (val logoutResult = authRepository.logout(refreshToken)) {
                is Result.OnFailure -> {
                    // UNAUTHORIZED or FORBIDDEN means the server no longer accepts this token, so
                    // the session is cleared without an error; any other failure keeps the session
                    // and reports the error.
                    if (logoutResult.error == DataError.Remote.UNAUTHORIZED || logoutResult.error == DataError.Remote.FORBIDDEN) {
                        _state.update {
                            it.copy(
                                isLoggingOut = false,
                            )
                        }
                        sessionStorage.set(null)
                    } else {
                        _state.update {
                            it.copy(
                                isLoggingOut = false,
                                error = logoutResult.error.toString()
                            )
                        }
                        _effects.emit(SettingsEffect.ShowError(logoutResult.error.toUiText()))
                    }
                }

                is Result.OnSuccess -> {
                    // The local session is cleared only after the server confirms the logout.
                    sessionStorage.set(null)
                    _state.update {
                        it.copy(
                            isLoggingOut = false,
                        )
                    }
                }
            }
        }
    }

    /**
     * Skips unchanged values so that they do not restart the debounce: if "dark" is pending for a
     * key, sending "dark" again returns here, while "light" replaces it and restarts the 800 ms
     * wait.
     */
    private suspend fun enqueueChange(entry: UserSettingUpsertEntryRequest) {
        val normalizedKey = entry.key.trim().lowercase()
        val normalizedValue = entry.value.trim()

        if (pendingChanges[normalizedKey] == normalizedValue) {
            return
        }

        pendingChanges[normalizedKey] = normalizedValue
        scheduleFlush()
    }

    /**
     * Keys are trimmed and lowercased, so " UI.Locale " becomes "ui.locale"; only the ui.locale
     * value is checked, and every other value is passed on trimmed.
     */
    private suspend fun normalizeEntry(
        keyRaw: String,
        valueRaw: String,
    ): Pair<String, String>? {
        val normalizedKey = keyRaw.trim().lowercase()
        val normalizedValue = valueRaw.trim()

        if (normalizedKey != "ui.locale") {
            return normalizedKey to normalizedValue
        }

        // Локаль приводится к поддерживаемому значению, иначе изменение отклоняется.
        val canonicalLocale = UserSettingsContract.UiLocale.normalizeOrNull(normalizedValue)
        // An unsupported locale is rejected with a message and the caller drops the whole change.
        if (canonicalLocale == null) {
            _effects.emit(
                SettingsEffect.ShowError(
                    UiText.Resource(Res.string.settings_error_unsupported_language_value)
                )
            )
            return null
        }

        return normalizedKey to canonicalLocale
    }

    /**
     * Each new change cancels the previous timer, so a burst of edits is saved once, 800 ms after
     * the last one.
     */
    private fun scheduleFlush() {
        // A running save is never cancelled (that would drop its batch and leave saveInFlight set):
        // it schedules the next save itself when it ends.
        if (saveInFlight) {
            flushAfterInFlight = true
            return
        }
        flushJob?.cancel()

        if (pendingChanges.isEmpty()) {
            return
        }

        // The debounced job calls flushPendingChanges, which may schedule a new debounce when it
        // ends.
        flushJob = viewModelScope.launch {
            delay(SAVE_DEBOUNCE_MS)
            flushPendingChanges()
        }
    }

    /**
     * Sends all pending changes in one request and keeps edits that were not saved so they can be
     * sent again.
     */
    private suspend fun flushPendingChanges() {
        if (pendingChanges.isEmpty()) {
            return
        }

        // While a save is running, the request is only recorded; the running save checks the flag
        // when it finishes.
        if (saveInFlight) {
            flushAfterInFlight = true
            return
        }

        // The batch is copied and the map cleared before awaiting, so edits made during the
        // request collect in the now empty map.
        val batch = pendingChanges.map { (key, value) ->
            UserSettingUpsertEntryRequest(
                key = key,
                value = value,
            )
        }
        pendingChanges.clear()

        // isUpdatingSetting also makes Refresh discard fetched settings until the save chain ends.
        saveInFlight = true
        _state.update {
            it.copy(
                isUpdatingSetting = true,
            )
        }

        var saveSucceeded = true
        // On success the returned settings replace the state, and any earlier error is cleared.
        when (val updateResult = repository.updateSettings(batch)) {
            is Result.OnFailure -> {
                saveSucceeded = false

                // Merge order matters: the failed batch goes in first and newer edits overwrite
                // it, so a failed a=1 followed by a queued a=2 keeps a=2.
                val mergedPendingChanges = linkedMapOf<String, String>()
                batch.forEach { item ->
                    mergedPendingChanges[item.key] = item.value
                }
                pendingChanges.forEach { (key, value) ->
                    mergedPendingChanges[key] = value
                }

                // The merged map replaces the pending set, so the next flush retries the failed
                // values together with newer ones.
                pendingChanges.clear()
                pendingChanges.putAll(mergedPendingChanges)

                _state.update {
                    it.copy(
                        error = updateResult.error.toString(),
                    )
                }
                _effects.emit(SettingsEffect.ShowError(updateResult.error.toUiText()))
            }

            is Result.OnSuccess -> {
                _state.update {
                    it.copy(
                        settings = updateResult.data,
                        error = null,
                    )
                }
            }
        }

        // Cleared before the follow-up decision so that scheduleFlush can start the next save.
        saveInFlight = false

        val hasPendingAfterSave = pendingChanges.isNotEmpty()
        // A flush requested during the save reschedules whenever changes remain, even after a
        // failure; otherwise only success with leftovers reschedules, so a failure alone keeps its
        // changes until the next edit schedules them.
        val shouldScheduleAfterSave = if (flushAfterInFlight) {
            hasPendingAfterSave
        } else {
            saveSucceeded && hasPendingAfterSave
        }

        flushAfterInFlight = false

        if (shouldScheduleAfterSave) {
            scheduleFlush()
        } else {
            // isUpdatingSetting is reset only when no follow-up save is scheduled, so Refresh
            // keeps discarding fetched settings across a chain of saves.
            _state.update {
                it.copy(isUpdatingSetting = false)
            }
        }
    }

    /**
     * A null session clears the last token, so the next session always triggers a new check;
     * a repeated emission with the same token does not.
     */
    private fun observeSession() {
        viewModelScope.launch {
            // Тариф перепроверяется при смене сессии; the collector also copies the user's
            // permission flags (admin console, testing tools, owner) and email into the state.
            sessionStorage.observeAuthInfo().collect(SessionCollector(this@SettingsViewModel))
        }
    }

    /**
     * Null emissions are skipped, so an empty local store does not wipe the settings shown on
     * screen.
     */
    private fun observeSettings() {
        viewModelScope.launch {
            repository
                .observeSettings()
                .filterNotNull()
                .collect { settings ->
                    _state.update { it.copy(settings = settings) }
                }
        }
    }

    /** Меняет состояние блока «ИИ-ассистент», не затирая поля настроек. */
    private inline fun updateAi(
        transform: AiAssistantSettingState.() -> AiAssistantSettingState,
    ) {
        // Only the aiAssistant field is replaced; the rest of the state comes from the current
        // value inside the same update.
        _state.update { state ->
            state.copy(aiAssistant = state.aiAssistant.transform())
        }
    }

    /** Подписка на источник правды о согласии и авто-обновление по смене пользователя. */
    private fun observeAiConsent() {
        // The AI block is shown as available only when a consent store is present.
        val consent = privacyConsent ?: return
        updateAi { copy(available = true) }

        viewModelScope.launch {
            consent.observeConsent { status ->
                updateAi { copy(status = status) }
            }
        }

        // Статус перезапрашивается при входе пользователя; distinctUntilChanged
        // не даёт повторному auth-info того же пользователя дёргать запрос.
        viewModelScope.launch {
            // Mapping to the user before distinctUntilChanged means only a change of user triggers
            // a refetch, and logging out (null user) does not.
            sessionStorage.observeAuthInfo()
                .map { info -> info?.user }
                .distinctUntilChanged()
                .collect { user ->
                    if (user != null) {
                        refreshAiConsent()
                    }
                }
        }
    }

    /** Запрашивает актуальный статус согласия. */
    internal fun refreshAiConsent() {
        // Only the loading and error flags are set here; the status itself arrives through the
        // observeConsent callback.
        val consent = privacyConsent ?: return
        viewModelScope.launch {
            updateAi { copy(isLoading = true, loadFailed = false) }
            // loadFailed is set only when the fetch returned no data and no status is known, so
            // null data after an observed status shows no error.
            when (val result = responseToResult { consent.fetchConsentStatus() }) {
                is Result.OnSuccess -> updateAi {
                    copy(
                        isLoading = false,
                        loadFailed = result.data == null && status == null,
                    )
                }
                is Result.OnFailure -> updateAi {
                    copy(isLoading = false, loadFailed = true)
                }
            }
        }
    }

    /**
     * Тумблер «ИИ-ассистент». Включение открывает шит согласия — это отдельное решение,
     * а не подразумеваемое переключением. Выключение пишет явный отзыв.
     */
    private fun setAiAssistant(enabled: Boolean) {
        // A pending decision blocks the toggle until it completes.
        val state = _state.value.aiAssistant
        if (state.saving != null) return

        // Without a loaded policy no decision can carry a version or hash, so the status is
        // fetched again instead.
        if (state.status?.policy == null) {
            // Текст политики ещё не загружен — с него нельзя что-то фиксировать.
            refreshAiConsent()
            return
        }

        // Turning on only opens the sheet, and the ACCEPTED decision comes from AllowAiAssistant;
        // turning on while on, or off while off, does nothing.
        if (enabled) {
            if (!state.isOn) {
                updateAi { copy(sheetVisible = true, decisionFailed = false, policyChanged = false) }
            }
        } else if (state.isOn) {
            submitAiDecision(PrivacyConsentDecision.WITHDRAWN)
        }
    }

    /**
     * The same in-flight guard as the toggle, for answers given from the sheet.
     */
    private fun decideAiConsent(decision: PrivacyConsentDecision) {
        if (_state.value.aiAssistant.saving != null) return
        submitAiDecision(decision)
    }

    /**
     * The request names the policy version, content hash and locale, so the decision refers to the
     * exact policy text that was loaded.
     */
    private fun submitAiDecision(decision: PrivacyConsentDecision) {
        val consent = privacyConsent ?: return
        // Without a consent store or a loaded policy the decision is dropped.
        val policy = _state.value.aiAssistant.status?.policy ?: return

        // Свой ключ идемпотентности на каждое действие.
        val request = PrivacyConsentDecisionRequest(
            version = policy.version,
            contentSha256 = policy.contentSha256,
            locale = policy.locale,
            decision = decision,
            idempotencyKey = "privacy-${policy.version}-${Uuid.random()}",
        )

        viewModelScope.launch {
            // saving holds the decision being sent; the UI can show which answer is pending, and
            // the guards block new ones.
            updateAi { copy(saving = decision, decisionFailed = false, policyChanged = false) }
            when (val result = responseToResult { consent.submitDecision(decision, request) }) {
                is Result.OnSuccess -> updateAi {
                    copy(saving = null, sheetVisible = false)
                }
                is Result.OnFailure -> {
                    // CONFLICT marks the policy as changed and fetches it again, so the user can
                    // answer the new text.
                    if (result.error == DataError.Remote.CONFLICT) {
                        // Политика сменилась — статус перезапрашивается.
                        updateAi { copy(saving = null, policyChanged = true) }
                        refreshAiConsent()
                    } else {
                        // The inline error is set only if the sheet is still open; a withdrawal
                        // from the toggle has no sheet.
                        updateAi { copy(saving = null, decisionFailed = sheetVisible) }
                    }
                    // Withdrawal has no sheet to show an error, so its failure is reported as a
                    // message effect.
                    if (decision == PrivacyConsentDecision.WITHDRAWN) {
                        _effects.emit(
                            SettingsEffect.ShowError(
                                UiText.Resource(Res.string.settings_ai_save_error)
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Подтверждает актуальный тариф на бекенде перед гейтингом экспериментального
     * раздела. Ошибка не открывает раздел «на доверии» — данные тарифа сбрасываются.
     */
    internal fun refreshExperimentalEligibility() {
        // On success nothing is changed here, and plan fields come only from snapshots collected
        // in observeSubscription; on failure the plan data is reset and the section stays locked.
        viewModelScope.launch {
            when (subscriptionState.refresh()) {
                is Result.OnSuccess -> Unit

                is Result.OnFailure -> {
                    _state.update {
                        it.copy(
                            canAccessExperimentalFeatures = false,
                            subscriptionPlanKey = null,
                            subscriptionEntitlementEndsAt = null,
                            subscriptionEntitlementRemainingSeconds = null,
                            hasActiveSubscriptionEntitlement = false,
                        )
                    }
                }
            }
        }
    }

    private companion object {
        /**
         * Quiet period after the last edit before pending changes are sent.
         */
        const val SAVE_DEBOUNCE_MS: Long = 800L
        /**
         * Shared by Refresh and RefreshNamespace and cancelled by UpdateSetting, so a user edit
         * stops both kinds of fetch.
         */
        val GET_SETTINGS_OPERATION = NamedOperationKey("settings.get")
        val RESET_SETTING_OPERATION = NamedOperationKey("settings.reset")
    }
}
