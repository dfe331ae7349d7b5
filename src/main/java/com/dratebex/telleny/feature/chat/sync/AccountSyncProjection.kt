/*
 * Immutable snapshot of an account's sync data; the defaults give an empty, non-authoritative
 * projection with no account, epoch or active runs.
 */
package com.dratebex.telleny.feature.chat.sync

import com.dratebex.telleny.contracts.chat.ActiveAiRunDTO

data class AccountSyncProjection(
    val accountId: String? = null,
    val dataEpoch: String? = null,
    val activeRuns: List<ActiveAiRunDTO> = emptyList(),
    val isAuthoritative: Boolean = false,
)
