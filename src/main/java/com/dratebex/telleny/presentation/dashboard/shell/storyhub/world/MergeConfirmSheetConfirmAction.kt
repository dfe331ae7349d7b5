/*
 * Wraps the view model's merge confirmation as a no-argument sheet callback.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

internal class MergeConfirmSheetConfirmAction(
    private val viewModel: WorldViewModel,
) : () -> Unit {
    override fun invoke() = viewModel.confirmMerge()
}
