/*
 * Wraps the view model's delete-node dismissal as a no-argument sheet callback.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

internal class DeleteConfirmSheetDismissAction(
    private val viewModel: WorldViewModel,
) : () -> Unit {
    override fun invoke() = viewModel.dismissDeleteNode()
}
