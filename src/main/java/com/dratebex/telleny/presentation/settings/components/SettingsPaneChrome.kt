package com.dratebex.telleny.presentation.settings.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp

/**
 * The settings pane's adaptive chrome.
 */
@Immutable
data class SettingsPaneChrome(
    /** Whether the back affordance shows. */
    val showBack: Boolean,
    /**
     * Width ceiling for the settings card, or `null` for a fullscreen card.
     */
    val maxContentWidth: Dp?,
    /**
     * Whether the large header (title above the rail) shows.
     */
    val largeTitle: Boolean = false,
    /**
     * Sidebar toggle action, or `null` where no toggle shows.
     */
    val onToggleSidebar: (() -> Unit)? = null,
)
