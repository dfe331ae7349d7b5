/*
 * Bundles optional Compose renderers, one per markdown block kind, each a nullable composable
 * lambda that runs with a MarkdownBlockScope receiver and takes the matching MarkdownBlockContent
 * subtype. A slot left null carries no renderer for that kind. The class can be built directly or
 * through the top-level factory, and Default is a shared instance with every slot null.
 */
package com.dratebex.telleny.markdown

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable

import com.dratebex.telleny.streamrender.client.MarkdownBlockContent

/**
 * Every property is a read-only val, which matches the promise this annotation makes to the
 * Compose compiler that an instance never changes after construction.
 */
@Immutable
class MarkdownComponents(
    val paragraph: @Composable (MarkdownBlockScope.(MarkdownBlockContent.Paragraph) -> Unit)? = null,
    val heading: @Composable (MarkdownBlockScope.(MarkdownBlockContent.Heading) -> Unit)? = null,
    val codeBlock: @Composable (MarkdownBlockScope.(MarkdownBlockContent.CodeBlock) -> Unit)? = null,
    val blockQuote: @Composable (MarkdownBlockScope.(MarkdownBlockContent.BlockQuote) -> Unit)? = null,
    val alert: @Composable (MarkdownBlockScope.(MarkdownBlockContent.Alert) -> Unit)? = null,
    val list: @Composable (MarkdownBlockScope.(MarkdownBlockContent.ListBlock) -> Unit)? = null,
    val table: @Composable (MarkdownBlockScope.(MarkdownBlockContent.Table) -> Unit)? = null,
    val thematicBreak: @Composable (MarkdownBlockScope.(MarkdownBlockContent.ThematicBreak) -> Unit)? = null,
    val htmlBlock: @Composable (MarkdownBlockScope.(MarkdownBlockContent.HtmlBlock) -> Unit)? = null,
    val linkDefinition: @Composable (MarkdownBlockScope.(MarkdownBlockContent.LinkDefinition) -> Unit)? = null,
    val mathBlock: @Composable (MarkdownBlockScope.(MarkdownBlockContent.MathBlock) -> Unit)? = null,
    val unparsed: @Composable (MarkdownBlockScope.(MarkdownBlockContent.Unparsed) -> Unit)? = null,
) {
    companion object {
        /**
         * This is a plain class, not a data class, so equality is by reference. Reusing this
         * single all-null instance keeps the passed value identical across recompositions, whereas
         * a fresh MarkdownComponents() would never compare equal to it.
         */
        val Default: MarkdownComponents = MarkdownComponents()
    }
}

/**
 * Mirrors the constructor parameter by parameter with all defaults null, so calling it with no
 * arguments yields all-null slots like Default, but as a new, unequal instance.
 */
fun markdownComponents(
    paragraph: @Composable (MarkdownBlockScope.(MarkdownBlockContent.Paragraph) -> Unit)? = null,
    heading: @Composable (MarkdownBlockScope.(MarkdownBlockContent.Heading) -> Unit)? = null,
    codeBlock: @Composable (MarkdownBlockScope.(MarkdownBlockContent.CodeBlock) -> Unit)? = null,
    blockQuote: @Composable (MarkdownBlockScope.(MarkdownBlockContent.BlockQuote) -> Unit)? = null,
    alert: @Composable (MarkdownBlockScope.(MarkdownBlockContent.Alert) -> Unit)? = null,
    list: @Composable (MarkdownBlockScope.(MarkdownBlockContent.ListBlock) -> Unit)? = null,
    table: @Composable (MarkdownBlockScope.(MarkdownBlockContent.Table) -> Unit)? = null,
    thematicBreak: @Composable (MarkdownBlockScope.(MarkdownBlockContent.ThematicBreak) -> Unit)? = null,
    htmlBlock: @Composable (MarkdownBlockScope.(MarkdownBlockContent.HtmlBlock) -> Unit)? = null,
    linkDefinition: @Composable (MarkdownBlockScope.(MarkdownBlockContent.LinkDefinition) -> Unit)? = null,
    mathBlock: @Composable (MarkdownBlockScope.(MarkdownBlockContent.MathBlock) -> Unit)? = null,
    unparsed: @Composable (MarkdownBlockScope.(MarkdownBlockContent.Unparsed) -> Unit)? = null,
): MarkdownComponents {
    return MarkdownComponents(
        paragraph = paragraph,
        heading = heading,
        codeBlock = codeBlock,
        blockQuote = blockQuote,
        alert = alert,
        list = list,
        table = table,
        thematicBreak = thematicBreak,
        htmlBlock = htmlBlock,
        linkDefinition = linkDefinition,
        mathBlock = mathBlock,
        unparsed = unparsed,
    )
}
