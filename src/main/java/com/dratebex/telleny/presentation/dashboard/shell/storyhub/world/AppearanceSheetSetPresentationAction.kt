/*
 * Wraps the view model's presentation setter as a one-string callback, forwarding the string
 * unchanged.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

internal class AppearanceSheetSetPresentationAction(
    private val viewModel: WorldViewModel,
) : (String) -> Unit {
    override fun invoke(presentation: String) = viewModel.setPresentation(presentation)
}
