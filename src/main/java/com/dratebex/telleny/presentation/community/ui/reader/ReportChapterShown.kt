/*
 * Sends a ChapterShown intent for a publication and position after a frame has passed, and only
 * when there are pages.
 */
package com.dratebex.telleny.presentation.community.ui.reader

import androidx.compose.runtime.State
import androidx.compose.runtime.withFrameNanos
import com.dratebex.telleny.markdown.reader.ReaderPage
import com.dratebex.telleny.presentation.community.reader.ReaderIntent

private suspend fun reportChapterShown(
    publicationId: String?,
    position: Int?,
    pages: List<ReaderPage>,
    dispatchDelegate: State<(ReaderIntent) -> Unit>,
) {
    // A missing id, a missing position or an empty page list sends nothing.
    if (publicationId == null || position == null || pages.isEmpty()) {
        return
    }
    // Waits for the next frame before reporting.
    withFrameNanos { }
    dispatchDelegate.value(
        ReaderIntent.ChapterShown(
            publicationId,
            position,
        ),
    )
}
