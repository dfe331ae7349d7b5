/*
 * Turns an index into items[index] and returns the content-type function's result; null entries
 * are passed through unchanged.
 */
package com.dratebex.telleny.presentation.community.ui.feed

/** Looks up the content type of the feed item at a given index. */
class CommunityFeedItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
