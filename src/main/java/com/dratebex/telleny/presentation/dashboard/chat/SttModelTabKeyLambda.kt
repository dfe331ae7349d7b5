/*
 * Turns a key function taking an index and an item into an index-only key lookup.
 */
package com.dratebex.telleny.presentation.dashboard.chat

private class SttModelTabKeyLambda(
    private val key: (Int, Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(index, items[index])
}
