/*
 * Wraps the view model's merge cancellation as a no-argument sheet callback.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

internal class MergeConfirmSheetCancelAction(
    private val viewModel: WorldViewModel,
) : () -> Unit {
    override fun invoke() = viewModel.cancelMerge()
}
