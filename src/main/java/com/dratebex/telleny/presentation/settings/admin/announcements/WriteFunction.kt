/*
 * Packages the view model's write action as a callback object that takes no arguments.
 */
package com.dratebex.telleny.presentation.settings.admin.announcements

/** Adapts [AdminAnnouncementsViewModel.write] into a plain `() -> Unit`. */
internal class WriteFunction(private val viewModel: AdminAnnouncementsViewModel) : () -> Unit {
    /**
     * Repeated calls are not debounced here; each one reaches the view model.
     */
    override fun invoke() {
        viewModel.write()
    }
}
