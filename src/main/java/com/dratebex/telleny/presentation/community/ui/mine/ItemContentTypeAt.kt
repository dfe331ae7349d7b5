/*
 * Turns an element-based content-type function into an index-based one by reading items[index].
 */
package com.dratebex.telleny.presentation.community.ui.mine

class ItemContentTypeAt(
    val contentType: Function1<Any?, Any?>,
    val items: List<*>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
