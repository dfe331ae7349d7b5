/*
 * Holds fixed string tags, one per tablet region; each is a compile-time constant, all distinct,
 * and the other three extend the root tag.
 */
package com.dratebex.telleny.presentation.settings

import androidx.compose.runtime.internal.StabilityInferred

/**
 * Test tags for the Settings tablet panes.
 */
@StabilityInferred(parameters = 1)
object SettingsTabletTags {
    const val ROOT = "settings_tablet"
    const val LIST = "settings_tablet_list"
    const val DETAIL = "settings_tablet_detail"
    const val PLACEHOLDER = "settings_tablet_placeholder"
}
