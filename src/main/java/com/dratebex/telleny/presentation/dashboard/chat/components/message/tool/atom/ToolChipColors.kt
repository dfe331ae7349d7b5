/*
 * Bundles the resolved fill, border and ink colours of one chip with its border style.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class ToolChipColors(
    val fill: Color,
    val border: Color,
    val ink: Color,
    /** Whether the border is drawn dashed. */
    val dashedBorder: Boolean,
)
