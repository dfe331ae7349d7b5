/*
 * Emits the downloads list's story cards into the caller's LazyColumn, one item per story, keyed
 * by story title (the expand flags are keyed the same way).
 */
package com.dratebex.telleny.presentation.dashboard.shell.components

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import com.dratebex.telleny.presentation.dashboard.shell.state.DownloadStoryGroupUi

internal fun downloadsContentItems(
    downloads: List<DownloadStoryGroupUi>,
    expandedStories: SnapshotStateMap<String, Boolean>,
    itemModifier: Modifier,
    scope: LazyListScope,
) {
    val content = DownloadsStoryItemContent(downloads, expandedStories, itemModifier)
    scope.items(
        count = downloads.size,
        key = DownloadsItemsKeyWrapper({ story -> (story as DownloadStoryGroupUi).storyTitle }, downloads),
        contentType = DownloadsItemsContentTypeWrapper(DownloadsItemsNullKey, downloads),
    ) { index -> content(this, index) }
}
