/*
 * One parse result: source, revision, mode, ordered blocks, link references and diagnostics.
 */
package com.dratebex.telleny.streamrender.client

data class MarkdownSnapshot(
    val source: String,
    val revision: Long,
    val mode: MarkdownStreamMode,
    val blocks: List<MarkdownBlock>,
    val committedCount: Int,
    val links: LinkReferences,
    val diagnostics: MarkdownDiagnostics,
) {
    /**
     * The first committedCount blocks are committed, the rest pending; committedCount must lie in
     * 0..blocks.size or subList throws. For example, 5 blocks with committedCount 3 split into
     * indices 0..2 and 3..4.
     */
    val committedBlocks: List<MarkdownBlock> get() = blocks.subList(0, committedCount)
    val pendingBlocks: List<MarkdownBlock> get() = blocks.subList(committedCount, blocks.size)
}
