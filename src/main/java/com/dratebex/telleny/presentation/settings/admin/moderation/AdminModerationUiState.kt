/*
 * Holds one immutable snapshot of the moderation screen: the loading and paging flags for the
 * queue, the chosen filter and selection, and the pending, confirm, failure and professional
 * writers sub-states. The derived getters recompute on every access from items, pendingIds and
 * filter. A copy with a changed pendingIds therefore hides or restores an item in the list, the
 * selection and the counts at once, with no second field to keep in step.
 */
package com.dratebex.telleny.presentation.settings.admin.moderation

import com.dratebex.telleny.contracts.publishing.ModerationAction
import com.dratebex.telleny.contracts.publishing.ModerationQueueItemDTO
import com.dratebex.telleny.domain.error_handler.DataError

/**
 * State of the admin moderation screen. [pendingIds] is kept apart from `items` so that
 * items with an action in flight are hidden from the visible list, the selection and the
 * filter counts.
 */
data class AdminModerationUiState(
    val isLoading: Boolean = false,
    val hasLoaded: Boolean = false,
    val loadError: DataError.Remote? = null,

    val items: List<ModerationQueueItemDTO> = emptyList(),
    val nextCursor: String? = null,
    val isLoadingMore: Boolean = false,
    val loadMoreError: DataError.Remote? = null,

    val filter: ModerationFilter = ModerationFilter.ALL,
    val selectedId: String? = null,

    /** Preview of the selected item, or null. */
    val preview: ModerationPreview? = null,

    /** Ids of queue items with an action in flight. */
    val pendingIds: Set<String> = emptySet(),

    /** An action awaiting confirmation, or null. */
    val confirm: ModerationConfirm? = null,

    val failure: ModerationFailure? = null,
    val lastResolved: ModerationAction? = null,

    /** State of the professional writers section. */
    val professional: ProfessionalWritersState = ProfessionalWritersState(),
) {
    /** Items that are not pending and match the current [filter]. */
    val visibleItems: List<ModerationQueueItemDTO>
        get() = items.filter { it.id !in pendingIds && filter.matches(it) }

    /** The item with [selectedId], or null if none is selected or it is pending. */
    val selected: ModerationQueueItemDTO?
        get() = selectedId?.let { id -> items.firstOrNull { it.id == id && it.id !in pendingIds } }

    /**
     * Counts like visibleItems but for the given filter, whose parameter shadows the current one;
     * with items a, b and c, b pending and all matching, it returns 2.
     */
    fun count(filter: ModerationFilter): Int = items.count { it.id !in pendingIds && filter.matches(it) }
}
