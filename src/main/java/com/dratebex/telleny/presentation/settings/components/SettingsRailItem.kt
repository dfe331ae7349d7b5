/*
 * Describes one settings rail entry: its id, title and icon, plus the navigation key it points to
 * and an optional badge.
 */
package com.dratebex.telleny.presentation.settings.components

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.navigation3.runtime.NavKey

data class SettingsRailItem(
    val id: String,
    val title: String,
    val icon: ImageVector,
    val route: NavKey,
    val badge: String? = null
)
