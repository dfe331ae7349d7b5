/*
 * Holds one parameterless composable drawing the strike mark; the rejected colour is read from the
 * theme each time it is composed.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.runtime.Composable
import com.dratebex.telleny.systemdesign.theme.Theme

/**
 * Static [WorldMarkTile] for the strike glyph, tinted with the rejected colour.
 */
internal val manipulationStrikeMarkTile: @Composable () -> Unit = @Composable {
    WorldMarkTile(WorldMark.Strike, Theme.colors.rejected)
}
