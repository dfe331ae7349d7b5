package com.dratebex.telleny.systemdesign.glass

import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color

/**
 * A tinted-glass recipe: the body tint, the rim's top and bottom colors, and
 * the specular sheen.
 */
@Stable
data class GlassTone(
    val tint: Color,
    val rimTop: Color,
    val rimBottom: Color,
    val sheen: Color
)
