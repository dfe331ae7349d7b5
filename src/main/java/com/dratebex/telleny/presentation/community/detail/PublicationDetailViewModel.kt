/*
 * Drives the publication detail screen by turning every UI event from onIntent into either an
 * immediate state change or a coroutine that calls PublishingRepository and folds the Result back
 * into one PublicationDetailState. Separate slices of that state belong to the detail and panels,
 * the comment thread, the composer, the viewer's rating, the report draft, the delete and block
 * candidates, and a single pending notice. Loading a new publication resets the whole state, while
 * refreshing, paging, expanding replies and every action only transform the current value. Two
 * jobs are tracked, loadJob and ratingJob, so a newer detail load or rating request can cancel the
 * older one. Network results are written with update, so coroutines that finish in any order each
 * transform the latest state.
 */
package com.dratebex.telleny.presentation.community.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dratebex.telleny.contracts.publishing.CommentStatus
import com.dratebex.telleny.contracts.publishing.CreateCommentRequest
import com.dratebex.telleny.contracts.publishing.EditCommentRequest
import com.dratebex.telleny.contracts.publishing.PublicationCommentDTO
import com.dratebex.telleny.contracts.publishing.PutRatingRequest
import com.dratebex.telleny.contracts.publishing.ReportRequest
import com.dratebex.telleny.contracts.publishing.ReportTargetType
import com.dratebex.telleny.contracts.publishing.CreateReportRequest
import com.dratebex.telleny.domain.error_handler.Result
import com.dratebex.telleny.feature.auth.domain.SessionStorage
import com.dratebex.telleny.feature.publishing.domain.repository.PublishingRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Publication detail screen: a private `MutableStateFlow` exposed read-only,
 * an `onIntent` processor, single-shot notices folded into state, and every
 * network side effect in a coroutine.
 */
