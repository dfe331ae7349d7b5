/*
 * Maps a list index to its item's content type through the given function, in the same way as
 * PlanChooserItemKey; an index outside the list throws.
 */
package com.dratebex.telleny.presentation.settings.subscription.v2

internal class PlanChooserContentType(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
