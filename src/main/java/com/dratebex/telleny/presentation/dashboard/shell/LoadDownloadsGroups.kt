/*
 * Lets the dashboard view model load download story groups by delegating to scanTellenyDownloads.
 */
package com.dratebex.telleny.presentation.dashboard.shell

import com.dratebex.telleny.presentation.dashboard.shell.state.DownloadStoryGroupUi

/** Сканирует загрузки и возвращает их группы. */
internal suspend fun DashboardViewModel.loadDownloadsGroups(): List<DownloadStoryGroupUi> {
    return scanTellenyDownloads()
}