class PublicationDetailViewModel(
    private val repository: PublishingRepository,
    session: SessionStorage? = null,
) : ViewModel() {

    /**
     * The single store for the screen. Every write except the reset in load goes through update,
     * so each change applies to the newest value rather than to a snapshot taken before a
     * suspension.
     */
    private val _state = MutableStateFlow(PublicationDetailState())
    val state: StateFlow<PublicationDetailState> = _state.asStateFlow()

    /** The active detail load; loading another publication cancels it. */
    private var loadJob: Job? = null

    /** A new rating request cancels the older one. */
    private var ratingJob: Job? = null

    // One instance serves the whole run, so an account change drops the previous account's screen (revealed
    // spoilers, drafts, rating): the next Load then resets instead of refreshing.
    init {
        if (session != null) viewModelScope.launch {
            session.observeAuthInfo().map { it?.user?.id }.distinctUntilChanged().drop(1).collect {
                loadJob?.cancel()
                ratingJob?.cancel()
                _state.value = PublicationDetailState()
            }
        }
    }

    /**
     * The one public entry point. Each intent either changes a slice of state at once or starts
     * one of the private operations below.
     */
    fun onIntent(intent: DetailIntent) {
        when (intent) {
            is DetailIntent.Load -> {
                // A different id, including the first Load when publicationId is still null,
                // resets everything. The same id only refreshes. For example, if the state holds
                // "a", Load("b") calls load, while Load("a") calls refresh.
                if (intent.publicationId != _state.value.publicationId) {
                    load(intent.publicationId)
                } else {
                    refresh(intent.publicationId)
                }
            }

            // Does nothing until some Load has stored a publication id. Otherwise it repeats the
            // full reset for that id.
            DetailIntent.Retry -> _state.value.publicationId?.let(::load)

            is DetailIntent.Rate -> rate(intent.stars)
            DetailIntent.RemoveRating -> removeRating()

            DetailIntent.LoadMoreComments -> loadMoreComments()
            is DetailIntent.ShowMoreReplies -> showMoreReplies(intent.rootId)
            is DetailIntent.RevealSpoiler -> updateComments {
                // The id is added to revealedSpoilers, so the spoiler stays shown until load
                // replaces the state.
                it.copy(revealedSpoilers = it.revealedSpoilers + intent.commentId)
            }

            is DetailIntent.ComposerChanged -> updateComposer { it.copy(body = intent.body, error = null) }
            is DetailIntent.ComposerSpoiler -> updateComposer { it.copy(spoiler = intent.spoiler) }
            is DetailIntent.ComposerChapter -> updateComposer {
                it.copy(chapterNumber = intent.chapterNumber)
            }

            is DetailIntent.StartReply -> {
                // A reply always targets the root comment of its thread.
                val root = _state.value.comments.rootOf(intent.comment.id) ?: intent.comment
                // The whole composer is replaced, so any unsent body or edit target is dropped.
                // The reply takes its root's chapter number. If rootOf finds nothing, the tapped
                // comment itself is used as the root.
                updateComposer { CommentComposerState(chapterNumber = root.chapterNumber, replyTo = root) }
            }

            is DetailIntent.StartEdit -> updateComposer {
                // Starting an edit preloads the draft from the comment and replaces any reply
                // target or earlier draft.
                CommentComposerState(
                    body = intent.comment.body,
                    spoiler = intent.comment.spoiler,
                    chapterNumber = intent.comment.chapterNumber,
                    editing = intent.comment,
                )
            }

            // Discards the draft and any reply or edit mode.
            DetailIntent.CancelComposerMode -> updateComposer { CommentComposerState() }

            DetailIntent.SendComment -> sendComment()

            is DetailIntent.RequestDelete -> _state.update {
                // Only records the candidate. Nothing is sent until ConfirmDelete, and
                // DismissDelete clears it again.
                it.copy(deleteCandidate = intent.comment)
            }
            DetailIntent.ConfirmDelete -> confirmDelete()
            DetailIntent.DismissDelete -> _state.update { it.copy(deleteCandidate = null) }

            is DetailIntent.StartReport -> _state.update {
                // Each StartReport opens a fresh draft and replaces any unsent one.
                it.copy(
                    report = ReportDraft(
                        targetType = intent.targetType,
                        targetId = intent.targetId,
                    ),
                )
            }
            is DetailIntent.ReportReasonChanged -> _state.update {
                // Choosing a reason clears the draft's error. If no draft is open, report stays
                // null, so a late event has no effect.
                it.copy(report = it.report?.copy(reason = intent.reason, error = null))
            }
            is DetailIntent.ReportNoteChanged -> _state.update {
                // The note is capped at 500 characters, so a 620-character paste keeps only its
                // first 500.
                it.copy(report = it.report?.copy(note = intent.note.take(500)))
            }
            DetailIntent.SendReport -> sendReport()
            DetailIntent.DismissReport -> _state.update { it.copy(report = null) }

            is DetailIntent.RequestBlock -> _state.update {
                it.copy(blockCandidate = intent.author)
            }
            DetailIntent.ConfirmBlock -> confirmBlock()
            DetailIntent.DismissBlock -> _state.update { it.copy(blockCandidate = null) }

            // Notices are single-shot. The UI sends this after showing one so the same notice is
            // not shown again.
            DetailIntent.ConsumeNotice -> _state.update { it.copy(notice = null) }
        }
    }

    // region detail

    /** A fresh publication: the skeleton resets and any old request dies. */
    private fun load(publicationId: String) {
        // Cancelling both jobs stops a late detail or rating response for the previous publication
        // from writing into the new state.
        loadJob?.cancel()
        ratingJob?.cancel()
        // Plain assignment instead of update on purpose: the comments, composer, rating, report,
        // candidates and notice all go back to their defaults.
        _state.value = PublicationDetailState(
            publicationId = publicationId,
            isLoading = true,
        )
        // Storing the job lets refresh see a load in progress and skip.
        loadJob = viewModelScope.launch {
            when (val result = repository.detail(publicationId)) {
                is Result.OnSuccess -> {
                    _state.update {
                        it.copy(
                            isLoading = false,
                            detail = result.data,
                            panels = result.data.panels,
                            rating = MyRatingState(
                                stars = result.data.viewer.myRating,
                                cohort = result.data.viewer.myCohort,
                            ),
                            // The first comment page loads right away — show the loader, not "empty".
                            comments = it.comments.copy(isLoading = true),
                        )
                    }
                    // The first comment page is read inside the same job, after the detail
                    // succeeds, so cancelling loadJob also stops it. No comment request is made
                    // when the detail fails.
                    loadComments(publicationId, cursor = null)
                }
                is Result.OnFailure -> _state.update {
                    // On failure the comment slice keeps its defaults. Retry starts the full load
                    // again.
                    it.copy(isLoading = false, error = result.error)
                }
            }
        }
    }

    /**
     * Re-read the detail and the first comment page without resetting the screen;
     * skipped while a load runs or before the first detail has arrived.
     */
    private fun refresh(publicationId: String) {
        // This skips refreshing while a load or refresh is still active, and when no detail has
        // ever arrived (for example after a failed first load). In that case only Retry helps.
        if (loadJob?.isActive == true || _state.value.detail == null) return
        loadJob = viewModelScope.launch {
            when (val result = repository.detail(publicationId)) {
                is Result.OnSuccess -> _state.update {
                    it.copy(
                        detail = result.data,
                        panels = result.data.panels,
                        // Keep a rating that is still being saved.
                        rating = if (it.rating.isSaving) {
                            it.rating
                        } else {
                            MyRatingState(result.data.viewer.myRating, result.data.viewer.myCohort)
                        },
                    )
                }
                // A failed refresh keeps what is on screen.
                is Result.OnFailure -> Unit
            }
            // This runs even when the detail refresh failed. Because the cursor is null, the roots
            // collapse back to the first page and drop any pages appended earlier.
            loadComments(publicationId, cursor = null)
        }
    }

    // endregion

    // region thread

    /**
     * Load one page of roots — the first page REPLACES, a next page APPENDS
     * with an id dedupe.
     */
    private suspend fun loadComments(publicationId: String, cursor: String?) {
        // Both outcomes set loaded, so the UI can tell "never loaded" apart from "loaded but empty
        // or failed".
        when (val result = repository.comments(publicationId, cursor)) {
            is Result.OnSuccess -> _state.update {
                val thread = it.comments
                val roots = if (cursor == null) {
                    result.data.items
                } else {
                    // Next pages are deduplicated only against the roots already held. With roots
                    // a, b, c and a page of c, d, the result is a, b, c, d.
                    val seen = thread.roots.mapTo(HashSet()) { root -> root.id }
                    thread.roots + result.data.items.filterNot { root -> root.id in seen }
                }
                it.copy(
                    comments = thread.copy(
                        roots = roots,
                        nextCursor = result.data.nextCursor,
                        isLoading = false,
                        isLoadingMore = false,
                        error = null,
                        hasLoaded = true,
                    ),
                )
            }
            is Result.OnFailure -> _state.update {
                // Failure keeps the existing roots and nextCursor, so the same page can be
                // requested again.
                it.copy(
                    comments = it.comments.copy(
                        isLoading = false,
                        isLoadingMore = false,
                        error = result.error,
                        hasLoaded = true,
                    ),
                )
            }
        }
    }

    /** Load the next page, or retry the first page after a failed load. */
    private fun loadMoreComments() {
        val current = _state.value
        val publicationId = current.publicationId ?: return
        val cursor = current.comments.nextCursor
        // Refuses to start a second page request while any comment load is in flight.
        if (current.comments.isLoading || current.comments.isLoadingMore) return
        // No cursor and no error means the list is complete. No cursor with an error means the
        // first page failed, and this retries it. A cursor, with or without an error, asks for the
        // next page.
        if (cursor == null && current.comments.error == null) return
        _state.update {
            // A first-page retry shows the full loader, and a next page shows the footer loader.
            // Exactly one flag is set.
            it.copy(comments = it.comments.copy(isLoading = cursor == null, isLoadingMore = cursor != null))
        }
        viewModelScope.launch {
            loadComments(publicationId, cursor)
        }
    }

    /**
     * Read every reply page for a root. Serialized per root by
     * [CommentThreadState.loadingReplies].
     */
    private fun showMoreReplies(rootId: String) {
        // A root already in loadingReplies is ignored, so repeated taps start only one read per
        // root.
        if (rootId in _state.value.comments.loadingReplies) return
        updateComments {
            it.copy(
                loadingReplies = it.loadingReplies + rootId,
                repliesError = it.repliesError - rootId,
            )
        }
        viewModelScope.launch {
            val replies = mutableListOf<PublicationCommentDTO>()
            var cursor: String? = null
            // Follows nextCursor until the server returns null and collects every reply page
            // before touching state.
            while (true) {
                when (val result = repository.replies(rootId, cursor)) {
                    is Result.OnSuccess -> {
                        replies += result.data.items
                        cursor = result.data.nextCursor
                        if (cursor == null) break
                    }
                    is Result.OnFailure -> {
                        // A failure on any page discards everything collected so far and records
                        // the error for this root.
                        updateComments {
                            it.copy(
                                loadingReplies = it.loadingReplies - rootId,
                                repliesError = it.repliesError + rootId,
                            )
                        }
                        // Returning here skips the write below, so a list expanded earlier for
                        // this root stays as it was.
                        return@launch
                    }
                }
            }
            // distinctBy keeps the first copy of each id, so a reply that appears on two pages is
            // shown once.
            val distinct = replies.distinctBy { it.id }
            _state.update {
                val thread = it.comments
                it.copy(
                    comments = thread.copy(
                        expandedReplies = thread.expandedReplies + (rootId to distinct),
                        loadingReplies = thread.loadingReplies - rootId,
                    ),
                )
            }
        }
    }

    // endregion

    // region rating

    /**
     * Submit or overwrite the viewer's rating. Optimistic: the stars move
     * first, panels settle from the server, and a failure rolls back to the
     * remembered value. A still-running older request is cancelled.
     */
    private fun rate(stars: Int) {
        val current = _state.value
        val publicationId = current.publicationId ?: return
        // Ignores taps when rating is not allowed or the value is outside 1 to 5, so 0 and 6 do
        // nothing.
        if (!current.canRate || stars !in 1..5) return
        // Tapping the current value is a no-op, so selecting 4 again while 4 is shown sends
        // nothing.
        if (current.rating.stars == stars) return
        // The pre-tap rating, including cohort and error, is remembered so a failure can restore
        // it exactly.
        val rollback = current.rating
        _state.update {
            it.copy(
                rating = it.rating.copy(stars = stars, isSaving = true, error = null),
            )
        }
        // Only the newest rating or removal request can apply its result. A cancelled one writes
        // nothing.
        ratingJob?.cancel()
        ratingJob = viewModelScope.launch {
            when (val result = repository.putRating(publicationId, PutRatingRequest(stars = stars))) {
                is Result.OnSuccess -> _state.update {
                    it.copy(
                        panels = result.data.panels,
                        rating = MyRatingState(
                            stars = result.data.myRating ?: stars,
                            cohort = result.data.myCohort ?: rollback.cohort,
                        ),
                    )
                }
                is Result.OnFailure -> _state.update {
                    // Failure puts back the remembered rating and adds the error to it.
                    it.copy(rating = rollback.copy(isSaving = false, error = result.error))
                }
            }
        }
    }

    /** Remove the current rating; panels refresh from the response. */
    private fun removeRating() {
        val current = _state.value
        val publicationId = current.publicationId ?: return
        // With no rating shown there is nothing to remove, so no request is sent.
        if (current.rating.stars == null) return
        val rollback = current.rating
        _state.update {
            it.copy(rating = it.rating.copy(stars = null, isSaving = true, error = null))
        }
        ratingJob?.cancel()
        ratingJob = viewModelScope.launch {
            when (val result = repository.deleteRating(publicationId)) {
                is Result.OnSuccess -> _state.update {
                    it.copy(
                        panels = result.data.panels,
                        rating = MyRatingState(stars = null, cohort = rollback.cohort),
                    )
                }
                is Result.OnFailure -> _state.update {
                    it.copy(rating = rollback.copy(isSaving = false, error = result.error))
                }
            }
        }
    }

    // endregion

    // region comment composer

    /**
     * Send the composer: a fresh comment, a reply, or an edit depending on
     * its mode. Success merges the comment into the thread and resets the
     * composer; failure keeps the draft with an error notice.
     */
    private fun sendComment() {
        val current = _state.value
        val publicationId = current.publicationId ?: return
        val composer = current.composer
        // Does nothing when the composer reports it cannot send or the viewer may not comment.
        if (!composer.canSend || !current.canComment) return
        _state.update {
            it.copy(composer = it.composer.copy(isSending = true, error = null))
        }
        viewModelScope.launch {
            // The composer was captured before launching, so text typed while sending does not
            // change the request.
            when {
                composer.editing != null -> {
                    val target = composer.editing ?: return@launch
                    when (
                        val result = repository.editComment(
                            commentId = target.id,
                            request = EditCommentRequest(body = composer.body.trim(), revision = target.revision, spoiler = composer.spoiler),
                        )
                    ) {
                        is Result.OnSuccess -> {
                            val status = result.data.status
                            _state.update { state ->
                                val edited = if (status == CommentStatus.VISIBLE) {
                                    mergeCreated(state.copy(composer = composer), result.data)
                                } else {
                                    state.copy(notice = DetailNotice.COMMENT_SUBMITTED)
                                }
                                edited.copy(composer = CommentComposerState())
                            }
                        }
                        is Result.OnFailure -> _state.update {
                            // The draft is kept and sending turns off, so the user can send again
                            // after the failure notice.
                            it.copy(
                                composer = it.composer.copy(isSending = false),
                                notice = DetailNotice.ACTION_FAILED,
                            )
                        }
                    }
                }

                else -> {
                    val parent = composer.replyTo
                    when (
                        val result = repository.createComment(
                            publicationId = publicationId,
                            request = CreateCommentRequest(
                                body = composer.body.trim(),
                                spoiler = composer.spoiler,
                                parentId = parent?.id,
                                chapterNumber = if (parent == null) {
                                    // Only a top-level comment carries a chapter number. Replies
                                    // send null and attach through parentCommentId.
                                    composer.chapterNumber
                                } else {
                                    null
                                },
                            ),
                        )
                    ) {
                        is Result.OnSuccess -> _state.update { state ->
                            val status = result.data.status
                            // The created comment is merged whatever its status. Only a visible
                            // one also gets its spoiler marked as revealed.
                            val merged = mergeCreated(state.copy(composer = composer), result.data)
                            val revealed = if (status == CommentStatus.VISIBLE) {
                                // The sender's own spoiler stays shown.
                                merged.copy(
                                    comments = merged.comments.copy(
                                        revealedSpoilers =
                                            merged.comments.revealedSpoilers + result.data.id,
                                    ),
                                )
                            } else {
                                merged
                            }
                            // Success always empties the composer, leaving reply mode as well.
                            revealed.copy(composer = CommentComposerState())
                        }
                        is Result.OnFailure -> _state.update {
                            it.copy(
                                composer = it.composer.copy(isSending = false),
                                notice = DetailNotice.ACTION_FAILED,
                            )
                        }
                    }
                }
            }
        }
    }

    // endregion

    // region moderation

    /**
     * Delete one's own comment; deleting a visible comment lowers the
     * displayed comment count.
     */
    private fun confirmDelete() {
        val candidate = _state.value.deleteCandidate ?: return
        // The candidate is cleared before the request, so the confirmation closes at once. The
        // outcome arrives as a notice.
        _state.update { it.copy(deleteCandidate = null) }
        viewModelScope.launch {
            when (val result = repository.deleteComment(candidate.id)) {
                is Result.OnSuccess -> _state.update { current ->
                    val editor = current.composer.editing?.id == candidate.id
                    // If the deleted comment was being edited, the composer resets so it cannot
                    // send an edit for a comment that is gone.
                    val composer = if (editor) CommentComposerState() else current.composer
                    // Only a VISIBLE comment lowers the counter. A count of 12 becomes 11, while
                    // deleting a comment with any other status leaves it at 12.
                    val counted = if (candidate.status == CommentStatus.VISIBLE) {
                        current.withCommentCount(-1L)
                    } else {
                        current
                    }
                    counted.copy(
                        comments = current.comments.withDeleted(candidate),
                        composer = composer,
                        notice = DetailNotice.COMMENT_DELETED,
                    )
                }
                is Result.OnFailure -> _state.update {
                    it.copy(notice = DetailNotice.ACTION_FAILED)
                }
            }
        }
    }

    /** File a report on a publication, a comment or a profile. */
    private fun sendReport() {
        val draft = _state.value.report ?: return
        // Without a chosen reason nothing is sent, even if canSend would allow it.
        val reason = draft.reason ?: return
        if (!draft.canSend) return
        _state.update {
            // The draft captured above is marked as sending and its error is cleared.
            it.copy(report = draft.copy(isSending = true, error = null))
        }
        viewModelScope.launch {
            // A blank note, such as "   ", is sent as null instead of an empty string.
            val note = draft.note.trim().ifEmpty { null }
            val result = when (draft.targetType) {
                ReportTargetType.PUBLICATION -> repository.reportPublication(
                    publicationId = draft.targetId,
                    request = ReportRequest(reason = reason, note = note),
                )
                ReportTargetType.COMMENT -> repository.reportComment(
                    commentId = draft.targetId,
                    request = ReportRequest(reason = reason, note = note),
                )
                ReportTargetType.PROFILE -> repository.report(
                    CreateReportRequest(draft.targetType, draft.targetId, reason, note),
                )
            }
            when (result) {
                is Result.OnSuccess -> _state.update {
                    it.copy(
                        report = null,
                        notice = DetailNotice.REPORT_SENT,
                    )
                }
                is Result.OnFailure -> _state.update {
                    // Failure keeps the draft with its error so the user can try again. If the
                    // draft was dismissed meanwhile, it stays closed.
                    it.copy(report = it.report?.copy(isSending = false, error = result.error))
                }
            }
        }
    }

    /**
     * Block an author: their comments are hidden locally, and if they wrote
     * this publication, rating and commenting are switched off.
     */
    private fun confirmBlock() {
        val target = _state.value.blockCandidate ?: return
        // The candidate clears before the request, so the confirmation closes immediately.
        _state.update { it.copy(blockCandidate = null) }
        viewModelScope.launch {
            when (val result = repository.block(target.id)) {
                is Result.OnSuccess -> _state.update { current ->
                    val affectsPublication = current.detail?.card?.author?.id == target.id
                    current.copy(
                        comments = current.comments.copy(
                            blockedAuthorIds = current.comments.blockedAuthorIds + target.id,
                        ),
                        notice = DetailNotice.AUTHOR_BLOCKED,
                        detail = if (affectsPublication) {
                            // The viewer flags are switched off locally from the current detail,
                            // without reading the detail again.
                            current.detail?.copy(
                                viewer = current.detail.viewer.copy(
                                    canRate = false,
                                    canComment = false,
                                    isBlocked = true,
                                ),
                            )
                        } else {
                            current.detail
                        },
                    )
                }
                is Result.OnFailure -> _state.update {
                    it.copy(notice = DetailNotice.ACTION_FAILED)
                }
            }
        }
    }

    // endregion

    // region plumbing

    private inline fun updateComments(
        transform: (CommentThreadState) -> CommentThreadState,
    ) {
        // Transforms only the comment slice, inside update, so the other slices keep their newest
        // values.
        _state.update { it.copy(comments = transform(it.comments)) }
    }

    private inline fun updateComposer(
        transform: (CommentComposerState) -> CommentComposerState,
    ) {
        // Transforms only the composer slice in the same way.
        _state.update { it.copy(composer = transform(it.composer)) }
    }

    /**
     * Folds a comment returned by the server into the thread, reading the composer that sent it:
     * an edit replaces the comment and keeps its known replies, a reply joins its root, anything
     * else becomes a new root. A new visible comment raises the card's comment count.
     */
    private fun mergeCreated(
        state: PublicationDetailState,
        comment: PublicationCommentDTO,
    ): PublicationDetailState {
        val composer = state.composer
        if (composer.editing != null) {
            return state.copy(
                comments = state.comments.mapComment(comment.id) { old ->
                    comment.copy(replyCount = old.replyCount, previewReplies = old.previewReplies)
                },
            )
        }
        val parent = composer.replyTo
        val comments = if (parent == null) {
            state.comments.withNewRoot(comment)
        } else {
            state.comments.withNewReply(parent.id, comment)
        }
        val counted = if (comment.status == CommentStatus.VISIBLE) state.withCommentCount(1L) else state
        return counted.copy(comments = comments)
    }

    // endregion
}

