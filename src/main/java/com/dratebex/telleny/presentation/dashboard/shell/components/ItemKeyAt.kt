/*
 * Turns a per-item key function into a lookup by index into items.
 */
package com.dratebex.telleny.presentation.dashboard.shell.components

private class ItemKeyAt(
    private val key: (Any?) -> Any?,
    private val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
