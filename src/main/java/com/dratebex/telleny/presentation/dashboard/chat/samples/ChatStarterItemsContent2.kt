/*
 * Draws one PremiseCard for the item at a list index. The selected id lives in a shared
 * MutableState, so every card reads it to decide whether it is highlighted. A click writes the new
 * selection back through toggleSelection.
 */
package com.dratebex.telleny.presentation.dashboard.chat.samples

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

private class ChatStarterItemsContent2(
    private val items: List<Any?>,
    private val selectedId: MutableState<String?>,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    public override operator fun invoke(scope: LazyItemScope, it: Int) {
            // Every element of items must be a SampleStoryTemplate, or this cast throws.
            val template = items[it] as SampleStoryTemplate
            val isSelected = template.id == selectedId.value

            // Keyed on the state and the template, so recomposition reuses the same click lambda
            // until one of them changes.
            val onClick = remember(selectedId, template) {
                { selectedId.value = toggleSelection(selectedId.value, template.id) }
            }

            PremiseCard(
                template = template,
                selected = isSelected,
                onSelect = onClick
            )
        }
}
