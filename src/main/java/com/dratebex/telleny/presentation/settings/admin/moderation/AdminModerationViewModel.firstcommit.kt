/*
 * Holds one state flow for an admin moderation screen: a professional-status form and a moderation
 * queue. The text setters fill query and reason, lookUpProfessional fills lookedUpProfessional,
 * and grantProfessional and requestRevokeProfessional then need that user, a non-blank reason and
 * a current user who passes the admin check. The send method posts a moderation action and removes
 * the queue entries it settles. Top-level helpers choose which actions an item offers and which of
 * them are destructive.
 */
package com.dratebex.telleny.presentation.settings.admin.moderation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dratebex.telleny.contracts.publishing.ModerationAction
import com.dratebex.telleny.contracts.publishing.ModerationActionRequest
import com.dratebex.telleny.contracts.publishing.ModerationQueueItemDTO
import com.dratebex.telleny.contracts.publishing.ModerationQueueKind
import com.dratebex.telleny.contracts.publishing.ReportTargetType
import com.dratebex.telleny.domain.error_handler.DataError
import com.dratebex.telleny.domain.error_handler.Result
import com.dratebex.telleny.feature.publishing.domain.repository.PublishingAdminRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel

@KoinViewModel
class AdminModerationViewModel(
    private val admin: PublishingAdminRepository,
    private val professionals: ProfessionalGrantManager,
) : ViewModel() {
    /**
     * The single mutable state; every change goes through update, which reapplies its lambda if
     * another write lands first, so concurrent coroutine results are not lost.
     */
    private val _state = MutableStateFlow(AdminModerationUiState())
    val state: StateFlow<AdminModerationUiState> = _state.asStateFlow()

    /**
     * False whenever currentUserId is null; otherwise professionals decides.
     */
    private fun isAdmin(): Boolean = state.value.currentUserId?.let { professionals.isAdmin(it) } ?: false

    fun lookUpProfessional() {
        // The query is trimmed, so a query of only spaces does nothing, as does a caller who fails
        // the admin check.
        val name = state.value.professionalQuery.trim()
        if (name.isEmpty() || !isAdmin()) return
        viewModelScope.launch {
            // Any failure is stored as DataError.Remote.SERVERERROR, whatever error the lookup
            // returned; success only replaces lookedUpProfessional.
            when (val result = professionals.lookupUser(name)) {
                is Result.OnSuccess -> _state.update { it.copy(lookedUpProfessional = result.data) }
                is Result.OnFailure -> _state.update { it.copy(professionalFailure = DataError.Remote.SERVERERROR) }
            }
        }
    }

    fun setProfessionalQuery(value: String) = _state.update { it.copy(professionalQuery = value) }

    fun setProfessionalReason(value: String) = _state.update { it.copy(professionalReason = value) }

    /** Requests revocation of the looked-up user's professional status. */
    fun requestRevokeProfessional() {
        // Each missing precondition returns silently before isGranting is touched: no looked-up
        // user, a blank trimmed reason, no admin rights, or no currentUserId.
        val user = state.value.lookedUpProfessional ?: return
        val reason = state.value.professionalReason.trim()
        if (reason.isEmpty() || !isAdmin()) return
        val userId = state.value.currentUserId ?: return
        // The progress flag is raised and the old failure is cleared before launching, and both
        // result branches lower the flag again.
        _state.update { it.copy(isGranting = true, professionalFailure = null) }
        viewModelScope.launch {
            // The arguments are the target user's id, the acting admin's id, then the trimmed
            // reason.
            when (val result = professionals.requestRevokeProfessional(user.userId, userId, reason)) {
                is Result.OnSuccess -> _state.update {
                    // Success clears the whole form but, unlike a grant, leaves justGranted as it
                    // was.
                    it.copy(
                        isGranting = false,
                        lookedUpProfessional = null,
                        professionalQuery = "",
                        professionalReason = "",
                    )
                }

                is Result.OnFailure -> _state.update {
                    it.copy(isGranting = false, professionalFailure = result.error)
                }
            }
        }
    }

    fun grantProfessional() {
        // Despite its name, userId holds the looked-up record; its own userId field is what gets
        // sent below.
        val userId = state.value.lookedUpProfessional ?: return
        val reason = state.value.professionalReason.trim()
        if (reason.isEmpty() || !isAdmin()) return
        val currentUserId = state.value.currentUserId ?: return
        _state.update { it.copy(isGranting = true, professionalFailure = null) }
        viewModelScope.launch {
            when (val result = professionals.grantProfessional(userId.userId, currentUserId, reason)) {
                is Result.OnSuccess -> _state.update {
                    // justGranted marks a completed grant; nothing in this class sets it back to
                    // false.
                    it.copy(
                        isGranting = false,
                        justGranted = true,
                        lookedUpProfessional = null,
                        professionalQuery = "",
                        professionalReason = "",
                    )
                }

                is Result.OnFailure -> _state.update { it.copy(isGranting = false, professionalFailure = result.error) }
            }
        }
    }

    /** Sends [action] for [item] and settles its pending state. */
    fun send(item: ModerationQueueItemDTO, action: ModerationAction, reason: String) {
        // This runs without an admin check; the item is marked pending until the request settles.
        // A blank reason such as "   " is sent as "Approved after review" unless the action is
        // destructive, and the item's revision travels with the request.
        _state.update { it.copy(pendingIds = it.pendingIds + item.id) }
        viewModelScope.launch {
            val request = ModerationActionRequest(
                targetType = item.targetType,
                targetId = item.targetId,
                action = action,
                reason = if (action.isDestructive()) reason else reason.ifBlank { "Approved after review" },
                revision = item.revision,
            )
            // On success, every entry for the same target is dropped. For example, a DISMISS on a
            // report about comment 7 removes only REPORT entries, so a HELD_ITEM for comment 7
            // stays, while REMOVE clears both.
            when (val result = admin.moderate(request)) {
                is Result.OnSuccess -> _state.update {
                    // Every queue entry for the same target is settled by this action; a dismissal only settles reports.
                    val resolved = it.items
                        .filter { q ->
                            q.targetType == item.targetType && q.targetId == item.targetId &&
                                (action != ModerationAction.DISMISS || q.kind == ModerationQueueKind.REPORT)
                        }.map { q -> q.id }.toSet()
                    it.copy(
                        items = it.items.filterNot { q -> q.id in resolved },
                        pendingIds = it.pendingIds - item.id,
                        lastAction = action,
                    )
                }

                is Result.OnFailure -> _state.update {
                    // The queue is left intact. The failure keeps the caller's original reason
                    // rather than the default text, and casts the error to DataError.Remote.
                    it.copy(
                        pendingIds = it.pendingIds - item.id,
                        failure = ModerationFailure(item, action, reason, result.error as DataError.Remote),
                    )
                }
            }
        }
    }
}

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
