/*
 * Builds the optional usage-limit message row and feeds it into a downstream collector, as one
 * step of a flow transform.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import com.dratebex.telleny.presentation.dashboard.chat.model.MessageUiModel
import com.dratebex.telleny.presentation.dashboard.chat.usage.UsageLimit
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

internal class UsageLimitRowTransform(private val viewModel: ChatViewModel) {
    suspend fun transform(collector: FlowCollector<MessageUiModel?>, limit: UsageLimit?) {
        // A null limit emits a single null; otherwise the rows come from the flow built by
        // usageLimitRowBlock.
        val rowFlow = if (limit == null) flowOf(null) else flow(usageLimitRowBlock(limit, viewModel))
        // This call suspends until rowFlow completes.
        collector.emitAll(rowFlow)
    }
}
