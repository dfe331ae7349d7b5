/*
 * Wraps the view model's appearance dismissal as a no-argument sheet callback.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

internal class AppearanceSheetDismissAction(
    private val viewModel: WorldViewModel,
) : () -> Unit {
    override fun invoke() = viewModel.dismissAppearance()
}
