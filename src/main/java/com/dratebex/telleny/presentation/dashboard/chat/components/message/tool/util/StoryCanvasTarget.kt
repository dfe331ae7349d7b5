package com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util

import androidx.compose.runtime.Immutable

/** The chapter, and optionally the volume, a tool result points at. */
@Immutable
data class StoryCanvasTarget(
    val volumeId: String?,
    val chapterId: String
)
