/*
 * Top-level helpers of the admin moderation screen: which actions a queue item offers and which of
 * them are destructive; the view model follows them.
 */

package com.dratebex.telleny.presentation.settings.admin.moderation

import com.dratebex.telleny.contracts.publishing.ModerationAction
import com.dratebex.telleny.contracts.publishing.ModerationQueueItemDTO
import com.dratebex.telleny.contracts.publishing.ModerationQueueKind
import com.dratebex.telleny.contracts.publishing.ReportTargetType
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dratebex.telleny.contracts.publishing.ModerationActionRequest
import com.dratebex.telleny.domain.error_handler.Result
import com.dratebex.telleny.feature.auth.domain.repository.AdminAuthRepository
import com.dratebex.telleny.feature.profile.domain.repository.ProfileRepository
import com.dratebex.telleny.feature.publishing.domain.repository.PublishingAdminRepository
import com.dratebex.telleny.feature.publishing.domain.repository.PublishingRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * REMOVE, TAKE_DOWN and SUSPEND count as destructive; APPROVE and DISMISS do not.
 */
fun ModerationAction.isDestructive(): Boolean =
    setOf(ModerationAction.REMOVE, ModerationAction.TAKE_DOWN, ModerationAction.SUSPEND).contains(this)

/**
 * Builds actions from the target type, then the kind. A held comment gets [APPROVE, REMOVE], and a
 * reported profile gets [SUSPEND, DISMISS].
 */
fun moderationActionsFor(item: ModerationQueueItemDTO): List<ModerationAction> {
    val list = when (item.targetType) {
        ReportTargetType.PUBLICATION ->
            if (item.kind == ModerationQueueKind.HELD_ITEM) {
                listOf(ModerationAction.APPROVE, ModerationAction.TAKE_DOWN)
            } else {
                listOf(ModerationAction.TAKE_DOWN)
            }

        ReportTargetType.COMMENT ->
            if (item.kind == ModerationQueueKind.HELD_ITEM) {
                listOf(ModerationAction.APPROVE, ModerationAction.REMOVE)
            } else {
                listOf(ModerationAction.REMOVE)
            }

        ReportTargetType.PROFILE -> listOf(ModerationAction.SUSPEND)
    }
    // DISMISS is appended only for REPORT entries, so held items can never be dismissed.
    return list + if (item.kind == ModerationQueueKind.REPORT) listOf(ModerationAction.DISMISS) else emptyList()
}

/*
 * Holds the screen state for an admin moderation queue and a professional-writer credential form,
 * all in one immutable UI state published through a StateFlow. Queue pages come from the admin
 * repository: a refresh replaces the first page, and loadMore appends later pages by cursor.
 * Selecting a row shows a preview built at once from the row's text snapshot, then fills it in
 * from the publishing or profile repositories. Moderation actions go through a confirm step, mark
 * the row pending, move the selection and then call the server. A success drops the row and a
 * failure keeps a record for retry. The writer form looks up an account before any grant or revoke
 * can be saved.
 */

/**
 * State holder for the admin content moderation surface.
 *
 * Owns the moderation queue (load, refresh, paginated append), the optimistic
 * action flow (a report must vanish from the queue the instant a decision is
 * made, and return only if the decision fails server-side), the resolved
 * item preview, and the professional-writer grant/revoke flow.
 */
