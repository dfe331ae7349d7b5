/*
 * Fixed tag strings let UI tests find the large header's sidebar and title.
 */
package com.dratebex.telleny.presentation.settings.components

/** Test tags for the large header. */
object SettingsPaneLargeHeaderTags {
    const val SIDEBAR = "settings_pane_sidebar"
    const val TITLE = "settings_pane_large_title"
}
