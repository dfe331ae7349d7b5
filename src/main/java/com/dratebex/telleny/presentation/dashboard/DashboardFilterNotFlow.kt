/*
 * Wraps an upstream handoff flow so that each collection subscribes to the upstream once and
 * routes every value through a FilterNotCollector.
 */
package com.dratebex.telleny.presentation.dashboard

import com.dratebex.telleny.feature.chat.domain.models.WorldChatHandoff

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** 술어를 만족하지 않는 핸드오프만 하위 수집기로 전달한다. */
class DashboardFilterNotFlow(
    private val upstream: Flow<WorldChatHandoff>
) : Flow<WorldChatHandoff> {
    override suspend fun collect(collector: FlowCollector<WorldChatHandoff>) {
        // Each collect call builds its own wrapper around the downstream collector.
        upstream.collect(NotEmptyHandoffCollector(collector))
    }
}
