/*
 * Shared function that ignores its item and always returns null.
 */
package com.dratebex.telleny.presentation.dashboard.shell.components

internal object NullItemMapping : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
