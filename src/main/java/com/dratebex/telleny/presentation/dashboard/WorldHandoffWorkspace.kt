/*
 * Maps a world chat handoff to the dashboard intent that opens its workspace. Empty handoffs yield
 * null, a target chat yields its selection, and anything else opens chats mode.
 */
package com.dratebex.telleny.presentation.dashboard

import com.dratebex.telleny.feature.chat.domain.models.WorldChatHandoff
import com.dratebex.telleny.presentation.dashboard.shell.intent.DashboardIntent
import com.dratebex.telleny.presentation.dashboard.shell.state.DashboardMode

fun worldHandoffWorkspaceIntent(handoff: WorldChatHandoff): DashboardIntent? {
    if (handoff.isEmpty) return null
    // A blank targetChatId is treated like a missing one.
    handoff.targetChatId?.takeIf { it.isNotBlank() }?.let { chatId ->
        return DashboardIntent.SelectChat(chatId)
    }
    return DashboardIntent.SelectMode(DashboardMode.CHATS)
}
