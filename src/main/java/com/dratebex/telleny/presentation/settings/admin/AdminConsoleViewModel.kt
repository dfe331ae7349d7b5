/*
 * Backs an admin console screen: it looks up users by email, edits their roles, manages
 * testing-access records and subscription grants, and decides which of these an actor may revoke.
 * Screen intents enter through onIntent and are routed to private handlers. Most handlers pass a
 * repository call to the shared OperationExecutor, which folds success and error reducers into the
 * one state flow. Actions that change a list refresh that list afterwards with the current search
 * query. Typing in a search field is debounced before the list is refetched, and the actor's roles
 * are kept current by observing session storage from init.
 */
package com.dratebex.telleny.presentation.settings.admin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dratebex.telleny.clientsettings.generated.resources.Res
import com.dratebex.telleny.clientsettings.generated.resources.settings_admin_error_email_required
import com.dratebex.telleny.clientsettings.generated.resources.settings_admin_error_load_user
import com.dratebex.telleny.contracts.auth.AdminTestingAccessResponse
import com.dratebex.telleny.contracts.auth.AdminTestingAccessUpsertRequest
import com.dratebex.telleny.contracts.auth.AdminUserLookupResponse
import com.dratebex.telleny.contracts.auth.AuthRoleContract
import com.dratebex.telleny.contracts.subscription.AdminSubscriptionGrantRequest
import com.dratebex.telleny.contracts.subscription.AdminSubscriptionGrantResponse
import com.dratebex.telleny.domain.error_handler.DataError
import com.dratebex.telleny.domain.error_handler.Result
import com.dratebex.telleny.domain.operation.ExecuteCallbacks
import com.dratebex.telleny.domain.operation.NamedOperationKey
import com.dratebex.telleny.domain.operation.OperationExecutor
import com.dratebex.telleny.feature.auth.domain.SessionStorage
import com.dratebex.telleny.feature.auth.domain.repository.AdminAuthRepository
import com.dratebex.telleny.feature.auth.domain.repository.AuthRepository
import com.dratebex.telleny.presentation.settings.admin.intent.AdminConsoleIntent
import com.dratebex.telleny.presentation.util.toUiText
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString

/**
 * Holds a single AdminConsoleUiState that every handler edits through _state.update, so no handler
 * keeps its own copy of the screen data.
 */
