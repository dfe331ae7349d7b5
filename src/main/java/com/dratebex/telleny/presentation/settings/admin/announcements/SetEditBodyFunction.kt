/*
 * Packages the view model's edit-body setter as a callback object that takes one String.
 */
package com.dratebex.telleny.presentation.settings.admin.announcements

/** Adapts [AdminAnnouncementsViewModel.setEditBody] into a plain `(String) -> Unit`. */
internal class SetEditBodyFunction(private val viewModel: AdminAnnouncementsViewModel) :
    (String) -> Unit {
    /**
     * The body text is passed on exactly as given, with no checks.
     */
    override fun invoke(body: String) {
        viewModel.setEditBody(body)
    }
}
