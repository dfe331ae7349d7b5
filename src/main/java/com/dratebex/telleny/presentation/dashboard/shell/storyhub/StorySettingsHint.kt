/*
 * Sealed hint type for story settings saves, with one success case.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub

/** Status hint for story settings saves. */
sealed interface StorySettingsHint {
    /**
     * Holds the title of the story that was saved.
     */
    data class Saved(val storyTitle: String) : StorySettingsHint
}
