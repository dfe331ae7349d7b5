package com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util

import androidx.compose.runtime.Immutable

/** Summary of a chapter text edit, including any removed text. */
@Immutable
data class ChapterEditSummary(
    val replaced: Boolean,
    val text: String?,
    val start: Int?,
    val end: Int?,
    val totalChars: Int?,
    val status: String?,
    val note: String?,
    val removed: String?,
    val removedChars: Int?,
) {
    /**
     * Whether [removed] is shorter than [removedChars] — so the expanded view can say the
     * deleted text is longer than shown.
     */
    val removedClipped: Boolean
        get() = removed != null && (removedChars ?: 0) > removed.length
}
