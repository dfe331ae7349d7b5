/*
 * Wraps the view model's delete-node confirmation as a no-argument sheet callback.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

internal class DeleteConfirmSheetConfirmAction(
    private val viewModel: WorldViewModel,
) : () -> Unit {
    override fun invoke() = viewModel.confirmDeleteNode()
}
