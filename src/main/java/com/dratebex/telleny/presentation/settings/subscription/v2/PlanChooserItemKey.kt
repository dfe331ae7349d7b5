/*
 * Maps a list index to its item's key by applying the key function to items[index]; an index
 * outside the list throws.
 */
package com.dratebex.telleny.presentation.settings.subscription.v2

internal class PlanChooserItemKey(
    private val key: (Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
