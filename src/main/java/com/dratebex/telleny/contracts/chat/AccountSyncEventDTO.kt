/*
 * A serializable record describing one account sync event.
 */
package com.dratebex.telleny.contracts.chat

import kotlinx.serialization.Serializable

/**
 * Decoding requires eventId, type and occurredAt, while the nullable identifiers default to null
 * when omitted.
 */
@Serializable
data class AccountSyncEventDTO(
    val eventId: String,
    val type: String,
    val chatId: String? = null,
    val runId: String? = null,
    val revision: String? = null,
    val occurredAt: String,
)
