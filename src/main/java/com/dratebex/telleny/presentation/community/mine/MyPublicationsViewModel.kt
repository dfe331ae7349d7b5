package com.dratebex.telleny.presentation.community.mine

import com.dratebex.telleny.contracts.publishing.PublicationStatus
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dratebex.telleny.contracts.privacy.PublishingTermsContract
import com.dratebex.telleny.contracts.publishing.RepublishRequest
import com.dratebex.telleny.domain.error_handler.Result
import com.dratebex.telleny.feature.publishing.domain.repository.PublishingRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

/** Whether a publication with this status can be unpublished. */
fun PublicationStatus.canUnpublish(): Boolean =
    this == PublicationStatus.PUBLISHED ||
        this == PublicationStatus.PENDING_REVIEW ||
        this == PublicationStatus.HELD

/** Whether a publication with this status can be republished. */
fun PublicationStatus.canRepublish(): Boolean = this == PublicationStatus.UNPUBLISHED

/*
 * Drives a screen listing the user's own publications, optionally limited to one volume, through a
 * single StateFlow that every intent updates. Loading goes through the repository's cursor paging:
 * the first page replaces the list, and later pages append with duplicates dropped. Unpublish and
 * republish first stage a candidate or draft in state, then act on a confirm intent. While a call
 * runs, the item's id sits in busyIds, and on success the returned status is written onto the
 * matching row. Action and paging failures land in actionError, which the UI clears with
 * ConsumeActionError.
 */

