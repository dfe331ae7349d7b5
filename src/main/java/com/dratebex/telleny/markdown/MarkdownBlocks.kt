/*
 * Renders a parsed markdown snapshot as a Compose column of blocks, one composable per block. Each
 * block first goes to a caller-supplied renderer in MarkdownComponents and falls back to a default
 * renderer chosen by its content kind. Quotes, alerts and list items render their child blocks
 * through the scope's Blocks call, which lets blocks nest. A caret flag runs down the tree and is
 * passed only to the last block at each level, so only the final element of the document draws the
 * trailing caret.
 */
package com.dratebex.telleny.markdown

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.isSpecified

import com.dratebex.telleny.streamrender.client.ListDelimiter
import com.dratebex.telleny.streamrender.client.MarkdownBlock
import com.dratebex.telleny.streamrender.client.MarkdownBlockContent
import com.dratebex.telleny.streamrender.client.MarkdownListItem
import com.dratebex.telleny.streamrender.client.MarkdownSnapshot
import com.dratebex.telleny.systemdesign.component.HorizontalDivider
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.icon.tellenyCheckIcon

// Line height multiplier used when the body style has no sp line height.
private const val LINE_HEIGHT_FALLBACK = 1.5f

/**
 * Entry point for a whole snapshot: renders its blocks at depth 0 and tags the root "markdown" so
 * tests can find it.
 */
@Composable
fun MarkdownDocumentContent(
    snapshot: MarkdownSnapshot,
    caretVisible: Boolean,
    style: MarkdownStyle,
    components: MarkdownComponents,
    modifier: Modifier = Modifier
) {
    MarkdownBlocks(
        blocks = snapshot.blocks,
        style = style,
        components = components,
        depth = 0,
        caret = caretVisible,
        modifier = modifier.testTag("markdown")
    )
}

/**
 * Lays out sibling blocks with blockGap between them. The caret goes only to the last block. For
 * example, with three blocks and caret true, only index 2 receives true.
 */
@Composable
fun MarkdownBlocks(
    blocks: List<MarkdownBlock>,
    style: MarkdownStyle,
    components: MarkdownComponents,
    depth: Int,
    caret: Boolean,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(style.spacing.blockGap),
        horizontalAlignment = Alignment.Start
    ) {
        // An empty list with the caret on still draws a standalone caret, so a document with no
        // blocks yet shows where text will appear.
        if (blocks.isEmpty()) {
            if (caret) MarkdownTrailingCaret(style)
        } else {
            blocks.forEachIndexed { index, block ->
                key(block.id) {
                    MarkdownBlockHost(
                        block = block,
                        style = style,
                        components = components,
                        depth = depth,
                        caret = caret && index == blocks.lastIndex
                    )
                }
            }
        }
    }
}

/**
 * Picks the renderer for one block: the matching MarkdownComponents slot if it is set, otherwise
 * DefaultBlockContent.
 */
@Composable
private fun MarkdownBlockHost(
    block: MarkdownBlock,
    style: MarkdownStyle,
    components: MarkdownComponents,
    depth: Int,
    caret: Boolean
) {
    val scope = MarkdownBlockScope(style, components, block, depth, caret)
    // Only the default path receives this tag. A custom renderer gets the scope and must apply any
    // test tag itself.
    val typed = Modifier.testTag(MarkdownTestTags.of(block.content))

    // Each branch relies on the elvis operator. A set slot returns Unit, which is non-null, so the
    // default is skipped. A null slot makes the whole call null, so the default renders instead.
    when (val content = block.content) {
        is MarkdownBlockContent.Paragraph -> components.paragraph?.invoke(scope, content)
            ?: DefaultBlockContent(scope, typed)
        is MarkdownBlockContent.Heading -> components.heading?.invoke(scope, content)
            ?: DefaultBlockContent(scope, typed)
        is MarkdownBlockContent.CodeBlock -> components.codeBlock?.invoke(scope, content)
            ?: DefaultBlockContent(scope, typed)
        is MarkdownBlockContent.BlockQuote -> components.blockQuote?.invoke(scope, content)
            ?: DefaultBlockContent(scope, typed)
        is MarkdownBlockContent.Alert -> components.alert?.invoke(scope, content)
            ?: DefaultBlockContent(scope, typed)
        is MarkdownBlockContent.ListBlock -> components.list?.invoke(scope, content)
            ?: DefaultBlockContent(scope, typed)
        is MarkdownBlockContent.Table -> components.table?.invoke(scope, content)
            ?: DefaultBlockContent(scope, typed)
        is MarkdownBlockContent.ThematicBreak -> components.thematicBreak?.invoke(scope, content)
            ?: DefaultBlockContent(scope, typed)
        is MarkdownBlockContent.HtmlBlock -> components.htmlBlock?.invoke(scope, content)
            ?: DefaultBlockContent(scope, typed)
        is MarkdownBlockContent.LinkDefinition -> components.linkDefinition?.invoke(scope, content)
            ?: DefaultBlockContent(scope, typed)
        is MarkdownBlockContent.MathBlock -> components.mathBlock?.invoke(scope, content)
            ?: DefaultBlockContent(scope, typed)
        is MarkdownBlockContent.Unparsed -> components.unparsed?.invoke(scope, content)
            ?: DefaultBlockContent(scope, typed)
    }
}

