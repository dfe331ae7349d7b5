/*
 * Test tag strings for the sidebar's search field, its clear control and its chat rows.
 */
package com.dratebex.telleny.presentation.dashboard.shell.components

object DashboardSidebarTags {
    const val SEARCH: String = "dashboard_sidebar_search"
    const val SEARCH_CLEAR: String = "dashboard_sidebar_search_clear"
    const val CHAT_ROW_PREFIX: String = "dashboard_sidebar_chat_"
}
