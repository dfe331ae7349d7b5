/*
 * Splits text into pages that fit a given width and height by laying it out once and grouping
 * whole lines. The text is measured at maxWidthPx. Lines are then added from the top of each page
 * until the next line's bottom would pass that page's top plus maxHeightPx. Each page's character
 * range comes from the start of its first line and the visible end of its last line.
 */
package com.dratebex.telleny.markdown.reader

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints

internal fun buildMeasuredReaderPages(
    text: String,
    textMeasurer: TextMeasurer,
    textStyle: TextStyle,
    maxWidthPx: Int,
    maxHeightPx: Int,
): List<ReaderPage> {
    // Empty text still yields one empty page, so callers always get at least one page.
    if (text.isEmpty()) {
        return listOf(
            ReaderPage(
                pageIndex = 0,
                text = "",
                startOffset = 0,
                endOffset = 0,
            ),
        )
    }

    val fullLayout =
        textMeasurer.measure(
            text = AnnotatedString(text),
            style = textStyle,
            overflow = TextOverflow.Clip,
            softWrap = true,
            constraints = Constraints(maxWidth = maxWidthPx),
        )
    if (fullLayout.lineCount <= 0) {
        return listOf(
            ReaderPage(
                pageIndex = 0,
                text = text,
                startOffset = 0,
                endOffset = text.length,
            ),
        )
    }

    val pages = mutableListOf<ReaderPage>()
    var startLine = 0

    // Each pass always takes at least its first line, even when that line alone is taller than
    // maxHeightPx, so the loop always advances. Example: with 30px lines and maxHeightPx 100, line
    // bottoms of 30, 60, 90 and 120 give a page of three lines.
    while (startLine < fullLayout.lineCount) {
        val startTop = fullLayout.getLineTop(startLine)
        val maxBottom = startTop + maxHeightPx
        var endLine = startLine

        // Extend the page with following lines while they still fit in the available height.
        while (endLine + 1 < fullLayout.lineCount &&
            fullLayout.getLineBottom(endLine + 1) <= maxBottom
        ) {
            endLine += 1
        }

        var startOffset = fullLayout.getLineStart(startLine).coerceIn(0, text.length)
        // visibleEnd = true leaves trailing whitespace out of the end. The end is also kept at
        // least one character past the start when the text allows.
        var endOffset =
            fullLayout
                .getLineEnd(endLine, visibleEnd = true)
                .coerceIn((startOffset + 1).coerceAtMost(text.length), text.length)

        // Continuation pages do not start with leftover whitespace, unless the page is whitespace only.
        if (pages.isNotEmpty()) {
            while (startOffset < endOffset &&
                text[startOffset].isWhitespace()
            ) {
                startOffset += 1
            }
            // If only whitespace was left, the page keeps its original line start rather than
            // becoming empty.
            if (startOffset >= endOffset) {
                startOffset =
                    fullLayout
                        .getLineStart(startLine)
                        .coerceIn(0, text.length)
            }
        }

        if (endOffset <= startOffset) {
            endOffset = (startOffset + 1).coerceAtMost(text.length)
        }

        pages.add(
            ReaderPage(
                pageIndex = pages.size,
                text = text.substring(startOffset, endOffset),
                startOffset = startOffset,
                endOffset = endOffset,
            ),
        )
        startLine = endLine + 1
    }

    if (pages.isEmpty()) {
        pages.add(
            ReaderPage(
                pageIndex = 0,
                text = "",
                startOffset = 0,
                endOffset = 0,
            ),
        )
    }

    return pages
}
