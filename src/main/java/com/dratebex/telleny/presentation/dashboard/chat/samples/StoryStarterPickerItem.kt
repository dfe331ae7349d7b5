/*
 * Draws one row of the starter picker. It takes the prompt at the given index and highlights it
 * when its id equals the shared selectedId. A click writes the id back into that state, so all
 * rows reading it recompose together.
 */
package com.dratebex.telleny.presentation.dashboard.chat.samples

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color

import com.dratebex.telleny.presentation.testtags.TellenyScreenTags

/**
 * Item content of the story starter picker list: renders one [SampleStoryPrompt] as a starter card
 * and marks it as selected when clicked.
 */
class StoryStarterPickerItem(
    private val items: List<SampleStoryPrompt>,
    private val eyebrow: String,
    private val accent: Color,
    private val selectedId: MutableState<String?>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, or the lookup throws.
        val prompt = items[index]
        val title = prompt.title.resolve()
        val blurb = prompt.blurb.resolve()
        val selected = prompt.id == selectedId.value
        val tag = TellenyScreenTags.Chat.starterCard(prompt.id)
        // The click lambda is keyed on prompt, so it is reused across recompositions until this
        // row shows a different prompt.
        val onClick = remember(prompt) { { selectedId.value = prompt.id } }
        StarterCard(
            eyebrow = eyebrow,
            title = title,
            description = blurb,
            accent = accent,
            selected = selected,
            testTagId = tag,
            onClick = onClick,
        )
    }
}
