/*
 * One parsed block with its source span, texts, content and commit state.
 */
package com.dratebex.telleny.streamrender.client

data class MarkdownBlock(
    val id: String,
    val index: Int,
    val source: TextRange,
    val sourceText: String,
    val displayText: String,
    val content: MarkdownBlockContent,
    val state: MarkdownBlockState,
)
