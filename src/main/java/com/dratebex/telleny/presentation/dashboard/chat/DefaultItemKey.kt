/*
 * A key function that ignores its argument and always returns null.
 */
package com.dratebex.telleny.presentation.dashboard.chat

private object DefaultItemKey : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? = null
}
