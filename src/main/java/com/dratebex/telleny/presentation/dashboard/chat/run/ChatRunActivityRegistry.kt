/*
 * Tracks at most one live AI run per chat for the bound account and publishes it as a StateFlow
 * map keyed by chat id. Run creation, status events and server snapshots all pass the same account
 * check, so bindAccount must come first; updates for another or null account are dropped, and
 * terminal statuses remove entries.
 */
package com.dratebex.telleny.presentation.dashboard.chat.run

import com.dratebex.telleny.contracts.chat.ActiveAiRunDTO
import com.dratebex.telleny.contracts.chat.AiRunCreatedResponse
import com.dratebex.telleny.contracts.chat.AiRunStatusDTO
import com.dratebex.telleny.contracts.chat.ChatContextMode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ChatRunActivityRegistry {
    private val _activities = MutableStateFlow<Map<String, ChatRunActivity>>(emptyMap())
    val activities: StateFlow<Map<String, ChatRunActivity>> = _activities.asStateFlow()
    private var accountId: String? = null

    /**
     * Rebinding the same account keeps existing entries, while switching accounts (including to
     * null) discards every entry from the previous one.
     */
    fun bindAccount(newAccountId: String?) {
        if (accountId == newAccountId) return
        accountId = newAccountId
        _activities.value = emptyMap()
    }

    fun markCreated(accountId: String?, run: AiRunCreatedResponse) {
        mark(
            accountId = accountId,
            chatId = run.chatId,
            runId = run.runId,
            status = run.status,
            mode = run.mode,
            queuePosition = run.queuePosition
        )
    }

    fun markStatus(
        accountId: String?,
        chatId: String,
        runId: String,
        status: AiRunStatusDTO,
        mode: ChatContextMode,
        queuePosition: Int? = null
    ) {
        mark(
            accountId = accountId,
            chatId = chatId,
            runId = runId,
            status = status,
            mode = mode,
            queuePosition = queuePosition
        )
    }

    /**
     * Rebuilds the whole map from a server snapshot, dropping finished runs and keeping one run
     * per chat: given a PAUSED and a QUEUED run for one chat, the QUEUED one wins.
     */
    fun replaceFromServer(accountId: String?, runs: List<ActiveAiRunDTO>) {
        if (accountId == null || accountId != this.accountId) return
        _activities.value = runs.mapNotNull { run ->
            val localStatus = run.status.toActivityStatus() ?: return@mapNotNull null
            ChatRunActivity(
                accountId = accountId,
                chatId = run.chatId,
                runId = run.runId,
                status = localStatus,
                mode = run.mode,
                updatedAt = run.updatedAt
            )
        }
            .groupBy { it.chatId }
            .mapValues { (_, activitiesForChat) -> activitiesForChat.maxWithOrNull(activityPriorityComparator)!! }
    }

    /**
     * Without runId any entry for the chat is removed; with one, only a matching run is removed,
     * so a late end event for an older run leaves a newer run in place.
     */
    fun clear(chatId: String, runId: String? = null) {
        val current = _activities.value[chatId] ?: return
        if (runId != null && current.runId != runId) return
        _activities.value = _activities.value - chatId
    }

    private fun mark(
        accountId: String?,
        chatId: String,
        runId: String,
        status: AiRunStatusDTO,
        mode: ChatContextMode,
        queuePosition: Int?
    ) {
        if (accountId == null || accountId != this.accountId) return
        val activityStatus = status.toActivityStatus()
        // A COMPLETED, FAILED or CANCELLED status ends the activity, which is removed only if it
        // is still the stored run.
        if (activityStatus == null) {
            clear(chatId, runId)
            return
        }
        val current = _activities.value[chatId]
        // A late queued update must not downgrade a run that is already running.
        if (
            current?.runId == runId &&
            current.status == ChatRunActivityStatus.RUNNING &&
            activityStatus == ChatRunActivityStatus.QUEUED
        ) {
            return
        }
        // Any other update overwrites the chat's entry, so a new runId replaces the previous run.
        _activities.value += chatId to ChatRunActivity(
            accountId = accountId,
            chatId = chatId,
            runId = runId,
            status = activityStatus,
            mode = mode,
            queuePosition = queuePosition
        )
    }
}

/**
 * Higher numbers win in the comparator below: RUNNING beats QUEUED, which beats PAUSED.
 */
private fun statusPriority(status: ChatRunActivityStatus): Int =
    when (status) {
        ChatRunActivityStatus.PAUSED -> 0
        ChatRunActivityStatus.QUEUED -> 1
        ChatRunActivityStatus.RUNNING -> 2
    }

/**
 * Runs with equal status are compared by updatedAt as text, a missing time sorting first, then by
 * runId.
 */
private val activityPriorityComparator = compareBy<ChatRunActivity>(
    { statusPriority(it.status) },
    { it.updatedAt.orEmpty() },
    { it.runId }
)

private fun AiRunStatusDTO.toActivityStatus(): ChatRunActivityStatus? =
    when (this) {
        AiRunStatusDTO.PENDING -> ChatRunActivityStatus.QUEUED
        AiRunStatusDTO.RUNNING -> ChatRunActivityStatus.RUNNING
        AiRunStatusDTO.PAUSED -> ChatRunActivityStatus.PAUSED
        AiRunStatusDTO.COMPLETED,
        AiRunStatusDTO.FAILED,
        AiRunStatusDTO.CANCELLED -> null
    }
