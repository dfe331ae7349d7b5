/*
 * Stand-in for the request, state and result types of io.github.darkryh.yukitoki.manager (the app
 * maker's download manager library, not published), with the members the app uses.
 */
package io.github.darkryh.yukitoki.manager

import okio.Path

/** Where a download is written. */
sealed interface DownloadDestination {
    /** The file [fileName] inside [directory]; missing directories are created. */
    data class Directory(val directory: Path, val fileName: String) : DownloadDestination
}

/** What to do when the target file already exists. */
enum class OverwritePolicy {
    /** The finished download replaces the existing file. */
    REPLACE,
}

data class DownloadRequest(
    val url: String,
    val destination: DownloadDestination,
    val overwritePolicy: OverwritePolicy = OverwritePolicy.REPLACE,
)

/** Thrown by [DownloadManager.enqueue] when a request cannot be queued; [failure] says why. */
class DownloadRejectedException(val failure: String) : Exception(failure)

/** Bytes received so far; [totalBytes] is null when the server sends no length. */
data class DownloadProgress(val bytesDownloaded: Long, val totalBytes: Long?) {
    /** Share of the file received, 0..1, or null when the total is unknown. */
    val fraction: Double?
        get() = totalBytes?.takeIf { it > 0 }?.let { (bytesDownloaded.toDouble() / it).coerceIn(0.0, 1.0) }
}

sealed interface DownloadState {
    data object Queued : DownloadState
    data class Running(val progress: DownloadProgress) : DownloadState
    data class Completed(val file: DownloadedFile) : DownloadState
    data class Failed(val failure: String) : DownloadState
    data object Cancelled : DownloadState
}

/** One task's state at one moment. */
data class DownloadSnapshot(val id: String, val request: DownloadRequest, val state: DownloadState)

/** The finished file. */
data class DownloadedFile(val path: Path, val sizeBytes: Long)

sealed interface DownloadResult {
    data class Success(val file: DownloadedFile) : DownloadResult
    data class Failure(val failure: String) : DownloadResult
    data object Cancelled : DownloadResult
}
