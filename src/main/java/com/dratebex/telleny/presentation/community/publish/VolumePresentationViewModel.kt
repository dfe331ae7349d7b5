/*
 * Tracks the story, volume and presentation being edited and runs one remote write at a time
 * through the repository. select must come first, because every write is skipped until both ids
 * are set. upload, delete and patch all go through save, which publishes the outcome via state.
 */
package com.dratebex.telleny.presentation.community.publish

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dratebex.telleny.contracts.writing.VolumePresentationDTO
import com.dratebex.telleny.domain.error_handler.DataError
import com.dratebex.telleny.domain.error_handler.Result
import com.dratebex.telleny.feature.writing.VolumePresentationRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject

class VolumePresentationViewModel(
    private val repository: VolumePresentationRepository,
) : ViewModel() {
    private val mutableState = MutableStateFlow(VolumePresentationState())
    val state: StateFlow<VolumePresentationState> = mutableState.asStateFlow()
    /**
     * The latest write coroutine, kept so select can cancel it before switching to another volume.
     */
    private var write: Job? = null

    fun select(story: String, volume: String, presentation: VolumePresentationDTO) {
        write?.cancel()
        mutableState.value = VolumePresentationState(story, volume, presentation)
    }

    fun upload(image: ByteArray) = save { storyId, volumeId, _ ->
        repository.upload(storyId, volumeId, image)
    }

    /**
     * A successful delete returns no new presentation, so the current one is kept with its image
     * url cleared.
     */
    fun delete() = save { storyId, volumeId, current ->
        when (val result = repository.delete(storyId, volumeId)) {
            is Result.OnSuccess -> Result.OnSuccess(current.copy(cover = null))
            is Result.OnFailure -> result
        }
    }

    fun patch(metadata: JsonObject) = save { storyId, volumeId, _ ->
        repository.patch(storyId, volumeId, metadata)
    }

    private fun save(
        action: suspend (String, String, VolumePresentationDTO) -> Result<VolumePresentationDTO, DataError.Remote>,
    ) {
        val current = mutableState.value
        // A second call while a write is in flight is ignored, so only one request runs at a time.
        if (current.saving) return
        val storyId = current.storyId ?: return
        val volumeId = current.volumeId ?: return
        mutableState.value = current.copy(saving = true, error = null)
        write = viewModelScope.launch {
            // The result is built from current, captured before saving was set, so saving goes
            // back to false on both success and failure, and a failure keeps the old presentation.
            mutableState.value = when (val result = action(storyId, volumeId, current.presentation)) {
                is Result.OnSuccess -> current.copy(presentation = result.data, error = null)
                is Result.OnFailure -> current.copy(error = result.error)
            }
        }
    }
}
