/*
 * Pairs an account id with its sidebar params, so ("u1", p) gives Pair("u1", p).
 */
package com.dratebex.telleny.presentation.dashboard.shell

internal object SidebarParamsPair {
    suspend fun pair(
        accountId: String,
        params: DashboardViewModel.SidebarParams,
    ): Pair<String, DashboardViewModel.SidebarParams> = accountId to params
}
