/*
 * Returns null for every item, so all items share one content type.
 */
package com.dratebex.telleny.presentation.community.ui.feed

/** Default content type of a feed item: none. */
object CommunityFeedDefaultContentType : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
