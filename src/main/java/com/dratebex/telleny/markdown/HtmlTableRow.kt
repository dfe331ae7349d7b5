/*
 * Holds one table row's cell elements and whether it is a header row.
 */
package com.dratebex.telleny.markdown

import com.dratebex.telleny.streamrender.client.HtmlNode

internal class HtmlTableRow(val inHeader: Boolean, val cells: List<HtmlNode.Element>)
