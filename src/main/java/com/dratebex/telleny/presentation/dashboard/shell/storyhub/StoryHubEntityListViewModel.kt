/*
 * Keeps the story hub's entity list for one story and entity type: it loads the list from the
 * backend, filters and sorts it locally, and handles selection and bulk delete. Every change goes
 * into a single state flow, and one-off navigation and hint events go out through a separate
 * effects flow. Loads and deletes run through one operation executor, which applies success or
 * error reducers to the state and sets the loading flag. A load starts in two ways: explicitly
 * from initialize or Refresh, or from a debounced observer that watches the load-relevant state
 * fields. Both paths go through executeLoad, where lastRequestedParams skips a repeated request.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dratebex.telleny.contracts.dashboard.DashboardStoryEntityBulkDeleteRequestDTO
import com.dratebex.telleny.domain.error_handler.Result
import com.dratebex.telleny.domain.operation.ExecuteCallbacks
import com.dratebex.telleny.domain.operation.NamedOperationKey
import com.dratebex.telleny.domain.operation.OperationExecutor
import com.dratebex.telleny.feature.chat.backend.DashboardBackendGateway
import com.dratebex.telleny.feature.dashboard.data.local.NoopStoryHubLocalDataSource
import com.dratebex.telleny.feature.dashboard.data.local.StoryHubLocalDataSource
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.state.DashboardStoryHubItemUi
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.state.StoryHubSortOption
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The opt-in is needed because observeEntityLoads uses debounce.
 */