/**
 * Public so that custom renderers can delegate back to the built-in look. The block is read from
 * the scope, so the scope must belong to the block being drawn.
 */
@Composable
fun DefaultBlockContent(
    scope: MarkdownBlockScope,
    modifier: Modifier = Modifier
) {
    val style = scope.style
    when (val content = scope.block.content) {
        is MarkdownBlockContent.Paragraph -> scope.InlineText(content.inline, modifier)
        is MarkdownBlockContent.Heading -> scope.InlineText(
            content.inline,
            modifier,
            style.typography.heading(content.level)
        )
        is MarkdownBlockContent.CodeBlock -> MarkdownCodeBlock(content, style, scope.hasCaret, modifier)
        is MarkdownBlockContent.BlockQuote -> MarkdownLeadingRuleBlock(
            scope = scope,
            children = content.children,
            ruleColor = style.colors.quoteRule,
            padding = style.spacing.quotePadding,
            label = null,
            contentColor = style.colors.quoteText,
            contentTextStyle = style.typography.blockQuote,
            modifier = modifier
        )
        is MarkdownBlockContent.Alert -> MarkdownLeadingRuleBlock(
            scope = scope,
            children = content.children,
            ruleColor = style.colors.alert(content.kind),
            padding = style.spacing.alertPadding,
            label = style.labels.alert(content.kind),
            contentColor = style.colors.text,
            contentTextStyle = style.typography.body,
            modifier = modifier
        )
        is MarkdownBlockContent.ListBlock -> MarkdownList(scope, content, modifier)
        is MarkdownBlockContent.Table -> {
            // Tables and thematic breaks do not draw the caret themselves, so it is added after
            // them when this block carries it.
            MarkdownTable(content, style, modifier)
            // The caret follows the table when this block carries it.
            if (scope.hasCaret) MarkdownTrailingCaret(style)
        }
        is MarkdownBlockContent.ThematicBreak -> {
            // The divider is padded vertically by ruleSpacing, which is added on top of the
            // column's blockGap.
            HorizontalDivider(
                modifier = modifier.padding(vertical = style.spacing.ruleSpacing),
                color = style.colors.rule
            )
            if (scope.hasCaret) MarkdownTrailingCaret(style)
        }
        is MarkdownBlockContent.HtmlBlock -> MarkdownHtmlBlock(scope, content, modifier)
        is MarkdownBlockContent.LinkDefinition -> if (scope.hasCaret) {
            // Link definitions draw nothing. The caret is still shown when this is the last block,
            // so it does not vanish while a definition is streaming.
            MarkdownTrailingCaret(style, modifier)
        }
        is MarkdownBlockContent.MathBlock -> MarkdownPreformattedBlock(
            text = content.tex,
            textStyle = style.typography.math,
            style = style,
            caret = scope.hasCaret,
            modifier = modifier
        )
        is MarkdownBlockContent.Unparsed -> MarkdownPreformattedBlock(
            text = content.text,
            textStyle = style.typography.code,
            style = style,
            caret = scope.hasCaret,
            modifier = modifier
        )
    }
}

/**
 * Shared frame for block quotes and alerts. It draws a bar on the leading edge, shows an optional
 * label, and renders the children with an adjusted style.
 */
