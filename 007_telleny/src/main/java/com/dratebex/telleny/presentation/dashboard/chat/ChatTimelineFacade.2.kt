/*
 * Merges rows loaded from storage with rows still only held on screen, so locally sent user
 * messages and live assistant streams stay visible until a persisted copy replaces them. Each
 * function takes the fresh persisted rows and the currently shown rows, and returns the persisted
 * rows in their given order with any surviving transient rows appended after them. A transient row
 * is dropped once a persisted row matches it by id, or by run id for the run-based rules.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import com.dratebex.telleny.contracts.chat.ChatContextMode
import com.dratebex.telleny.feature.chat.domain.models.ChatMode
import com.dratebex.telleny.presentation.dashboard.chat.model.MessageUiModel

/**
 * Timeline merge/filter facade.
 *
 * The facade is stateless and side-effect free: its functions
 * accept current timeline rows plus the rows currently rendered, and return
 * a merged list.
 */
fun mergePersistedWithUnsettledLocalUserRows(
    persistedRows: List<MessageUiModel>,
    existingRows: List<MessageUiModel>,
): List<MessageUiModel> {
    // Only user rows marked TRANSIENT_LOCAL are candidates for carrying over; every other shown
    // row is replaced by the persisted list.
    val existingLocalUserRows =
        existingRows
            .filterIsInstance<MessageUiModel.UserMessage>()
            .filter { it.source == MessageUiModel.Source.TRANSIENT_LOCAL }
    if (existingLocalUserRows.isEmpty()) return persistedRows
    // Run ids of persisted user rows; rows with a null runId add nothing here.
    val persistedRunIds =
        persistedRows
            .filterIsInstance<MessageUiModel.UserMessage>()
            .filter { it.source == MessageUiModel.Source.PERSISTED }
            .mapNotNull { it.runId }
            .toHashSet()
    // Ids of every persisted row of any type, used to drop a local row that has already been
    // stored under the same id.
    val existingLocalUserRowsById = persistedRows.map { it.id }.toHashSet()
    // Example: a local row with runId "r1" is dropped when any persisted user row has runId "r1",
    // even with a different id; a local row with a null runId is kept unless its id matches.
    val settledLocalRows =
        existingLocalUserRows.filterNot { localRow ->
            localRow.id in existingLocalUserRowsById ||
                (localRow.runId?.let(persistedRunIds::contains) == true)
        }
    // Returns the persisted list itself, not a copy, when nothing survives.
    if (settledLocalRows.isEmpty()) return persistedRows
    return persistedRows + settledLocalRows
}

/**
 * Unlike the merge above, this looks only at local user rows of one run and matches them by run
 * alone, not by id.
 */
fun mergePersistedWithTransientLocalRowsForRun(
    persistedRows: List<MessageUiModel>,
    existingRows: List<MessageUiModel>,
    runId: String,
): List<MessageUiModel> {
    val localUserRows =
        existingRows
            .filterIsInstance<MessageUiModel.UserMessage>()
            .filter { it.source == MessageUiModel.Source.TRANSIENT_LOCAL && it.runId == runId }
    if (localUserRows.isEmpty()) return persistedRows
    val persistedHasUserForRun =
        persistedRows.any { row ->
            row is MessageUiModel.UserMessage &&
                row.runId == runId &&
                row.source == MessageUiModel.Source.PERSISTED
        }

    // Keep the optimistic user row until persisted rows include a user row for that run.
    if (persistedHasUserForRun) return persistedRows

    return persistedRows + localUserRows
}

/**
 * Keeps assistant and reasoning rows still streaming for one run, so they stay visible while their
 * persisted copies are not yet loaded.
 */
fun mergePersistedWithActiveAssistantStreamForRun(
    persistedRows: List<MessageUiModel>,
    existingRows: List<MessageUiModel>,
    runId: String,
): List<MessageUiModel> {
    val active =
        existingRows
            .filter { it is MessageUiModel.AssistantMessage || it is MessageUiModel.ReasoningMessage }
            .filter { it.source == MessageUiModel.Source.TRANSIENT_STREAM && it.runId == runId }
    if (active.isEmpty()) return persistedRows
    // A live row whose id is already persisted is dropped in favour of the persisted copy.
    val persistedIds = persistedRows.map { it.id }.toHashSet()
    // Any persisted reasoning row for the run, whatever its source, hides every live reasoning row
    // of that run, while live assistant rows are only dropped by id.
    val persistedReasoningForRun =
        persistedRows.any { row ->
            row is MessageUiModel.ReasoningMessage && row.runId == runId
        }
    val filteredLive =
        active.filter { live ->
            if (live.id in persistedIds) return@filter false
            if (persistedReasoningForRun && live is MessageUiModel.ReasoningMessage) return@filter false
            true
        }
    return persistedRows + filteredLive
}

/**
 * Maps the backend chat context mode to the feature chat mode.
 */
internal fun ChatContextMode.toChatMode(): ChatMode =
    when (this) {
        // The when is exhaustive, so a new ChatContextMode value fails to compile until mapped
        // here and in shouldBootstrapActiveTimelineKeyForRefresh.
        ChatContextMode.CHAT -> ChatMode.CHAT
        ChatContextMode.STORY -> ChatMode.STORY
    }
