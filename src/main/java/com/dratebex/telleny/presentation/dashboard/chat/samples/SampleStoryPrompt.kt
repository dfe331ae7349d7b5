package com.dratebex.telleny.presentation.dashboard.chat.samples

/**
 * A story starter with display text and a [storyPrompt].
 *
 * @property id Stable key used to mark the selected starter card.
 * @property blurb Short teaser under the title.
 * @property storyPrompt Full story prompt text.
 */
data class SampleStoryPrompt(
	val id: String,
	val title: SampleText,
	val blurb: SampleText,
	val storyPrompt: SampleText,
)
