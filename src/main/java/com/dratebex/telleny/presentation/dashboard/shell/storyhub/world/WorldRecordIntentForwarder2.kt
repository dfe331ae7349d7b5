/*
 * Does the same as WorldRecordIntentForwarder: each detail intent goes unchanged to onIntent of
 * the view model given at construction, holding no state.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import com.dratebex.telleny.presentation.dashboard.shell.storyhub.StoryHubEntityDetailIntent
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.StoryHubEntityDetailViewModel

private class WorldRecordSecondaryIntentForwarder(
    private val viewModel: StoryHubEntityDetailViewModel,
) : (StoryHubEntityDetailIntent) -> Unit {
    override fun invoke(intent: StoryHubEntityDetailIntent) {
        viewModel.onIntent(intent)
    }
}
