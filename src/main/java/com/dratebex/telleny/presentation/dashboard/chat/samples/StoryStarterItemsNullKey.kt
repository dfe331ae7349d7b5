/*
 * Returns null for every item, whatever argument it receives.
 */
package com.dratebex.telleny.presentation.dashboard.chat.samples

private object StoryStarterItemsNullKey : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null
}
