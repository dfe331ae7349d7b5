/*
 * Keeps a single boolean request flag in a StateFlow. Callers raise the flag, the Dashboard
 * observes it, and it is then cleared.
 */
package com.dratebex.telleny.presentation.dashboard.navigation

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * One-shot triggers the Dashboard screen reacts to.
 */
class DashboardRequests {
    /** `true` while a new chat has been requested and not yet taken. */
    private val newChat = MutableStateFlow(false)

    /**
     * Setting it while it is still pending emits nothing new, since StateFlow drops equal values.
     */
    fun startNewChat() {
        newChat.value = true
    }

    val newChatRequested: StateFlow<Boolean> = newChat.asStateFlow()

    /** Consumes the one-shot request. */
    fun newChatTaken() {
        // Without this reset, every new collector would see the request again.
        newChat.value = false
    }
}
