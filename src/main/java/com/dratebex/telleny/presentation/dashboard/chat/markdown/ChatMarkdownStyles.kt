/*
 * Builds the markdown styles for chat surfaces from the current Theme, which is why they must be
 * called from composition. The transcript style clamps the editor font size once, derives the line
 * height from that clamped value, and uses the theme's small spacing step between blocks. The
 * canvas style passes the caller's text style straight to the reader markdown style.
 */
package com.dratebex.telleny.presentation.dashboard.chat.markdown

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import com.dratebex.telleny.markdown.MarkdownStyle
import com.dratebex.telleny.markdown.markdownSpacing
import com.dratebex.telleny.markdown.markdownStyle
import com.dratebex.telleny.markdown.markdownTypography
import com.dratebex.telleny.markdown.reader.readerMarkdownStyle
import com.dratebex.telleny.presentation.dashboard.chat.style.EditorTypography
import com.dratebex.telleny.systemdesign.theme.Theme

/**
 * Markdown styles for the chat message surfaces, bound to the app's current
 * Theme.
 */
object ChatMarkdownStyles {
    /**
     * Transcript bubbles: body text at the clamped editor font size, with
     * the theme's small spacing step between blocks.
     */
    @Composable
    fun transcript(editorFontSize: Int): MarkdownStyle {
        // The size is clamped once so that the font size and the line height are both derived from
        // the same bounded value.
        val clamped = EditorTypography.clampFontSize(editorFontSize)
        val bodyText =
            Theme.text.bodyL.copy(
                fontSize = clamped.sp,
                lineHeight =
                    EditorTypography
                        .bodyLineHeight(clamped)
                        .sp,
            )
        return markdownStyle(markdownTypography(bodyText), spacing = markdownSpacing(Theme.spacing.sm))
    }

    /**
     * Document canvas — the reader markdown style at a caller-supplied text
     * style.
     */
    @Composable
    fun canvas(textStyle: TextStyle): MarkdownStyle {
        return readerMarkdownStyle(textStyle)
    }
}
