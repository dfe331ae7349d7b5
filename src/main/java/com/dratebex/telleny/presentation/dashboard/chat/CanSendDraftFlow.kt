package com.dratebex.telleny.presentation.dashboard.chat

import com.dratebex.telleny.presentation.dashboard.chat.state.ChatState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Maps each [ChatState] to whether the current draft can be sent, as
 * decided by [canSendCurrentDraft].
 */
internal class CanSendDraftFlow(
    private val source: Flow<ChatState>,
) : Flow<Boolean> by source.map({ it.canSendCurrentDraft() })
