/*
 * Serializable sync position for one account: its data epoch plus an optional cursor.
 */
package com.dratebex.telleny.feature.chat.sync

import kotlinx.serialization.Serializable

@Serializable
data class AccountSyncCacheState(
    val accountId: String,
    val dataEpoch: String,
    val cursor: String? = null,
)
