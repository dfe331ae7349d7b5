/*
 * Key function that ignores its argument and always returns null.
 */
package com.dratebex.telleny.presentation.community.ui.mine

/** Valor `null` por defecto para cada elemento de la grilla. */
object DefaultItemKey : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? = null
}
