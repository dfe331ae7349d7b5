/*
 * Turns a per-item key function into an index-based one over a fixed list.
 */
package com.dratebex.telleny.presentation.dashboard.shell.components

internal class DownloadsItemsKeyWrapper(
    private val key: (Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
