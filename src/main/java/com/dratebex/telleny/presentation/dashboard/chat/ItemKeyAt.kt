/*
 * Gives the key at an index by applying key to items[index].
 */
package com.dratebex.telleny.presentation.dashboard.chat

private class ItemKeyAt(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
