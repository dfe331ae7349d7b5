/*
 * Wraps the view model's edge composer swap as a no-argument sheet callback.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

internal class EdgeComposerSheetSwapAction(
    private val viewModel: WorldViewModel,
) : () -> Unit {
    override fun invoke() = viewModel.swapEdgeComposer()
}
