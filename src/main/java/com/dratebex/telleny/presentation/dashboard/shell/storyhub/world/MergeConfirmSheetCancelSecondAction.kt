/*
 * Second callback for the same merge cancellation, behaving identically to the first.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

internal class MergeConfirmSheetCancelSecondAction(
    private val viewModel: WorldViewModel,
) : () -> Unit {
    override fun invoke() = viewModel.cancelMerge()
}
