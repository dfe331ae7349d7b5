/*
 * Wraps the view model's cover removal as a no-argument sheet callback.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

internal class AppearanceSheetRemoveCoverAction(
    private val viewModel: WorldViewModel,
) : () -> Unit {
    override fun invoke() = viewModel.removeCover()
}
