/*
 * Packages the view model's draft-text setter as a callback object that takes one String.
 */
package com.dratebex.telleny.presentation.settings.admin.announcements

/** Adapts [AdminAnnouncementsViewModel.setDraftText] into a plain `(String) -> Unit`. */
internal class SetDraftTextFunction(private val viewModel: AdminAnnouncementsViewModel) :
    (String) -> Unit {
    /**
     * Every text value, empty or not, is passed to the view model unchanged.
     */
    override fun invoke(text: String) {
        viewModel.setDraftText(text)
    }
}
