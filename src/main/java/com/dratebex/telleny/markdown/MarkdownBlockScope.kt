/*
 * Bundles the style, component set, current block, nesting depth and caret flag that a custom
 * block renderer receives. Its helpers forward these values to the shared inline and block
 * renderers, so the caller only passes content.
 */
package com.dratebex.telleny.markdown

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.dratebex.telleny.streamrender.client.Inline
import com.dratebex.telleny.streamrender.client.MarkdownBlock

/**
 * Context handed to a custom block component. Inline/block rendering helpers are re-exposed so a replacement sees the same style + resolved plugins while rendering its descendants.
 */
@Stable
public data class MarkdownBlockScope internal constructor(
    val style: MarkdownStyle,
    val components: MarkdownComponents,
    val block: MarkdownBlock,
    val depth: Int,
    val hasCaret: Boolean,
) {
    /**
     * Renders inline content with the scope's style. It defaults to body typography and the
     * theme's text color, and shows the caret only if this block has it unless overridden.
     */
    @Composable public fun InlineText(
        inline: List<Inline>,
        modifier: Modifier = Modifier,
        textStyle: TextStyle? = style.typography.body,
        color: Color = style.colors.text,
        caret: Boolean = hasCaret,
    ) { MarkdownInlineText(inline, textStyle ?: style.typography.body, color, style, modifier, caret) }

    /**
     * Children are rendered at depth + 1, so a scope at depth 2 lays out its nested blocks at
     * depth 3. They keep the same style and components, and the caret flag carries over unless a
     * value is given.
     */
    @Composable public fun Blocks(
        blocks: List<MarkdownBlock>,
        modifier: Modifier = Modifier,
        caret: Boolean = hasCaret,
    ) { MarkdownBlocks(blocks, style, components, depth + 1, caret, modifier) }

    /**
     * Fall back to the built-in renderer for this block.
     */
    @Composable public fun DefaultContent(modifier: Modifier = Modifier) =
        DefaultBlockContent(this, modifier)
}
