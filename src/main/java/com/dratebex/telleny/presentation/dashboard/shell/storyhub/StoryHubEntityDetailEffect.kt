/*
 * The four outcomes of the entity detail screen: go back, show a message, a saved form tagged by
 * entity type and id, or a deleted entity.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub

sealed interface StoryHubEntityDetailEffect {
    data object NavigateBack : StoryHubEntityDetailEffect
    data class ShowHint(val message: String) : StoryHubEntityDetailEffect
    /** The form for the given entity was saved. */
    data class FormSaved(val entityType: String, val entityId: String) : StoryHubEntityDetailEffect
    data object EntityDeleted : StoryHubEntityDetailEffect
}
