/*
 * Renders one downloads row by index as a story card, reading and flipping its expanded flag in a
 * shared state map keyed by story title.
 */
package com.dratebex.telleny.presentation.dashboard.shell.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import com.dratebex.telleny.presentation.dashboard.shell.state.DownloadStoryGroupUi

internal class DownloadsStoryItemContent(
    private val items: List<Any>,
    private val expandedStories: SnapshotStateMap<String, Boolean>,
    private val itemModifier: Modifier,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Every index rendered here must hold a DownloadStoryGroupUi, or the cast throws.
        val item = items[index] as DownloadStoryGroupUi
        // Stories without a stored state are shown expanded
        val expanded = expandedStories[item.storyTitle] ?: true
        DownloadStoryCard(
            story = item,
            isExpanded = expanded,
            onToggle = remember(item) {
                {
                    // Reads the map again instead of the captured value, so a missing entry
                    // becomes false on the first tap.
                    expandedStories[item.storyTitle] = !(expandedStories[item.storyTitle] ?: true)
                }
            },
            modifier = itemModifier,
        )
    }
}
