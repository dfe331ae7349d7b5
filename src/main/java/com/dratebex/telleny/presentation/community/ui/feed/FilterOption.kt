/*
 * Holds one selectable filter choice: a nullable value, its label, an optional icon.
 */
package com.dratebex.telleny.presentation.community.ui.feed

import androidx.compose.ui.graphics.vector.ImageVector

data class FilterOption<T>(val value: T?, val label: String, val icon: ImageVector? = null)
