/*
 * Handles each Boolean flow emission by calling newChatTaken on the requests and then sending
 * NewChat to the dashboard view model.
 */
package com.dratebex.telleny.presentation.dashboard

import com.dratebex.telleny.presentation.dashboard.navigation.DashboardRequests
import com.dratebex.telleny.presentation.dashboard.shell.DashboardViewModel
import com.dratebex.telleny.presentation.dashboard.shell.intent.DashboardIntent

internal class NewChatCollector(
    private val requests: DashboardRequests,
    private val dashboardViewModel: DashboardViewModel
) : kotlinx.coroutines.flow.FlowCollector<Boolean> {
    /**
     * The value itself is ignored, so false acts just like true.
     */
    override suspend fun emit(value: Boolean) {
        requests.newChatTaken()
        dashboardViewModel.onIntent(DashboardIntent.NewChat)
    }
}
