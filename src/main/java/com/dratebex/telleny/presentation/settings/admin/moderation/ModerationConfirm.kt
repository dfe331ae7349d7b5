/*
 * Models one pending moderation confirm for an item; both flags are recomputed from action and
 * reason on every read.
 */
package com.dratebex.telleny.presentation.settings.admin.moderation

import com.dratebex.telleny.contracts.publishing.ModerationAction

/**
 * A pending confirm. `reasonRequired` follows the action: required for every action
 * other than APPROVE, optional for APPROVE.
 * `canConfirm` is true when the reason is not required, or it is, but non-blank. Pure.
 */
data class ModerationConfirm(val itemId: String, val action: ModerationAction, val reason: String = "") {
    val reasonRequired: Boolean get() = action != ModerationAction.APPROVE
    /**
     * Example: a non-APPROVE action with reason "  " gives false, while APPROVE with an empty
     * reason gives true.
     */
    val canConfirm: Boolean get() = !reasonRequired || reason.isNotBlank()
}
