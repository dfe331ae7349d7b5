/*
 * Packages the view model's revise action as a callback object that takes no arguments.
 */
package com.dratebex.telleny.presentation.settings.admin.announcements

/** Adapts [AdminAnnouncementsViewModel.revise] into a plain `() -> Unit`. */
internal class ReviseFunction(private val viewModel: AdminAnnouncementsViewModel) : () -> Unit {
    /**
     * Repeated calls are not filtered here; each one reaches the view model.
     */
    override fun invoke() {
        viewModel.revise()
    }
}
