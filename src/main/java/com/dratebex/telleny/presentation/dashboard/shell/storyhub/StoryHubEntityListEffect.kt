/*
 * Defines the outcomes the story hub entity list sends to its screen: opening an entity's detail
 * or form, going back, or showing a hint.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub

sealed interface StoryHubEntityListEffect {
    data class NavigateToEntityDetail(val entityId: String) : StoryHubEntityListEffect
    data class NavigateToEntityForm(val entityType: String) : StoryHubEntityListEffect
    data object NavigateBack : StoryHubEntityListEffect
    data class ShowHint(val message: String) : StoryHubEntityListEffect
}
