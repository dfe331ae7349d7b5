/*
 * Also calls confirmAction, so invoking it matches ModerationConfirmAction exactly.
 */
package com.dratebex.telleny.presentation.settings.admin.moderation

private class ModerationConfirmButtonAction(
    private val viewModel: AdminModerationViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.confirmAction()
    }
}
