/*
 * Turns a per-item content-type function into an index-based one, and the result may be null.
 */
package com.dratebex.telleny.presentation.dashboard.shell.components

internal class DownloadsItemsContentTypeWrapper(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
