/*
 * Adapts a per-item content type function to take an index into items.
 */
package com.dratebex.telleny.presentation.dashboard.shell.components

internal class ItemContentTypeAt(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
