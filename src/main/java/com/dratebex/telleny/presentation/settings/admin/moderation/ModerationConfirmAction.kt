/*
 * Exposes the view model's confirmAction as a zero-argument callback.
 */
package com.dratebex.telleny.presentation.settings.admin.moderation

private class ModerationConfirmAction(
    private val viewModel: AdminModerationViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.confirmAction()
    }
}