@Composable
private fun MarkdownLeadingRuleBlock(
    scope: MarkdownBlockScope,
    children: List<MarkdownBlock>,
    ruleColor: Color,
    padding: PaddingValues,
    label: String?,
    contentColor: Color,
    contentTextStyle: TextStyle,
    modifier: Modifier = Modifier
) {
    val style = scope.style
    val ruleWidth = style.spacing.ruleWidth
    // Keeps the original style object when nothing changes, as for alerts that pass colors.text
    // and typography.body. Otherwise it copies the style so that children read contentTextStyle as
    // their body text and contentColor as their text colour.
    val contentStyle = remember(style, contentColor, contentTextStyle) {
        when {
            contentColor == style.colors.text && contentTextStyle == style.typography.body -> style
            else -> style.copy(
                typography = style.typography.copy(body = contentTextStyle),
                colors = style.colors.copy(text = contentColor)
            )
        }
    }
    // The child scope keeps the same block, depth and caret flag; only the style differs.
    val contentScope = MarkdownBlockScope(
        style = contentStyle,
        components = scope.components,
        block = scope.block,
        depth = scope.depth,
        hasCaret = scope.hasCaret
    )
    // drawBehind comes before both paddings, so the bar spans the full box, while the start
    // padding by ruleWidth moves the content past the bar.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .drawBehind {
                val width = ruleWidth.toPx()
                // In right-to-left layouts the bar moves to the right edge. For example, with a
                // 300px-wide box and a 3px rule, x is 297.
                val x = if (layoutDirection == LayoutDirection.Ltr) {
                    0f
                } else {
                    size.width - width
                }
                drawRect(ruleColor, topLeft = Offset(x, 0f), size = Size(width, size.height))
            }
            .padding(start = ruleWidth)
            .padding(padding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (label != null) {
            // The label uses the outer style's text colour and alertLabel typography, not
            // contentColor.
            Text(
                text = label,
                color = style.colors.text,
                style = style.typography.alertLabel
            )
            // The list's tight item gap is reused as the space between the label and the content.
            Spacer(Modifier.height(style.spacing.tightListItemGap))
        }
        contentScope.Blocks(children)
    }
}

/**
 * Renders each list item as a row: a marker, then the item's child blocks.
 */
@Composable
private fun MarkdownList(
    scope: MarkdownBlockScope,
    content: MarkdownBlockContent.ListBlock,
    modifier: Modifier = Modifier
) {
    val style = scope.style
    // Loose lists use the larger gap between items and tight lists the smaller one.
    val itemGap = if (content.loose) style.spacing.looseListItemGap else style.spacing.tightListItemGap
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(itemGap),
        horizontalAlignment = Alignment.Start
    ) {
        content.items.forEachIndexed { index, item ->
            key(item.id) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    MarkdownListMarker(item, content, index, style)
                    // weight(1f) gives the children all the width left after the marker. Only the
                    // last item inherits the caret.
                    scope.Blocks(
                        blocks = item.children,
                        modifier = Modifier.weight(1f),
                        caret = scope.hasCaret && index == content.items.lastIndex
                    )
                }
            }
        }
    }
}

/**
 * Draws one list marker. Task items get a checkbox; other items get a number or a bullet. All
 * marker kinds share the same minimum width, so item text lines up.
 */
@Composable
private fun MarkdownListMarker(
    item: MarkdownListItem,
    list: MarkdownBlockContent.ListBlock,
    position: Int,
    style: MarkdownStyle
) {
    val markerModifier = Modifier.padding(end = style.spacing.markerGap)
    // A non-null checked value marks a task item. Its box replaces the number or bullet, and the
    // early return skips them.
    item.checked?.let { checked ->
        MarkdownTaskBox(checked, style, markerModifier)
        return
    }

    if (list.ordered) {
        // An explicit item ordinal wins. Otherwise the number counts from the list start, or from
        // 1 when there is no start. For example, start 3 at position 2 gives 5, and no start at
        // position 2 gives 3.
        val ordinal = item.ordinal ?: ((list.start ?: 1) + position)
        // The delimiter is '.' unless the list carries an ordered delimiter, so the marker reads
        // "5." by default.
        val delimiter = (list.delimiter as? ListDelimiter.Ordered)?.char ?: '.'
        // End alignment inside the minimum width lines numbers up at their right side, so "9." and
        // "10." end at the same x.
        Text(
            text = "$ordinal$delimiter",
            modifier = markerModifier.widthIn(min = style.spacing.markerMinWidth),
            color = style.colors.listMarker,
            textAlign = TextAlign.End,
            style = style.typography.listMarker
        )
    } else {
        Text(
            text = "•",
            modifier = markerModifier.widthIn(min = style.spacing.markerMinWidth),
            color = style.colors.listMarker,
            textAlign = TextAlign.End,
            style = style.typography.listMarker
        )
    }
}

/**
 * Draws a square checkbox sized from the body font and centred in a box one body line tall, so it
 * sits level with the item's first line.
 */
