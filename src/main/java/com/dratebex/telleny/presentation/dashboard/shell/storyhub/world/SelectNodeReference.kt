/*
 * Forwards a string to selectNode on the receiver, which must be a WorldViewModel, or invoke
 * throws.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

private class SelectNodeReference(
    private val receiver: Any,
) : (String) -> Unit {
    override fun invoke(p1: String) {
        (receiver as WorldViewModel).selectNode(p1)
    }
}
