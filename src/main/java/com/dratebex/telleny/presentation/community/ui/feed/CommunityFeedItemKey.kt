/*
 * Turns an index into items[index] and returns the key function's result for that item.
 */
package com.dratebex.telleny.presentation.community.ui.feed

/** Looks up the key of the feed item at a given index. */
class CommunityFeedItemKey(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key.invoke(items[index])
}
