/*
 * Adapts the reader's measured pagination to the story canvas by turning each reader page into a
 * CanvasPage that holds exactly one paragraph block.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components

import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import com.dratebex.telleny.markdown.reader.buildMeasuredReaderPages
import com.dratebex.telleny.presentation.dashboard.chat.storycanvas.model.CanvasBlockKind
import com.dratebex.telleny.presentation.dashboard.chat.storycanvas.model.CanvasPage
import com.dratebex.telleny.presentation.dashboard.chat.storycanvas.model.CanvasTextBlock

/**
 * Text, measurer, style and pixel bounds pass through unchanged, so the result has one CanvasPage
 * per reader page, in the reader's order.
 */
fun buildMeasuredCanvasPages(
    text: String,
    textMeasurer: TextMeasurer,
    textStyle: TextStyle,
    maxWidthPx: Int,
    maxHeightPx: Int,
): List<CanvasPage> {
    // Block ids come from the page index, so page 3 gives "page-3"; block and page share the same
    // offsets.
    return buildMeasuredReaderPages(
        text = text,
        textMeasurer = textMeasurer,
        textStyle = textStyle,
        maxWidthPx = maxWidthPx,
        maxHeightPx = maxHeightPx,
    ).map { page ->
        CanvasPage(
            pageIndex = page.pageIndex,
            blocks = listOf(
                CanvasTextBlock(
                    id = "page-${page.pageIndex}",
                    text = page.text,
                    startOffset = page.startOffset,
                    endOffset = page.endOffset,
                    kind = CanvasBlockKind.PARAGRAPH,
                )
            ),
            startOffset = page.startOffset,
            endOffset = page.endOffset,
        )
    }
}
