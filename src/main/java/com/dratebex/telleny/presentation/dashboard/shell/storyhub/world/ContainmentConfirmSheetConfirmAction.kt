/*
 * Wraps the view model's containment confirmation as a no-argument sheet callback.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

internal class ContainmentConfirmSheetConfirmAction(
    private val viewModel: WorldViewModel,
) : () -> Unit {
    override fun invoke() = viewModel.confirmContainment()
}
