/*
 * Drives the dashboard shell by holding one DashboardState flow that both onIntent and several
 * flows observed from init update. Session changes reset or seed that state and start account
 * sync, sidebar, latest-activity and library refreshes. Library and latest activity come from the
 * backend, and the local data source is used as a fallback when the backend fails. Downloads are
 * read by walking the filesystem off the main thread. The mutable fields currentUserId, the
 * generation counters and the community-gate flags are shared between the observers, and they
 * decide whether late results or early requests are applied.
 */
package com.dratebex.telleny.presentation.dashboard.shell

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.dratebex.telleny.datetime.DateFormats
import com.dratebex.telleny.domain.error_handler.Result
import com.dratebex.telleny.domain.error_handler.onSuccess
import com.dratebex.telleny.feature.auth.domain.SessionStorage
import com.dratebex.telleny.feature.chat.backend.ChatBackendGateway
import com.dratebex.telleny.feature.chat.backend.DashboardBackendGateway
import com.dratebex.telleny.feature.chat.backend.StoryWorldChanges
import com.dratebex.telleny.feature.chat.data.local.ChatLocalDataSource
import com.dratebex.telleny.feature.chat.sync.AccountSyncCoordinator
import com.dratebex.telleny.feature.dashboard.data.local.DashboardLocalDataSource
import com.dratebex.telleny.feature.profile.data.resolved
import com.dratebex.telleny.feature.profile.domain.CurrentProfileStore
import com.dratebex.telleny.feature.publishing.domain.CommunityAvailability
import com.dratebex.telleny.platform.PlatformCapabilities
import com.dratebex.telleny.platform.PlatformDashboardFileSystem
import com.dratebex.telleny.presentation.dashboard.chat.model.SidebarRow
import com.dratebex.telleny.presentation.dashboard.chat.run.ChatRunActivityRegistry
import com.dratebex.telleny.presentation.dashboard.shell.intent.DashboardIntent
import com.dratebex.telleny.presentation.dashboard.shell.state.DashboardLibraryStoryUi
import com.dratebex.telleny.presentation.dashboard.shell.state.DashboardMode
import com.dratebex.telleny.presentation.dashboard.shell.state.DashboardState
import com.dratebex.telleny.presentation.dashboard.shell.state.DownloadChapterGroupUi
import com.dratebex.telleny.presentation.dashboard.shell.state.DownloadFileUi
import com.dratebex.telleny.presentation.dashboard.shell.state.DownloadStoryGroupUi
import com.dratebex.telleny.presentation.dashboard.shell.state.DownloadVolumeGroupUi
import com.dratebex.telleny.presentation.util.toUiText
import io.github.darkryh.yukitoki.manager.DownloadLocations
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.time.Instant

/**
 * When an optional collaborator is null, the observer that depends on it is never started, so that
 * part of the state keeps its default. The default communityAvailability is built from the same
 * sessionStorage instance.
 */
