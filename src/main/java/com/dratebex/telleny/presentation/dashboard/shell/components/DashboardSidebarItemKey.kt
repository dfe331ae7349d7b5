/*
 * Maps a list index to the key of the item at that index; an out-of-range index throws.
 */
package com.dratebex.telleny.presentation.dashboard.shell.components

class DashboardSidebarItemKey<T>(
    private val key: (T) -> Any,
    private val items: List<T>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
