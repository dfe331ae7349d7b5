/*
 * Holds one sample story's display texts, its accent, the prompt used to start a chat and the
 * prompts for the story.
 */
package com.dratebex.telleny.presentation.dashboard.chat.samples

data class SampleStoryTemplate(
    val id: String,
    val eyebrow: SampleText,
    val title: SampleText,
    val blurb: SampleText,
    val accent: SampleAccent,
    val chatPrompt: SampleText,
    val storyPrompts: List<SampleStoryPrompt>
)
