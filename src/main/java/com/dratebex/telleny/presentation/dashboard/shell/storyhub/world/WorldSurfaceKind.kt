/*
 * The kinds of inspector surface the header mark (WorldMark(kind) in WorldMarks.kt) draws, and
 * the fixed light palette that mark uses when no ink is given.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.ui.graphics.Color
import com.dratebex.telleny.systemdesign.foundation.color.tellenyLightColors

internal enum class SurfaceKind { Place, Causation, Character, Item, Plot, Scene }

internal object InspectorMapPalette {
    val Accent: Color = tellenyLightColors.accent
    val TextInk: Color = tellenyLightColors.offBlack
    val PanelBackground: Color = tellenyLightColors.paper
    val BorderActive: Color = tellenyLightColors.accentBorder
}
