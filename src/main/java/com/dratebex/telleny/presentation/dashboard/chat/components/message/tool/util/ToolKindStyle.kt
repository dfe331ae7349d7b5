/*
 * Holds one tool kind's accent and container colors, icon and label, and is marked @Immutable so
 * Compose treats instances as stable.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import org.jetbrains.compose.resources.DrawableResource

@Immutable
internal data class ToolKindStyle(
    val accent: Color,
    val container: Color,
    val icon: DrawableResource,
    val label: String,
)
