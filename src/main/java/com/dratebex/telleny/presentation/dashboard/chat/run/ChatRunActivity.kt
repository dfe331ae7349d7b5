/*
 * Snapshot of one chat run, keyed by account, chat and run IDs. Queue position and update time may
 * be absent.
 */
package com.dratebex.telleny.presentation.dashboard.chat.run

import com.dratebex.telleny.contracts.chat.ChatContextMode

data class ChatRunActivity(
  val accountId: String,
  val chatId: String,
  val runId: String,
  val status: ChatRunActivityStatus,
  val mode: ChatContextMode,
  val queuePosition: Int? = null,
  val updatedAt: String? = null,
)
