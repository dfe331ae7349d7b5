/*
 * Keeps the local chat and dashboard caches in line with the backend's account-scoped change log.
 * It holds one bound account, a persisted epoch and cursor in localStore, and a projection of
 * active runs. bindAccount runs first. bootstrap then loads a snapshot, stores its epoch and
 * cursor, and pages through later changes, while refreshChanges and stream apply archive,
 * unarchive and delete events and advance the cursor. Every write re-checks boundAccountId under
 * the mutex, so results for an account switched away mid-call are dropped. A requiresSnapshot flag
 * or epoch mismatch falls back to bootstrap.
 */
package com.dratebex.telleny.feature.chat.sync

import com.dratebex.telleny.contracts.chat.AccountSyncEventDTO
import com.dratebex.telleny.domain.error_handler.DataError
import com.dratebex.telleny.domain.error_handler.Result
import com.dratebex.telleny.feature.chat.backend.ChatBackendGateway
import com.dratebex.telleny.feature.chat.data.local.ChatLocalDataSource
import com.dratebex.telleny.feature.dashboard.data.local.DashboardLocalDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * REST 기준 동기화 경계.
 *
 * activeRuns는 REST snapshot/signal로 재조회된 REST 권위를 사용한다.
 */
class AccountSyncCoordinator(
    private val gateway: ChatBackendGateway,
    private val chatLocalDataSource: ChatLocalDataSource,
    private val dashboardLocalDataSource: DashboardLocalDataSource,
    private val localStore: AccountSyncLocalStore
) {
    /**
     * Guards boundAccountId, localStore writes and projection updates; gateway calls are made
     * outside the lock, which is why each locked block re-checks the bound account.
     */
    private val mutex = Mutex()
    private var boundAccountId: String? = null

    private val _projection = MutableStateFlow(AccountSyncProjection())
    val projection: StateFlow<AccountSyncProjection> = _projection.asStateFlow()

    /** 적용된 동기화 이벤트를 알리는 내부 durable signal. */
    private val _invalidations = MutableSharedFlow<List<AccountSyncEventDTO>>(extraBufferCapacity = 1)
    /**
     * With one extra buffer slot, tryEmit does not suspend; if a slow subscriber has filled the
     * buffer, tryEmit returns false and that batch is lost.
     */
    val invalidations: SharedFlow<List<AccountSyncEventDTO>> = _invalidations.asSharedFlow()

    /**
     * Repeating the current account is a no-op. Caches are kept only when the persisted state
     * belongs to the same non-null account, so binding null always wipes caches and the stored
     * cursor.
     */
    suspend fun bindAccount(accountId: String?) = mutex.withLock {
        if (boundAccountId == accountId) return@withLock
        val persisted = localStore.get()
        boundAccountId = accountId
        val canResumeCursor = accountId != null && persisted?.accountId == accountId
        if (!canResumeCursor) {
            clearAccountBoundCaches()
            localStore.clear()
        }
        // The projection is reset to not bootstrapped even when the stored cursor is kept.
        _projection.value = AccountSyncProjection(accountId = accountId)
    }

    /** 백엔드 계정 범위를 authoritative REST snapshot으로 맞춘다. */
    suspend fun bootstrap(accountId: String): Result<AccountSyncProjection, DataError.Remote> {
        // If the snapshot call fails, that failure is returned and the projection stays as
        // bindAccount left it.
        bindAccount(accountId)
        return when (val result = gateway.getAccountSyncSnapshot()) {
            is Result.OnFailure -> result
            is Result.OnSuccess -> {
                val snapshot = result.data
                val next = mutex.withLock {
                    // A null here means the account changed during the snapshot call, and
                    // bootstrap then returns UNAUTHORIZED.
                    if (boundAccountId != accountId) return@withLock null
                    val previous = localStore.get()
                    // Caches are cleared only for a stored state of another account or epoch; for
                    // example, stored epoch 3 against snapshot epoch 4 clears them, while a
                    // missing state does not.
                    if (previous != null &&
                        (previous.accountId != accountId || previous.dataEpoch != snapshot.dataEpoch)
                    ) {
                        clearAccountBoundCaches()
                    }
                    localStore.set(
                        AccountSyncCacheState(
                            accountId = accountId,
                            dataEpoch = snapshot.dataEpoch,
                            cursor = snapshot.cursor
                        )
                    )
                    AccountSyncProjection(
                        accountId = accountId,
                        dataEpoch = snapshot.dataEpoch,
                        activeRuns = snapshot.activeRuns,
                        isAuthoritative = true
                    ).also { _projection.value = it }
                } ?: return Result.OnFailure(DataError.Remote.UNAUTHORIZED)
                // Its result is ignored, so bootstrap reports success even if paging changes
                // fails.
                refreshChanges(accountId)
                Result.OnSuccess(next)
            }
        }
    }

    /**
     * Brings the account's caches up to date: a bootstrap from the REST snapshot while the
     * projection is not yet authoritative for this account, otherwise the changes since the
     * stored cursor.
     */
    suspend fun syncNow(accountId: String): Result<Unit, DataError.Remote> {
        val current = _projection.value
        if (current.accountId == accountId && current.isAuthoritative) {
            return refreshChanges(accountId)
        }
        return when (val result = bootstrap(accountId)) {
            is Result.OnSuccess -> Result.OnSuccess(Unit)
            is Result.OnFailure -> result
        }
    }

    /** 저장된 cursor 이후의 변경 이벤트를 페이지 단위로 회수한다. */
    suspend fun refreshChanges(accountId: String): Result<Unit, DataError.Remote> {
        // State exists only after bootstrap has stored it, so calling this first returns
        // UNAUTHORIZED.
        var current = mutex.withLock {
            if (boundAccountId != accountId) return Result.OnFailure(DataError.Remote.UNAUTHORIZED)
            localStore.get() ?: return Result.OnFailure(DataError.Remote.UNAUTHORIZED)
        }
        val allEvents = mutableListOf<AccountSyncEventDTO>()
        do {
            val response = when (val result = gateway.getAccountSyncChanges(current.cursor, CHANGES_PAGE_SIZE)) {
                is Result.OnFailure -> return result
                is Result.OnSuccess -> result.data
            }
            // Events collected on earlier pages are not emitted when this path hands off to
            // bootstrap, which calls refreshChanges again.
            if (response.requiresSnapshot || response.dataEpoch != current.dataEpoch) {
                return when (val result = bootstrap(accountId)) {
                    is Result.OnSuccess -> Result.OnSuccess(Unit)
                    is Result.OnFailure -> result
                }
            }
            // The next cursor is nextCursor if present, else the last event's id, else unchanged;
            // with nextCursor null and events e1, e2 it becomes e2.
            val next = current.copy(cursor = response.nextCursor ?: response.events.lastOrNull()?.eventId ?: current.cursor)
            // The cache is changed before the cursor is saved, so an account switch in between
            // leaves the cursor behind the applied events.
            applyDurableCacheInvalidations(response.events)
            val advanced = mutex.withLock {
                if (boundAccountId != accountId) return@withLock false
                localStore.set(next)
                true
            }
            if (!advanced) return Result.OnFailure(DataError.Remote.UNAUTHORIZED)
            allEvents += response.events
            current = next
        } while (response.nextCursor != null && response.events.size >= CHANGES_PAGE_SIZE)
        if (allEvents.isNotEmpty()) {
            // All pages go out as one batch, followed by a single active-runs refresh.
            _invalidations.tryEmit(allEvents)
            refreshActiveRuns(accountId)
        }
        return Result.OnSuccess(Unit)
    }

    /**
     * 스트림 이벤트를 캐시에 적용하고 cursor를 전진시킨 뒤 방출한다.
     */
    fun stream(accountId: String): Flow<List<AccountSyncEventDTO>> = flow {
        // The stored cursor is used only if the projection belongs to this account; otherwise the
        // stream starts from null.
        val cursor = _projection.value.takeIf { it.accountId == accountId }?.let { localStore.get()?.cursor }
        gateway.streamAccountSync(cursor).collect { event ->
            applyDurableCacheInvalidations(listOf(event))
            val accepted = mutex.withLock {
                if (boundAccountId != accountId) return@withLock false
                // Without stored state the event is not emitted, though its cache invalidation was
                // already applied.
                val state = localStore.get() ?: return@withLock false
                localStore.set(state.copy(cursor = event.eventId))
                true
            }
            if (accepted) {
                _invalidations.tryEmit(listOf(event))
                refreshActiveRuns(accountId)
                emit(listOf(event))
            }
        }
    }

    private suspend fun refreshActiveRuns(accountId: String) {
        when (val result = gateway.getActiveAiRuns()) {
            is Result.OnSuccess -> mutex.withLock {
                if (boundAccountId != accountId) return
                val current = _projection.value
                // This marks the projection bootstrapped even when the call came from stream
                // without a prior bootstrap.
                _projection.value = current.copy(accountId = current.accountId, dataEpoch = current.dataEpoch, activeRuns = result.data, isAuthoritative = true)
            }
            is Result.OnFailure -> Unit
        }
    }

    private suspend fun applyDurableCacheInvalidations(events: List<AccountSyncEventDTO>) {
        events.forEach { event ->
            // chat.updated는 추가 fetch 없이 비파괴 방어 경계로 유지한다.
            val chatId = event.chatId ?: return@forEach
            // Events without a chatId are skipped, and types other than these three change
            // nothing.
            when (event.type) {
                "chat.archived" -> chatLocalDataSource.updateChatArchived(chatId, true)
                "chat.unarchived" -> chatLocalDataSource.updateChatArchived(chatId, false)
                "chat.deleted" -> chatLocalDataSource.deleteChat(chatId)
            }
        }
    }

    private suspend fun clearAccountBoundCaches() {
        chatLocalDataSource.clearAccountCache()
        dashboardLocalDataSource.clear()
    }

    private companion object {
        /**
         * Also serves as the full-page threshold that decides whether refreshChanges requests
         * another page.
         */
        const val CHANGES_PAGE_SIZE = 100
    }
}
