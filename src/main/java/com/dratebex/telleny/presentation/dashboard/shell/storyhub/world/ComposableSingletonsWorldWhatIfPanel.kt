/*
 * Holds two parameterless composables for the what-if panel; the when tile is drawn exactly like
 * the record panel's when tile, with the same muted tint.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.runtime.Composable
import com.dratebex.telleny.systemdesign.theme.Theme

/**
 * Static [WorldMarkTile]s for `WhatIfPanel`: a solid fork tile and a muted when tile.
 */
internal val whatIfForkMarkTile: @Composable () -> Unit = @Composable {
    WorldMarkTile(WorldMark.Fork, Theme.colors.accent, solid = true)
}

internal val whatIfWhenMarkTile: @Composable () -> Unit = @Composable {
    WorldMarkTile(WorldMark.When, Theme.colors.muted)
}