class DashboardViewModel(
    private val sessionStorage: SessionStorage,
    internal val chatBackendGateway: ChatBackendGateway,
    internal val chatLocalDataSource: ChatLocalDataSource,
    private val dashboardBackendGateway: DashboardBackendGateway,
    private val dashboardLocalDataSource: DashboardLocalDataSource,
    private val runActivityRegistry: ChatRunActivityRegistry = ChatRunActivityRegistry(),
    internal val accountSyncCoordinator: AccountSyncCoordinator? = null,
    private val worldChanges: StoryWorldChanges? = null,
    private val currentProfile: CurrentProfileStore? = null,
    private val communityAvailability: CommunityAvailability = CommunityAvailability(sessionStorage),
) : ViewModel() {

    /**
     * The dashboard starts out showing the new-chat picker before any session is known.
     */
    internal val _state = MutableStateFlow(DashboardState(isComposingNewChat = true))
    val state = _state.asStateFlow()

    /**
     * Carries one-shot navigation effects. It has no replay, so an effect reaches only collectors
     * that are active when it is emitted.
     */
    private val _effects = MutableSharedFlow<DashboardEffect>()
    val effects = _effects.asSharedFlow()

    /**
     * Written only by observeSession, and null means signed out. refreshLibrary and
     * refreshLatestActivity return early while it is null.
     */
    internal var currentUserId: String? = null
    /**
     * Incremented by each refreshLatestActivity call and on sign-out. A response is applied only
     * if its captured generation still matches. Example: requests 1 and 2 are launched and 1
     * returns last; 1 no longer matches 2, so it is dropped.
     */
    private var latestActivityGeneration: Long = 0L
    /**
     * Incremented by each refreshLibrary call. Like latestActivityGeneration, a library response is
     * applied only if its captured generation and account still match.
     */
    private var libraryGeneration: Long = 0L

    /**
     * Bumped on every account change so that an account sync started for a previous account
     * can tell it has been superseded.
     */
    internal var accountSyncGeneration: Long = 0L
    /**
     * Holds the running account sync coroutine, which is cancelled and cleared on every account
     * change before a new one may start.
     */
    private var accountSyncJob: Job? = null

    /**
     * The full, unfiltered library. filteredLibraryStories in the state is always derived from it
     * and the current search query.
     */
    private var cachedLibraryStories: List<DashboardLibraryStoryUi> = emptyList()
    /**
     * Becomes true on the first emission from communityAvailability.enabled and never goes back to
     * false.
     */
    private var communityGateResolved = false
    /**
     * Set when community mode is requested before the gate has resolved. It is consumed and
     * cleared on the next gate emission.
     */
    private var communityRequestedBeforeGate = false

    /**
     * Any change to the query or the archived flag restarts the sidebar page flow through
     * flatMapLatest.
     */
    private val sidebarParams = MutableStateFlow(SidebarParams(null, false))
    /**
     * With one extra buffer slot, tryEmit never suspends. A request made while a slow collector
     * still holds the previous one may be dropped.
     */
    private val _sidebarRefresh = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val sidebarRefresh: SharedFlow<Unit> = _sidebarRefresh.asSharedFlow()

    /**
     * Combines the distinct signed-in user id with sidebarParams, so a new account or new filter
     * cancels the previous paging source and opens a fresh one. cachedIn keeps the loaded pages in
     * viewModelScope so that re-collection does not reload them.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val sidebarRows: Flow<PagingData<SidebarRow>> =
        SidebarRowsFlow(
            combine(
                sessionStorage.observeAuthInfo()
                    .map { auth -> auth?.userId }
                    .distinctUntilChanged(),
                sidebarParams,
            ) { userId, params -> userId to params }
                .flatMapLatest { pair -> flow { collectSidebarPages(this, pair) } },
        )
            .cachedIn(viewModelScope)

    /**
     * A null query means the sidebar is not filtered by text.
     */
    internal data class SidebarParams(
        val query: String?,
        val archived: Boolean,
    )

    /**
     * Starts every long-lived observer in viewModelScope, so they all stop when the ViewModel is
     * cleared.
     */
    init {
        observeSidebarSearch()
        observeSession()
        observeProfile()
        observeCommunityGate()
        // Mirrors the registry's active run activities into the state unchanged.
        runActivityRegistry.activities
            .onEach { activities ->
                _state.update { it.copy(activeRunsByChatId = activities) }
            }
            .launchIn(viewModelScope)
        // Each sync projection replaces the registry's active runs for the account named in that
        // projection.
        accountSyncCoordinator?.projection
            ?.onEach { projection ->
                runActivityRegistry.replaceFromServer(projection.accountId, projection.activeRuns)
            }
            ?.launchIn(viewModelScope)
        accountSyncCoordinator?.invalidations
            // Every invalidation refreshes the sidebar and the latest activity; a non-empty batch
            // also refreshes the library.
            ?.onEach { events ->
                requestSidebarRefresh()
                refreshLatestActivity()
                if (events.isNotEmpty()) refreshLibrary()
            }
            ?.launchIn(viewModelScope)
        // Any world change reloads the library from the backend.
        worldChanges?.changes
            ?.onEach { refreshLibrary() }
            ?.launchIn(viewModelScope)
    }

    /**
     * Updates state synchronously and launches backend or filesystem work. Mode redirects work by
     * calling onIntent recursively with CHATS.
     */
    fun onIntent(intent: DashboardIntent) {
        when (intent) {
            is DashboardIntent.SidebarSearchChanged -> {
                _state.update { it.copy(sidebarSearchQuery = intent.value) }
            }
            is DashboardIntent.SelectChat -> {
                // Picking a chat always moves to chat mode and hides the picker.
                _state.update {
                    it.copy(activeMode = DashboardMode.CHATS, selectedChatId = intent.chatId, isComposingNewChat = false)
                }
                refreshLatestActivity()
            }
            DashboardIntent.OpenLatestWork -> {
                // Does nothing when there is no latest activity to open.
                val latest = _state.value.latestActivity ?: return
                _state.update {
                    it.copy(activeMode = DashboardMode.CHATS, selectedChatId = latest.chatId, isComposingNewChat = false)
                }
                refreshLatestActivity()
            }
            is DashboardIntent.OpenStoryLinkedChat -> {
                // A blank chat id is ignored.
                val chatId = intent.chatId.takeIf { it.isNotBlank() } ?: return
                _state.update {
                    it.copy(
                        activeMode = DashboardMode.CHATS,
                        selectedChatId = chatId,
                        isComposingNewChat = false,
                    )
                }
            }
            is DashboardIntent.SelectMode -> {
                // On platforms without local downloads, the request turns into a CHATS selection,
                // which also clears the selected chat and refreshes the sidebar.
                if (
                    intent.mode == DashboardMode.DOWNLOADS &&
                    !PlatformCapabilities.localDownloads
                ) {
                    onIntent(DashboardIntent.SelectMode(DashboardMode.CHATS))
                    return
                }
                if (intent.mode == DashboardMode.COMMUNITY && !_state.value.communityAvailable) {
                    // While the community gate is unresolved, remember the request so that
                    // observeCommunityGate can replay it once the feature turns out to be on.
                    if (!communityGateResolved) communityRequestedBeforeGate = true
                    onIntent(DashboardIntent.SelectMode(DashboardMode.CHATS))
                    return
                }
                // Entering CHATS clears the selected chat. Other modes keep selectedChatId, so
                // returning through SelectChat or OpenLatestWork restores a chat explicitly.
                _state.update { state ->
                    if (intent.mode == DashboardMode.CHATS) {
                        state.copy(activeMode = DashboardMode.CHATS, selectedChatId = null, isComposingNewChat = false)
                    } else {
                        state.copy(activeMode = intent.mode)
                    }
                }
                // Each mode loads its own data on entry. Community and settings need nothing here.
                when (intent.mode) {
                    DashboardMode.CHATS -> {
                        requestSidebarRefresh()
                        refreshLatestActivity()
                    }
                    DashboardMode.LIBRARY -> refreshLibrary()
                    DashboardMode.DOWNLOADS -> loadDownloads()
                    DashboardMode.COMMUNITY, DashboardMode.SETTINGS -> Unit
                }
            }
            is DashboardIntent.SelectLibraryStory -> {
                // Only changes the selected story. No refresh is triggered.
                _state.update { it.copy(selectedLibraryStoryId = intent.storyId) }
            }
            is DashboardIntent.OpenLibraryStoryRoom -> {
                // Behaves the same as SelectLibraryStory here: only the selected story id changes.
                _state.update { it.copy(selectedLibraryStoryId = intent.storyId) }
            }
            DashboardIntent.RefreshLibrary -> refreshLibrary()
            DashboardIntent.OpenSettings -> {
                // emit suspends, so it runs in its own coroutine instead of blocking onIntent.
                viewModelScope.launch { _effects.emit(DashboardEffect.NavigateSettings) }
            }
            DashboardIntent.NewChat -> {
                _state.update {
                    it.copy(activeMode = DashboardMode.CHATS, isComposingNewChat = true, selectedChatId = null)
                }
                refreshLatestActivity()
            }
            DashboardIntent.RefreshDownloads -> loadDownloads()
            is DashboardIntent.ArchiveChat -> {
                // Archiving also marks the chat archived locally, so the sidebar page reflects it
                // without waiting for sync.
                mutateChatThenRefresh(
                    chatId = intent.chatId,
                    action = { chatBackendGateway.archiveChat(it) },
                    localMutation = { id -> chatLocalDataSource.updateChatArchived(id, archived = true) },
                )
            }
            is DashboardIntent.UnarchiveChat -> {
                mutateChatThenRefresh(
                    chatId = intent.chatId,
                    action = { chatBackendGateway.unarchiveChat(it) },
                    localMutation = { id -> chatLocalDataSource.updateChatArchived(id, archived = false) },
                )
            }
            is DashboardIntent.DeleteChat -> {
                // Deleting additionally prunes the chat from the in-memory and cached library,
                // then reloads the library from the backend.
                mutateChatThenRefresh(
                    chatId = intent.chatId,
                    action = { chatBackendGateway.deleteChat(it) },
                    localMutation = { id -> chatLocalDataSource.deleteChat(id) },
                    onSuccess = { chatId ->
                        removeDeletedChatFromLibrary(chatId)
                        refreshLibrary()
                    },
                )
            }
            is DashboardIntent.SetArchivedVisible -> {
                // Stored both in the state for the UI and in sidebarParams, where it restarts
                // paging with the archived filter.
                _state.update { it.copy(showArchivedChats = intent.visible) }
                sidebarParams.update { it.copy(archived = intent.visible) }
            }
            DashboardIntent.RefreshSidebar -> {
                requestSidebarRefresh()
            }
        }
    }

    /**
     * Signals collectors of sidebarRefresh. It does not touch sidebarRows directly.
     */
    fun requestSidebarRefresh() {
        _sidebarRefresh.tryEmit(Unit)
    }

    /**
     * The backend call runs first. The local mutation, state changes and refreshes happen only on
     * success, so a failed call leaves local data and the state as they were. A blank chat id is
     * ignored.
     */
    private fun mutateChatThenRefresh(
        chatId: String,
        action: suspend (String) -> Result<Unit, *>,
        localMutation: suspend (String) -> Unit,
        onSuccess: suspend (String) -> Unit = {},
    ) {
        if (chatId.isBlank()) return
        viewModelScope.launch {
            action(chatId).onSuccess {
                localMutation(chatId)
                // The selection is cleared only when it is the mutated chat. Example: with "a"
                // selected, archiving "a" gives null, while archiving "b" keeps "a".
                _state.update { current ->
                    current.copy(
                        selectedChatId = current.selectedChatId?.takeIf { it != chatId },
                        isComposingNewChat = false,
                    )
                }
                requestSidebarRefresh()
                // Runs the caller's extra step before the latest activity is refreshed.
                onSuccess(chatId)
                refreshLatestActivity()
            }
        }
    }

    /**
     * Removes the deleted chat's stories immediately, both from memory and from the persisted
     * library copy. This keeps the UI and the offline fallback in refreshLibrary from showing the
     * chat before the backend reload arrives.
     */
    private suspend fun removeDeletedChatFromLibrary(chatId: String) {
        cachedLibraryStories = cachedLibraryStories.filterNot { story ->
            story.chatId == chatId
        }
        val filtered = filterLibrary(cachedLibraryStories, _state.value.sidebarSearchQuery)
        // Keeps the selected story if it still exists, otherwise selects the first remaining
        // story, or null when none are left.
        val selectedStoryId = _state.value.selectedLibraryStoryId
            ?.takeIf { storyId -> cachedLibraryStories.any { it.storyId == storyId } }
            ?: cachedLibraryStories.firstOrNull()?.storyId
        _state.update {
            it.copy(
                libraryStories = filtered,
                selectedLibraryStoryId = selectedStoryId,
            )
        }
        // Without a persisted library there is nothing to prune on disk.
        val cachedLibrary = dashboardLocalDataSource.getLibrary() ?: return
        dashboardLocalDataSource.cacheLibrary(
            cachedLibrary.copy(items = cachedLibrary.items.filterNot { it.chatId == chatId }),
        )
    }

    /**
     * Loads the library from the backend, caches it, and re-applies the current search filter and
     * selection rule. On failure it uses the cached copy. A response that belongs to a previous
     * account or an older request is dropped.
     */
    private fun refreshLibrary() {
        // The library is only requested for a signed-in account.
        val userId = currentUserId ?: return
        val generation = ++libraryGeneration
        viewModelScope.launch {
            // Clears any earlier error while loading, so a stale message is not shown next to
            // fresh data.
            _state.update { it.copy(isLibraryLoading = true, libraryError = null) }
            when (val result = dashboardBackendGateway.getLibrary()) {
                is Result.OnSuccess -> {
                    if (currentUserId != userId || generation != libraryGeneration) return@launch
                    // The backend copy is persisted first, so a later failure can fall back to it.
                    dashboardLocalDataSource.cacheLibrary(result.data)
                    cachedLibraryStories = result.data.toUi()
                    // Filters with the query current at completion time, not at launch time.
                    val filtered = filterLibrary(cachedLibraryStories, _state.value.sidebarSearchQuery)
                    val selected = _state.value.selectedLibraryStoryId
                        ?.takeIf { id -> cachedLibraryStories.any { it.storyId == id } }
                        ?: cachedLibraryStories.firstOrNull()?.storyId
                    _state.update {
                        it.copy(
                            libraryStories = filtered,
                            isLibraryLoading = false,
                            libraryError = null,
                            selectedLibraryStoryId = selected,
                        )
                    }
                }
                is Result.OnFailure -> {
                    if (currentUserId != userId || generation != libraryGeneration) return@launch
                    // Fall back to the locally cached library when the backend fails.
                    val cached = dashboardLocalDataSource.getLibrary()
                    // With a cached copy the failure is hidden: stale data is shown and
                    // libraryError stays null.
                    if (cached != null) {
                        cachedLibraryStories = cached.toUi()
                        val filtered = filterLibrary(cachedLibraryStories, _state.value.sidebarSearchQuery)
                        val selected = _state.value.selectedLibraryStoryId
                            ?.takeIf { id -> cachedLibraryStories.any { it.storyId == id } }
                            ?: cachedLibraryStories.firstOrNull()?.storyId
                        _state.update {
                            it.copy(
                                libraryStories = filtered,
                                isLibraryLoading = false,
                                libraryError = null,
                                selectedLibraryStoryId = selected,
                            )
                        }
                    } else {
                        // Without a cache, the error's text is shown and the list is emptied.
                        // selectedLibraryStoryId is left as it was.
                        _state.update {
                            it.copy(
                                isLibraryLoading = false,
                                libraryError = result.error.toUiText().asStringAsync(),
                                libraryStories = emptyList(),
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Captures the user id and a fresh generation before the network call. Either value changing
     * while the call runs makes the result be discarded.
     */
    fun refreshLatestActivity() {
        val userId = currentUserId ?: return
        val generation = ++latestActivityGeneration
        viewModelScope.launch {
            // The loading flag is set even if a newer call later supersedes this one; the newest
            // call clears it.
            _state.update { it.copy(isLatestActivityLoading = true, latestActivityError = null) }
            val response = dashboardBackendGateway.getLatestActivity()
            when (response) {
                is Result.OnSuccess -> {
                    // Drops a success that belongs to a previous account or an older request, so
                    // it neither overwrites the state nor the cache.
                    if (currentUserId != userId || generation != latestActivityGeneration) return@launch
                    dashboardLocalDataSource.cacheLatestActivity(response.data)
                    _state.update {
                        it.copy(
                            latestActivity = response.data.toUi(),
                            isLatestActivityLoading = false,
                            latestActivityError = null,
                        )
                    }
                }
                is Result.OnFailure -> {
                    if (currentUserId != userId || generation != latestActivityGeneration) return@launch
                    // On failure, the cached latest activity is preferred over showing the error.
                    val cached = dashboardLocalDataSource.getLatestActivity()
                    _state.update {
                        if (cached != null) {
                            it.copy(
                                latestActivity = cached.toUi(),
                                isLatestActivityLoading = false,
                                latestActivityError = null,
                            )
                        } else {
                            // Nothing cached: latestActivity is cleared and the error's text is
                            // shown.
                            it.copy(
                                latestActivity = null,
                                isLatestActivityLoading = false,
                                latestActivityError = response.error.toUiText().asStringAsync(),
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Debounces the search text by 250 ms before applying it. distinctUntilChanged comes after
     * debounce, so typing and reverting within the window causes no work. The active mode is read
     * when the value is applied.
     */
    private fun observeSidebarSearch() {
        _state.map { it.sidebarSearchQuery }
            .debounce(250L)
            .distinctUntilChanged()
            .onEach { query ->
                when (_state.value.activeMode) {
                    DashboardMode.CHATS -> {
                        // The query is trimmed, and a blank query becomes null. Example: "  dragon
                        // " becomes "dragon", and "   " becomes null, which removes the text
                        // filter.
                        sidebarParams.update { it.copy(query = query.trim().takeIf { q -> q.isNotBlank() }) }
                    }
                    DashboardMode.LIBRARY -> {
                        // Filters in memory using the state's query at update time. No backend
                        // call is made.
                        _state.update {
                            it.copy(
                                libraryStories = filterLibrary(
                                    cachedLibraryStories,
                                    it.sidebarSearchQuery,
                                ),
                            )
                        }
                    }
                    // These modes have no searchable list, so the query is ignored.
                    DashboardMode.DOWNLOADS, DashboardMode.COMMUNITY, DashboardMode.SETTINGS -> Unit
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Applies every availability emission. It records that the gate has resolved and replays at
     * most one early community request.
     */
    private fun observeCommunityGate() {
        communityAvailability.enabled.onEach { available ->
            // Replay a community request made before the gate resolved, once, if it is on.
            val replay = available && communityRequestedBeforeGate
            communityGateResolved = true
            communityRequestedBeforeGate = false
            // Leave the community surface when the feature is reported off.
            _state.update { state ->
                if (!available && state.activeMode == DashboardMode.COMMUNITY) {
                    state.copy(
                        activeMode = DashboardMode.CHATS,
                        selectedChatId = null,
                        isComposingNewChat = false,
                        communityAvailable = false,
                    )
                } else {
                    state.copy(communityAvailable = available)
                }
            }
            if (replay) {
                // By now communityAvailable is true, so the recursive SelectMode passes the
                // community check.
                onIntent(DashboardIntent.SelectMode(DashboardMode.COMMUNITY))
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Without a profile store, profileName and profileAvatarUrl are never set. A blank display
     * name is exposed as null.
     */
    private fun observeProfile() {
        val store = currentProfile ?: return
        store.profile.onEach { profile ->
            _state.update { state ->
                state.copy(
                    userDisplayName = profile?.displayName?.takeIf { it.isNotBlank() },
                    userAvatarUrl = profile?.avatar?.resolved()?.url128,
                )
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Reacts to changes in the user id or the username. A username-only change updates the
     * displayed name but skips account setup.
     */
    private fun observeSession() {
        sessionStorage.observeAuthInfo()
            .map { auth -> auth?.userId to auth?.username }
            .distinctUntilChanged()
            .onEach { (userId, username) ->
                val previousUserId = currentUserId
                currentUserId = userId

                _state.update { it.copy(userUsername = username) }

                // The same account re-emitted, for example after a username change, keeps the
                // current mode and selection, and its running sync.
                if (userId != null && userId == previousUserId) return@onEach
                // Bumped for every account change so that a sync launched for an earlier account
                // finds itself outdated.
                accountSyncGeneration += 1
                val syncGeneration = accountSyncGeneration
                // Any running sync is cancelled before the new session is handled, including on
                // sign-out.
                accountSyncJob?.cancel()
                accountSyncJob = null

                // Sign-out unbinds the run registry and drops local chats, the library memory and
                // the dashboard cache.
                if (userId == null) {
                    // Invalidate any latest-activity request still in flight for the previous account.
                    latestActivityGeneration += 1
                    runActivityRegistry.bindAccount(null)
                    viewModelScope.launch {
                        // The local chat clear runs in its own coroutine, so the rest of the reset
                        // does not wait for it.
                        chatLocalDataSource.clearAccountCache()
                    }
                    cachedLibraryStories = emptyList()
                    dashboardLocalDataSource.clear()
                    // Replaces the whole state, so every field, including values mirrored from
                    // other flows, returns to DashboardState's defaults until those flows emit
                    // again.
                    _state.update { DashboardState(userUsername = null) }
                    return@onEach
                }

                runActivityRegistry.bindAccount(userId)
                // Sync runs only when a coordinator exists. After it finishes, the sidebar is
                // refreshed only if no newer session emission or account switch happened in the
                // meantime.
                accountSyncJob = accountSyncCoordinator?.let { coordinator ->
                    viewModelScope.launch {
                        coordinator.syncNow(userId)
                        // A newer account change supersedes this sync.
                        if (accountSyncGeneration != syncGeneration || currentUserId != userId) {
                            return@launch
                        }
                        requestSidebarRefresh()
                        // Then follows the live sync stream until the next account change cancels this job.
                        SessionSync.bindAndCollect(coordinator, userId, this@DashboardViewModel, syncGeneration)
                    }
                }
                // A newly signed-in account always lands on chats with the new-chat picker.
                _state.update {
                    it.copy(
                        activeMode = DashboardMode.CHATS,
                        isComposingNewChat = true,
                        selectedChatId = null,
                    )
                }
                // These refreshes are launched without waiting for the account sync, so they use
                // whatever the backend and cache hold now.
                requestSidebarRefresh()
                refreshLatestActivity()
                refreshLibrary()
            }
            .launchIn(viewModelScope)
    }

    /**
     * Case-insensitive substring match over title, synopsis, latest volume title and latest
     * chapter title, skipping null fields. A blank query returns the list unchanged. Example: "
     * Dragon" becomes "dragon" and matches the title "The Dragon Gate".
     */
    private fun filterLibrary(stories: List<DashboardLibraryStoryUi>, query: String): List<DashboardLibraryStoryUi> {
        val normalized = query.trim().lowercase()
        if (normalized.isBlank()) return stories
        return stories.filter { story ->
            listOfNotNull(
                story.storyTitle,
                story.storySynopsis,
                story.latestVolumeTitle,
                story.latestChapterTitle,
            ).any { value -> value.lowercase().contains(normalized) }
        }
    }

    private fun loadDownloads() {
        viewModelScope.launch {
            // Unsupported platforms get an empty list with no error and no loading flag.
            if (!PlatformCapabilities.localDownloads) {
                _state.update {
                    it.copy(
                        downloadsError = null,
                        isDownloadsLoading = false,
                        downloads = emptyList(),
                    )
                }
                return@launch
            }
            _state.update { it.copy(isDownloadsLoading = true, downloadsError = null) }
            try {
                // The directory walk runs on Dispatchers.Default so that filesystem calls stay off
                // the caller's dispatcher.
                val downloadsStories = withContext(Dispatchers.Default) { scanTellenyDownloads() }
                _state.update {
                    it.copy(isDownloadsLoading = false, downloads = downloadsStories)
                }
            } catch (throwable: Exception) {
                _state.update {
                    it.copy(
                        isDownloadsLoading = false,
                        downloadsError = "Unable to read downloads.",
                    )
                }
            }
        }
    }

    /**
     * Walks `downloads/telleny/{story}/{volume}/{chapter}/{file}` into grouped UI rows.
     * Directories are sorted by name, and chapters, volumes and stories without files are dropped.
     */
    internal fun scanTellenyDownloads(): List<DownloadStoryGroupUi> {
        val fs = PlatformDashboardFileSystem.default
        val base = DownloadLocations.downloads.resolve("telleny")
        // A missing or unlistable downloads folder means no downloads rather than an error.
        if (!fs.exists(base)) return emptyList()
        val storyDirs = fs.listOrNull(base) ?: return emptyList()

        // At each level, only entries whose metadata reports a directory are kept, sorted by name.
        // Entries whose metadata cannot be read are skipped, and an unlistable directory counts as
        // empty.
        return storyDirs
            .filter { fs.metadataOrNull(it)?.isDirectory == true }
            .sortedBy { it.name }
            .mapNotNull { storyPath ->
                val volumes = (fs.listOrNull(storyPath) ?: emptyList())
                    .filter { fs.metadataOrNull(it)?.isDirectory == true }
                    .sortedBy { it.name }
                    .mapNotNull { volumePath ->
                        val chapters = (fs.listOrNull(volumePath) ?: emptyList())
                            .filter { fs.metadataOrNull(it)?.isDirectory == true }
                            .sortedBy { it.name }
                            .mapNotNull { chapterPath ->
                                val files = (fs.listOrNull(chapterPath) ?: emptyList())
                                    .filter { fs.metadataOrNull(it)?.isDirectory == false }
                                    .mapNotNull { filePath ->
                                        val meta = fs.metadataOrNull(filePath) ?: return@mapNotNull null
                                        // The extension is the text after the last dot, or empty
                                        // when there is none. An unknown size is shown as 0 B, and
                                        // an unknown modification time as an empty string.
                                        DownloadFileUi(
                                            filePath.name,
                                            filePath.name.substringAfterLast('.', ""),
                                            formatFileSize(meta.size ?: 0L),
                                            formatEpochMillis(meta.lastModifiedAtMillis),
                                            filePath.toString(),
                                        )
                                    }
                                // Chapters, volumes and stories that end up with no files are
                                // dropped, so empty folders never show.
                                if (files.isEmpty()) null
                                else DownloadChapterGroupUi(chapterPath.name, files)
                            }
                        if (chapters.isEmpty()) null
                        else DownloadVolumeGroupUi(volumePath.name, chapters)
                    }
                // A story's count is the total number of files across all of its chapters in all
                // of its volumes.
                if (volumes.isEmpty()) null
                else DownloadStoryGroupUi(
                    storyPath.name,
                    volumes,
                    volumes.sumOf { volume -> volume.chapters.sumOf { it.files.size } },
                )
            }
    }

    /**
     * Uses 1024-based units with integer division, so values are truncated. Example: 1023 gives
     * "1023 B", 1536 gives "1 KB", and 5,000,000 gives "4 MB".
     */
    private fun formatFileSize(bytes: Long): String = when {
        bytes < 1024L -> "$bytes B"
        bytes < 1_048_576L -> "${bytes / 1024} KB"
        else -> "${bytes / (1024 * 1024)} MB"
    }

    private fun formatEpochMillis(millis: Long?): String {
        if (millis == null) return ""
        // The time is converted to an ISO-8601 instant string before it is passed to
        // DateFormats.relative. A null time gives an empty string.
        return DateFormats.relative(Instant.fromEpochMilliseconds(millis).toString())
    }

    private companion object {
        /**
         * Number of chats requested per sidebar page.
         */
        const val SIDEBAR_PAGE_SIZE = 30
    }
}
