/*
 * Builds the chat header subtitle, which exists only in story mode and names a chapter of the
 * story canvas or, when there are no chapters, a volume. Both functions pick the item the same
 * way. One uses fixed "Ch."/"Vol." prefixes and raw titles. The composable one takes its prefixes
 * from string resources and keeps only titles that are non-blank after chatTitlePlainText.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import androidx.compose.runtime.Composable
import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_index_chapter_format
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_index_volume_format
import com.dratebex.telleny.feature.chat.domain.models.ChatMode
import com.dratebex.telleny.presentation.dashboard.chat.state.ChatState
import org.jetbrains.compose.resources.stringResource

// Works out the header subtitle from the selected story chapter or, failing that,
// the selected story volume.
internal fun resolveHeaderSubtitle(state: ChatState): String? {
    if (state.currentMode != ChatMode.STORY) return null
    val canvas = state.storyCanvas
    // If selectedChapterId matches no chapter, the first chapter is used instead.
    val selectedChapter = canvas.chapters.firstOrNull { it.chapterId == canvas.selectedChapterId }
        ?: canvas.chapters.firstOrNull()
    if (selectedChapter != null) {
        val prefix = "Ch. ${selectedChapter.chapterNumber}"
        val name = selectedChapter.title
        // Chapter 3 titled "Dawn" gives "Ch. 3 · Dawn"; with a null title it gives "Ch. 3".
        return if (name != null) "$prefix · $name" else prefix
    }
    // Volumes are reached only when the canvas has no chapters at all.
    val selectedVolume = canvas.volumes.firstOrNull { it.volumeId == canvas.selectedVolumeId }
        ?: canvas.volumes.firstOrNull()
    if (selectedVolume != null) {
        val prefix = "Vol. ${selectedVolume.volumeNumber}"
        val name = selectedVolume.title
        return if (name != null) "$prefix · $name" else prefix
    }
    return null
}

/**
 * Composable because stringResource can only be read during composition.
 */
@Composable
internal fun localizedHeaderSubtitle(state: ChatState): String? {
    if (state.currentMode != ChatMode.STORY) return null
    val canvas = state.storyCanvas
    val selectedChapter = canvas.chapters.firstOrNull { it.chapterId == canvas.selectedChapterId }
        ?: canvas.chapters.firstOrNull()
    if (selectedChapter != null) {
        val prefix = stringResource(
            Res.string.chat_tool_index_chapter_format,
            selectedChapter.chapterNumber
        )
        // A title that is blank after chatTitlePlainText leaves only the prefix.
        val name = selectedChapter.title?.let { chatTitlePlainText(it) }?.takeIf { it.isNotBlank() }
        return if (name != null) "$prefix · $name" else prefix
    }
    val selectedVolume = canvas.volumes.firstOrNull { it.volumeId == canvas.selectedVolumeId }
        ?: canvas.volumes.firstOrNull()
    if (selectedVolume != null) {
        val prefix = stringResource(
            Res.string.chat_tool_index_volume_format,
            selectedVolume.volumeNumber
        )
        val name = selectedVolume.title?.let { chatTitlePlainText(it) }?.takeIf { it.isNotBlank() }
        return if (name != null) "$prefix · $name" else prefix
    }
    // Story mode with neither chapters nor volumes gives no subtitle.
    return null
}
