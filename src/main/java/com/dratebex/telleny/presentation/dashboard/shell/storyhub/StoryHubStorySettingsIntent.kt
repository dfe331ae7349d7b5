/*
 * User actions for the story settings form: edit one field by key, save, or dismiss the hint.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub

sealed interface StoryHubStorySettingsIntent {
    data class FieldChanged(val key: String, val value: String) : StoryHubStorySettingsIntent
    data object SaveSettings : StoryHubStorySettingsIntent
    data object ClearHint : StoryHubStorySettingsIntent
}
