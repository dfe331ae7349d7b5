/*
 * Holds the admin announcement composer's screen state in one StateFlow and turns the admin's
 * actions into calls on the announcement and admin-auth repositories. Field setters only copy
 * input into the state. Backend actions go through run, which lets one action run at a time and
 * records its busy kind, error and notice. Every announcement the backend returns passes through
 * open, which makes it current, merges it into the history, seeds the edit fields and starts or
 * stops the status poll. Audience changes cancel the pending preview count and start a new one,
 * and a count is applied only while its audience is still the selected one.
 */
package com.dratebex.telleny.presentation.settings.admin.announcements

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dratebex.telleny.contracts.notification.AnnouncementCopyDTO
import com.dratebex.telleny.contracts.notification.AnnouncementResponse
import com.dratebex.telleny.contracts.notification.AnnouncementSourceLanguage
import com.dratebex.telleny.contracts.notification.AnnouncementStatus
import com.dratebex.telleny.contracts.notification.CreateAnnouncementRequest
import com.dratebex.telleny.contracts.notification.NotificationPlatformContract
import com.dratebex.telleny.feature.auth.domain.SessionStorage
import com.dratebex.telleny.feature.auth.domain.repository.AdminAuthRepository
import com.dratebex.telleny.feature.notification.AdminAnnouncementRepository

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Drives the admin announcement composer.
 *
 * [write] sends the draft to the backend, which processes it asynchronously. [startPolling] watches the
 * current announcement in [_state] while its status is in flight. [revise], [approve] and [send] each call
 * the backend and fold the returned announcement back into the state.
 */
