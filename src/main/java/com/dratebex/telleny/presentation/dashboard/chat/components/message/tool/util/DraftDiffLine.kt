/*
 * Models a draft diff as a closed set of line kinds (added, removed or unchanged context), each
 * with its text and line number, so callers can match all three exhaustively.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util

import androidx.compose.runtime.Immutable

/** One line of a draft diff, carrying its line number. */
@Immutable
internal sealed class DraftDiffLine {
    abstract val content: String
    abstract val lineNum: Int

    @Immutable
    data class Added(override val content: String, override val lineNum: Int) : DraftDiffLine()

    @Immutable
    data class Removed(override val content: String, override val lineNum: Int) : DraftDiffLine()

    @Immutable
    data class Context(override val content: String, override val lineNum: Int) : DraftDiffLine()
}
