/*
 * Collects world chat handoffs, maps each to a dashboard intent and forwards it to the supplied
 * intent sink.
 */
package com.dratebex.telleny.presentation.dashboard

import com.dratebex.telleny.feature.chat.domain.models.WorldChatHandoff
import com.dratebex.telleny.presentation.dashboard.shell.intent.DashboardIntent

import kotlinx.coroutines.flow.FlowCollector

internal class DashboardHandoffCollector(
    private val dashboardIntent: (DashboardIntent) -> Unit,
) : FlowCollector<WorldChatHandoff> {
    override suspend fun emit(value: WorldChatHandoff) {
        // When the mapping returns null, the handoff is dropped and no intent is sent.
        worldHandoffWorkspaceIntent(value)?.let(dashboardIntent)
    }
}
