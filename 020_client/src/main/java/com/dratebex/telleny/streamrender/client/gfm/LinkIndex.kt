/*
 * Collects reference-link definitions from a parsed markdown tree into a map from normalized label
 * to destination, reading both from the source text.
 */
package com.dratebex.telleny.streamrender.client.gfm

import com.dratebex.telleny.streamrender.client.LinkDestination
import com.dratebex.telleny.streamrender.client.LinkReferences
import org.intellij.markdown.MarkdownElementTypes
import org.intellij.markdown.ast.ASTNode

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
