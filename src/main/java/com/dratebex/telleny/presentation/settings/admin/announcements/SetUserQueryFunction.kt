/*
 * Packages the view model's user-query setter as a callback object that takes one String.
 */
package com.dratebex.telleny.presentation.settings.admin.announcements

/** Adapts [AdminAnnouncementsViewModel.setUserQuery] into a plain `(String) -> Unit`. */
internal class SetUserQueryFunction(private val viewModel: AdminAnnouncementsViewModel) :
    (String) -> Unit {
    /**
     * The query is passed on untrimmed and unchecked.
     */
    override fun invoke(query: String) {
        viewModel.setUserQuery(query)
    }
}
