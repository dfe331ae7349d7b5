/*
 * Groups the colors, glass optics and liquid flag that style the world view; liquid defaults to
 * false, so callers may omit it.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.ui.graphics.Color
import com.dratebex.telleny.systemdesign.glass.GlassOptics

data class WorldSkin(
    val background: Color,
    val grid: Color,
    val swatch: Color,
    val inkPrimary: Color,
    val inkSecondary: Color,
    val furnitureBg: Color,
    val furnitureBorder: Color,
    val furnitureInk: Color,
    val glass: GlassOptics,
    val liquid: Boolean = false,
)
