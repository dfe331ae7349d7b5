/*
 * Builds the reader's markdown and text styles and renders one page of markdown with them. On each
 * composition, MarkdownReaderPage turns the given text style into a MarkdownStyle through
 * readerMarkdownStyle. It passes that style and the text to Markdown, which fills the width of a
 * column clipped to its bounds.
 */
package com.dratebex.telleny.markdown.reader

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.isSpecified
import androidx.compose.ui.unit.sp
import com.dratebex.telleny.markdown.Markdown
import com.dratebex.telleny.markdown.MarkdownDefaults
import com.dratebex.telleny.markdown.MarkdownStyle
import com.dratebex.telleny.markdown.markdownSpacing
import com.dratebex.telleny.markdown.markdownStyle
import com.dratebex.telleny.markdown.markdownTypography
import com.dratebex.telleny.systemdesign.foundation.typography.displayFontFamily
import com.dratebex.telleny.systemdesign.theme.Theme

@Composable
internal fun readerMarkdownStyle(textStyle: TextStyle): MarkdownStyle {
    // A style with an unspecified font size gets MarkdownDefaults.FALLBACK_BODY_FONT_SIZE, so the
    // markdown body always has a concrete size; any other style is used unchanged.
    val resolvedTextStyle =
        if (textStyle.fontSize.isSpecified) textStyle
        else textStyle.copy(fontSize = MarkdownDefaults.FALLBACK_BODY_FONT_SIZE)
    return markdownStyle(
        typography = markdownTypography(
            body = resolvedTextStyle,
            headingWeight = FontWeight.Normal,
        ),
        spacing =
            markdownSpacing(
                Theme.spacing.xs,
            ),
    )
}

/**
 * Starts from the theme's bodyLarge style, swapping in the display font family and a fixed 30sp
 * line height.
 */
@Composable
internal fun readerPageTextStyle(): TextStyle =
    Theme.typography.bodyLarge.copy(
        fontFamily = displayFontFamily(),
        lineHeight = 30.sp,
    )

@Composable
internal fun MarkdownReaderPage(
    text: String,
    textStyle: TextStyle,
    modifier: Modifier = Modifier,
) {
    // clipToBounds stops content taller than the given bounds from drawing past the page edge.
    Column(
        modifier = modifier.clipToBounds(),
    ) {
        Markdown(
            modifier = Modifier.fillMaxWidth(),
            markdown = text,
            style = readerMarkdownStyle(textStyle),
        )
    }
}
