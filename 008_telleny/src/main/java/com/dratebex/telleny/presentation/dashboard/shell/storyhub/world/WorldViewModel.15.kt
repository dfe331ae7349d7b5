/*
 * Keeps the world screen's UI state in one StateFlow and updates it from bookmark actions and
 * timeline open/close. Deleting a bookmark reloads the list for the current story from local
 * storage. Jumping to a bookmark publishes a camera target tagged with a rising token, which the
 * screen clears by token. The story structure is fetched once, on first timeline open.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dratebex.telleny.domain.error_handler.Result
import com.dratebex.telleny.feature.chat.backend.DashboardBackendGateway
import com.dratebex.telleny.feature.dashboard.data.local.WorldMapBookmark
import com.dratebex.telleny.feature.dashboard.data.local.WorldMapLocalDataSource
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class WorldViewModel(
    internal val gateway: DashboardBackendGateway,
    private val worldMap: WorldMapLocalDataSource,
) : ViewModel() {

    internal val _state = MutableStateFlow(WorldUiState())
    val state: StateFlow<WorldUiState> = _state

    /**
     * Rises by one per jump, so two quick jumps carry tokens 1 and 2, and clearing token 1 leaves
     * target 2 in place.
     */
    private var cameraToken = 0L
    private var playbackJob: Job? = null

    fun deleteBookmark(bookmarkId: Long) {
        // With a blank story id, nothing is deleted or reloaded.
        val sid = _state.value.storyId.ifBlank { return }
        viewModelScope.launch {
            worldMap.deleteBookmark(bookmarkId)
            _state.update { it.copy(bookmarks = worldMap.bookmarks(sid)) }
        }
    }

    fun goToBookmark(bookmark: WorldMapBookmark) {
        cameraToken += 1
        _state.update {
            it.copy(
                isBookmarksSheetOpen = false,
                bookmarkTarget = BookmarkTarget(bookmark.scale, bookmark.offsetX, bookmark.offsetY, cameraToken),
            )
        }
    }

    // Clears the target only if it is still the one identified by the given token.
    fun consumeBookmarkTarget(token: Long) {
        _state.update { state -> if (state.bookmarkTarget?.token == token) state.copy(bookmarkTarget = null) else state }
    }

    fun openTimeline() {
        // The timeline opens even when the fetch below is skipped.
        _state.update { it.copy(isTimelineOpen = true) }
        val sid = state.value.storyId.ifBlank { return }
        if (state.value.structure != null) return
        viewModelScope.launch {
            when (val resource = gateway.getStoryStructure(sid)) {
                is Result.OnSuccess -> _state.update { it.copy(structure = resource.data) }
                is Result.OnFailure -> Unit
            }
        }
    }

    fun closeTimeline() {
        // Playback stops before the timeline state closes.
        playbackJob?.cancel()
        playbackJob = null
        closeTimelineState()
    }

}
