package com.dratebex.telleny.presentation.community

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dratebex.telleny.contracts.publishing.FeedMode
import com.dratebex.telleny.contracts.publishing.PublicationCardDTO
import com.dratebex.telleny.domain.error_handler.DataError
import com.dratebex.telleny.domain.error_handler.Result
import com.dratebex.telleny.domain.logger.TellenyLogger
import com.dratebex.telleny.feature.auth.domain.SessionStorage
import com.dratebex.telleny.feature.privacy.data.PrivacyConsentGate
import com.dratebex.telleny.feature.publishing.domain.CommunityFeedPreferences
import com.dratebex.telleny.feature.publishing.domain.ReadingProgressRecorder
import com.dratebex.telleny.feature.publishing.domain.repository.PublishingRepository
import com.dratebex.telleny.presentation.community.navigation.CommunityBackStack
import com.dratebex.telleny.presentation.community.navigation.CommunityDestination
import kotlin.enums.EnumEntries
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The Community tab's state holder: feed, facets, continue-reading shelf, navigation stack and privacy consent.
 *
 * Mid-pagination errors keep the posts on screen and only set the feed's `loadMoreError`. Language/genre changes
 * reload the first page, which also drops the cursor.
 */
class CommunityViewModel(
    private val repository: PublishingRepository,
    session: SessionStorage? = null,
    private val preferences: CommunityFeedPreferences? = null,
    private val logger: TellenyLogger? = null,
    progress: ReadingProgressRecorder? = null,
    private val consent: PrivacyConsentGate? = null,
) : ViewModel() {
    /**
     * With a consent gate wired the library is fenced behind it, and both loadFirstPage and
     * refreshReadingShelf return without doing anything while libraryOpen is false.
     */
    private val _state = MutableStateFlow(CommunityState(consentGated = consent != null))
    val state: StateFlow<CommunityState> = _state.asStateFlow()

    // The running feed page request (first page or next page) and the running shelf request.
    private var pageJob: Job? = null
    /**
     * Each new request cancels the previous one through these handles, and the coroutines call
     * ensureActive after their repository call so a superseded response is dropped instead of
     * written.
     */
    private var shelfJob: Job? = null

    // The signed-in viewer's id from the last session emission; the shelf is only fetched for a signed-in viewer.
    private var viewer: String? = null

    /**
     * Set by the Appear intent and never cleared, this flag keeps the init collectors from loading
     * anything before the screen has shown.
     */
    private var appeared = false

    // Until the first session/preference emission has picked the starting mode, the feed is not loaded.
    private var initialModeResolved = session == null || preferences == null

    /**
     * Exposes every FeedMode entry in declaration order so the screen can offer the full set of
     * modes.
     */
    val modes: EnumEntries<FeedMode> = FeedMode.entries

    /**
     * With a consent gate wired, its state is mirrored into the screen state. A fresh grant loads the first
     * page when the screen has appeared, the starting mode is resolved and nothing has loaded yet.
     */
    init {
        if (consent != null) {
            viewModelScope.launch {
                consent.state.collect { gate ->
                    val wasClosed = !_state.value.consent.isGranted
                    _state.update { it.copy(consent = gate) }
                    // wasClosed is read before the update, so the first-page load fires only on a
                    // transition from not granted to granted, not on every repeated granted
                    // emission.
                    if (gate.isGranted && wasClosed && appeared &&
                        initialModeResolved && !_state.value.feed.hasLoaded && !_state.value.feed.isLoading
                    ) {
                        loadFirstPage()
                    }
                }
            }
        }
        // Each acknowledged progress write refreshes the continue-reading shelf.
        if (progress != null) {
            viewModelScope.launch {
                // An acknowledged write before the screen appears is ignored, because the Appear
                // intent refreshes the shelf or loads the first page anyway.
                progress.acknowledged.collect {
                    // Only an appeared screen is refreshed.
                    if (appeared) refreshReadingShelf()
                }
            }
        }
        // The collector fires on every pair of distinct viewer id and persisted mode, and the
        // first pair resolves the starting mode.
        if (session != null && preferences != null) viewModelScope.launch {
            session.observeAuthInfo()
                .map { it?.user?.id }
                .distinctUntilChanged()
                .combine(preferences.mode) { id, mode -> id to mode }
                .collect { (id, persisted) ->
                    val accountChanged = viewer != id
                    // A persisted mode always wins; with none stored, a signed-in viewer such as
                    // "u1" gets FOR_YOU and a signed-out viewer (null id) gets LATEST.
                    val target = persisted ?: if (id != null) FeedMode.FOR_YOU else FeedMode.LATEST
                    // The feed reloads on the first emission, on a sign-in, sign-out or account
                    // switch, or when the target mode differs from the shown one; an emission that
                    // only echoes the current mode and viewer is skipped.
                    val reload = !initialModeResolved || accountChanged || _state.value.feed.mode != target
                    initialModeResolved = true
                    viewer = id
                    if (reload) {
                        // Another account's shelf must not stay visible after an account change.
                        _state.update {
                            // Clearing items, cursor and hasLoaded makes a later Appear intent
                            // treat the feed as never loaded, so it starts a first load.
                            it.copy(
                                feed = it.feed.copy(mode = target, items = emptyList(), nextCursor = null, hasLoaded = false),
                                continueReading = if (accountChanged) emptyList() else it.continueReading,
                            )
                        }

                        if (appeared) loadFirstPage()
                    }
                }
        }
    }

    fun onIntent(intent: CommunityIntent) {
        when (intent) {
            CommunityIntent.Appear -> {
                appeared = true
                consent?.appear()
                when {
                    // Appearing before the mode is resolved does nothing here, and the session
                    // collector loads the first page once it resolves, because appeared is already
                    // true.
                    !initialModeResolved -> Unit

                    // First load.
                    !_state.value.feed.hasLoaded && !_state.value.feed.isLoading -> loadFirstPage()

                    // Already loaded: only the continue-reading shelf is refreshed.
                    else -> refreshReadingShelf()
                }
            }
            // A refresh cancels any running page request, including one already in flight.
            CommunityIntent.Refresh -> loadFirstPage()
            CommunityIntent.LoadMore -> loadMore()
            is CommunityIntent.SetLanguage -> if (intent.language != _state.value.feed.language) {
                _state.update { it.copy(feed = it.feed.copy(language = intent.language)) }
                loadFirstPage()
            }
            is CommunityIntent.SetGenre -> if (intent.genre != _state.value.feed.genre) {
                _state.update { it.copy(feed = it.feed.copy(genre = intent.genre)) }
                loadFirstPage()
            }

            is CommunityIntent.SetMode -> if (intent.mode != _state.value.feed.mode) {
                // The cursor belongs to source-specific pagination state.
                _state.update { it.copy(feed = it.feed.copy(mode = intent.mode, items = emptyList(), nextCursor = null, hasLoaded = false)) }
                // The persisted mode is re-emitted to the session collector, which finds it equal
                // to the mode just set and skips a second reload unless the account also changed.
                viewModelScope.launch { preferences?.setMode(intent.mode) }
                loadFirstPage()
            }

            // The synced card's panels and comment count are applied to every matching card,
            // in the feed and on the continue-reading shelf.
            is CommunityIntent.SyncCard -> _state.update { state ->
                state.copy(
                    feed = state.feed.copy(items = state.feed.items.map { it.syncedCard(intent) }),
                    continueReading = state.continueReading.map { item ->
                        item.copy(publication = item.publication.syncedCard(intent))
                    },
                )
            }

            is CommunityIntent.ResumeReading -> _state.update {
                // The reader opens at the last chapter position recorded for the shelf item.
                it.copy(stack = it.stack.replaceReader(CommunityDestination.Reader(intent.item.publication.id, intent.item.lastChapterPosition)))
            }

            is CommunityIntent.OpenPublication -> {
                // The counter rises on every publication open, whether from the feed or elsewhere.
                _state.update { it.copy(publicationOpens = it.publicationOpens + 1) }
                navigate(CommunityDestination.Publication(intent.publicationId), fromFeed = intent.fromFeed)
            }
            is CommunityIntent.OpenReader -> _state.update {
                it.copy(stack = it.stack.replaceReader(CommunityDestination.Reader(intent.publicationId, intent.position)))
            }
            is CommunityIntent.OpenAuthor -> navigate(CommunityDestination.Author(intent.authorId), fromFeed = false)
            CommunityIntent.OpenMyPublications -> navigate(CommunityDestination.MyPublications, fromFeed = true)
            CommunityIntent.Back -> _state.update { it.copy(stack = it.stack.pop()) }
            // Reset swaps the whole navigation stack for a new, empty CommunityBackStack.
            CommunityIntent.Reset -> _state.update { it.copy(stack = CommunityBackStack()) }
            CommunityIntent.ReviewPrivacyPolicy -> consent?.open()
            CommunityIntent.AcceptPrivacyPolicy -> consent?.accept()
            CommunityIntent.DeclinePrivacyPolicy -> consent?.decline()
            CommunityIntent.DismissPrivacyPolicy -> consent?.dismiss()
            CommunityIntent.RetryPrivacyPolicy -> consent?.retry()
        }
    }

    /**
     * Without a consent gate [start] runs at once; otherwise it is handed to the gate.
     */
    fun requirePublishAccess(start: () -> Unit) =
        if (consent == null) start() else consent.requireAccess(start)

    /**
     * Pushes onto the back stack; fromFeed records whether the destination was opened from the
     * feed.
     */
    private fun navigate(destination: CommunityDestination, fromFeed: Boolean) =
        _state.update { it.copy(stack = it.stack.push(destination, fromFeed)) }

    private fun loadFirstPage() {
        if (!_state.value.libraryOpen) return
        pageJob?.cancel()
        // Criteria are captured before the loading flags are written, so the request uses the
        // language, genre and mode as they stand at this call.
        val criteria = _state.value.feed
        // Existing items stay visible while the new first page loads, and a failure keeps them
        // alongside the error, because only a success replaces them.
        _state.update { it.copy(feed = it.feed.copy(isLoading = true, error = null, loadMoreError = null, nextCursor = null, isLoadingMore = false)) }
        refreshReadingShelf()
        viewModelScope.launch {
            // Facets are fetched on every first-page load outside pageJob, so they are never
            // cancelled, and a failure keeps the facets already shown.
            when (val facets = repository.facets()) {
                is Result.OnSuccess -> _state.update { it.copy(facets = facets.data) }
                is Result.OnFailure -> Unit
            }
        }
        pageJob = viewModelScope.launch {
            // A null cursor asks the repository for the first page.
            val result = repository.feed(criteria.language, criteria.genre, null, criteria.mode)
            // When a newer load has cancelled this job, ensureActive throws here and the stale
            // page is never written.
            ensureActive()
            when (result) {
                is Result.OnSuccess -> _state.update {
                    it.copy(feed = it.feed.copy(items = result.data.items, nextCursor = result.data.nextCursor, isLoading = false, hasLoaded = true))
                }
                is Result.OnFailure -> _state.update {
                    it.copy(feed = it.feed.copy(isLoading = false, error = result.error, hasLoaded = true))
                }
            }
        }
    }

    /**
     * Reloads the continue-reading shelf, only for a signed-in viewer and while the library is open.
     */
    private fun refreshReadingShelf() {
        // The cancel runs even when the viewer is signed out or the library is closed, so a
        // pending fetch for a previous viewer cannot land.
        shelfJob?.cancel()
        if (viewer != null && _state.value.libraryOpen) shelfJob = viewModelScope.launch {
            val result = repository.continueReading()

            // A cancelled refresh must not write its stale result.
            ensureActive()
            if (result is Result.OnSuccess) _state.update { it.copy(continueReading = result.data.items) }
            // A failed refresh leaves the shelf as it is.
        }
    }

    private fun loadMore() {
        val criteria = _state.value.feed
        // A null cursor means no further page is known, so the call returns and nothing is
        // requested.
        val cursor = criteria.nextCursor ?: return
        // The loading guards keep a next-page request from overlapping a first-page load or
        // another next-page request, which is why pageJob is not cancelled here.
        if (criteria.isLoading || criteria.isLoadingMore) return
        _state.update { it.copy(feed = it.feed.copy(isLoadingMore = true, loadMoreError = null)) }
        pageJob = viewModelScope.launch {
            val result = repository.feed(criteria.language, criteria.genre, cursor, criteria.mode)
            ensureActive()
            when (result) {
                // Cards already in the feed are not appended twice.
                is Result.OnSuccess -> _state.update { state ->
                    val items = state.feed.items + result.data.items.filterNot { item -> state.feed.items.any { it.id == item.id } }
                    state.copy(feed = state.feed.copy(items = items, nextCursor = result.data.nextCursor, isLoadingMore = false))
                }
                // An unusable cursor restarts from the first page.
                is Result.OnFailure -> when (result.error) {
                    // Only INVALID_FEED_CURSOR is logged, and FEED_CURSOR_EXPIRED restarts
                    // quietly.
                    DataError.Remote.INVALID_FEED_CURSOR, DataError.Remote.FEED_CURSOR_EXPIRED -> {
                        if (result.error == DataError.Remote.INVALID_FEED_CURSOR) logger?.warn("community_feed_cursor_invalid")
                        // loadFirstPage clears isLoadingMore and the cursor, and it cancels
                        // pageJob, which is this very job, before starting a fresh first-page
                        // request.
                        loadFirstPage()
                    }
                    else -> _state.update { it.copy(feed = it.feed.copy(isLoadingMore = false, loadMoreError = result.error)) }
                }
            }
        }
    }

    /**
     * Copies the synced card's panels and comment count onto this card when both have the same id.
     */
    private fun PublicationCardDTO.syncedCard(intent: CommunityIntent.SyncCard): PublicationCardDTO = if (id == intent.card.id) copy(
        panels = intent.card.panels,
        commentCount = intent.card.commentCount,
    ) else this
}
