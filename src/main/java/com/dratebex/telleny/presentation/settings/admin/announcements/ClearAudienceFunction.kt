/*
 * Packages the view model's audience-clearing action as a callback object that takes no arguments.
 */
package com.dratebex.telleny.presentation.settings.admin.announcements

/** Adapts [AdminAnnouncementsViewModel.clearAudience] into a plain `() -> Unit`. */
internal class ClearAudienceFunction(private val viewModel: AdminAnnouncementsViewModel) :
    () -> Unit {
    /**
     * Each call goes straight to the held view model.
     */
    override fun invoke() {
        viewModel.clearAudience()
    }
}
