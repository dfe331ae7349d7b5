/*
 * Adapts a per-item content-type function into an index-based one; unlike ItemKeyLookup, it allows
 * null results.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components

/** Maps a list index to the content type of the item at that index. */
class ItemContentTypeLookup(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    /**
     * The index must lie within items; a null from contentType is returned as is.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
