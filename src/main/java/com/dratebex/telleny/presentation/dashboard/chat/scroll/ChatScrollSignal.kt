package com.dratebex.telleny.presentation.dashboard.chat.scroll

/** Estado observado del scroll del transcript. */
data class ChatScrollSignal(
    val chatId: String?,
    val totalItems: Int,
    val hasLaidOutItems: Boolean = totalItems > 0,
    val isAtBottom: Boolean,
    val isNearBottom: Boolean,
    val isScrollInProgress: Boolean,
    /** Scroll reported toward history. */
    val isScrollingTowardHistory: Boolean = isScrollInProgress,
    val isStreaming: Boolean,
    val isRevealing: Boolean = false,
) {
    /** Hay una respuesta en curso: streaming o revelado progresivo. */
    val isResponding: Boolean get() = isStreaming || isRevealing
}
