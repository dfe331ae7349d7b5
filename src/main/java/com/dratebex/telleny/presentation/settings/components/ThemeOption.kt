/*
 * Pairs a theme choice's id with its label and icon.
 */
package com.dratebex.telleny.presentation.settings.components

import androidx.compose.ui.graphics.vector.ImageVector

data class ThemeOption(
    val id: String,
    val label: String,
    val icon: ImageVector
)
