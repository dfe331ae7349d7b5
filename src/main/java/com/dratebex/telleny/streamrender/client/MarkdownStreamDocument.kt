/*
 * Defines a stateful markdown document that is fed text incrementally; each mutating call returns
 * the resulting snapshot, and reset clears the document.
 */
package com.dratebex.telleny.streamrender.client

/** A stateful streaming markdown document. */
interface MarkdownStreamDocument {
    /** Apply the next delta and return the resulting snapshot. */
    fun append(delta: String): MarkdownSnapshot

    /** Replace the entire accumulated text. */
    fun replaceAccumulated(text: String): MarkdownSnapshot

    /** Finish the document, optionally with its final text, and return the settled snapshot. */
    fun complete(finalText: String? = null): MarkdownSnapshot

    val snapshot: MarkdownSnapshot

    fun reset()
}
