/*
 * Pairs a chapter folder name with the list of download files grouped under it.
 */
package com.dratebex.telleny.presentation.dashboard.shell.state

data class DownloadChapterGroupUi(
    val chapterFolderName: String,
    val files: List<DownloadFileUi>,
)
