/*
 * Adapts a span function that takes an item into the index-based form a lazy grid asks for. It
 * reads items[index] and passes that item on, with the scope unchanged.
 */
package com.dratebex.telleny.presentation.community.ui.feed

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/** Looks up the grid span of the feed item at a given index. */
class CommunityFeedItemSpan(
    private val span: (LazyGridItemSpanScope, Any?) -> GridItemSpan,
    private val items: List<Any?>,
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(
        scope: LazyGridItemSpanScope,
        index: Int,
    ): GridItemSpan = span.invoke(scope, items[index])
}
