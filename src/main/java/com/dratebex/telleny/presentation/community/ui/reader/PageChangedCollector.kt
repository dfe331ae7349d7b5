/*
 * Turns each emitted page index into a PageChanged intent that carries the page count given at
 * construction.
 */
package com.dratebex.telleny.presentation.community.ui.reader

import com.dratebex.telleny.presentation.community.reader.ReaderIntent
import kotlinx.coroutines.flow.FlowCollector

internal class PageChangedCollector(
    private val onIntent: (ReaderIntent) -> Unit,
    private val pageCount: Int,
) : FlowCollector<Int> {
    /**
     * The count is a fixed val, so a changed count needs a new collector.
     */
    override suspend fun emit(value: Int) {
        onIntent(
            ReaderIntent.PageChanged(
                value,
                pageCount,
            ),
        )
    }
}
