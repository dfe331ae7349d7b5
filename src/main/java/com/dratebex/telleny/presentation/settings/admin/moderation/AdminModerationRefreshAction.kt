/*
 * Exposes the view model's refresh as a zero-argument callback.
 */
package com.dratebex.telleny.presentation.settings.admin.moderation

private class AdminModerationRefreshAction(
    private val viewModel: AdminModerationViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.refresh()
    }
}
