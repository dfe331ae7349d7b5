/*
 * Holds parameterless composables for the story panel: four mark tiles and one bare mark icon,
 * each with a fixed mark and theme tint.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dratebex.telleny.systemdesign.theme.Theme

internal val storyNoteMarkTile: @Composable () -> Unit = @Composable {
    WorldMarkTile(mark = WorldMark.Note, tint = Theme.colors.accent)
}

internal val storyDepictionMarkTile: @Composable () -> Unit = @Composable {
    WorldMarkTile(mark = WorldMark.Depiction, tint = Theme.colors.accent)
}

/**
 * Reference exists in accent and muted forms, so callers pick the tint by picking the val.
 */
internal val storyReferenceAccentMarkTile: @Composable () -> Unit = @Composable {
    WorldMarkTile(mark = WorldMark.Reference, tint = Theme.colors.accent)
}

internal val storyReferenceMutedMarkTile: @Composable () -> Unit = @Composable {
    WorldMarkTile(mark = WorldMark.Reference, tint = Theme.colors.muted)
}

/**
 * Unlike the tiles, this is a bare icon sized to the row tick and dimmed.
 */
internal val storyStrikeMarkIcon: @Composable () -> Unit = @Composable {
    WorldMarkIcon(mark = WorldMark.Strike, tint = Theme.colors.dim, modifier = Modifier.size(WORLD_ROW_TICK))
}
