/*
 * Holds one parameterless composable drawing the search mark; unlike most tiles in this package it
 * passes solid as true.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.runtime.Composable
import com.dratebex.telleny.systemdesign.theme.Theme

/**
 * Static solid [WorldMarkTile] for the search panel's glyph.
 */
internal val searchPanelMarkTile: @Composable () -> Unit = @Composable {
    WorldMarkTile(mark = WorldMark.Search, tint = Theme.colors.accent, solid = true)
}
