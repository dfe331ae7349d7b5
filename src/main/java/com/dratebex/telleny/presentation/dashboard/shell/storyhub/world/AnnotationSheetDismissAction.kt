/*
 * Wraps the view model's annotation dismissal as a no-argument sheet callback.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

internal class AnnotationSheetDismissAction(
    private val viewModel: WorldViewModel,
) : () -> Unit {
    override fun invoke() = viewModel.dismissAnnotation()
}
