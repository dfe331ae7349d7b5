/*
 * Drives a story hub grid screen by loading a story's hub from the backend gateway, falling back
 * to locally cached data when that call fails, and mapping the result into grid state. User
 * intents either reload, clear a hint or emit one-shot navigation effects. initialize must run
 * first, because Refresh needs the story id it stores. Every successful result is handed to the
 * local data source's cacheStoryHub, including one that itself came from the cache.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dratebex.telleny.contracts.dashboard.DashboardStoryHubResponseDTO
import com.dratebex.telleny.domain.error_handler.DataError
import com.dratebex.telleny.domain.error_handler.Result
import com.dratebex.telleny.domain.operation.ExecuteCallbacks
import com.dratebex.telleny.domain.operation.NamedOperationKey
import com.dratebex.telleny.domain.operation.OperationExecutor
import com.dratebex.telleny.feature.chat.backend.DashboardBackendGateway
import com.dratebex.telleny.feature.dashboard.data.local.NoopStoryHubLocalDataSource
import com.dratebex.telleny.feature.dashboard.data.local.StoryHubLocalDataSource
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class StoryHubGridViewModel(
	private val dashboardBackendGateway: DashboardBackendGateway,
	private val storyHubLocalDataSource: StoryHubLocalDataSource = NoopStoryHubLocalDataSource,
) : ViewModel() {

	val state: StateFlow<StoryHubGridState>
		field = MutableStateFlow(StoryHubGridState())

	val effects: SharedFlow<StoryHubGridEffect>
		field = MutableSharedFlow<StoryHubGridEffect>()

	/**
	 * Routes load results through state::update and effects, using reduceLoading to set the
	 * isLoading flag on the state.
	 */
	private val operationExecutor = OperationExecutor<StoryHubGridState, StoryHubGridEffect>(
		scope = viewModelScope,
		updateState = state::update,
		emitEffect = { effect -> effects.emit(effect) },
		setLoadingState = { isLoading -> { it.copy(isLoading = isLoading) } },
	)

	fun initialize(storyId: String, sourceChatId: String? = null) {
		// A blank id such as "  " becomes null, so BackToLibrary closes the hub rather than
		// navigating to a chat with an empty id.
		val normalizedChatId = sourceChatId?.takeIf { it.isNotBlank() }
		state.update { it.copy(storyId = storyId, sourceChatId = normalizedChatId) }
		loadStoryHub(storyId)
	}

	fun onIntent(intent: StoryHubGridIntent) {
		when (intent) {
			is StoryHubGridIntent.SelectEntityType -> {
				viewModelScope.launch {
					effects.emit(StoryHubGridEffect.NavigateToEntityList(intent.entityType))
				}
			}

			StoryHubGridIntent.BackToLibrary -> {
				val sourceChatId = state.value.sourceChatId
				if (!sourceChatId.isNullOrBlank()) {
					viewModelScope.launch {
						effects.emit(StoryHubGridEffect.NavigateToChat(sourceChatId))
					}
				} else {
					viewModelScope.launch {
						effects.emit(StoryHubGridEffect.CloseStoryHub)
					}
				}
			}

			StoryHubGridIntent.Refresh -> {
				// Before initialize has stored a story id, Refresh returns here without loading.
				val storyId = state.value.storyId ?: return
				loadStoryHub(storyId)
			}

			StoryHubGridIntent.ClearHint -> {
				state.update { it.copy(hintMessage = null) }
			}
		}
	}

	private fun loadStoryHub(storyId: String) {
		operationExecutor.execute(
			key = OP_LOAD,
			onRequest = {
				when (val remote = dashboardBackendGateway.getStoryHub(storyId = storyId)) {
					is Result.OnSuccess -> remote
					is Result.OnFailure -> {
						// The cache is read only after the remote call fails.
						val cached = storyHubLocalDataSource.getStoryHub(storyId = storyId)
						if (cached != null) {
							Result.OnSuccess(cached)
						} else {
							// With nothing cached, the original remote failure is kept, so onError
							// clears the groups and stores that error's name.
							remote
						}
					}
				}
			},
			onSuccess = { data ->
				{ current ->
					current.copy(
						storyTitle = data.storyTitle,
						storySynopsis = data.storySynopsis,
						groups = data.toUiGroups(),
						error = null,
					)
				}
			},
			onError = { remoteError ->
				{ current ->
					current.copy(
						groups = emptyList(),
						error = remoteError.name,
					)
				}
			},
			callbacks = ExecuteCallbacks(
				onSuccessSideEffect = { data ->
					storyHubLocalDataSource.cacheStoryHub(storyHub = data)
				},
			),
		)
	}

	private companion object {
		/**
		 * Key under which the executor runs every load, both from initialize and from Refresh.
		 */
		val OP_LOAD = NamedOperationKey("storyhub.grid.load")
	}
}