class AdminConsoleViewModel(
    private val adminAuthRepository: AdminAuthRepository,
    private val sessionStorage: SessionStorage,
    private val authRepository: AuthRepository
) : ViewModel() {

    internal val _state = MutableStateFlow(AdminConsoleUiState())
    val state: StateFlow<AdminConsoleUiState> = _state.asStateFlow()

    /**
     * Pending debounce coroutines, one per search field, kept so each new keystroke can cancel the
     * earlier wait before it starts a fetch.
     */
    private var testingAccessQueryJob: Job? = null
    private var subscriptionGrantsQueryJob: Job? = null

    /**
     * Set back to false in init each time the actor gains admin or owner access.
     */
    internal var hasBootstrappedTestingAccess: Boolean = false
    internal var hasBootstrappedSubscriptionGrants: Boolean = false

    /**
     * Routes every reducer into _state.update and drops events. Its loading hook only toggles
     * isLoading, so session loading needs its own isLoadingSessions flag.
     */
    private val operationExecutor = OperationExecutor<AdminConsoleUiState, Unit>(
        scope = viewModelScope,
        updateState = { transform -> _state.update(transform) },
        emitEffect = {},
        setLoadingState = { isLoading -> { state -> state.copy(isLoading = isLoading) } },
        defaultDispatcher = Dispatchers.Main
    )

    /**
     * Re-derives the actor's roles, email and access each time the stored auth info changes; a
     * null auth info or user gives an empty role set and no access.
     */
    init {
        viewModelScope.launch {
            sessionStorage.observeAuthInfo().collect { authInfo ->
                val roles = authInfo?.user?.roles?.toSet() ?: emptySet()
                // Access needs only one of ADMIN or OWNER. For example, a user with roles {ADMIN,
                // TESTER} passes, and a user with {TESTER} does not.
                val isAdminOrOwner = roles.contains(AuthRoleContract.ADMIN) || roles.contains(AuthRoleContract.OWNER)
                val email = authInfo?.user?.email
                // Captured before the update below, so the check that follows compares against the
                // previous access value and not the one just written.
                val currentState = _state.value

                _state.update {
                    it.copy(
                        isOwner = roles.contains(AuthRoleContract.OWNER),
                        actorEmail = email,
                        isAuthorized = isAdminOrOwner
                    )
                }

                // Resets the flags only when access goes from false to true, such as a first login
                // as admin. It does nothing when an admin stays an admin or loses access.
                if (isAdminOrOwner && !currentState.isAuthorized) {
                    hasBootstrappedTestingAccess = false
                    hasBootstrappedSubscriptionGrants = false
                }
            }
        }
    }

    fun setLookupEmail(email: String) {
        _state.update { it.copy(lookupEmail = email) }
    }

    /**
     * Every intent maps to exactly one handler. The two Navigate intents have no effect here.
     */
    @Suppress("CyclomaticComplexMethod")
    fun onIntent(intent: AdminConsoleIntent) {
        when (intent) {
            is AdminConsoleIntent.EnterLookupEmail -> setLookupEmail(intent.value)
            AdminConsoleIntent.LookupUser -> lookupUser()
            AdminConsoleIntent.LoadUserSessions -> loadUserSessions()
            is AdminConsoleIntent.UpdateRoles -> updateRoles(intent.roles)
            is AdminConsoleIntent.UpsertTestingAccess -> upsertTestingAccess(intent.request)
            is AdminConsoleIntent.RevokeTestingAccess -> revokeTestingAccess(intent.reason, intent.userId)
            // The plain refresh keeps the typed filter, while the Preview variant passes a null
            // query and so requests the list with no filter.
            AdminConsoleIntent.RefreshTestingAccess -> refreshTestingAccess(_state.value.testingAccessQuery)
            AdminConsoleIntent.RefreshTestingAccessPreview -> refreshTestingAccess(query = null)
            is AdminConsoleIntent.EnterTestingAccessQuery -> {
                // The query is stored right away so the field echoes what was typed, but the fetch
                // waits for the debounce.
                _state.update { it.copy(testingAccessQuery = intent.value) }
                debounceTestingAccessRefresh(intent.value)
            }
            is AdminConsoleIntent.SelectTestingRecord -> selectTestingRecord(intent.record)
            AdminConsoleIntent.NavigateToTestingAccessList -> {}
            is AdminConsoleIntent.GrantSubscription -> grantSubscription(intent.request)
            is AdminConsoleIntent.RevokeSubscription -> intent.reason?.let { revokeSubscription(it, intent.userId) }
            AdminConsoleIntent.RefreshSubscriptionGrants -> refreshSubscriptionGrants(_state.value.subscriptionGrantsQuery)
            AdminConsoleIntent.RefreshSubscriptionGrantsPreview -> refreshSubscriptionGrants(query = null)
            is AdminConsoleIntent.EnterSubscriptionGrantsQuery -> {
                _state.update { it.copy(subscriptionGrantsQuery = intent.value) }
                debounceSubscriptionGrantsRefresh(intent.value)
            }
            is AdminConsoleIntent.SelectSubscriptionGrant -> selectSubscriptionGrant(intent.record)
            AdminConsoleIntent.NavigateToSubscriptionGrantsList -> {}
        }
    }

    private fun selectTestingRecord(record: AdminTestingAccessResponse?) {
        _state.update { it.copy(selectedRecord = record) }
    }

    /**
     * Trims the typed email first. A blank result, such as "   ", never reaches the repository and
     * only sets a localized error message.
     */
    private fun lookupUser() {
        val email = _state.value.lookupEmail.trim()
        if (email.isBlank()) {
            // getString is a suspend call, so even this validation error needs a coroutine.
            viewModelScope.launch {
                val message = getString(Res.string.settings_admin_error_email_required)
                _state.update { it.copy(errorMessage = message) }
            }
            return
        }
        // A new lookup clears the old user's sessions and selected record, so nothing from the
        // previous user stays on screen. A failed lookup clears targetUser.
        operationExecutor.execute(
            key = LOOKUP_USER_OPERATION,
            onRequest = { adminAuthRepository.findUserByEmail(email) },
            onSuccess = { user ->
                { state ->
                    state.copy(
                        targetUser = user,
                        userSessions = emptyList(),
                        selectedRecord = null
                    )
                }
            },
            onError = { { state -> state.copy(targetUser = null) } },
            callbacks = executeCallbacks(
                onSuccessMessage = { null },
                onErrorMessage = { getString(Res.string.settings_admin_error_load_user) },
                onSuccessSideEffect = { loadUserSessions() }
            )
        )
    }

    /**
     * Quietly does nothing when no user has been looked up. It builds ExecuteCallbacks directly
     * instead of using executeCallbacks, so it does not clear earlier messages, and on failure it
     * shows a fixed load-user message in place of the error's own text.
     */
    private fun loadUserSessions() {
        val targetUserId = _state.value.targetUser?.id ?: return
        operationExecutor.execute(
            key = LOAD_USER_SESSIONS_OPERATION,
            onRequest = { adminAuthRepository.getUserSessions(targetUserId) },
            onSuccess = { sessions -> { state -> state.copy(userSessions = sessions, isLoadingUserSessions = false) } },
            onError = { { state -> state.copy(userSessions = emptyList(), isLoadingUserSessions = false) } },
            callbacks = ExecuteCallbacks(
                onStart = { copy(isLoadingUserSessions = true) },
                onErrorSideEffect = {
                    val message = getString(Res.string.settings_admin_error_load_user)
                    _state.update { state -> state.copy(errorMessage = message) }
                }
            )
        )
    }

    /**
     * Actors are compared with the target by email. An owner may revoke anyone except themselves.
     * Anyone else may not revoke themselves or any owner or admin. For example, an admin acting on
     * a target with roles [ADMIN] gets false.
     */
    fun canRevoke(actor: AdminConsoleUiState, target: AdminUserLookupResponse): Boolean {
        if (actor.isOwner) {
            return actor.actorEmail != target.email
        }
        if (actor.actorEmail == target.email) return false
        val targetIsOwner = target.roles.contains(AuthRoleContract.OWNER)
        val targetIsAdmin = target.roles.contains(AuthRoleContract.ADMIN)
        if (targetIsOwner || targetIsAdmin) return false
        return true
    }

    /**
     * False when nothing is selected, so callers can use it directly to enable a control.
     */
    fun canRevokeSelectedRecord(actor: AdminConsoleUiState): Boolean {
        val record = actor.selectedRecord ?: return false
        return canRevokeTestingRecord(actor, record)
    }

    /**
     * Works like canRevoke, but the record's email may be null, and a null email is never treated
     * as the actor's own. An owner therefore gets true for a record without an email.
     */
    fun canRevokeTestingRecord(actor: AdminConsoleUiState, record: AdminTestingAccessResponse): Boolean {
        if (actor.isOwner) {
            return record.userEmail == null || record.userEmail != actor.actorEmail
        }
        if (record.userEmail != null && record.userEmail == actor.actorEmail) return false
        val targetRoles = record.userRoles.toSet()
        if (targetRoles.contains(AuthRoleContract.OWNER) || targetRoles.contains(AuthRoleContract.ADMIN)) return false
        return true
    }

    /**
     * Does nothing without a target user. On success it rebuilds targetUser from the target
     * captured at call time plus the returned roles, sorted by enum name so the order stays the
     * same.
     */
    private fun updateRoles(roles: Set<AuthRoleContract>) {
        val target = _state.value.targetUser ?: return
        operationExecutor.execute(
            key = UPDATE_ROLES_OPERATION,
            onRequest = { adminAuthRepository.updateRoles(target.id, roles) },
            onSuccess = { updatedRoles ->
                {
                        state ->
                    state.copy(
                        targetUser = target.copy(
                            roles = updatedRoles.toList().sortedBy { it.name }
                        )
                    )
                }
            },
            onError = { { state -> state } },
            callbacks = executeCallbacks(
                onSuccessMessage = { null },
                onErrorMessage = { error -> error.toUiText().asStringAsync() }
            )
        )
    }

    /**
     * The state is left as is on success; the new record reaches the screen through the list
     * refresh that follows, using the current search query.
     */
    private fun upsertTestingAccess(request: AdminTestingAccessUpsertRequest) {
        val target = _state.value.targetUser ?: return
        operationExecutor.execute(
            key = UPSERT_TESTING_ACCESS_OPERATION,
            onRequest = { adminAuthRepository.upsertTestingAccess(target.id, request) },
            onSuccess = { { state -> state } },
            onError = { { state -> state } },
            callbacks = executeCallbacks(
                onSuccessMessage = { null },
                onErrorMessage = { error -> error.toUiText().asStringAsync() },
                onSuccessSideEffect = { refreshTestingAccess(_state.value.testingAccessQuery) }
            )
        )
    }

    /**
     * The id is picked in order: explicit userId, then the looked-up user, then the selected
     * record. If none is present, nothing is sent.
     */
    private fun revokeTestingAccess(reason: String? = null, userId: String? = null) {
        val targetUserId = userId
            ?: _state.value.targetUser?.id
            ?: _state.value.selectedRecord?.userId
            ?: return
        operationExecutor.execute(
            key = REVOKE_TESTING_ACCESS_OPERATION,
            onRequest = { adminAuthRepository.revokeTestingAccess(targetUserId, reason) },
            onSuccess = { { state -> state.copy(selectedRecord = null) } },
            onError = { { state -> state } },
            callbacks = executeCallbacks(
                onSuccessMessage = { null },
                onErrorMessage = { error -> error.toUiText().asStringAsync() },
                onSuccessSideEffect = { refreshTestingAccess(_state.value.testingAccessQuery) }
            )
        )
    }

    /**
     * Replaces the list and keeps the selection only if a record with the same userId is still in
     * the new list. The fresh copy of that record replaces the old one. For example, if user "u1"
     * is selected and the new list no longer has "u1", the selection becomes null.
     */
    internal fun refreshTestingAccess(query: String?) {
        operationExecutor.execute(
            key = LIST_TESTING_ACCESS_OPERATION,
            onRequest = { listTestingAccessWithStaleClaimRecovery(query = query) },
            onSuccess = { active ->
                { state ->
                    val selected = state.selectedRecord
                    val stillSelected = if (selected == null) {
                        null
                    } else {
                        active.firstOrNull { record -> record.userId == selected.userId }
                    }
                    state.copy(
                        activeTestingAccess = active,
                        selectedRecord = stillSelected
                    )
                }
            },
            onError = { { state -> state } },
            callbacks = executeCallbacks(
                clearInfoMessage = false,
                onErrorMessage = { error -> error.toUiText().asStringAsync() }
            )
        )
    }

    // On an unauthorized or forbidden answer, refreshes the session once and retries the listing.
    private suspend fun listTestingAccessWithStaleClaimRecovery(
        query: String?
    ): Result<List<AdminTestingAccessResponse>, DataError.Remote> {
        val firstAttempt = adminAuthRepository.listTestingAccess(query = query)
        // Success and errors other than FORBIDDEN or UNAUTHORIZED are returned unchanged. The
        // retry happens at most once and is never repeated.
        if (firstAttempt !is Result.OnFailure) return firstAttempt
        if (
            firstAttempt.error != DataError.Remote.FORBIDDEN &&
            firstAttempt.error != DataError.Remote.UNAUTHORIZED
        ) {
            return firstAttempt
        }

        // firstOrNull takes only the first emitted auth info. Without a session, or with a blank
        // refresh token, the original failure is returned.
        val authInfo = sessionStorage.observeAuthInfo().firstOrNull() ?: return firstAttempt
        val refreshToken = authInfo.refreshToken
        if (refreshToken.isBlank()) {
            return firstAttempt
        }

        when (val refreshResult = authRepository.refreshSession(refreshToken)) {
            is Result.OnSuccess -> {
                // The refreshed session is saved before the second listing call. A failed refresh
                // returns the first failure, not the refresh error.
                sessionStorage.set(refreshResult.data)
            }

            is Result.OnFailure -> return firstAttempt
        }

        return adminAuthRepository.listTestingAccess(query = query)
    }

    /**
     * Cancelling the previous job means a quick run of keystrokes, such as typing "a", "ab" and
     * "abc" within 350 ms of each other, sends only one request, for "abc". The query is passed on
     * as typed, untrimmed.
     */
    private fun debounceTestingAccessRefresh(query: String) {
        testingAccessQueryJob?.cancel()
        testingAccessQueryJob = viewModelScope.launch {
            delay(TESTING_ACCESS_QUERY_DEBOUNCE_MS.toDuration(DurationUnit.MILLISECONDS))
            refreshTestingAccess(query = query)
        }
    }

    private fun selectSubscriptionGrant(record: AdminSubscriptionGrantResponse?) {
        _state.update { it.copy(selectedSubscriptionGrant = record) }
    }

    /**
     * False when no grant is selected.
     */
    fun canRevokeSelectedSubscriptionGrant(actor: AdminConsoleUiState): Boolean {
        val record = actor.selectedSubscriptionGrant ?: return false
        return canRevokeSubscriptionGrant(actor, record)
    }

    /**
     * An owner always gets true here, with no check against their own email. Other actors may not
     * revoke their own grant or any grant held by an owner or admin. A null record email never
     * counts as the actor's own.
     */
    fun canRevokeSubscriptionGrant(
        actor: AdminConsoleUiState,
        record: AdminSubscriptionGrantResponse
    ): Boolean {
        if (actor.isOwner) return true
        if (record.userEmail != null && record.userEmail == actor.actorEmail) return false
        val targetRoles = record.userRoles.toSet()
        if (targetRoles.contains(AuthRoleContract.OWNER) || targetRoles.contains(AuthRoleContract.ADMIN)) {
            return false
        }
        return true
    }

    /**
     * Does nothing without a looked-up user. On success the grants list is refetched with the
     * current query instead of being patched locally.
     */
    private fun grantSubscription(request: AdminSubscriptionGrantRequest) {
        val target = _state.value.targetUser ?: return
        operationExecutor.execute(
            key = GRANT_SUBSCRIPTION_OPERATION,
            onRequest = { adminAuthRepository.grantSubscription(target.id, request) },
            onSuccess = { { state -> state } },
            onError = { { state -> state } },
            callbacks = executeCallbacks(
                onSuccessMessage = { null },
                onErrorMessage = { error -> error.toUiText().asStringAsync() },
                onSuccessSideEffect = { refreshSubscriptionGrants(_state.value.subscriptionGrantsQuery) }
            )
        )
    }

    /**
     * Unlike testing access, a reason is required here. The id is picked in order: explicit id,
     * then the looked-up user, then the selected grant.
     */
    private fun revokeSubscription(reason: String, userId: String? = null) {
        val targetUserId = userId
            ?: _state.value.targetUser?.id
            ?: _state.value.selectedSubscriptionGrant?.userId
            ?: return
        operationExecutor.execute(
            key = REVOKE_SUBSCRIPTION_OPERATION,
            onRequest = { adminAuthRepository.revokeSubscription(targetUserId, reason) },
            onSuccess = { { state -> state.copy(selectedSubscriptionGrant = null) } },
            onError = { { state -> state } },
            callbacks = executeCallbacks(
                onSuccessMessage = { null },
                onErrorMessage = { error -> error.toUiText().asStringAsync() },
                onSuccessSideEffect = { refreshSubscriptionGrants(_state.value.subscriptionGrantsQuery) }
            )
        )
    }

    /**
     * Works like the testing-access refresh, but first trims the query and sends null for a blank
     * one. For example, " bob " becomes "bob", and "   " becomes null, which means no filter.
     */
    internal fun refreshSubscriptionGrants(query: String?) {
        operationExecutor.execute(
            key = LIST_SUBSCRIPTION_GRANTS_OPERATION,
            onRequest = {
                val normalized = query?.trim()?.takeIf { it.isNotBlank() }
                adminAuthRepository.listSubscriptionGrants(query = normalized)
            },
            onSuccess = { active ->
                { state ->
                    val selected = state.selectedSubscriptionGrant
                    val stillSelected = if (selected == null) {
                        null
                    } else {
                        active.firstOrNull { record -> record.userId == selected.userId }
                    }
                    state.copy(
                        activeSubscriptionGrants = active,
                        selectedSubscriptionGrant = stillSelected
                    )
                }
            },
            onError = { { state -> state } },
            callbacks = executeCallbacks(
                clearInfoMessage = false,
                onErrorMessage = { error -> error.toUiText().asStringAsync() }
            )
        )
    }

    /**
     * Same cancel-then-delay pattern as the testing-access search, using its own job so the two
     * fields do not cancel each other.
     */
    private fun debounceSubscriptionGrantsRefresh(query: String) {
        subscriptionGrantsQueryJob?.cancel()
        subscriptionGrantsQueryJob = viewModelScope.launch {
            delay(SUBSCRIPTION_GRANTS_QUERY_DEBOUNCE_MS.toDuration(DurationUnit.MILLISECONDS))
            refreshSubscriptionGrants(query = query)
        }
    }

    /**
     * Shared callback set. The onStart reducer always clears errorMessage, and clears infoMessage
     * unless clearInfoMessage is false. A non-null success message becomes infoMessage before the
     * side effect runs, and the error text, which may be null, replaces errorMessage.
     */
    private fun <T> executeCallbacks(
        clearInfoMessage: Boolean = true,
        onSuccessMessage: suspend (T) -> String? = { null },
        onErrorMessage: suspend (DataError.Remote) -> String? = { error -> error.toUiText().asStringAsync() },
        onSuccessSideEffect: suspend (T) -> Unit = {}
    ): ExecuteCallbacks<T, DataError.Remote, AdminConsoleUiState> = ExecuteCallbacks(
        onStart = {
            copy(
                errorMessage = null,
                infoMessage = if (clearInfoMessage) null else infoMessage
            )
        },
        onSuccessSideEffect = { data ->
            val message = onSuccessMessage(data)
            if (message != null) {
                _state.update { it.copy(infoMessage = message) }
            }
            onSuccessSideEffect(data)
        },
        onErrorSideEffect = { error ->
            val message = onErrorMessage(error)
            _state.update { it.copy(errorMessage = message) }
        }
    )

    /**
     * Each operation has its own key string. Both search debounces wait 350 ms.
     */
    private companion object {
        val LOOKUP_USER_OPERATION = NamedOperationKey("admin.lookup.user")
        val UPDATE_ROLES_OPERATION = NamedOperationKey("admin.update.roles")
        val LOAD_USER_SESSIONS_OPERATION = NamedOperationKey("admin.load.user.sessions")
        val UPSERT_TESTING_ACCESS_OPERATION = NamedOperationKey("admin.upsert.testing.access")
        val REVOKE_TESTING_ACCESS_OPERATION = NamedOperationKey("admin.revoke.testing.access")
        val LIST_TESTING_ACCESS_OPERATION = NamedOperationKey("admin.list.testing.access")
        val GRANT_SUBSCRIPTION_OPERATION = NamedOperationKey("admin.grant.subscription")
        val REVOKE_SUBSCRIPTION_OPERATION = NamedOperationKey("admin.revoke.subscription")
        val LIST_SUBSCRIPTION_GRANTS_OPERATION = NamedOperationKey("admin.list.subscription.grants")

        const val TESTING_ACCESS_QUERY_DEBOUNCE_MS = 350L
        const val SUBSCRIPTION_GRANTS_QUERY_DEBOUNCE_MS = 350L
    }
}
