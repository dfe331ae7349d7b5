/*
 * Holds seven parameterless composables, one per world mark shown in the record panel, each
 * pairing a fixed mark with a theme colour read at composition.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.runtime.Composable
import com.dratebex.telleny.systemdesign.theme.Theme

internal val recordConnectMarkTile: @Composable () -> Unit = @Composable {
    WorldMarkTile(WorldMark.Connect, Theme.colors.accent)
}

internal val recordWhenMarkTile: @Composable () -> Unit = @Composable {
    WorldMarkTile(WorldMark.When, Theme.colors.muted)
}

internal val recordChatMarkTile: @Composable () -> Unit = @Composable {
    WorldMarkTile(WorldMark.Chat, Theme.colors.accent)
}

internal val recordPenMarkTile: @Composable () -> Unit = @Composable {
    WorldMarkTile(WorldMark.Pen, Theme.colors.accent)
}

internal val recordCopyMarkTile: @Composable () -> Unit = @Composable {
    WorldMarkTile(WorldMark.Copy, Theme.colors.muted)
}

/**
 * Trash is the only record tile tinted with the rejected colour.
 */
internal val recordTrashMarkTile: @Composable () -> Unit = @Composable {
    WorldMarkTile(WorldMark.Trash, Theme.colors.rejected)
}

/**
 * Reference reuses the muted tint; the story panel defines its own reference tiles in both accent
 * and muted.
 */
internal val recordReferenceMarkTile: @Composable () -> Unit = @Composable {
    WorldMarkTile(WorldMark.Reference, Theme.colors.muted)
}
