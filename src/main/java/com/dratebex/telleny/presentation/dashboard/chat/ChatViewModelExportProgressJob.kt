/*
 * Feeds the download task's state flow into the progress collector, which writes the view model's
 * state.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import io.github.darkryh.yukitoki.manager.DownloadTask

internal class ChatViewModelExportProgressJob(private val task: DownloadTask, private val viewModel: ChatViewModel) {
    /**
     * collect suspends while the flow keeps emitting.
     */
    suspend operator fun invoke() = task.state.collect(ChatViewModelExportProgressCollector(viewModel))
}
