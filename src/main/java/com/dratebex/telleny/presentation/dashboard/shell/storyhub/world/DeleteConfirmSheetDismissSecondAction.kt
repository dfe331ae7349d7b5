/*
 * Second callback for the same delete-node dismissal, behaving identically to the first.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

internal class DeleteConfirmSheetDismissSecondAction(
    private val viewModel: WorldViewModel,
) : () -> Unit {
    override fun invoke() = viewModel.dismissDeleteNode()
}
