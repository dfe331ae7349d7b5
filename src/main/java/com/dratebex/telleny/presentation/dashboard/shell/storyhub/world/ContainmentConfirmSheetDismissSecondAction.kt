/*
 * Second callback for the same containment dismissal, behaving identically to the first.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

internal class ContainmentConfirmSheetDismissSecondAction(
    private val viewModel: WorldViewModel,
) : () -> Unit {
    override fun invoke() = viewModel.dismissContainment()
}
