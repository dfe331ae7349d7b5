/*
 * Packages the view model's own-title setter as a callback object that takes one String.
 */
package com.dratebex.telleny.presentation.settings.admin.announcements

/** Adapts [AdminAnnouncementsViewModel.setOwnTitle] into a plain `(String) -> Unit`. */
internal class SetOwnTitleFunction(private val viewModel: AdminAnnouncementsViewModel) :
    (String) -> Unit {
    /**
     * The title is passed on unchanged, even when it is empty.
     */
    override fun invoke(title: String) {
        viewModel.setOwnTitle(title)
    }
}
