/*
 * The workspaces the dashboard shell can show; the sidebar lists them and SelectMode switches
 * between them.
 */
package com.dratebex.telleny.presentation.dashboard.shell.state

enum class DashboardMode {
    CHATS,
    LIBRARY,
    DOWNLOADS,
    COMMUNITY,
    SETTINGS,
}
