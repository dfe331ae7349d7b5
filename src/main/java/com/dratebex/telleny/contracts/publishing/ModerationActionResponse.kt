/*
 * Serializable response wrapper carrying only the identifier of a moderation action.
 */
package com.dratebex.telleny.contracts.publishing

import kotlinx.serialization.Serializable

@Serializable
public data class ModerationActionResponse(
    val actionId: String,
)
