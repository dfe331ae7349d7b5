/*
 * Turns a per-item content-type function into a per-index one, so index i gives
 * contentType(items[i]).
 */
package com.dratebex.telleny.presentation.dashboard.chat

private class ItemContentTypeAt(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
