/*
 * Adapts an element-based span function to the index-based span lambda that a lazy grid item list
 * takes.
 */
package com.dratebex.telleny.presentation.community.ui.mine

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class ItemSpanAt(
    val span: Function2<LazyGridItemSpanScope, Any?, GridItemSpan>,
    val items: List<*>
) : Function2<LazyGridItemSpanScope, Int, GridItemSpan> {
    /**
     * The index must lie within items; the span scope is passed through unchanged.
     */
    override fun invoke(p1: LazyGridItemSpanScope, index: Int): GridItemSpan =
        span.invoke(p1, items[index])
}
