/*
 * Maps each upstream auth snapshot to its user id, emitting once for every upstream value.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import com.dratebex.telleny.feature.auth.domain.AuthInfo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SyncAccountIdFlow(
    private val upstream: Flow<AuthInfo?>,
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        // A null AuthInfo and a null user both emit null.
        upstream.collect { collector.emit(it?.user?.id) }
    }
}
