/*
 * Defines the two events the tutorial emits: start a story, or close.
 */
package com.dratebex.telleny.presentation.tutorial

sealed interface TutorialEvent {
    data object StartAStory : TutorialEvent
    data object Close : TutorialEvent
}
