/*
 * Gives every index a null content type, reading the item only so that a bad index throws.
 */
package com.dratebex.telleny.presentation.dashboard.chat

private class SttModelTabContentTypeLambda(
    private val items: List<Any?>,
) : (Int) -> Any? {
    // Items share no content type; the lookup still checks the index.
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
