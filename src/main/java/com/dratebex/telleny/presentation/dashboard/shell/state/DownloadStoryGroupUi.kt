/*
 * Groups volumes under a story title; totalFileCount is supplied by the caller, not derived here.
 */
package com.dratebex.telleny.presentation.dashboard.shell.state

data class DownloadStoryGroupUi(
    val storyTitle: String,
    val volumes: List<DownloadVolumeGroupUi>,
    val totalFileCount: Int
)