/** The "my published stories" manager: own list, unpublish, republish (idempotent). */
class MyPublicationsViewModel(
    private val repository: PublishingRepository,
    private val volumeId: String? = null,
) : ViewModel() {

    /**
     * The only mutable copy of the screen state; state exposes it read-only, so only onIntent and
     * the private loaders change it.
     */
    private val _state = MutableStateFlow(MyPublicationsState())
    val state: StateFlow<MyPublicationsState> = _state.asStateFlow()

    @OptIn(ExperimentalUuidApi::class)
    fun onIntent(intent: MyPublicationsIntent) {
        when (intent) {
            // Appear does nothing while a first load runs. After any first load, failed ones
            // included, since both branches set hasLoaded, it refreshes quietly instead.
            MyPublicationsIntent.Appear -> if (!_state.value.isLoading)
                if (_state.value.hasLoaded) refreshQuietly() else loadFirst()
            // Refresh always restarts from the first page, even if a load is already in flight.
            MyPublicationsIntent.Refresh -> loadFirst()
            MyPublicationsIntent.LoadMore -> loadMore()

            is MyPublicationsIntent.RequestUnpublish ->
                _state.update { it.copy(unpublishCandidate = intent.item) }
            MyPublicationsIntent.DismissUnpublish ->
                _state.update { it.copy(unpublishCandidate = null) }
            MyPublicationsIntent.ConfirmUnpublish -> unpublish()

            is MyPublicationsIntent.StartRepublish ->
                _state.update {
                    // A new random key is made each time a republish is started, and it stays
                    // fixed for the life of this draft.
                    it.copy(
                        republish = RepublishDraft(
                            item = intent.item,
                            idempotencyKey = Uuid.random().toString(),
                        ),
                    )
                }
            is MyPublicationsIntent.RepublishRights ->
                _state.update { st -> st.copy(republish = st.republish?.copy(rightsAsserted = intent.value)) }
            is MyPublicationsIntent.RepublishSafety ->
                _state.update { st -> st.copy(republish = st.republish?.copy(safetyPermitted = intent.value)) }
            is MyPublicationsIntent.RepublishTerms ->
                _state.update { st -> st.copy(republish = st.republish?.copy(termsAccepted = intent.value)) }
            // Submits only when a draft exists and its canSubmit holds; otherwise the draft stays
            // open untouched.
            MyPublicationsIntent.ConfirmRepublish -> republish()
            MyPublicationsIntent.DismissRepublish ->
                _state.update { it.copy(republish = null) }

            MyPublicationsIntent.ConsumeActionError ->
                _state.update { it.copy(actionError = null) }
        }
    }

    private fun loadFirst() {
        // error is cleared up front so an old error is not shown next to the loading state.
        _state.update { it.copy(isLoading = true, error = null) }
        viewModelScope.launch {
            when (val r = repository.myPublications(cursor = null, volumeId = volumeId)) {
                is Result.OnSuccess -> _state.update {
                    it.copy(
                        isLoading = false, hasLoaded = true,
                        items = r.data.items, nextCursor = r.data.nextCursor,
                    )
                }
                is Result.OnFailure -> _state.update {
                    // hasLoaded is set on failure too, so the next Appear takes the quiet-refresh
                    // path rather than a full load.
                    it.copy(isLoading = false, hasLoaded = true, error = r.error)
                }
            }
        }
    }

    /**
     * Leaves isLoading alone and ignores failures, so a background refresh never shows a spinner
     * or an error. Success replaces the list and clears any earlier error.
     */
    private fun refreshQuietly() {
        viewModelScope.launch {
            val r = repository.myPublications(cursor = null, volumeId = volumeId)
            if (r is Result.OnSuccess) {
                _state.update { it.copy(items = r.data.items, nextCursor = r.data.nextCursor, error = null) }
            }
        }
    }

    private fun loadMore() {
        // A null nextCursor means there is no further page, so LoadMore does nothing before the
        // first load or on the last page.
        val cursor = _state.value.nextCursor ?: return
        // Prevents overlapping page requests: a second LoadMore sent during a fetch sees
        // isLoadingMore and returns.
        if (_state.value.isLoading || _state.value.isLoadingMore) return
        _state.update { it.copy(isLoadingMore = true) }
        viewModelScope.launch {
            when (val r = repository.myPublications(cursor = cursor, volumeId = volumeId)) {
                is Result.OnSuccess -> _state.update { s ->
                    val known = s.items.map { it.card.id }.toHashSet()
                    // Rows whose card id is already shown are skipped. For example, with known ids
                    // {a, b} and a page [b, c], only c is appended.
                    s.copy(
                        isLoadingMore = false,
                        items = s.items + r.data.items.filter { it.card.id !in known },
                        nextCursor = r.data.nextCursor,
                    )
                }
                is Result.OnFailure -> _state.update { it.copy(isLoadingMore = false, actionError = r.error) }
            }
        }
    }

    private fun unpublish() {
        val item = _state.value.unpublishCandidate ?: return
        val id = item.card.id
        // Closing the dialog and marking the row busy happen in one update, so the row shows
        // progress before the call starts.
        _state.update { it.copy(unpublishCandidate = null, busyIds = it.busyIds + id) }
        viewModelScope.launch {
            when (val r = repository.unpublish(id)) {
                is Result.OnSuccess -> setStatus(id, r.data.status)
                is Result.OnFailure -> _state.update { it.copy(busyIds = it.busyIds - id, actionError = r.error) }
            }
        }
    }

    private fun republish() {
        val draft = _state.value.republish ?: return
        if (!draft.canSubmit) return
        val id = draft.item.card.id
        // The draft is dropped before the call, so after a failure the user must start over, which
        // creates a new key.
        _state.update { it.copy(republish = null, busyIds = it.busyIds + id) }
        viewModelScope.launch {
            val request = RepublishRequest(
                acceptTermsVersion = PublishingTermsContract.CURRENT_VERSION,
                rightsAsserted = draft.rightsAsserted,
                safetyProcessingPermitted = draft.safetyPermitted,
            )
            // The draft's key is passed with the request, so every submit from this draft carries
            // the same idempotency key.
            when (val r = repository.republish(id, request, draft.idempotencyKey)) {
                is Result.OnSuccess -> setStatus(id, r.data.status)
                is Result.OnFailure -> _state.update { it.copy(busyIds = it.busyIds - id, actionError = r.error) }
            }
        }
    }

    /**
     * Shared success path of unpublish and republish: it clears the busy flag and sets the status
     * only on the row with that id. If a refresh has meanwhile removed the row, only the busy flag
     * changes.
     */
    private fun setStatus(id: String, status: PublicationStatus) {
        _state.update { s ->
            s.copy(
                busyIds = s.busyIds - id,
                items = s.items.map { row ->
                    if (row.card.id != id) row else row.copy(status = status)
                },
            )
        }
    }
}
