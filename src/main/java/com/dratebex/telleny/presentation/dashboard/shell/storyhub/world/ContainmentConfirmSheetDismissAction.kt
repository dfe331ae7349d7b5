/*
 * Wraps the view model's containment dismissal as a no-argument sheet callback.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

internal class ContainmentConfirmSheetDismissAction(
    private val viewModel: WorldViewModel,
) : () -> Unit {
    override fun invoke() = viewModel.dismissContainment()
}
