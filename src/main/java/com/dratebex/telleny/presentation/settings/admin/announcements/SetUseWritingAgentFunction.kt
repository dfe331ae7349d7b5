/*
 * Packages the view model's writing-agent switch as a callback object that takes one Boolean.
 */
package com.dratebex.telleny.presentation.settings.admin.announcements

/** Adapts [AdminAnnouncementsViewModel.setUseWritingAgent] into a plain `(Boolean) -> Unit`. */
internal class SetUseWritingAgentFunction(private val viewModel: AdminAnnouncementsViewModel) :
    (Boolean) -> Unit {
    /**
     * Both true and false are passed on exactly as given, with no filtering.
     */
    override fun invoke(useWritingAgent: Boolean) {
        viewModel.setUseWritingAgent(useWritingAgent)
    }
}
