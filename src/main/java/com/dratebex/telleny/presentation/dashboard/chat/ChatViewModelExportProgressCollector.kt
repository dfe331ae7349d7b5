/*
 * Turns each download snapshot into the chat state's export indicator, which it always sets to
 * Downloading.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import com.dratebex.telleny.presentation.dashboard.chat.state.ExportDownloadIndicatorState
import io.github.darkryh.yukitoki.manager.DownloadSnapshot
import io.github.darkryh.yukitoki.manager.DownloadState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class ChatViewModelExportProgressCollector(private val viewModel: ChatViewModel) : FlowCollector<DownloadSnapshot?> {
    override suspend fun emit(value: DownloadSnapshot?) {
        // The fraction is null for a null snapshot or any non-Running state, giving
        // Downloading(null).
        val fraction = (value?.state as? DownloadState.Running)?.progress?.fraction?.toFloat()
        // update retries if another writer changes the state at the same time, and copy keeps the
        // other fields.
        viewModel._state.update { s ->
            s.copy(
                exportDownloadState = ExportDownloadIndicatorState.Downloading(
                    fraction
                )
            )
        }
    }
}
