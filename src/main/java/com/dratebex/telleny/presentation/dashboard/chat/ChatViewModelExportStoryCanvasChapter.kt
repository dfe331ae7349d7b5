/*
 * Exports one story chapter as a file. It builds sanitized folder and file names from the story,
 * volume and chapter, then either hands the export URL to an intent or enqueues it with the
 * download manager. The indicator is set to downloading before the enqueue and cleared on
 * rejection, failure or cancellation. On success the private file is published to public downloads
 * before the done indicator is shown. Problems reach the user as ShowError effects, not as thrown
 * exceptions.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.chat_l10n_export_download_cancelled
import com.dratebex.telleny.clientchat.generated.resources.chat_l10n_export_download_failed_format
import com.dratebex.telleny.clientchat.generated.resources.chat_l10n_export_downloads_unavailable
import com.dratebex.telleny.clientchat.generated.resources.chat_l10n_export_queue_rejected_format
import com.dratebex.telleny.contracts.writing.StoryChapterDTO
import com.dratebex.telleny.contracts.writing.StoryChapterExportFormatDTO
import com.dratebex.telleny.contracts.writing.StoryVolumeDTO
import com.dratebex.telleny.core.presentation.UiText
import com.dratebex.telleny.presentation.dashboard.chat.state.ExportDownloadIndicatorState
import io.github.darkryh.yukitoki.manager.DownloadDestination
import io.github.darkryh.yukitoki.manager.DownloadLocations
import io.github.darkryh.yukitoki.manager.DownloadRejectedException
import io.github.darkryh.yukitoki.manager.DownloadRequest
import io.github.darkryh.yukitoki.manager.DownloadResult
import io.github.darkryh.yukitoki.manager.OverwritePolicy
import kotlinx.coroutines.flow.update

/**
 * The extension is appended after a dot the function adds itself, so it is expected without a
 * leading dot. The intent path and a missing manager both return before the indicator is touched.
 */
internal suspend fun ChatViewModel.exportStoryCanvasChapter(
    chatId: String,
    volume: StoryVolumeDTO,
    chapter: StoryChapterDTO,
    extension: String,
    formatDto: StoryChapterExportFormatDTO,
) {
    val storyTitle = sanitizePathSegment(
        deriveStoryFolderTitle(
            chatId = chatId,
            chatTitle = _state.value.chatUi?.title,
            storyId = _state.value.storyCanvas.snapshot?.storyId,
        ),
    )
    // Zero-pads the number to two digits, so volume 3 titled Dawn becomes "03 - Dawn" before
    // sanitizing. padStart never truncates, so 120 stays "120". A null or blank title falls back
    // to the placeholder.
    val volumeFolder = sanitizePathSegment(
        "${volume.volumeNumber.toString().padStart(2, '0')} - ${
            volume.title?.takeIf(String::isNotBlank) ?: "Untitled Volume"
        }",
    )
    val chapterFolder = sanitizePathSegment(
        "${chapter.chapterNumber.toString().padStart(2, '0')} - ${
            chapter.title?.takeIf(String::isNotBlank) ?: "Untitled Chapter"
        }",
    )
    // Only the base name is sanitized, and the dot and extension are added afterwards. For
    // example, an untitled chapter 7 with extension pdf gives "chapter-07-export.pdf", provided
    // sanitizing leaves that base unchanged.
    val fileName = "${
        sanitizePathSegment(
            "chapter-${chapter.chapterNumber.toString().padStart(2, '0')}-${
                chapter.title?.takeIf(String::isNotBlank) ?: "export"
            }",
        )
    }.$extension"
    // Slash-joined form of the same four segments passed to buildDownloadDirectory below. It
    // becomes the relative path for publishing, so the two lists must stay in step.
    val destinationRelativeSubdirectory = listOf(
        "telleny",
        storyTitle,
        volumeFolder,
        chapterFolder,
    ).joinToString("/")
    val downloadUrl = buildChapterExportUrl(
        chatId = chatId,
        chapterId = chapter.chapterId,
        format = formatDto,
    )

    // Platforms without download locations hand the export off to an intent instead.
    if (!DownloadLocations.isSupported()) {
        exportStoryCanvasChapterViaIntent(downloadUrl, fileName)
        return
    }

    // Copied into a local so the null check smart-casts for the enqueue call.
    val manager = downloadManager
    if (manager == null) {
        _effects.emit(
            ChatEffect.ShowError(
                UiText.Resource(Res.string.chat_l10n_export_downloads_unavailable),
            ),
        )
        return
    }

    // The indicator starts with null progress because nothing is known about the download yet.
    _state.update {
        it.copy(
            exportDownloadState = ExportDownloadIndicatorState.Downloading(fraction = null),
        )
    }

    val destinationDirectory = buildDownloadDirectory(
        "telleny",
        storyTitle,
        volumeFolder,
        chapterFolder,
    )

    val task = try {
        manager.enqueue(
            DownloadRequest(
                url = downloadUrl,
                destination = DownloadDestination.Directory(
                    destinationDirectory,
                    fileName,
                ),
                overwritePolicy = OverwritePolicy.REPLACE,
            ),
        )
    } catch (e: DownloadRejectedException) {
        // Cleared before the error is emitted, so the UI never keeps a downloading state when no
        // task exists.
        _state.update { it.copy(exportDownloadState = null) }
        _effects.emit(
            ChatEffect.ShowError(
                UiText.Resource(
                    Res.string.chat_l10n_export_queue_rejected_format,
                    e.failure,
                ),
            ),
        )
        return
    }

    // Suspends until the task ends. Each branch either clears the indicator or hands it to
    // showExportDoneAndDismiss.
    when (val result = runExportWithProgress(task)) {
        is DownloadResult.Success -> {
            // The file is published before the done state is shown. With REPLACE, exporting the
            // same chapter again overwrites the file of the same name.
            publishToPublicDownloads(
                privatePath = result.file.path.toString(),
                fileName = fileName,
                extension = formatDto,
                destinationRelativeSubdirectory = destinationRelativeSubdirectory,
            )
            showExportDoneAndDismiss()
        }

        is DownloadResult.Failure -> {
            _state.update { it.copy(exportDownloadState = null) }
            _effects.emit(
                ChatEffect.ShowError(
                    UiText.Resource(
                        Res.string.chat_l10n_export_download_failed_format,
                        result.failure,
                    ),
                ),
            )
        }

        // Cancellation uses the same error effect as a failure, but with its own message and no
        // failure detail.
        DownloadResult.Cancelled -> {
            _state.update { it.copy(exportDownloadState = null) }
            _effects.emit(
                ChatEffect.ShowError(
                    UiText.Resource(Res.string.chat_l10n_export_download_cancelled),
                ),
            )
        }
    }
}
