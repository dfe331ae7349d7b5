/*
 * Holds per-column table metadata, which is only the column's alignment.
 */
package com.dratebex.telleny.streamrender.client

data class TableColumn(val alignment: TableAlignment)
