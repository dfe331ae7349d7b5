/*
 * Adapts a per-item key function into an index-based one over a fixed item list.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components

/** Maps a list index to the key of the item at that index. */
class ItemKeyLookup(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any? {
    /**
     * An index outside items throws, and the key function never sees the index.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
