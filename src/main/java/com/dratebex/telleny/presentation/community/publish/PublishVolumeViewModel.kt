/*
 * Collapses the five publication statuses into the three outcomes shown to the author.
 */

package com.dratebex.telleny.presentation.community.publish

import com.dratebex.telleny.contracts.publishing.PublicationStatus
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dratebex.telleny.contracts.publishing.PublishPublicationRequest
import com.dratebex.telleny.domain.error_handler.DataError
import com.dratebex.telleny.domain.error_handler.Result
import com.dratebex.telleny.feature.publishing.domain.repository.PublishingRepository
import kotlin.uuid.Uuid
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Maps a publication status to the outcome shown to the author. */
fun PublicationStatus.toOutcome(): PublishOutcome = when (this) {
    PublicationStatus.PUBLISHED -> PublishOutcome.PUBLISHED
    PublicationStatus.HELD -> PublishOutcome.HELD
    // Unpublished and taken-down statuses are shown as pending review, with no outcome of their
    // own.
    PublicationStatus.PENDING_REVIEW, PublicationStatus.UNPUBLISHED, PublicationStatus.TAKEN_DOWN ->
        PublishOutcome.PENDING_REVIEW
}

/*
 * Drives a screen for publishing one story volume, keeping every piece of screen data in a single
 * state flow that intents change. A start intent loads the volumes, picks one, and then loads that
 * volume's readiness checks and form defaults. The user edits the form through intents. Publishing
 * sends a request built from the form, tagged with an idempotency key. That key is renewed on
 * start, on each new volume choice and on a retry after a stale result, so a repeated publish of
 * the same selection reuses it. A cancellable readiness job plus a check of the selected volume
 * keep late replies from overwriting state.
 */

