/*
 * Lists every user action the story hub entity detail screen can send, as one sealed set. Create,
 * edit and field changes carry string payloads, while the other actions are data objects with no
 * state. Being sealed lets a `when` over these intents be checked for exhaustiveness.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub

sealed interface StoryHubEntityDetailIntent {

    /**
     * Unlike StartEdit, carries only the entity type and no entityId.
     */
    data class StartCreate(
        val entityType: String,
    ) : StoryHubEntityDetailIntent

    data class StartEdit(
        val entityType: String,
        val entityId: String,
    ) : StoryHubEntityDetailIntent

    /**
     * Every form field is named by a string key, and its new value is passed as plain text.
     */
    data class FieldChanged(
        val key: String,
        val value: String,
    ) : StoryHubEntityDetailIntent

    data object SaveForm : StoryHubEntityDetailIntent

    data object DiscardChanges : StoryHubEntityDetailIntent

    data object ExitEditMode : StoryHubEntityDetailIntent

    data object CancelCreate : StoryHubEntityDetailIntent

    data object DeleteEntity : StoryHubEntityDetailIntent

    data object DuplicateEntity : StoryHubEntityDetailIntent

    data object BackToList : StoryHubEntityDetailIntent

    data object Refresh : StoryHubEntityDetailIntent

    data object ClearHint : StoryHubEntityDetailIntent
}
