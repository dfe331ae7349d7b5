/*
 * Key function that ignores its argument and always returns null.
 */
package com.dratebex.telleny.presentation.dashboard.shell.components

internal object DownloadsItemsNullKey : (Any) -> Any? {
    override fun invoke(p1: Any): Any? = null
}
