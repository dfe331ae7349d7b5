/*
 * Turns one-shot chat effects into UI actions: navigation callbacks, snackbars, dashboard intents
 * and sidebar reloads. The handler owns no state of its own and only forwards effects to the
 * callbacks and objects passed in at construction. Callers must call handle from a coroutine
 * because showing a snackbar suspends.
 */
package com.dratebex.telleny.presentation.dashboard

import androidx.compose.material3.SnackbarHostState
import androidx.navigation3.runtime.NavKey
import androidx.paging.compose.LazyPagingItems

import com.dratebex.telleny.presentation.dashboard.chat.ChatEffect
import com.dratebex.telleny.presentation.dashboard.chat.model.SidebarRow
import com.dratebex.telleny.presentation.dashboard.shell.DashboardViewModel
import com.dratebex.telleny.presentation.dashboard.shell.intent.DashboardIntent

internal class ChatEffectHandler(
    private val onNavigate: (NavKey) -> Unit,
    private val snackbarHostState: SnackbarHostState,
    private val dashboardIntent: (DashboardIntent) -> Unit,
    private val sidebarItems: LazyPagingItems<SidebarRow>,
    private val dashboardViewModel: DashboardViewModel,
) {
    suspend fun handle(effect: ChatEffect) {
        when (effect) {
            is ChatEffect.Navigate -> onNavigate(effect.route)
            is ChatEffect.ShowError -> {
                // showSnackbar suspends until the snackbar is dismissed, so a caller that collects
                // effects one after another handles the next effect only afterwards.
                snackbarHostState.showSnackbar(effect.message.asStringAsync())
            }

            is ChatEffect.SelectChat -> {
                dashboardIntent(DashboardIntent.SelectChat(effect.chatId))
            }

            // Reloads both the paged sidebar rows and the view model's latest-activity data, so
            // one signal updates both views.
            ChatEffect.RequestSidebarRefresh -> {
                sidebarItems.refresh()
                dashboardViewModel.refreshLatestActivity()
            }
        }
    }
}
