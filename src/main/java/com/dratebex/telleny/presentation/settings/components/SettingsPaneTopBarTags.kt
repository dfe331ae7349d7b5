/*
 * One constant lets UI tests locate the top bar's back control.
 */
package com.dratebex.telleny.presentation.settings.components

/**
 * Test tags for the settings pane's top bar.
 */
object SettingsPaneTopBarTags {
    const val BACK = "settings_pane_back"
}
