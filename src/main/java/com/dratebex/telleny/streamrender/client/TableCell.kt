package com.dratebex.telleny.streamrender.client

/** One table cell; [column] is its column index. */
data class TableCell(val column: Int, val inline: List<Inline>)
