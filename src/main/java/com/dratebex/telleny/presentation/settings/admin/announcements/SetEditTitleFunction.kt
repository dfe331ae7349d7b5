/*
 * Packages the view model's edit-title setter as a callback object that takes one String.
 */
package com.dratebex.telleny.presentation.settings.admin.announcements

/** Adapts [AdminAnnouncementsViewModel.setEditTitle] into a plain `(String) -> Unit`. */
internal class SetEditTitleFunction(private val viewModel: AdminAnnouncementsViewModel) :
    (String) -> Unit {
    /**
     * The title is passed on unchanged, even when it is empty.
     */
    override fun invoke(title: String) {
        viewModel.setEditTitle(title)
    }
}
