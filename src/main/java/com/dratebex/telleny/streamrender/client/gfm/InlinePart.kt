/*
 * Holds either one markdown inline run or one HTML token, so mixed inline sequences fit a single
 * list.
 */
package com.dratebex.telleny.streamrender.client.gfm

import com.dratebex.telleny.streamrender.client.Inline

/**
 * A contiguous markdown inline run or a single protocol HTML token.
 */
internal sealed interface InlinePart {
    data class Node(val inline: Inline) : InlinePart
    data class Tag(val token: HtmlToken) : InlinePart
}
