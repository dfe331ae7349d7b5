/*
 * Supplies a content-type function for an indexed list that reports null for every index.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components

private class IndexedItemContentType(
    private val items: List<Any?>,
) : (Int) -> Any? {
    // Items share no content type; the item is still read at the index.
    override fun invoke(index: Int): Any? = items[index]?.let { null }
}
