/*
 * Immutable value for one choice: an id, its label text and an optional icon.
 */
package com.dratebex.telleny.systemdesign.component

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.vector.ImageVector

@Immutable
data class SegmentedOption(
    val id: String,
    val label: String,
    val icon: ImageVector? = null,
)
