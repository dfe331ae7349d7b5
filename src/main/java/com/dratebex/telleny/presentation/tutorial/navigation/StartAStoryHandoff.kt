/*
 * Lets the tutorial delegate its start-a-story action, given the current navigation scope.
 */
package com.dratebex.telleny.presentation.tutorial.navigation

import com.dratebex.telleny.navigation.NavScope

/**
 * Handoff fired when the user taps Start a story from the tour.
 */
fun interface StartAStoryHandoff {
    fun startAStory(nav: NavScope)
}
