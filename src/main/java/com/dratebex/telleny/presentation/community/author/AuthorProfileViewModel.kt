/*
 * Keeps the state of an author profile screen and turns user intents into repository calls.
 * onIntent routes each intent: load fetches the first page, and loadMore appends the next page
 * using the profile's cursor. Both write to one state flow and store their coroutine in the shared
 * job field.
 */
package com.dratebex.telleny.presentation.community.author

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dratebex.telleny.domain.error_handler.DataError
import com.dratebex.telleny.domain.error_handler.Result
import com.dratebex.telleny.feature.profile.domain.repository.ProfileRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AuthorProfileViewModel(
    private val repository: ProfileRepository
) : ViewModel() {

    private val _state = MutableStateFlow(AuthorProfileState())
    val state = _state.asStateFlow()

    private var job: Job? = null

    fun onIntent(intent: AuthorIntent) {
        // A Load with the current authorId is ignored. Retry reuses the stored id and does nothing
        // before the first Load.
        when(intent){
            is AuthorIntent.Load ->
                if (intent.authorId != _state.value.authorId) load(intent.authorId)
            AuthorIntent.Retry ->
                _state.value.authorId?.let { load(it) }
            AuthorIntent.LoadMore -> loadMore()
        }
    }

    private fun load(authorId: String) {
        // A new state replaces the old profile, error and isLoadingMore. Cancelling the job keeps
        // a late result from the previous request out of the new state.
        job?.cancel()
        _state.value = AuthorProfileState(
            authorId = authorId,
            isLoading = true
        )

        job = viewModelScope.launch {

            when(
                val result = repository.getAuthor(authorId)
            ){
                is Result.OnSuccess ->
                    _state.update { it.copy(profile = result.data, isLoading = false) }
                is Result.OnFailure ->
                    _state.update { it.copy(isLoading = false, error = result.error as DataError.Remote) }
            }
        }
    }

    private fun loadMore() {
        val s = _state.value
        val authorId = s.authorId ?: return
        // Without a profile, or with a null cursor, there is no next page to request.
        val cursor = s.profile?.nextCursor ?: return
        // Keeps a second page request from starting while one is in flight.
        if (s.isLoadingMore) return
        _state.update { it.copy(isLoadingMore = true) }
        // Storing this coroutine in job lets a later load cancel it.
        job = viewModelScope.launch {
            when(val result = repository.getAuthor(authorId, cursor)) {
                is Result.OnSuccess -> _state.update { state ->
                    // Skip publications that are already in the list
                    val seen = state.profile?.publications.orEmpty().mapTo(HashSet()) { it.id }
                    // If the list holds ids 1 and 2 and the page returns 2 and 3, the list becomes
                    // 1, 2, 3 and nextCursor takes the page's value.
                    state.copy(
                        profile = state.profile?.copy(
                            publications = state.profile.publications.orEmpty() +
                                    result.data.publications.orEmpty().filter { it.id !in seen },
                            nextCursor = result.data.nextCursor
                        ),
                        isLoadingMore = false
                    )
                }
                is Result.OnFailure -> _state.update { it.copy(isLoadingMore = false) }
            }
        }
    }
}
