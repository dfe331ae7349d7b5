/*
 * Exposes the view model's cancelAction as a zero-argument callback.
 */
package com.dratebex.telleny.presentation.settings.admin.moderation

private class ModerationCancelAction(
    private val viewModel: AdminModerationViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.cancelAction()
    }
}
