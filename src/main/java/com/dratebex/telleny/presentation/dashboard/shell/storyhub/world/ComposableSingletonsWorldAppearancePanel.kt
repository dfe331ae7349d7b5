/*
 * One parameterless composable drawing the look mark; its colour is read inside the lambda, so it
 * follows the active theme.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.runtime.Composable
import com.dratebex.telleny.systemdesign.theme.Theme

/**
 * Static [WorldMarkTile] for the appearance panel, tinted with the muted colour.
 */
internal val appearancePanelLookMarkTile: @Composable () -> Unit = @Composable {
    WorldMarkTile(WorldMark.Look, Theme.colors.muted)
}
