/*
 * Sealed choice between a single HTML tag token and a list of HTML nodes.
 */
package com.dratebex.telleny.streamrender.client.gfm

import com.dratebex.telleny.streamrender.client.HtmlNode

sealed interface HtmlItem {
    data class Tag(val token: HtmlToken) : HtmlItem
    data class Nodes(val nodes: List<HtmlNode>) : HtmlItem
}
