/*
 * Defines the two kinds of row a chat list renders: a single message with a repeat count, or a
 * batch of tool messages summarised by one kind, effect, phase and per-operation counts.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components

import com.dratebex.telleny.presentation.dashboard.chat.model.MessageUiModel
import com.dratebex.telleny.presentation.dashboard.chat.model.ToolEffectClass
import com.dratebex.telleny.presentation.dashboard.chat.model.ToolEventPhase
import com.dratebex.telleny.presentation.dashboard.chat.model.ToolKind
import com.dratebex.telleny.presentation.dashboard.chat.model.ToolOperation
import com.dratebex.telleny.presentation.dashboard.chat.model.ToolOperationCount

sealed interface RenderMessageRow {

    data class Single(
        val key: String,
        val message: MessageUiModel,
        val repeatCount: Int = 1,
    ) : RenderMessageRow

    data class ToolBatch(
        val key: String,
        val messages: List<MessageUiModel.ToolMessage>,
        val toolKind: ToolKind,
        val effect: ToolEffectClass,
        val operationCounts: List<ToolOperationCount>,
        val phase: ToolEventPhase,
    ) : RenderMessageRow {
        /**
         * Yields an operation only when operationCounts holds exactly one entry; an empty or mixed
         * list of counts gives null.
         */
        val uniformOperation: ToolOperation?
            get() = operationCounts.singleOrNull()?.operation
    }
}
