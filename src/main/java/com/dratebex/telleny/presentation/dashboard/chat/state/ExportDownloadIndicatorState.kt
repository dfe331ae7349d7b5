/*
 * Tracks export download progress: downloading with an optional fraction, or done.
 */
package com.dratebex.telleny.presentation.dashboard.chat.state

sealed interface ExportDownloadIndicatorState {
    data class Downloading(val fraction: Float?) : ExportDownloadIndicatorState
    data object Done : ExportDownloadIndicatorState
}
