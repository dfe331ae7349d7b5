/*
 * Stateless key selector for code where an item key may be absent.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components

// Returns null for every item.
object NoItemKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
