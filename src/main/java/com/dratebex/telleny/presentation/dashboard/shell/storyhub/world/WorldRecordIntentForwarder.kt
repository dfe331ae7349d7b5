/*
 * Function object that passes every detail intent unchanged to the given detail view model's
 * onIntent, with no filtering or state of its own.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import com.dratebex.telleny.presentation.dashboard.shell.storyhub.StoryHubEntityDetailIntent
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.StoryHubEntityDetailViewModel

internal class WorldRecordIntentForwarder(
    private val viewModel: StoryHubEntityDetailViewModel,
) : (StoryHubEntityDetailIntent) -> Unit {
    override fun invoke(intent: StoryHubEntityDetailIntent) {
        viewModel.onIntent(intent)
    }
}
