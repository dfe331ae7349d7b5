/*
 * Maps a parsed tool payload to a chapter target, preferring structured properties over regex
 * matches on the free text.
 */
@file:JvmName("StoryCanvasTargetKt")

package com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util

import com.dratebex.telleny.feature.chat.backend.ParsedBackendToolPayload

/**
 * Pulls the chapter/volume ids out of a tool payload. They are read from the `chapterId`/`volumeId`
 * (or `input.chapterId`/`input.volumeId`) properties; failing that, from a `key=id` match over the
 * message (or summary) text. Returns `null` when no chapter id is found.
 */
internal fun ParsedBackendToolPayload?.extractStoryCanvasTarget(): StoryCanvasTarget? {
    val payload = this ?: return null
    // The summary is read only when message is null, not when message is empty.
    val rawText: String? = payload.message ?: payload.summary

    // The trailing return null leaves the function when neither source yields a chapter id.
    val chapterId = payload.stringPropertyOf("chapterId", "input.chapterId")
        ?: rawText?.let { PAYLOAD_CHAPTER_ID.find(it)?.groupValues?.getOrNull(1) }
        ?: return null

    // A missing volume id still produces a target.
    val volumeId = payload.stringPropertyOf("volumeId", "input.volumeId")
        ?: rawText?.let { PAYLOAD_VOLUME_ID.find(it)?.groupValues?.getOrNull(1) }

    return StoryCanvasTarget(volumeId = volumeId, chapterId = chapterId)
}

/**
 * Needs eight or more hex or dash characters, so "chapterId=ab12cd34-9" captures "ab12cd34-9".
 */
private val PAYLOAD_CHAPTER_ID = Regex("chapterId=([0-9a-fA-F-]{8,})")
private val PAYLOAD_VOLUME_ID = Regex("volumeId=([0-9a-fA-F-]{8,})")
