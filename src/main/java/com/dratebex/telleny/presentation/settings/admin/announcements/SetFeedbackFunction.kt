/*
 * Packages the view model's feedback setter as a callback object that takes one String.
 */
package com.dratebex.telleny.presentation.settings.admin.announcements

/** Adapts [AdminAnnouncementsViewModel.setFeedback] into a plain `(String) -> Unit`. */
internal class SetFeedbackFunction(private val viewModel: AdminAnnouncementsViewModel) :
    (String) -> Unit {
    /**
     * The feedback text is passed on exactly as given, with no checks.
     */
    override fun invoke(feedback: String) {
        viewModel.setFeedback(feedback)
    }
}
