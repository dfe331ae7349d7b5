/*
 * Turns a markdown source string into an AST through one shared GFM parser.
 */
package com.dratebex.telleny.streamrender.client.gfm

import org.intellij.markdown.ast.ASTNode
import org.intellij.markdown.flavours.gfm.GFMFlavourDescriptor
import org.intellij.markdown.parser.CancellationToken
import org.intellij.markdown.parser.MarkdownParser

/**
 * Parses a markdown source into its AST using the GitHub-Flavored-Markdown flavour.
 */
object GfmParse {

    fun parse(source: String): ASTNode = parser.buildMarkdownTreeFromString(source)

    /**
     * Built once and reused by every parse call; the non-cancellable token means a parse is never
     * interrupted.
     */
    private val parser: MarkdownParser = MarkdownParser(
        GFMFlavourDescriptor(),
        false,
        CancellationToken.NonCancellable,
    )
}
