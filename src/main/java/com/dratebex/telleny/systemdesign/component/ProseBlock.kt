/*
 * Renders a list of prose paragraphs as one rounded, bordered paper card, with one Text per
 * paragraph. Each paragraph is built by buildProseParagraph into an AnnotatedString that carries
 * an optional drop cap and review-mark spans. While streaming, that string also ends in a caret
 * placeholder. The placeholder only draws if the Text receives the matching inline-content map
 * from proseCaretContent, and both sides rely on the shared PROSE_CARET_ID. Text colour follows
 * each paragraph's register, and every paragraph after the first gets a first-line indent.
 */
package com.dratebex.telleny.systemdesign.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

import com.dratebex.telleny.systemdesign.foundation.typography.displayFontFamily
import com.dratebex.telleny.systemdesign.theme.Theme

private val PROSE_PADDING_VERTICAL = 22.dp
private val PROSE_PADDING_HORIZONTAL = 26.dp

private val PROSE_SIZE = 15.sp

private val PROSE_LINE_HEIGHT = 26.7.sp

private val PROSE_PARAGRAPH_INDENT = 1.3.em

private val PROSE_DROP_CAP_SIZE = 2.3.em

/**
 * This value is negative, so the enlarged first letter is shifted below the normal baseline rather
 * than raised.
 */
private const val PROSE_DROP_CAP_BASELINE_SHIFT = -0.22f

private val PROSE_CARET_WIDTH = 0.5.em

/**
 * The key links the placeholder appended in buildProseParagraph to the entry in
 * proseCaretContent's map. If the two differ, the caret slot renders empty.
 */
private const val PROSE_CARET_ID = "prose_streaming_caret"

@Composable
public fun ProseBlock(
    paragraphs: List<ProseParagraph>,
    modifier: Modifier = Modifier,
    dropCap: Boolean = true,
    streaming: Boolean = false,
) {
    val cs = Theme.colors
    val shapes = Theme.shapes
    val shape = RoundedCornerShape(shapes.xl)
    val bodyStyle = proseTextStyle()
    // These span styles are resolved once per composition and shared by every paragraph in the
    // loop.
    val approvedSpan = reviewMarkSpanStyle(ReviewMark.Approved)
    val rejectedSpan = reviewMarkSpanStyle(ReviewMark.Rejected)
    val dropCapSpan = proseDropCapSpanStyle()

    Column(
        modifier = modifier
            .widthIn(max = Theme.layout.measure)
            .clip(shape)
            .background(cs.paper)
            .border(1.dp, cs.border, shape)
            .padding(
                horizontal = PROSE_PADDING_HORIZONTAL,
                vertical = PROSE_PADDING_VERTICAL,
            ),
    ) {
        paragraphs.forEachIndexed { index, paragraph ->
            val isLast = index == paragraphs.lastIndex
            val isFirst = index == 0
            val registerColor = when (paragraph.register) {
                ProseRegister.Narration -> cs.offBlack
                ProseRegister.Dialogue -> cs.muted
            }
            val registerStyle = when (paragraph.register) {
                ProseRegister.Narration -> bodyStyle
                ProseRegister.Dialogue -> bodyStyle
            }
            // A drop cap is applied only to the first paragraph, only when enabled, and only if
            // the text starts with a plain letter. The caret is appended only to the last
            // paragraph while streaming.
            val annotated = buildProseParagraph(
                paragraph = paragraph,
                dropCapSpan = if (isFirst && dropCap && proseDropCapApplies(paragraph.text)) dropCapSpan else null,
                approvedSpan = approvedSpan,
                rejectedSpan = rejectedSpan,
                trailingCaret = streaming && isLast,
            )
            // Every paragraph after the first gets a first-line indent.
            val indentStyle = if (isFirst) registerStyle else registerStyle.copy(
                textIndent = TextIndent(firstLine = PROSE_PARAGRAPH_INDENT),
            )
            // The inline map is supplied under exactly the same condition that appends the caret
            // placeholder, so the two always match.
            val inlineContent = if (streaming && isLast) proseCaretContent(registerStyle) else emptyMap()
            Text(
                text = annotated,
                color = registerColor,
                style = indentStyle,
                inlineContent = inlineContent,
            )
        }
    }
}

/**
 * Returns false for empty text, so the single-character substring in buildProseParagraph never
 * runs on an empty string. Surrogates are rejected because taking one character would split a
 * pair. For example, "Once" gives true, while a text opening with a quote mark or an emoji gives
 * false.
 */
public fun proseDropCapApplies(text: String): Boolean {
    val first = text.firstOrNull() ?: return false
    return !first.isHighSurrogate() && !first.isLowSurrogate() && first.isLetter()
}

@Composable
private fun proseTextStyle(): TextStyle =
    TextStyle(
        fontFamily = displayFontFamily(),
        fontSize = PROSE_SIZE,
        lineHeight = PROSE_LINE_HEIGHT,
        fontWeight = FontWeight.Normal,
    )

@Composable
private fun proseDropCapSpanStyle(): SpanStyle =
    SpanStyle(
        fontFamily = displayFontFamily(),
        fontSize = PROSE_DROP_CAP_SIZE,
        fontWeight = FontWeight.SemiBold,
        color = Theme.colors.accentDark,
        baselineShift = BaselineShift(PROSE_DROP_CAP_BASELINE_SHIFT),
    )

private fun buildProseParagraph(
    paragraph: ProseParagraph,
    dropCapSpan: SpanStyle?,
    approvedSpan: SpanStyle,
    rejectedSpan: SpanStyle,
    trailingCaret: Boolean,
): AnnotatedString =
    buildAnnotatedString {
        val text = paragraph.text
        // The caller must pass a non-null dropCapSpan only for non-empty text. Splitting the text
        // into two appends keeps character offsets unchanged, so mark ranges still line up.
        if (dropCapSpan != null) {
            withStyle(dropCapSpan) { append(text.substring(0, 1)) }
            append(text.substring(1))
        } else {
            append(text)
        }
        paragraph.marks.forEach { mark ->
            val style = when (mark.mark) {
                ReviewMark.Approved -> approvedSpan
                ReviewMark.Rejected -> rejectedSpan
            }
            // Clamp the mark range to the paragraph text.
            val start = mark.range.first.coerceIn(0, text.length)
            val end = (mark.range.last + 1).coerceIn(start, text.length)
            if (end > start) addStyle(style, start, end)
        }
        // The placeholder is appended after all marks are applied, so it never shifts their
        // offsets.
        if (trailingCaret) appendInlineContent(PROSE_CARET_ID)
    }

/**
 * The caret slot is half an em wide and as tall as the font size. It sits on the text bottom, and
 * the caret inside it is drawn at the same font size.
 */
@Composable
private fun proseCaretContent(textStyle: TextStyle): Map<String, InlineTextContent> =
    mapOf(
        PROSE_CARET_ID to InlineTextContent(
            Placeholder(
                width = PROSE_CARET_WIDTH,
                height = textStyle.fontSize,
                placeholderVerticalAlign = PlaceholderVerticalAlign.TextBottom,
            ),
        ) { StreamingCaret(fontSize = textStyle.fontSize) },
    )
