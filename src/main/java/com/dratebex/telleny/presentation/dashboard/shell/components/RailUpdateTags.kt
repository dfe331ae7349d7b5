/*
 * Compile-time tag strings by which tests find the rail's update notice surfaces.
 */
package com.dratebex.telleny.presentation.dashboard.shell.components

/**
 * Stable `testTag`s of the rail update-notice surfaces.
 */
object RailUpdateTags {
    const val NOTICE = "rail_update_notice"
    const val COLLAPSED_MARK = "rail_update_collapsed_mark"
    const val PROGRESS = "rail_update_progress"
}
