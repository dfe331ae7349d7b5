/*
 * Draws one speech-model card in a lazy list row, combining live runtime data with the defaults
 * stored on each model.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import io.github.darkryh.sst.SpeechModel
import io.github.darkryh.sst.SpeechModelRuntime

private class SttModelTabItemLambda(
    private val items: List<SpeechModel>,
    private val runtimeStateById: Map<String, SpeechModelRuntime?>,
    private val selectedModelId: String?,
    private val onSelectModel: (String) -> Unit,
    private val sectionIndex: Int,
) {
    @Composable
    operator fun invoke(
        @Suppress("UNUSED_PARAMETER") scope: LazyItemScope,
        index: Int,
    ) {
        val model = items[index]
        val runtime = runtimeStateById[model.id]
        // A model missing from the runtime map, or mapped to null, falls back to the state stored
        // on the model itself.
        val state = runtime?.state ?: model.runtime.state
        val selected = selectedModelId == model.id
        // Progress falls back to the model's own value in the same way.
        val progressFraction = runtime?.progressFraction ?: model.runtime.progressFraction
        // The click lambda is rebuilt only when the callback or the model changes.
        val onSelect = remember(onSelectModel, model) {
            { onSelectModel(model.id) }
        }

        // The delay grows with both section and row: sectionIndex 1 and index 2 give 40 + 100 =
        // 140.
        SttModelCard(
            model = model,
            isSelected = selected,
            runtime = state,
            progressFraction = progressFraction,
            onSelect = onSelect,
            staggerDelayMillis = 40 * sectionIndex + 50 * index,
        )
    }
}