class PublishVolumeViewModel(
    private val repository: PublishingRepository,
    private val volumesSource: PublishableVolumesSource,
) : ViewModel() {

    /**
     * The only mutable state; every change goes through update or a full replacement.
     */
    private val _state = MutableStateFlow(PublishVolumeState())
    val state: StateFlow<PublishVolumeState> = _state.asStateFlow()

    /**
     * Holds the running readiness load so a newer load or a reset can cancel it.
     */
    private var readinessJob: Job? = null

    /**
     * Holds the running volume load so a newer start or a reset can cancel it.
     */
    private var volumesJob: Job? = null

    fun onIntent(intent: PublishIntent) {
        when (intent) {
            is PublishIntent.Start -> start(
                chatId = intent.chatId,
                storyTitle = intent.storyTitle,
                preferredVolumeNumber = intent.preferredVolumeNumber,
                preselectStoryId = intent.storyId,
            )
            is PublishIntent.PresentationSaved -> _state.update { current ->
                current.copy(
                    volumes = current.volumes.map { volume ->
                        if (volume.volumeId == intent.volumeId) {
                            // Only the volume with the matching id gets the new presentation; the
                            // others pass through unchanged.
                            volume.copy(presentation = intent.presentation)
                        } else volume
                    },
                )
            }
            is PublishIntent.SelectVolume -> selectVolume(intent.volumeId)
            // Nothing happens if no start ever stored a chatId; the retry passes no preferred
            // volume, so a volume is preselected only when exactly one exists.
            PublishIntent.RetryLoad -> _state.value.chatId?.let {
                start(it, _state.value.storyTitle, null, _state.value.storyId)
            }
            PublishIntent.RefreshReadiness -> _state.value.selectedVolumeId?.let(::loadReadiness)
            // At most three genres can be selected; further additions are ignored
            is PublishIntent.ToggleGenre -> updateForm { form ->
                if (intent.genre in form.genres) form.copy(genres = form.genres - intent.genre)
                else if (form.genres.size >= 3) form
                else form.copy(genres = form.genres + intent.genre)
            }
            is PublishIntent.SetLanguage -> updateForm { it.copy(language = intent.language) }
            is PublishIntent.SetSynopsis -> updateForm { it.copy(synopsis = intent.synopsis.take(1000)) }
            is PublishIntent.SetTerms -> updateForm { it.copy(termsAccepted = intent.accepted) }
            is PublishIntent.SetRights -> updateForm { it.copy(rightsAsserted = intent.asserted) }
            is PublishIntent.SetSafety -> updateForm { it.copy(safetyPermitted = intent.permitted) }
            is PublishIntent.ShowTerms -> _state.update { it.copy(showingTerms = intent.visible) }
            PublishIntent.Publish -> publish()
            // Clears the stale outcome and takes a fresh key so the next publish is a new attempt,
            // then reloads the checks for the same volume.
            PublishIntent.RetryAfterStale -> {
                _state.update { it.copy(submitError = null, outcome = null, idempotencyKey = newKey()) }
                _state.value.selectedVolumeId?.let(::loadReadiness)
            }
            PublishIntent.Reset -> {
                // Cancelling first stops a pending readiness reply from landing in the fresh
                // state.
                readinessJob?.cancel()
                volumesJob?.cancel()
                _state.value = PublishVolumeState()
            }
        }
    }

    private fun start(
        chatId: String,
        storyTitle: String,
        preferredVolumeNumber: Int?,
        preselectStoryId: String?,
    ) {
        readinessJob?.cancel()
        volumesJob?.cancel()
        // Replaces the whole state, so an earlier selection, form, outcome or error is dropped
        // before loading.
        _state.value = PublishVolumeState(
            chatId = chatId,
            storyId = preselectStoryId,
            storyTitle = storyTitle,
            isLoadingVolumes = true,
            idempotencyKey = newKey(),
        )
        volumesJob = viewModelScope.launch {
            when (val result = volumesSource.volumes(chatId)) {
                is Result.OnSuccess -> {
                    val volumes = result.data.sortedBy { it.volumeNumber }
                    // With volumes numbered 1 and 2 and a preferred number of 3, nothing matches
                    // and singleOrNull gives null, so nothing is selected; with one volume, that
                    // volume is chosen.
                    val preferred = volumes.firstOrNull { it.volumeNumber == preferredVolumeNumber }
                        ?: volumes.singleOrNull()
                    _state.update {
                        it.copy(
                            volumes = volumes,
                            isLoadingVolumes = false,
                            selectedVolumeId = preferred?.volumeId,
                            form = PublishForm(),
                        )
                    }
                    // Readiness loads only when a volume was picked; otherwise the user must
                    // select one.
                    preferred?.let { loadReadiness(it.volumeId) }
                }
                is Result.OnFailure -> _state.update { it.copy(isLoadingVolumes = false, volumesError = result.error) }
            }
        }
    }

    private fun selectVolume(volumeId: String) {
        // Ids not in the loaded list are ignored, as is re-selecting the current volume, which
        // keeps its form and key.
        if (_state.value.volumes.none { it.volumeId == volumeId }) return
        if (volumeId == _state.value.selectedVolumeId) return
        _state.update {
            it.copy(
                selectedVolumeId = volumeId,
                form = PublishForm(),
                submitError = null,
                outcome = null,
                idempotencyKey = newKey(),
            )
        }
        loadReadiness(volumeId)
    }

    private fun loadReadiness(volumeId: String) {
        readinessJob?.cancel()
        // Any earlier readiness error is cleared while the new load runs.
        _state.update { it.copy(isLoadingReadiness = true, readinessError = null) }
        readinessJob = viewModelScope.launch {
            when (val result = repository.readiness(volumeId)) {
                // Results for a volume that is no longer selected are dropped
                is Result.OnSuccess -> _state.update { current ->
                    if (current.selectedVolumeId != volumeId) return@update current
                    val readiness = result.data
                    // Defaults fill only fields the user left empty, so a synopsis already typed
                    // or genres already chosen survive a reload.
                    val nextForm = current.form.copy(
                        synopsis = current.form.synopsis.ifBlank { readiness.defaults.synopsis },
                        genres = current.form.genres.ifEmpty { readiness.defaults.genreCodes.toSet() },
                        language = current.form.language
                            ?: PublicationLanguages.normalize(readiness.suggestedLanguage)
                            ?: PublicationLanguages.normalize(readiness.defaults.language),
                    )
                    current.copy(
                        isLoadingReadiness = false,
                        checks = readiness.checks,
                        form = nextForm,
                    )
                }
                is Result.OnFailure -> _state.update {
                    if (it.selectedVolumeId != volumeId) return@update it
                    it.copy(isLoadingReadiness = false, readinessError = result.error)
                }
            }
        }
    }

    private fun publish() {
        val current = _state.value
        // Returns silently when the state says publishing is not allowed, or when no volume or
        // language is set.
        if (!current.canPublish) return
        val volumeId = current.selectedVolumeId ?: return
        val language = current.form.language ?: return
        _state.update { it.copy(isSubmitting = true, submitError = null) }
        viewModelScope.launch {
            // The request is built from the snapshot taken before launch, so edits made while it
            // runs are not sent; genres go out in enum order and a blank synopsis becomes null.
            val request = PublishPublicationRequest(
                genreCodes = current.form.genres.sortedBy { it.ordinal },
                language = language,
                acceptTermsVersion = current.requiredTermsVersion,
                rightsAsserted = current.form.rightsAsserted,
                safetyProcessingPermitted = current.form.safetyPermitted,
                synopsisOverride = current.form.synopsis.trim().ifBlank { null },
            )
            // The key stays the same until a start, a volume change or a stale retry replaces it,
            // so repeated taps on the same selection send the same key.
            when (val result = repository.publish(
                volumeId,
                request,
                current.idempotencyKey,
            )) {
                is Result.OnSuccess -> _state.update {
                    it.copy(
                        isSubmitting = false,
                        outcome = result.data.status.toOutcome(),
                        publicationId = result.data.publicationId,
                        coverReview = result.data.coverReviewStatus,
                    )
                }
                is Result.OnFailure -> _state.update {
                    // A conflict is shown as a stale outcome rather than an error; RetryAfterStale
                    // recovers from it.
                    if (result.error == DataError.Remote.CONFLICT) {
                        it.copy(isSubmitting = false, outcome = PublishOutcome.STALE)
                    } else {
                        it.copy(isSubmitting = false, submitError = result.error)
                    }
                }
            }
        }
    }

    /**
     * Applies a change to the form only, inside an atomic state update.
     */
    private fun updateForm(transform: (PublishForm) -> PublishForm) {
        _state.update { it.copy(form = transform(it.form)) }
    }

    /**
     * Returns a random UUID string used as the idempotency key.
     */
    private fun newKey(): String = Uuid.random().toString()

}
