/*
 * Gives the content type for a list index by applying contentType to that item.
 */
package com.dratebex.telleny.presentation.dashboard.chat.samples

private class StoryStarterItemsContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    public override operator fun invoke(index: Int): Any? = contentType(items[index])
}
