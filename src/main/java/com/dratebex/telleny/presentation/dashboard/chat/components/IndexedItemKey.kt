/*
 * Builds a lazy-list key for an index by passing the index and its item to the key function.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components

private class IndexedItemKey(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
