/*
 * One-off effects for the story hub grid: closing it, or moving to an entity list or a chat.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub

sealed interface StoryHubGridEffect {
    data object CloseStoryHub : StoryHubGridEffect
    data class NavigateToEntityList(val entityType: String) : StoryHubGridEffect
    data class NavigateToChat(val chatId: String) : StoryHubGridEffect
}
