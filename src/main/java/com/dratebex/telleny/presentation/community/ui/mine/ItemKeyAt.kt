/*
 * Adapts an element-based key function to an index by reading items[index] first.
 */
package com.dratebex.telleny.presentation.community.ui.mine

class ItemKeyAt(val key: Function1<Any?, Any>, val items: List<*>) :
    (Int) -> Any {
    override fun invoke(index: Int): Any = key.invoke(items[index])
}
