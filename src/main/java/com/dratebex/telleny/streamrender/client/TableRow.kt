package com.dratebex.telleny.streamrender.client

/** A table row with an [id] and its [cells]. */
data class TableRow(val id: String, val cells: List<TableCell>)
