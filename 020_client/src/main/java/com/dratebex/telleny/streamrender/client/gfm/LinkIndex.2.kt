/*
 * Turns markdown link AST nodes into label text and a `LinkDestination` by slicing the source at
 * node offsets. Destination angle brackets and title delimiters are stripped before both values go
 * through `decodeText`.
 */
package com.dratebex.telleny.streamrender.client.gfm

import com.dratebex.telleny.streamrender.client.LinkDestination
import org.intellij.markdown.MarkdownElementTypes
import org.intellij.markdown.MarkdownTokenTypes
import org.intellij.markdown.ast.ASTNode

/** The raw `[...]` label text of a node, brackets stripped. */
internal fun linkLabelOf(source: String, node: ASTNode): String =
    source.substring(node.startOffset, node.endOffset).removePrefix("[").removeSuffix("]")

/** URL + title from the node's destination and title children, already entity/escape-decoded. */
internal fun linkDestinationOf(source: String, node: ASTNode): LinkDestination {
    fun textOf(child: ASTNode): String = source.substring(child.startOffset, child.endOffset)

    // A missing destination yields an empty URL; a missing title stays null.
    val url = node.children.firstOrNull { it.type == MarkdownElementTypes.LINK_DESTINATION }
        ?.let { decodeText(textOf(it).trim().removeSurrounding("<", ">")) }
        ?: ""
    // The title is matched as either an element or a token type, and the first matching child
    // wins.
    val title = node.children
        .firstOrNull { it.type == MarkdownElementTypes.LINK_TITLE || it.type == MarkdownTokenTypes.LINK_TITLE }
        ?.let { decodeText(unquoteTitle(textOf(it).trim())) }
    return LinkDestination(url, title)
}

/**
 * Strips one matching delimiter pair only, so `(hi)` becomes `hi`, while a lone `"` or a
 * mismatched `"x'` is returned unchanged.
 */
private fun unquoteTitle(raw: String): String = when {
    raw.length >= 2 && raw.first() == '"' && raw.last() == '"' -> raw.substring(1, raw.length - 1)
    raw.length >= 2 && raw.first() == '\'' && raw.last() == '\'' -> raw.substring(1, raw.length - 1)
    raw.length >= 2 && raw.first() == '(' && raw.last() == ')' -> raw.substring(1, raw.length - 1)
    else -> raw
}
