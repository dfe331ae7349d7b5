/*
 * Wraps another handoff collector and passes handoffs to it only when isEmpty reports false.
 */
package com.dratebex.telleny.presentation.dashboard

import com.dratebex.telleny.feature.chat.domain.models.WorldChatHandoff

import kotlinx.coroutines.flow.FlowCollector

internal class NotEmptyHandoffCollector(
    private val downstream: FlowCollector<WorldChatHandoff>,
) : FlowCollector<WorldChatHandoff> {
    override suspend fun emit(value: WorldChatHandoff) {
        // Empty handoffs are dropped here and never reach the downstream collector.
        if (!value.isEmpty) {
            downstream.emit(value)
        }
    }
}
