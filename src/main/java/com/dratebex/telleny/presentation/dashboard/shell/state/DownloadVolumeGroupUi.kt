/*
 * Sits between story groups and chapter groups, listing chapters under one volume folder name.
 */
package com.dratebex.telleny.presentation.dashboard.shell.state

data class DownloadVolumeGroupUi(
    val volumeFolderName: String,
    val chapters: List<DownloadChapterGroupUi>
)
