/*
 * Holds two parameterless composable lambdas, each drawing one fixed world mark tile; the tint is
 * read from the theme whenever one is composed.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.runtime.Composable
import com.dratebex.telleny.systemdesign.theme.Theme

/**
 * Static [WorldMarkTile]s for the appearance screen.
 */
internal val appearanceBondMarkTile: @Composable () -> Unit = @Composable {
    WorldMarkTile(WorldMark.Bond, Theme.colors.accent)
}

internal val appearanceFocusMarkTile: @Composable () -> Unit = @Composable {
    WorldMarkTile(WorldMark.Focus, Theme.colors.muted)
}
