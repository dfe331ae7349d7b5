/*
 * Wraps the view model's create-at dismissal as a no-argument sheet callback.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

internal class CreateEntitySheetDismissCreateAtAction(
    private val viewModel: WorldViewModel,
) : () -> Unit {
    override fun invoke() = viewModel.dismissCreateAt()
}
