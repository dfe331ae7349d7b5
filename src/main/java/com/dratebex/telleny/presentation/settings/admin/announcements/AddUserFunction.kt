/*
 * Packages the view model's add-user action as a callback object that takes no arguments.
 */
package com.dratebex.telleny.presentation.settings.admin.announcements

/** Adapts [AdminAnnouncementsViewModel.addUser] into a plain `() -> Unit`. */
internal class AddUserFunction(private val viewModel: AdminAnnouncementsViewModel) : () -> Unit {
    /**
     * Keeps no state beyond the view model reference.
     */
    override fun invoke() {
        viewModel.addUser()
    }
}