class AdminAnnouncementsViewModel(
    private val repository: AdminAnnouncementRepository,
    internal val adminAuth: AdminAuthRepository,
    sessionStorage: SessionStorage,
    private val pollIntervalMs: Long = 2000L,
) : ViewModel() {

    /**
     * Every change goes through update, so coroutines that finish concurrently each apply their
     * copy to the latest state rather than to a stale snapshot.
     */
    internal val _state = MutableStateFlow(AdminAnnouncementsUiState())
    val state: StateFlow<AdminAnnouncementsUiState> = _state.asStateFlow()

    /** Watches the one announcement that is still moving through the pipeline. */
    private var poll: Job? = null

    /** The announcement id the active poll is watching. */
    private var pollingId: String? = null

    /** Cancelled by every audience change so a slow preview can never overwrite a newer one. */
    private var previewJob: Job? = null

    /** Set once the startup coroutine has finished. */
    internal var bootstrapped = false

    /**
     * Tracks the signed-in user's admin-console capability (AdminAnnouncementsViewModelAuthorization.kt):
     * isAuthorized follows it, and history and preview load once, the first time it is granted.
     */
    init {
        viewModelScope.launch { observeAuthorization(sessionStorage) }
    }

    fun setDraftText(value: String) = _state.update { it.copy(draftText = value) }

    fun setUseWritingAgent(value: Boolean) {
        _state.update { it.copy(useWritingAgent = value) }
    }

    fun setOwnTitle(value: String) = _state.update { it.copy(ownTitle = value) }

    fun setOwnLanguage(value: AnnouncementSourceLanguage) = _state.update { it.copy(ownLanguage = value) }

    /**
     * Creates an announcement from the draft, either handed to the Writing Agent or sent with the admin's
     * own title and language.
     */
    fun write() {
        val s = _state.value
        // When canWrite is false nothing is sent and the draft stays as it is.
        if (!s.canWrite) return
        // The agent path sends only the trimmed text and leaves every other request field at its
        // default; the own-copy path also sends the trimmed title and the chosen language, with
        // userInputIsFinalMessage false.
        val command = if (s.useWritingAgent) {
            CreateAnnouncementRequest(text = s.draftText.trim())
        } else {
            CreateAnnouncementRequest(
                text = s.draftText.trim(),
                useWritingAgent = false,
                title = s.ownTitle.trim(),
                sourceLanguage = s.ownLanguage,
            )
        }
        run(AnnouncementBusy.WRITING) {
            // The draft and own title are cleared only on success, so a failed create leaves the
            // input in place for a retry while run shows the error.
            repository.create(command).onSuccess { open(it); _state.update { s -> s.copy(draftText = "", ownTitle = "") }; refreshHistory() }
        }
    }

    fun setFeedback(value: String) = _state.update { it.copy(feedback = value) }

    fun setEditTitle(value: String) = _state.update { it.copy(editTitle = value) }

    fun setEditBody(value: String) = _state.update { it.copy(editBody = value) }

    fun revise() {
        val s = _state.value
        val current = s.current ?: return
        // Needs both a current announcement and canRevise; the feedback is sent trimmed.
        if (!s.canRevise) return
        run(AnnouncementBusy.REVISING) {
            // Feedback is cleared only after the backend accepts the revision, and open then
            // installs the returned copy.
            repository.revise(current.id, s.feedback.trim()).onSuccess { open(it); _state.update { s -> s.copy(feedback = "") } }
        }
    }

    /** Approve the candidate with the edited title and body. */
    fun approve() {
        val s = _state.value
        val current = s.current ?: return
        if (!s.canApprove) return
        run(AnnouncementBusy.APPROVING) {
            // Sends the trimmed edit fields, which open seeded from the approved or polished copy
            // and which the admin may have changed since.
            val edit = AnnouncementCopyDTO(
                title = s.editTitle.trim(),
                body = s.editBody.trim(),
            )
            repository.approve(current.id, edit).onSuccess { open(it) }
        }
    }

    fun discard() {
        val current = _state.value.current ?: return
        run(AnnouncementBusy.DISCARDING) {
            // On success the composer is reset and the history reloaded, so the discarded item is
            // shown as the backend now reports it.
            repository.discard(current.id).onSuccess { startNew(); refreshHistory() }
        }
    }

    /** Back to an empty composer, keeping nothing of the announcement on screen. */
    fun startNew() {
        // Cancelling the poll first stops a late poll result from reinstalling the cleared
        // announcement. The draft, audience and history are kept.
        poll?.cancel()
        _state.update {
            it.copy(current = null, editTitle = "", editBody = "", feedback = "", testDelivery = null, errorMessage = null, infoMessage = null)
        }
    }

    /** Re-open a historical announcement, then refresh it from the backend if it is still the current one. */
    fun openHistory(id: String) {
        // An id that is not in the loaded history is ignored; a known entry is shown at once from
        // the cached copy.
        val known = _state.value.history.firstOrNull { it.id == id } ?: return
        open(known)
        viewModelScope.launch {
            // The fresh copy is applied only if the admin has not opened something else meanwhile;
            // a failed fetch is ignored and the cached copy stays.
            repository.get(id).onSuccess { fresh ->
                if (_state.value.current?.id == id) open(fresh)
            }
        }
    }

    fun togglePlatform(platform: NotificationPlatformContract) {
        // Each toggle adds or removes the platform and then recounts the audience.
        _state.update { it.copy(platforms = toggled(it.platforms, platform)) }
        refreshPreview()
    }

    fun toggleLanguage(locale: String) {
        _state.update { it.copy(languages = toggled(it.languages, locale)) }
        refreshPreview()
    }

    fun clearAudience() {
        // Clears platforms, languages and users in one update, so only one recount is started.
        _state.update { it.copy(platforms = emptySet(), languages = emptySet(), users = emptyList()) }
        refreshPreview()
    }

    fun setUserQuery(value: String) = _state.update { it.copy(userQuery = value) }

    fun addUser() {
        val query = _state.value.userQuery.trim()
        // A blank query does nothing; otherwise the query is sent trimmed.
        if (query.isEmpty()) return
        run(AnnouncementBusy.FINDING_USER) {
            // Looks the account up by email or username (AdminAnnouncementsViewModelAddUser.kt).
            addUserByQuery(query)
        }
    }

    fun removeUser(id: String) {
        // Removes every entry with that id, then recounts.
        _state.update { it.copy(users = it.users.filterNot { user -> user.id == id }) }
        refreshPreview()
    }

    /**
     * Recount the audience. Cancels any preview already in flight, and applies a result only while the
     * audience it was counted for is still the selected one.
     */
    fun refreshPreview() {
        // Cancelling the earlier job keeps its result from landing after a newer one.
        previewJob?.cancel()
        // The audience is captured before the launch so the result can be checked against it.
        // Example: toggle platform A, then B; a count for {A} that still completes no longer
        // matches {A, B} and is dropped.
        val audience = _state.value.audience
        // A failure sets the error but leaves the last preview in place.
        previewJob = viewModelScope.launch {
            repository.previewAudience(audience)
                .onSuccess { preview -> if (_state.value.audience == audience) _state.update { it.copy(preview = preview) } }
                .onFailure { e -> _state.update { it.copy(errorMessage = e.message) } }
        }
    }

    /** Deliver a test to the caller's own devices. */
    fun sendTest() {
        val s = _state.value
        val current = s.current ?: return
        // A test needs an idle state and status TRANSLATED; it still passes the selected audience,
        // with testOnly true.
        if (s.busy != null || current.status != AnnouncementStatus.TRANSLATED) return
        run(AnnouncementBusy.TESTING) {
            repository.send(current.id, s.audience, test = true).onSuccess { response ->
                val delivery = response.testDelivery
                // The notice depends on devicesSucceeded: null or 0 gives the no-device message,
                // while 2 gives "Sent to 2 of your devices".
                _state.update {
                    it.copy(
                        testDelivery = delivery,
                        infoMessage = if ((delivery?.devicesSucceeded ?: 0) > 0) "Sent to ${delivery?.devicesSucceeded} of your devices. Check your phone." else "None of your devices accepted it.",
                    )
                }
            }
        }
    }

    /** Broadcast the current announcement to the selected audience. */
    fun send() {
        val s = _state.value
        val current = s.current ?: return
        // canSend gates the real broadcast.
        if (!s.canSend) return
        run(AnnouncementBusy.SENDING) {
            // The returned announcement goes through open, which starts polling while its status
            // is in flight.
            repository.send(current.id, s.audience, test = false).onSuccess { response -> open(response.announcement); refreshHistory() }
        }
    }

    /**
     * Clears the error and the notice together.
     */
    fun dismissMessages() = _state.update { it.copy(errorMessage = null, infoMessage = null) }

    /** Load the announcement history. A failure is shown as an error and leaves the list as it was. */
    fun refreshHistory() {
        viewModelScope.launch {
            // isLoadingHistory is set before the call and reset in both outcomes.
            _state.update { it.copy(isLoadingHistory = true) }
            repository.list().onSuccess { items ->
                _state.update { it.copy(history = items, isLoadingHistory = false) }
            }.onFailure { e ->
                _state.update { it.copy(isLoadingHistory = false, errorMessage = e.message) }
            }
        }
    }

    /**
     * Install [announcement] as the current one and decide whether it needs watching.
     *
     * Watching is driven by the status it reports: polling starts while the status is in flight and stops
     * otherwise.
     */
    private fun open(announcement: AnnouncementResponse) {
        // The approved copy is used when present, otherwise the polished one; it seeds the edit
        // fields unless the same copy is reopened.
        val approvedOrPolished = announcement.approved ?: announcement.polished
        _state.update {
            // Reopening the same copy keeps the admin's in-progress edits.
            val sameCopy = it.current?.id == announcement.id && it.current?.polished == announcement.polished
            // An existing history entry is replaced where it stands, keeping the order, and an
            // unseen announcement is put first.
            val history = if (it.history.any { h -> h.id == announcement.id }) {
                it.history.map { h -> if (h.id == announcement.id) announcement else h }
            } else {
                listOf(announcement) + it.history
            }
            // The test delivery result is kept only when the same announcement is reopened, so
            // switching announcements clears the previous test.
            it.copy(
                current = announcement,
                history = history,
                editTitle = if (sameCopy) it.editTitle else approvedOrPolished.title,
                editBody = if (sameCopy) it.editBody else approvedOrPolished.body,
                testDelivery = if (it.current?.id == announcement.id) it.testDelivery else null,
            )
        }

        // In-flight statuses start the poll, which is a no-op while one is already active for the
        // same announcement; any other status cancels it.
        if (announcement.status in AdminAnnouncementsUiState.IN_FLIGHT) startPolling(announcement.id) else poll?.cancel()
        // A finished send changes the history entry, so reload it.
        if (announcement.status == AnnouncementStatus.SENT || announcement.status == AnnouncementStatus.FAILED) refreshHistory()
    }

    private fun startPolling(id: String) {
        // Only one poll runs at a time.
        if (poll?.isActive == true && pollingId == id) return
        poll?.cancel()
        pollingId = id
        poll = viewModelScope.launch {
            while (true) {
                // The delay comes first, so the first fetch happens one interval after open, 2000
                // ms by default.
                delay(pollIntervalMs)
                // The poll ends as soon as another announcement becomes current or the composer
                // has been cleared.
                if (_state.value.current?.id != id) return@launch
                // A failed fetch is skipped and retried after the next interval.
                val fresh = repository.get(id).getOrNull() ?: continue
                if (_state.value.current?.id != id) return@launch
                // open cancels this poll when the status has left the in-flight set, and the check
                // below ends the loop in the same case.
                open(fresh)
                if (fresh.status !in AdminAnnouncementsUiState.IN_FLIGHT) return@launch
            }
        }
    }

    /** Single-flight: runs one action at a time, marking the state busy while it runs. */
    private fun run(kind: AnnouncementBusy, block: suspend () -> Result<*>) {
        // An action started while another runs is dropped, not queued.
        if (_state.value.busy != null) return
        // busy is set before the launch, so a second tap that arrives before the coroutine starts
        // is already rejected. Any earlier error and notice are cleared.
        _state.update { it.copy(busy = kind, errorMessage = null, infoMessage = null) }
        viewModelScope.launch {
            // busy is cleared in both outcomes; a failure shows the exception's message.
            block()
                .onSuccess { _state.update { s -> s.copy(busy = null) } }
                .onFailure { e -> _state.update { s -> s.copy(busy = null, errorMessage = e.message) } }
        }
    }

    /**
     * Toggling "ios" in {"ios"} gives the empty set; toggling "android" in {"ios"} gives {"ios",
     * "android"}.
     */
    private fun <T> toggled(set: Set<T>, value: T): Set<T> = if (value in set) set - value else set + value
}