@OptIn(FlowPreview::class)
class StoryHubEntityListViewModel(
    private val dashboardBackendGateway: DashboardBackendGateway,
    private val storyHubLocalDataSource: StoryHubLocalDataSource = NoopStoryHubLocalDataSource,
    operationDispatcher: CoroutineDispatcher = Dispatchers.Default
) : ViewModel() {

    /**
     * Each of the two operations gets its own key when it is passed to the executor.
     */
    private companion object {
        val OP_LOAD = NamedOperationKey("storyhub.entitylist.load")
        val OP_BULK_DELETE = NamedOperationKey("storyhub.entitylist.bulkdelete")
    }

    /**
     * This data class is compared by value, both in executeLoad and by distinctUntilChanged in the
     * observer, so equal fields count as the same load.
     */
    data class LoadParams(
        val storyId: String,
        val entityType: String,
        val query: String,
        val sort: StoryHubSortOption
    )

    private val _state = MutableStateFlow(StoryHubEntityListState())
    val state: StateFlow<StoryHubEntityListState> = _state.asStateFlow()

    /**
     * The shared flow has no replay and no extra buffer, so emit waits for active collectors, and
     * an effect emitted while nothing collects is dropped.
     */
    private val _effects = MutableSharedFlow<StoryHubEntityListEffect>()
    val effects: SharedFlow<StoryHubEntityListEffect> = _effects.asSharedFlow()

    /**
     * Reducers from each operation are applied through an atomic update of _state, and the busy
     * flag goes to the loading field.
     */
    private val operationExecutor = OperationExecutor<StoryHubEntityListState, StoryHubEntityListEffect>(
        scope = viewModelScope,
        updateState = { update -> _state.update { current -> update(current) } },
        emitEffect = { effect -> _effects.emit(effect) },
        setLoadingState = { isBusy -> { state -> state.copy(isLoading = isBusy) } },
        defaultDispatcher = operationDispatcher
    )

    /**
     * Only executeLoad writes this field. It is not reset after a failed load, so only a forced
     * call retries the same parameters.
     */
    private var lastRequestedParams: LoadParams? = null

    /**
     * Before initialize runs, storyId and entityType are null, so the observer started here emits
     * nothing.
     */
    init {
        observeEntityLoads()
    }

    /**
     * A null query keeps the current search text, so re-entering the screen keeps what the user
     * typed.
     */
    fun initialize(storyId: String, entityType: String, query: String? = null) {
        val nextQuery = query ?: _state.value.searchQuery
        val prev = _state.value
        val contextChanged = prev.storyId != storyId || prev.entityType != entityType

        // When the story or type changes, items, error and selection are cleared so entries from
        // the previous context are never shown or deleted.
        _state.update {
            if (contextChanged) {
                it.copy(
                    storyId = storyId,
                    entityType = entityType,
                    searchQuery = nextQuery,
                    items = emptyList(),
                    filteredItems = emptyList(),
                    error = null,
                    isMultiSelectMode = false,
                    selectedIds = emptySet()
                )
            } else {
                it.copy(
                    storyId = storyId,
                    entityType = entityType,
                    searchQuery = nextQuery
                )
            }
        }

        // The load is forced so that initializing the same context again still reloads. When the
        // observer later sees the same parameters, executeLoad skips them.
        loadEntities(query = nextQuery, force = true)
    }

    fun onIntent(intent: StoryHubEntityListIntent) {
        when (intent) {
            is StoryHubEntityListIntent.SearchChanged -> {
                // Local filtering happens at once. The observer reloads from the backend after the
                // debounce.
                _state.update { it.copy(searchQuery = intent.query) }
                applyFilters()
            }

            is StoryHubEntityListIntent.SortChanged -> {
                _state.update { it.copy(sortOption = intent.sortOption) }
                applyFilters()
            }

            is StoryHubEntityListIntent.SelectEntityItem -> viewModelScope.launch {
                _effects.emit(StoryHubEntityListEffect.NavigateToEntityDetail(intent.entityId))
            }

            is StoryHubEntityListIntent.CreateEntity -> {
                // Without an entity type there is no form to open, so the intent is ignored.
                val type = _state.value.entityType ?: return
                viewModelScope.launch {
                    _effects.emit(StoryHubEntityListEffect.NavigateToEntityForm(type))
                }
            }

            is StoryHubEntityListIntent.StartMultiSelect -> startMultiSelect(intent.entityId)
            is StoryHubEntityListIntent.ToggleEntitySelection -> toggleEntitySelection(intent.entityId)
            StoryHubEntityListIntent.ClearEntitySelection -> _state.update {
                it.copy(isMultiSelectMode = false, selectedIds = emptySet())
            }
            StoryHubEntityListIntent.BulkDeleteSelected -> bulkDeleteSelected()

            StoryHubEntityListIntent.BackToGrid -> viewModelScope.launch {
                _effects.emit(StoryHubEntityListEffect.NavigateBack)
            }

            // Forcing the load bypasses the lastRequestedParams check, so Refresh always reloads.
            StoryHubEntityListIntent.Refresh -> loadEntities(force = true)
            StoryHubEntityListIntent.ClearHint -> _state.update { it.copy(hintMessage = null) }
        }
    }

    /**
     * The default query is read from the state at call time, and a null query becomes an empty
     * string.
     */
    internal fun loadEntities(
        query: String? = _state.value.searchQuery,
        force: Boolean = false
    ) {
        // Nothing loads until both storyId and entityType are set.
        val storyId = _state.value.storyId ?: return
        val entityType = _state.value.entityType ?: return
        val params = LoadParams(
            storyId = storyId,
            entityType = entityType,
            query = query ?: "",
            sort = _state.value.sortOption
        )

        executeLoad(params, force)
    }

    private fun executeLoad(params: LoadParams, force: Boolean = false) {
        // Example: the observer emitting (s1, CHAR, "", UPDATED_DESC) right after initialize
        // requested the same parameters returns here.
        if (!force && params == lastRequestedParams) return
        lastRequestedParams = params

        // The request asks only for page 1 with 100 items and sends a blank query as null. If the
        // backend fails and there is no cached list, the failure passes to errorReducer, which
        // empties the list and stores the error name. On success the response, including one that
        // came from the cache, is written to the cache.
        operationExecutor.execute(
            key = OP_LOAD,
            onRequest = {
                val remote = dashboardBackendGateway.getStoryEntities(
                    storyId = params.storyId,
                    entityType = params.entityType,
                    query = params.query.takeIf(String::isNotBlank),
                    sort = params.sort.toBackendSort(),
                    page = 1,
                    pageSize = 100
                )
                when (remote) {
                    is Result.OnSuccess -> remote
                    // Fall back to the locally cached list when the backend request fails.
                    is Result.OnFailure -> storyHubLocalDataSource.getEntityList(params.storyId, params.entityType)
                        ?.let { Result.OnSuccess(it) }
                        ?: remote
                }
            },
            onSuccess = { response ->
                { state ->
                    val items = response.toUiItems()
                    // Filtering uses the search text and sort in the state at the time of
                    // applying, not the parameters of this load, so typing during a load is
                    // respected.
                    state.copy(
                        items = items,
                        filteredItems = filterItems(items, state.searchQuery, state.sortOption),
                        error = null
                    )
                }
            },
            onError = { error ->
                { state ->
                    state.copy(
                        items = emptyList(),
                        filteredItems = emptyList(),
                        error = error.name
                    )
                }
            },
            callbacks = ExecuteCallbacks(
                onSuccessSideEffect = { response -> storyHubLocalDataSource.cacheEntityList(response) }
            )
        )
    }

    /**
     * Only the already-loaded items are filtered again. No request is made.
     */
    internal fun applyFilters() {
        val state = _state.value
        val filtered = filterItems(state.items, state.searchQuery, state.sortOption)
        _state.update { it.copy(filteredItems = filtered) }
    }

    private fun filterItems(
        items: List<DashboardStoryHubItemUi>,
        searchQuery: String,
        sortOption: StoryHubSortOption
    ): List<DashboardStoryHubItemUi> {
        // Example: "Name: Ann " becomes "name: ann", so byName is "ann". A bare "desc:" gives a
        // blank byDesc, so effectiveQuery falls back to "desc:" and the search goes through every
        // field below.
        val normalizedQuery = searchQuery.trim().lowercase()
        val byName = normalizedQuery.startsWith("name:").takeIf { it }?.let { normalizedQuery.removePrefix("name:").trim() }
        val byDesc = normalizedQuery.startsWith("desc:").takeIf { it }?.let { normalizedQuery.removePrefix("desc:").trim() }

        val effectiveQuery = byName?.takeIf { it.isNotBlank() }
            ?: byDesc?.takeIf { it.isNotBlank() }
            ?: normalizedQuery

        return items
            .filter { item ->
                if (effectiveQuery.isBlank()) {
                    // A blank query keeps every item, and the list is still sorted.
                    return@filter true
                }

                when {
                    // The match is a case-insensitive substring of the title only.
                    !byName.isNullOrBlank() -> item.title.lowercase().contains(byName)
                    // A null summary counts as empty, so it never matches a non-blank query.
                    !byDesc.isNullOrBlank() -> (item.summary ?: "").lowercase().contains(byDesc)
                    else -> {
                        // Null fields are dropped. Each stat is written as key, a space, then
                        // value, so a stat with key "Age" and value 30 becomes "Age 30" and
                        // matches "age 3".
                        val haystacks = buildList {
                            add(item.title)
                            add(item.summary)
                            add(item.entityType)
                            add(item.preview?.primary)
                            add(item.preview?.secondary)
                            add(item.preview?.searchText)
                            item.preview?.chips?.forEach { add(it.label) }
                            item.preview?.stats?.forEach { add("${it.key} ${it.value}") }
                        }.filterNotNull()
                        haystacks.any { it.lowercase().contains(effectiveQuery) }
                    }
                }
            }
            .sortedWith(sortComparator(sortOption))
    }

    /**
     * Ties on the date sorts are broken by lowercase title. sortedWith is stable, so with
     * TITLE_ASC, items with equal titles keep their filtered order.
     */
    internal fun sortComparator(sortOption: StoryHubSortOption): Comparator<DashboardStoryHubItemUi> =
        when (sortOption) {
            StoryHubSortOption.UPDATED_DESC -> compareByDescending<DashboardStoryHubItemUi> { it.updatedAt }
                .thenBy { it.title.lowercase() }

            StoryHubSortOption.CREATED_DESC -> compareByDescending<DashboardStoryHubItemUi> { it.createdAt }
                .thenBy { it.title.lowercase() }

            StoryHubSortOption.TITLE_ASC -> compareBy<DashboardStoryHubItemUi> { it.title.lowercase() }
        }

    internal fun startMultiSelect(entityId: String) {
        _state.update {
            // Starting multi-select replaces any earlier selection with this one id.
            it.copy(isMultiSelectMode = true, selectedIds = setOf(entityId))
        }
    }

    internal fun toggleEntitySelection(entityId: String) {
        _state.update { state ->
            val selected = state.selectedIds.toMutableSet()
            // add returns false when the id is already present, so the call removes it. Example:
            // toggling "a" in {a} leaves an empty set, which turns multiSelect off.
            if (!selected.add(entityId)) selected.remove(entityId)
            state.copy(
                isMultiSelectMode = selected.isNotEmpty(),
                selectedIds = selected
            )
        }
    }

    internal fun bulkDeleteSelected() {
        val storyId = _state.value.storyId ?: return
        val entityType = _state.value.entityType ?: return
        // The ids are copied when the request is built, so later selection changes do not affect
        // the request.
        val ids = _state.value.selectedIds.toList()
        if (ids.isEmpty()) return

        operationExecutor.execute(
            key = OP_BULK_DELETE,
            onRequest = {
                dashboardBackendGateway.bulkDeleteStoryEntities(
                    storyId = storyId,
                    entityType = entityType,
                    request = DashboardStoryEntityBulkDeleteRequestDTO(entityIds = ids)
                )
            },
            onSuccess = { response ->
                {
                    // The count comes from the ids the backend reports as deleted, which can be
                    // fewer than the ids requested.
                    it.copy(
                        isMultiSelectMode = false,
                        selectedIds = emptySet(),
                        hintMessage = "Deleted ${response.deletedIds.size} entities"
                    )
                }
            },
            onError = { error ->
                { it.copy(hintMessage = "Bulk delete failed: ${error.name}") }
            },
            callbacks = ExecuteCallbacks(
                onSuccessSideEffect = { response ->
                    storyHubLocalDataSource.deleteEntities(
                        storyId = response.storyId,
                        entityType = response.entityType,
                        entityIds = response.deletedIds
                    )
                    viewModelScope.launch { loadEntities(force = true) }
                }
            )
        )
    }

    /**
     * Any state change is turned into load parameters, and partial contexts are dropped. The
     * result waits 350 ms after the last change and is compared with the previous emission, so
     * changes to loading, items or selection do not cause loads.
     */
    private fun observeEntityLoads() {
        _state
            .map { state ->
                val storyId = state.storyId
                val entityType = state.entityType
                if (storyId != null && entityType != null) {
                    LoadParams(storyId, entityType, state.searchQuery, state.sortOption)
                } else {
                    null
                }
            }
            .filter { params -> params != null }
            .map { params -> requireNotNull(params) }
            .debounce(350)
            .distinctUntilChanged()
            .onEach { params -> executeLoad(params) }
            .launchIn(viewModelScope)
    }

    /**
     * The backend receives each option as a string equal to its enum name.
     */
    internal fun StoryHubSortOption.toBackendSort(): String = when (this) {
        StoryHubSortOption.UPDATED_DESC -> "UPDATED_DESC"
        StoryHubSortOption.CREATED_DESC -> "CREATED_DESC"
        StoryHubSortOption.TITLE_ASC -> "TITLE_ASC"
    }
}
