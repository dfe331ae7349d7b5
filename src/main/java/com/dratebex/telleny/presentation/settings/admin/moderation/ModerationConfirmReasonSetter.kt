/*
 * Forwards each received string unchanged to setConfirmReason, fitting text-change callbacks.
 */
package com.dratebex.telleny.presentation.settings.admin.moderation

private class ModerationConfirmReasonSetter(
    private val viewModel: AdminModerationViewModel,
) : (String) -> Unit {
    override fun invoke(p0: String) {
        viewModel.setConfirmReason(p0)
    }
}
