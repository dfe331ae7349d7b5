/*
 * Splits the moderation queue into four views by checking each item's kind and, for held items,
 * its target type; ALL accepts every item.
 */
package com.dratebex.telleny.presentation.settings.admin.moderation

import com.dratebex.telleny.contracts.publishing.ModerationQueueItemDTO
import com.dratebex.telleny.contracts.publishing.ModerationQueueKind
import com.dratebex.telleny.contracts.publishing.ReportTargetType

/** Which slice of the queue the admin is looking at. */
enum class ModerationFilter {
    ALL,
    HELD_PUBLICATIONS,
    HELD_COMMENTS,
    REPORTS,
    ;

    fun matches(item: ModerationQueueItemDTO): Boolean =
        when (this) {
            ALL -> true
            HELD_PUBLICATIONS ->
                item.kind == ModerationQueueKind.HELD_ITEM &&
                    item.targetType == ReportTargetType.PUBLICATION
            HELD_COMMENTS ->
                item.kind == ModerationQueueKind.HELD_ITEM &&
                    item.targetType == ReportTargetType.COMMENT
            // REPORTS ignores targetType, so reports on publications and comments both land here,
            // while held items never do.
            REPORTS -> item.kind == ModerationQueueKind.REPORT
        }
}
