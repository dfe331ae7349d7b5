/*
 * A click action with no arguments for one prompt. It replaces the shared selected id with
 * toggleSelection of the current value and this prompt's id.
 */
package com.dratebex.telleny.presentation.dashboard.chat.samples

import androidx.compose.runtime.MutableState

private class StoryStarterSelectAction(
    private val prompt: SampleStoryPrompt,
    private val selectedId: MutableState<String?>,
) : () -> Unit {
    public override operator fun invoke() {
            selectedId.value = toggleSelection(selectedId.value, prompt.id)
        }
}
