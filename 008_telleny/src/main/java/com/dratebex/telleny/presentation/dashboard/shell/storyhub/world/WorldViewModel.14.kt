/*
 * Keeps the bookmark list for the current story's world map in a state flow, reading and writing
 * bookmarks through the local world map source; both methods do nothing while the state's story id
 * is blank.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dratebex.telleny.feature.dashboard.data.local.WorldMapLocalDataSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class WorldViewModel(
    private val worldMap: WorldMapLocalDataSource,
) : ViewModel() {

    internal val _state = MutableStateFlow(WorldUiState())
    val state: StateFlow<WorldUiState> = _state.asStateFlow()


    /**
     * Replaces the whole bookmark list in state with the stored bookmarks for the current story.
     */
    fun loadBookmarks() {
        val storyId = _state.value.storyId
        if (storyId.isBlank()) return
        viewModelScope.launch {
            // The bookmarks are read again on every retry of the state update.
            _state.update { it.copy(bookmarks = worldMap.bookmarks(storyId)) }
        }
    }

    fun saveBookmark(name: String, scale: Float, offsetX: Float, offsetY: Float) {
        val storyId = _state.value.storyId
        if (storyId.isBlank()) return
        // A blank or whitespace-only name is numbered from the list held in state, so with two
        // bookmarks loaded it becomes "view 3".
        val cleanName = name.trim().ifBlank { "view ${_state.value.bookmarks.size + 1}" }
        viewModelScope.launch {
            worldMap.saveBookmark(storyId, cleanName, scale, offsetX, offsetY)
            // The list is read again only after the save returns, so the state includes the new
            // bookmark.
            _state.update { it.copy(bookmarks = worldMap.bookmarks(storyId)) }
        }
    }

}
