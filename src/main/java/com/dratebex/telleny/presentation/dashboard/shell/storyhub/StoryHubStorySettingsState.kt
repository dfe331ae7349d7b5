/*
 * Holds the story settings form: field values and validation errors keyed by field, plus saving,
 * error and hint status, with every field defaulting to empty.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub

data class StoryHubStorySettingsState(
    val storyId: String? = null,
    val storyTitle: String? = null,
    val storySynopsis: String? = null,
    val fields: Map<String, String> = emptyMap(),
    val validationErrors: Map<String, StoryFormFieldError> = emptyMap(),
    val isSaving: Boolean = false,
    val error: String? = null,
    val hintMessage: StorySettingsHint? = null,
)
