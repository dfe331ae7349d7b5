/*
 * Serializable request applying a moderation action to one report target; an omitted revision
 * decodes as null.
 */
package com.dratebex.telleny.contracts.publishing

import kotlinx.serialization.Serializable

@Serializable
data class ModerationActionRequest(
    val targetType: ReportTargetType,
    val targetId: String,
    val action: ModerationAction,
    val reason: String,
    val revision: Long? = null
)
