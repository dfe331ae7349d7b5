package com.dratebex.telleny.presentation.community.ui.author

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/** One entry in the author stats. */
internal data class Stat(
    val id: String,
    val icon: ImageVector,
    val value: String,
    val tint: Color? = null,
)
