/*
 * Turns parsed Markdown inline nodes into a styled AnnotatedString and shows it through
 * MarkdownTextLeaf, with a trailing streaming caret alongside. buildMarkdownInline starts a
 * builder and hands it to appendInline. appendInline walks the nodes, wraps child runs in nested
 * style and link spans, and calls itself for their children. Colors, code typography and labels
 * all come from the MarkdownStyle it is passed. The composables remember the built string, so a
 * rebuild happens only when their keys change.
 */
package com.dratebex.telleny.markdown

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import com.dratebex.telleny.streamrender.client.Inline
import com.dratebex.telleny.streamrender.client.LinkTarget
import com.dratebex.telleny.systemdesign.component.StreamingCaret

/** [Inline] 列を AnnotatedString へ変換する。 */
internal fun buildMarkdownInline(inline: List<Inline>, style: MarkdownStyle): AnnotatedString = buildAnnotatedString {
    // All output comes from appendInline, so nested nodes share this one builder and its open
    // style stack.
    appendInline(inline, style)
}

/** [Inline] 列をスタイル付きでビルダーへ追記する。 */
internal fun AnnotatedString.Builder.appendInline(inline: List<Inline>, style: MarkdownStyle) {
    // A manual index is used instead of a for-each loop because a HardBreak can consume the node
    // that follows it.
    var index = 0
    while (index < inline.size) {
        when (val node = inline[index]) {
            is Inline.Text -> append(node.text)
            Inline.SoftBreak -> append("\n")
            // For example, [HardBreak, SoftBreak, Text("a")] emits "\n" then "a", not "\n\na".
            Inline.HardBreak -> {
                append("\n")
                // 直後の SoftBreak は改行を重ねないよう読み飛ばす
                if (inline.getOrNull(index + 1) == Inline.SoftBreak) index++
            }

            is Inline.Emphasis -> withStyle(SpanStyle(fontStyle = FontStyle.Italic)) {
                // The recursive call runs inside the italic span, so styles stack: Strong inside
                // Emphasis produces bold italic text.
                appendInline(node.children, style)
            }

            is Inline.Strong -> withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                appendInline(node.children, style)
            }

            is Inline.Strikethrough -> withStyle(SpanStyle(textDecoration = TextDecoration.LineThrough)) {
                appendInline(node.children, style)
            }

            is Inline.Code -> withStyle(codeSpanStyle(style)) { append(node.text) }

            is Inline.Math -> withStyle(codeSpanStyle(style)) { append(node.tex) }

            is Inline.Link -> when (val target = node.target) {
                is LinkTarget.Resolved -> withLink(
                    LinkAnnotation.Url(
                        url = target.destination.url,
                        styles = linkStyles(style.colors),
                    ),
                ) {
                    // Only a Resolved target becomes a clickable URL annotation; an Unresolved
                    // link keeps its child text with no link and no link styling.
                    appendInline(node.children, style)
                }

                is LinkTarget.Unresolved -> appendInline(node.children, style)
            }

            is Inline.Image -> {
                // An image with no alt nodes shows the configured imageAlt label instead, so it
                // never renders as nothing.
                val alt = node.alt.ifEmpty { listOf(Inline.Text(style.labels.imageAlt)) }
                when (val target = node.target) {
                    is LinkTarget.Resolved -> withLink(
                        LinkAnnotation.Url(
                            url = target.destination.url,
                            styles = linkStyles(style.colors),
                        ),
                    ) {
                        // The muted color wraps the alt text and sits inside the link span, so a
                        // resolved image keeps the link annotation around the same text.
                        withStyle(SpanStyle(color = style.colors.mutedText)) {
                            appendInline(alt, style)
                        }
                    }

                    is LinkTarget.Unresolved -> withStyle(SpanStyle(color = style.colors.mutedText)) {
                        appendInline(alt, style)
                    }
                }
            }

            is Inline.Html -> appendHtmlInline(node.node, style)
        }
        // This runs once per node; for a HardBreak followed by a SoftBreak the index moves forward
        // by two in total.
        index++
    }
}

/**
 * Code and Math share this span. It takes only the font family from typography.code, so the
 * surrounding text's size still applies.
 */
internal fun codeSpanStyle(style: MarkdownStyle) = SpanStyle(
    color = style.colors.code,
    background = style.colors.codeSurface,
    fontFamily = style.typography.code.fontFamily,
)

/**
 * The hovered and pressed states share linkHover, and all three states keep the underline.
 */
internal fun linkStyles(colors: MarkdownColors) = TextLinkStyles(
    style = SpanStyle(color = colors.link, textDecoration = TextDecoration.Underline),
    hoveredStyle = SpanStyle(color = colors.linkHover, textDecoration = TextDecoration.Underline),
    pressedStyle = SpanStyle(color = colors.linkHover, textDecoration = TextDecoration.Underline),
)

/** インライン本文を表示する。 */
@Composable
internal fun MarkdownInlineText(
    inline: List<Inline>,
    textStyle: TextStyle,
    color: Color,
    style: MarkdownStyle,
    modifier: Modifier = Modifier,
    caret: Boolean = false,
    textAlign: TextAlign? = null,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
) {
    // The string is rebuilt only when the inline list or the style differs by equality from the
    // last composition.
    val annotated = remember(inline, style) { buildMarkdownInline(inline, style) }
    MarkdownTextLeaf(
        text = annotated,
        textStyle = textStyle,
        color = color,
        style = style,
        modifier = modifier,
        caret = caret,
        textAlign = textAlign,
        softWrap = softWrap,
        maxLines = maxLines,
        overflow = overflow,
    )
}

/** プレーンテキストを表示する。 */
@Composable
internal fun MarkdownPlainText(
    text: String,
    textStyle: TextStyle,
    color: Color,
    style: MarkdownStyle,
    modifier: Modifier = Modifier,
    caret: Boolean = false,
    softWrap: Boolean = true,
) = MarkdownTextLeaf(
    text = remember(text) { AnnotatedString(text) },
    textStyle = textStyle,
    color = color,
    style = style,
    modifier = modifier,
    caret = caret,
    softWrap = softWrap,
)

/**
 * With no LocalRevealMotion provided, the caret is fully opaque and breathing. Its height always
 * follows the body font size.
 */
@Composable
internal fun MarkdownTrailingCaret(style: MarkdownStyle, modifier: Modifier = Modifier) {
    val motion = LocalRevealMotion.current
    StreamingCaret(
        modifier = modifier.graphicsLayer { alpha = motion?.caretAlpha ?: 1f },
        color = style.colors.caret,
        fontSize = style.typography.body.fontSize,
        breathing = motion?.caretBreathing ?: true,
    )
}
