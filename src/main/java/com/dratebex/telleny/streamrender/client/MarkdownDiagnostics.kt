/*
 * Parse counters and flags; every field defaults to zero or false, so a default instance is an
 * empty report.
 */
package com.dratebex.telleny.streamrender.client

data class MarkdownDiagnostics(
    val parseCount: Long = 0,
    val blockCount: Int = 0,
    val committedCount: Int = 0,
    val repairedTail: Boolean = false,
    val openFence: Boolean = false,
    val openHtmlBlock: Boolean = false,
    val unresolvedReferences: Int = 0,
    val parseFallbacks: Int = 0,
)
