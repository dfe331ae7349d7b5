/*
 * Immutable snapshot of the story hub grid; every field has a default, so StoryHubGridState() is
 * an empty, non-loading screen with no story, groups, error or hint.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub

import com.dratebex.telleny.presentation.dashboard.shell.storyhub.state.DashboardStoryHubGroupUi

data class StoryHubGridState(
    val storyId: String? = null,
    val storyTitle: String? = null,
    val storySynopsis: String? = null,
    val groups: List<DashboardStoryHubGroupUi> = emptyList(),
    val isLoading: Boolean = false,
    val error: String? = null,
    val sourceChatId: String? = null,
    val hintMessage: String? = null
)
