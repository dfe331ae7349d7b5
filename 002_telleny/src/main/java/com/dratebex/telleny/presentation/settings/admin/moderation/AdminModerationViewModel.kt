/*
 * Top-level helpers of the admin moderation screen: which actions a queue item offers and which of
 * them are destructive. The view model itself is in AdminModerationViewModel.2.kt.
 */
package com.dratebex.telleny.presentation.settings.admin.moderation

import com.dratebex.telleny.contracts.publishing.ModerationAction
import com.dratebex.telleny.contracts.publishing.ModerationQueueItemDTO
import com.dratebex.telleny.contracts.publishing.ModerationQueueKind
import com.dratebex.telleny.contracts.publishing.ReportTargetType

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
