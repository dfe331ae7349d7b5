/*
 * Sealed set of effects the chat screen emits: navigation, error text, sidebar refresh and chat
 * selection.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import androidx.navigation3.runtime.NavKey
import com.dratebex.telleny.core.presentation.UiText

sealed interface ChatEffect {
    data class Navigate(val route: NavKey) : ChatEffect
    data class ShowError(val message: UiText) : ChatEffect
    /**
     * Carries no data, so one shared instance serves every refresh request.
     */
    data object RequestSidebarRefresh : ChatEffect
    data class SelectChat(val chatId: String) : ChatEffect
}
