/*
 * Maps a list index to the content type of the item at that index, which may be null.
 */
package com.dratebex.telleny.presentation.dashboard.shell.components

class DashboardSidebarItemContentType<T>(
    private val contentType: (T) -> Any?,
    private val items: List<T>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