@Composable
private fun MarkdownTaskBox(
    checked: Boolean,
    style: MarkdownStyle,
    modifier: Modifier = Modifier
) {
    val density = LocalDensity.current
    val bodyFontSize = style.typography.body.fontSize
    // Only an sp font size converts to dp here. An unspecified size or an em size uses the
    // fallback body size instead.
    val bodyFontSizeDp = with(density) {
        if (bodyFontSize.isSpecified && bodyFontSize.type == TextUnitType.Sp) {
            bodyFontSize.toDp()
        } else {
            MarkdownDefaults.FALLBACK_BODY_FONT_SIZE.toDp()
        }
    }
    // The box is 95% of the font size, but never smaller than TASK_BOX_MIN_SIZE. For example, 16sp
    // at font scale 1 gives 16dp, and 16 × 0.95 gives 15.2dp.
    val checkSize = (bodyFontSizeDp * 0.95f).coerceAtLeast(MarkdownDefaults.TASK_BOX_MIN_SIZE)
    val bodyLineHeight = style.typography.body.lineHeight
    // Without an sp line height, the line height is taken as 1.5 times the font size. For example,
    // 16dp gives 24dp.
    val lineHeightDp = if (bodyLineHeight.isSpecified && bodyLineHeight.type == TextUnitType.Sp) {
        with(density) { bodyLineHeight.toDp() }
    } else {
        bodyFontSizeDp * LINE_HEIGHT_FALLBACK
    }
    // The icon has no content description, so the checked state reaches accessibility services
    // only through this state description on the box.
    val stateDescription = if (checked) style.labels.taskDone else style.labels.taskNotDone
    Box(
        modifier = modifier
            // Match the height of the first text line.
            .height(lineHeightDp)
            .widthIn(min = style.spacing.markerMinWidth),
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier
                .size(checkSize)
                .border(
                    width = style.spacing.hairlineWidth,
                    color = if (checked) style.colors.taskMark else style.colors.listMarker,
                    shape = MarkdownDefaults.taskBoxShape
                )
                .semantics { this.stateDescription = stateDescription },
            contentAlignment = Alignment.Center
        ) {
            if (checked) {
                Icon(
                    tellenyCheckIcon,
                    contentDescription = null,
                    Modifier.size(checkSize),
                    tint = style.colors.taskMark
                )
            }
        }
    }
}

/**
 * Draws a fenced code block on a rounded surface, with an optional language header.
 */
@Composable
private fun MarkdownCodeBlock(
    content: MarkdownBlockContent.CodeBlock,
    style: MarkdownStyle,
    caret: Boolean,
    modifier: Modifier = Modifier
) {
    // The clip comes before the background so the surface corners follow codeShape, and the border
    // is drawn with the same shape.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(MarkdownDefaults.codeShape)
            .background(style.colors.codeSurface)
            .border(
                width = style.spacing.hairlineWidth,
                color = style.colors.codeBorder,
                shape = MarkdownDefaults.codeShape
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val language = content.language
        // The language header and its divider appear only when the language is non-null and not
        // blank.
        if (!language.isNullOrBlank()) {
            Text(
                text = language,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(style.spacing.codeLabelPadding),
                color = style.colors.mutedText,
                style = style.typography.codeLanguageLabel
            )
            HorizontalDivider(
                color = style.colors.codeBorder,
                thickness = style.spacing.hairlineWidth
            )
        }
        // Trailing newlines are trimmed so the block does not end in an empty line. The scroll
        // comes before the padding, so the padding scrolls with the text, and lines wider than the
        // block scroll sideways.
        MarkdownPlainText(
            text = content.code.trimEnd('\n'),
            textStyle = style.typography.code,
            color = style.colors.code,
            style = style,
            modifier = Modifier
                .horizontalScroll(rememberScrollState())
                .padding(style.spacing.codePadding),
            caret = caret
        )
    }
}

/**
 * The same framed, horizontally scrolling surface as a code block, without the language header. It
 * is used for TeX math blocks and for unparsed text.
 */
@Composable
private fun MarkdownPreformattedBlock(
    text: String,
    textStyle: androidx.compose.ui.text.TextStyle,
    style: MarkdownStyle,
    caret: Boolean,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(MarkdownDefaults.codeShape)
            .background(style.colors.codeSurface)
            .border(
                width = style.spacing.hairlineWidth,
                color = style.colors.codeBorder,
                shape = MarkdownDefaults.codeShape
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // As in code blocks, trailing newlines are trimmed and the caret is drawn only when this
        // block carries it.
        MarkdownPlainText(
            text = text.trimEnd('\n'),
            textStyle = textStyle,
            color = style.colors.code,
            style = style,
            modifier = Modifier
                .horizontalScroll(rememberScrollState())
                .padding(style.spacing.codePadding),
            caret = caret
        )
    }
}
