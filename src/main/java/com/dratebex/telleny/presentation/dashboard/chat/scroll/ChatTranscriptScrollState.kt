package com.dratebex.telleny.presentation.dashboard.chat.scroll

import androidx.compose.foundation.lazy.LazyListState

/**
 * Agrupa el LazyListState del transcript y su coordinador de scroll.
 */
class ChatTranscriptScrollState(
    val listState: LazyListState,
    val coordinator: ChatScrollCoordinator,
)