class AdminModerationViewModel(
    internal val admin: PublishingAdminRepository,
    private val publishing: PublishingRepository,
    internal val profiles: ProfileRepository,
    internal val adminAuth: AdminAuthRepository,
) : ViewModel() {

    /**
     * The single source of truth: every change goes through update with copy, so each update sees
     * the latest state even when coroutines finish out of order.
     */
    internal val _state = MutableStateFlow(AdminModerationUiState())
    val state: StateFlow<AdminModerationUiState> = _state.asStateFlow()

    /**
     * Kept so a new refresh can cancel the one still running, and an older first-page response can
     * never overwrite a newer one.
     */
    private var loadJob: Job? = null
    private var previewJob: Job? = null

    // ---------- Queue ----------

    /** Called on screen entry; a no-op while a load is already in flight. */
    fun start() {
        if (_state.value.isLoading) return
        // Once something has loaded, coming back to the screen refreshes without the spinner, so
        // the current list stays visible while it reloads.
        if (_state.value.hasLoaded) refresh(quiet = true) else refresh()
    }

    /** Full reload of the queue. Pending-action marks survive a refresh. */
    fun refresh() = refresh(quiet = false)

    private fun refresh(quiet: Boolean) {
        loadJob?.cancel()
        // A quiet background refresh keeps whatever is on screen and resets
        // only the stale append error.
        _state.update {
            if (quiet) it.copy(loadMoreError = null)
            else it.copy(isLoading = true, loadError = null, loadMoreError = null)
        }
        loadJob = viewModelScope.launch {
            // A null cursor asks for the first page, and its items replace the list wholesale, so
            // pages appended earlier are dropped and nextCursor starts over.
            when (val result = admin.moderationQueue(cursor = null)) {
                is Result.OnSuccess -> _state.update { current ->
                    // Keep the open item open across a refresh only if
                    // the server still lists it.
                    val stillPresent = current.selectedId
                        ?.takeIf { id -> result.data.items.any { it.id == id } }
                    // If the open row is gone after a reload, the selection and its preview are
                    // both cleared. If it is still listed, the resolved preview is kept rather
                    // than rebuilt.
                    current.copy(
                        isLoading = false,
                        hasLoaded = true,
                        items = result.data.items,
                        nextCursor = result.data.nextCursor,
                        loadError = null,
                        selectedId = stillPresent,
                        preview = if (stillPresent != null) current.preview else null,
                    )
                }
                is Result.OnFailure -> _state.update {
                    // The existing items stay on screen. Setting hasLoaded even on failure makes
                    // the next start a quiet refresh.
                    it.copy(isLoading = false, hasLoaded = true, loadError = result.error)
                }
            }
        }
    }

    /** Appends the next slice under the server's cursor. */
    fun loadMore() {
        // A null cursor means the server has no further page, so there is nothing to append.
        val cursor = _state.value.nextCursor ?: return
        if (_state.value.isLoadingMore) return
        _state.update { it.copy(isLoadingMore = true, loadMoreError = null) }
        viewModelScope.launch {
            when (val result = admin.moderationQueue(cursor)) {
                is Result.OnSuccess -> _state.update { current ->
                    val known = current.items.mapTo(mutableSetOf()) { it.id }
                    // The queue can shift between requests. With known ids {a, b} and a page [b,
                    // c], only c is appended, so no id appears twice.
                    val appended = result.data.items.filter { it.id !in known }
                    current.copy(
                        items = current.items + appended,
                        nextCursor = result.data.nextCursor,
                        isLoadingMore = false,
                    )
                }
                is Result.OnFailure -> _state.update {
                    // Items already shown are kept. The error goes to loadMoreError, not loadError, so
                    // only the append row shows it.
                    it.copy(isLoadingMore = false, loadMoreError = result.error)
                }
            }
        }
    }

    fun setFilter(filter: ModerationFilter) {
        // The open row stays selected only if the new filter still matches it; otherwise the
        // detail pane closes.
        _state.update { current ->
            val stillShown = current.selected?.takeIf { filter.matches(it) }
            current.copy(
                filter = filter,
                selectedId = stillShown?.id,
                preview = if (stillShown != null) current.preview else null,
            )
        }
    }

    /** Opens an item's detail and resolves its preview. */
    fun select(itemId: String?) {
        previewJob?.cancel()
        // A null id and an id that is not in items both close the detail pane and any open
        // confirmation.
        val item = itemId?.let { id -> _state.value.items.firstOrNull { it.id == id } }
        if (item == null) {
            _state.update { it.copy(selectedId = null, preview = null, confirm = null) }
            return
        }
        val snapshot = snapshotPreview(item)
        // Comment rows have nothing more to fetch, so the snapshot is the final preview and no
        // coroutine starts.
        val needsResolve = item.targetType != ReportTargetType.COMMENT
        _state.update {
            it.copy(
                selectedId = item.id,
                preview = snapshot.copy(isLoading = needsResolve),
                confirm = null,
            )
        }
        if (!needsResolve) return
        // The snapshot is shown right away with isResolving set, and the fetched data replaces it
        // when it arrives.
        previewJob = viewModelScope.launch {
            val resolved = when (item.targetType) {
                ReportTargetType.PUBLICATION -> publicationPreview(item, snapshot)
                ReportTargetType.PROFILE -> profilePreview(item, snapshot)
                ReportTargetType.COMMENT -> snapshot
            }
            _state.update { current ->
                if (current.selectedId != item.id) {
                    current
                } else {
                    current.copy(preview = resolved.copy(isLoading = false))
                }
            }
        }
    }

    // ---------- Actions ----------

    /** Opens the inline review-reason confirmation for [action]. */
    fun beginAction(action: ModerationAction) {
        val item = _state.value.selected ?: return
        // Only actions that moderationActionsFor returns for this row can open a confirmation.
        if (action !in moderationActionsFor(item)) return
        _state.update { it.copy(confirm = ModerationConfirm(itemId = item.id, action = action)) }
    }

    fun setConfirmReason(reason: String) {
        // Does nothing when no confirmation is open, because confirm stays null.
        _state.update { current -> current.copy(confirm = current.confirm?.copy(reason = reason)) }
    }

    fun cancelAction() {
        _state.update { it.copy(confirm = null) }
    }

    /**
     * Confirms the open reason dialog. Advancing the queue (optimistic
     * removal) happens here, at the confirm; the server call runs in the
     * background.
     */
    fun confirmAction() {
        val current = _state.value
        val confirm = current.confirm ?: return
        if (!confirm.canConfirm) return
        // The row may have left items, for example after a refresh, since the dialog opened. In
        // that case nothing is sent.
        val item = current.items.firstOrNull { it.id == confirm.itemId } ?: return
        send(item, confirm.action, confirm.reason.trim())
    }

    fun retryFailedAction() {
        val failed = _state.value.failure ?: return
        // The stored reason is already trimmed, and the stored row is reused even if it no longer
        // appears in items.
        send(failed.item, failed.action, failed.reason)
    }

    fun dismissFailure() {
        _state.update { it.copy(failure = null) }
    }

    private fun send(item: ModerationQueueItemDTO, action: ModerationAction, reason: String) {
        // Advance BEFORE the server answers: the report is marked pending
        // so the same item cannot be actioned twice.
        val visible = _state.value.visibleItems
        val index = visible.indexOfFirst { it.id == item.id }
        // Picks the row to show next. With visible rows [a, b, c], acting on b moves to c and
        // acting on c moves back to b. If b is the only row, next is null and the pane closes.
        val next = visible.getOrNull(index + 1) ?: visible.getOrNull(index - 1)
        // The row is marked pending and the confirm, failure and lastAction fields are cleared in
        // one update, before any network work starts.
        _state.update {
            it.copy(
                pendingIds = it.pendingIds + item.id,
                confirm = null,
                failure = null,
                lastResolved = null,
            )
        }
        // The selection moves only when the acted-on row is the one open, so acting from elsewhere
        // leaves the pane alone.
        if (_state.value.selectedId == item.id) select(next?.id)

        viewModelScope.launch {
            // On success the row is removed from items and lastAction is recorded. On failure only
            // the pending mark is removed, so the row comes back, and a ModerationFailure is
            // stored for retryFailedAction.
            val request = ModerationActionRequest(
                targetType = item.targetType,
                targetId = item.targetId,
                action = action,
                reason = reason,
                revision = item.revision,
            )
            when (val result = admin.moderate(request)) {
                is Result.OnSuccess -> _state.update { current ->
                    current.copy(
                        items = current.items.filterNot { it.id == item.id },
                        pendingIds = current.pendingIds - item.id,
                        lastResolved = action,
                    )
                }
                is Result.OnFailure -> _state.update { current ->
                    current.copy(
                        pendingIds = current.pendingIds - item.id,
                        failure = ModerationFailure(item, action, reason, result.error),
                    )
                }
            }
        }
    }

    // ---------- Professional writers ----------

    fun setProfessionalQuery(value: String) = updatePro { it.copy(query = value, target = null) }

    /**
     * lookupError also carries save errors, so editing the reason clears whichever message is
     * shown.
     */
    fun setProfessionalReason(value: String) =
        updatePro { it.copy(reason = value, lookupError = null) }

    /** Resolves the typed username/id to the grantable account. */
    fun lookUpProfessional() {
        val query = _state.value.professional.query.trim()
        if (query.isEmpty()) return
        // Clears any earlier target, candidate and saved notice, so a stale account can't be
        // granted while the new lookup runs.
        updatePro { it.copy(isLookingUp = true, target = null, lookupError = null, justSaved = false) }
        // The lookup tries username, email or id through the admin auth repository and then
        // resolves the author profile (AdminModerationViewModelLookUpProfessional.kt).
        viewModelScope.launch { runProfessionalLookUp(query) }
    }

    fun grantProfessional() {
        val pro = _state.value.professional
        val target = pro.target ?: return
        // canSave is checked against the state read just above, before any saving flag is set.
        if (!pro.canSave) return
        saveCredential(target, grant = true, reason = pro.reason.trim())
    }

    /** Revoking is destructive, so it confirms before anything is sent. */
    fun requestRevokeProfessional() {
        if (!_state.value.professional.canSave) return
        updatePro { it.copy(confirmingRevoke = true) }
    }

    fun cancelRevokeProfessional() = updatePro { it.copy(confirmingRevoke = false) }

    fun confirmRevokeProfessional() {
        val pro = _state.value.professional
        val target = pro.target ?: return
        // The revoke dialog closes before the canSave check, so a blocked revoke still dismisses
        // it.
        updatePro { it.copy(confirmingRevoke = false) }
        if (!pro.canSave) return
        saveCredential(target, grant = false, reason = pro.reason.trim())
    }

    private fun saveCredential(target: ProfessionalTarget, grant: Boolean, reason: String) {
        // A failed save reports through saveError (AdminModerationViewModelSaveCredential.kt).
        updatePro { it.copy(isSaving = true, lookupError = null, saveError = null, justSaved = false) }
        viewModelScope.launch { sendCredential(grant, target, reason) }
    }

    // ---------- Helpers ----------

    private fun updatePro(change: (ProfessionalWritersState) -> ProfessionalWritersState) {
        // Routes every writer-form change through the shared state flow, so the form and the queue
        // can't overwrite each other.
        _state.update { it.copy(professional = change(it.professional)) }
    }

    /**
     * The degraded preview built purely from the queue row: what was not
     * snapshotted for a target type is simply absent, never guessed.
     */
    private fun snapshotPreview(item: ModerationQueueItemDTO): ModerationPreview {
        // A missing snapshot becomes an empty string, and each field below then turns it into
        // null.
        val snapshot = item.textSnapshot?.trim().orEmpty()
        return when (item.targetType) {
            ReportTargetType.PUBLICATION -> {
                // For "Title\nBody text" the title is "Title" and the synopsis is "Body text".
                // With no newline, substringAfter returns "", so the synopsis is null.
                val title = snapshot.substringBefore('\n').trim().takeIf { it.isNotBlank() }
                val synopsis = snapshot.substringAfter('\n', "").trim().takeIf { it.isNotBlank() }
                ModerationPreview(itemId = item.id, title = title, synopsis = synopsis)
            }
            ReportTargetType.COMMENT ->
                ModerationPreview(itemId = item.id, excerpt = snapshot.takeIf { it.isNotBlank() })
            ReportTargetType.PROFILE ->
                ModerationPreview(itemId = item.id, bio = snapshot.takeIf { it.isNotBlank() })
        }
    }

    /** Fills a publication preview from its detail and the excerpt of its first chapter. */
    internal suspend fun publicationPreview(item: ModerationQueueItemDTO, base: ModerationPreview): ModerationPreview {
        // If the detail request fails, the snapshot preview is returned unchanged.
        val detail = (publishing.detail(item.targetId) as? Result.OnSuccess)?.data ?: return base
        // The excerpt comes from the chapter with the lowest position. A failed chapter request,
        // or a publication with no chapters, leaves the excerpt null.
        val excerpt = detail.chapters.minByOrNull { it.position }?.let { chapter ->
            (publishing.chapter(item.targetId, chapter.position) as? Result.OnSuccess)
                ?.data?.markdown?.let { plainExcerpt(it) }
        }
        return base.copy(
            title = detail.card.title,
            synopsis = detail.synopsis.ifBlank { base.synopsis },
            excerpt = excerpt,
            authorName = detail.card.author.displayName,
            authorHandle = detail.card.author.username,
        )
    }

    /** Fills a profile preview from the author's public profile. */
    internal suspend fun profilePreview(item: ModerationQueueItemDTO, base: ModerationPreview): ModerationPreview {
        // If the profile request fails, the snapshot preview is returned unchanged. A null server
        // bio keeps the snapshot bio.
        val author = (profiles.getAuthor(item.targetId) as? Result.OnSuccess)?.data ?: return base
        return base.copy(
            authorName = author.author.displayName,
            authorHandle = author.author.username,
            bio = author.bio ?: base.bio,
        )
    }

    companion object {
        /**
         * The maximum number of characters taken before plainExcerpt cuts the text and adds the
         * ellipsis.
         */
        const val EXCERPT_LENGTH = 600
        const val DEFAULT_APPROVAL_REASON = "Approved after review"

        /** Strips markdown markers and headings; bounded for the preview pane. */
        fun plainExcerpt(markdown: String): String {
            // Trims each line, drops blank lines and lines starting with "#", joins the rest with
            // spaces and removes the characters * _ ` >. For example, "# Ch 1\n**Hi** there"
            // becomes "Hi there".
            val text = markdown.lineSequence()
                .map { it.trim() }
                .filter { it.isNotEmpty() && !it.startsWith("#") }
                .joinToString(" ")
                .replace(Regex("[*_`>]"), "")
                .trim()
            if (text.length <= EXCERPT_LENGTH) return text
            // Cuts back to the last space inside the first 600 characters so no word is split. If
            // there is no space in that range, the full 600 characters are kept.
            val cut = text.take(EXCERPT_LENGTH).substringBeforeLast(' ')
            // Trailing commas, semicolons and colons are removed so the ellipsis follows a word.
            return cut.trimEnd(',', ';', ':') + "…"
        }
    }
}
