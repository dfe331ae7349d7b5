/*
 * User actions sent to the story hub grid: picking an entity type, refreshing, going back, or
 * dismissing the hint.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub

sealed interface StoryHubGridIntent {
    data class SelectEntityType(val entityType: String) : StoryHubGridIntent
    data object Refresh : StoryHubGridIntent
    data object BackToLibrary : StoryHubGridIntent
    data object ClearHint : StoryHubGridIntent
}
