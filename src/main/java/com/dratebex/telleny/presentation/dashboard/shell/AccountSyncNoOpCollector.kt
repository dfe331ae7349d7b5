/*
 * Lets batches of sync events be collected without acting on them, since every emitted list is
 * dropped as received.
 */
package com.dratebex.telleny.presentation.dashboard.shell

import com.dratebex.telleny.contracts.chat.AccountSyncEventDTO
import kotlinx.coroutines.flow.FlowCollector

/** Коллектор событий sync, который их игнорирует. */
internal object AccountSyncNoOpCollector : FlowCollector<List<AccountSyncEventDTO>> {
    override suspend fun emit(value: List<AccountSyncEventDTO>) {
        // no-op
    }
}
