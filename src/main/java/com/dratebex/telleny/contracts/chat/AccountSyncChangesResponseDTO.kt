/*
 * Serializable payload of sync events plus a cursor, epoch and snapshot flag.
 */
package com.dratebex.telleny.contracts.chat

import kotlinx.serialization.Serializable

/**
 * Decoding fails without dataEpoch; every other field has a default.
 */
@Serializable
data class AccountSyncChangesResponseDTO(
  val events: List<AccountSyncEventDTO> = emptyList(),
  val nextCursor: String? = null,
  val dataEpoch: String,
  val requiresSnapshot: Boolean = false
)
