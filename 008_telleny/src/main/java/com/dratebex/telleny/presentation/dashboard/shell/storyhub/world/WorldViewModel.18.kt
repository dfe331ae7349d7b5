/*
 * Keeps the world-map screen state in one StateFlow and syncs its annotation list with the local
 * data source, keyed by story id and lens name. Saves and deletes run in viewModelScope, then call
 * loadAnnotations to re-read the list.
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

    fun loadAnnotations() {
        val s = _state.value
        // With a blank story id nothing is read, so the list keeps its old value.
        if (s.storyId.isBlank()) return
        viewModelScope.launch {
            _state.update {
                it.copy(
                    annotations = worldMap.annotations(s.storyId, s.lens.name),
                )
            }
        }
    }

    fun addAnnotationAt(text: String) {
        val at = _state.value.createAt ?: return
        val s = _state.value
        // Clearing createAt before the save starts makes a repeat call return early at the null
        // check above.
        _state.update { it.copy(createAt = null) }
        viewModelScope.launch {
            worldMap.saveAnnotation(s.storyId, s.lens.name, text, at.first, at.second)
            loadAnnotations()
        }
    }

    fun openAnnotation(annotationId: Long) {
        _state.update { it.copy(openAnnotationId = annotationId) }
    }

    fun dismissAnnotation() {
        _state.update { it.copy(openAnnotationId = null) }
    }

    fun deleteAnnotation(annotationId: Long) {
        // Closes whichever annotation is open, even if it differs from the one being deleted.
        _state.update { it.copy(openAnnotationId = null) }
        viewModelScope.launch {
            worldMap.deleteAnnotation(annotationId)
            loadAnnotations()
        }
    }
}
