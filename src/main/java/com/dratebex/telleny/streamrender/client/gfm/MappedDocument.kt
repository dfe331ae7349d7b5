package com.dratebex.telleny.streamrender.client.gfm

import com.dratebex.telleny.streamrender.client.MarkdownBlock

/** Mapped result of one pass: blocks plus per-block reference-label sets (defined/referenced). */
internal class MappedDocument(
    val blocks: List<MarkdownBlock>,
    val definedLabels: List<Set<String>>,
    val referencedLabels: List<Set<String>>,
)
