/*
 * Calls openMapAppearance on the receiver, and invoke throws if the receiver is not a
 * WorldViewModel.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

private class OpenMapAppearanceReference(
    private val receiver: Any,
) : () -> Unit {
    override fun invoke() {
        (receiver as WorldViewModel).openMapAppearance()
    }
}
