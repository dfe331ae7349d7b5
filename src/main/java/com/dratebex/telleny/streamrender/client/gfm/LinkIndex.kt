/*
 * Collects reference-link definitions from a parsed markdown tree into a map from normalized label
 * to destination, reading both from the source text.
 */
package com.dratebex.telleny.streamrender.client.gfm

import com.dratebex.telleny.streamrender.client.LinkDestination
import com.dratebex.telleny.streamrender.client.LinkReferences
import org.intellij.markdown.MarkdownElementTypes
import org.intellij.markdown.ast.ASTNode
import org.intellij.markdown.MarkdownTokenTypes

/**
 * Reference-link index.
 *
 * A `[label]: destination` definition registers (normalized label → destination);
 * the first definition of a label wins.
 */
object LinkIndex {
    fun build(source: String, root: ASTNode): LinkReferences {
        val byLabel = LinkedHashMap<String, LinkDestination>()
        fun walk(node: ASTNode) {
            if (node.type == MarkdownElementTypes.LINK_DEFINITION) {
                val label = node.children
                    .firstOrNull { it.type == MarkdownElementTypes.LINK_LABEL }
                    ?.let { LinkReferences.normalizeLabel(linkLabelOf(source, it)) }
                // A definition with no label node is skipped. For a repeated normalized label, the
                // earlier one in depth-first order stays, and insertion order is preserved.
                if (label != null && !byLabel.containsKey(label)) {
                    byLabel[label] = linkDestinationOf(source, node)
                }
                // The walk does not descend into a definition's own children.
                return
            }
            for (child in node.children) walk(child)
        }
        walk(root)
        // When no definitions are found, the shared empty instance is returned instead of a new
        // object.
        return if (byLabel.isEmpty()) LinkReferences.Empty else LinkReferences(byLabel)
    }
}

/*
 * Turns markdown link AST nodes into label text and a `LinkDestination` by slicing the source at
 * node offsets. Destination angle brackets and title delimiters are stripped before both values go
 * through `decodeText`.
 */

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
