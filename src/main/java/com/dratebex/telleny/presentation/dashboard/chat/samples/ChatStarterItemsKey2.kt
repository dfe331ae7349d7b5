/*
 * Gives the key for a list index by applying key to that item.
 */
package com.dratebex.telleny.presentation.dashboard.chat.samples

private class ChatStarterItemsKey2(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any? {
    public override operator fun invoke(index: Int): Any = key(items[index])
}
