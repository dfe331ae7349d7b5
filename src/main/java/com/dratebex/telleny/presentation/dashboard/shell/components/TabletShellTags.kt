/*
 * Constant test-tag strings that let tests find each part of the tablet chrome without relying on
 * displayed text.
 */
package com.dratebex.telleny.presentation.dashboard.shell.components

/**
 * Stable test anchors for the tablet chrome.
 */
object TabletShellTags {
    const val ROOT = "tablet_shell"
    const val SIDEBAR = "tablet_sidebar"
    const val SIDEBAR_OVERLAY = "tablet_sidebar_overlay"
    const val SIDEBAR_SCRIM = "tablet_sidebar_scrim"
    const val DETAIL = "tablet_detail"
}
