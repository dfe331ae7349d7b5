/*
 * Enumerates the alignments a table column can carry, including Default.
 */
package com.dratebex.telleny.streamrender.client

enum class TableAlignment { Default, Start, Center, End }
