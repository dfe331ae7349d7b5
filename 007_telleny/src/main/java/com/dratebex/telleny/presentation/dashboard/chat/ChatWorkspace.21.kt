/*
 * Composable helpers for the chat workspace's speech-to-text model picker and its mobile header.
 * One builds lazy-list content, emitting either an empty state or a header followed by model rows
 * for each section. Others wrap a model card's inline progress and define the state pill's
 * transition. The last provides the glass backdrop to the header through a composition local.
 * Callers supply the section order, the grouping map and the item slots, and the helpers hold no
 * state.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.systemdesign.glass.GlassBackdrop
import com.dratebex.telleny.systemdesign.glass.LocalGlassBackdrop
import io.github.darkryh.sst.SpeechModel
import io.github.darkryh.sst.SpeechModelRuntimeState
import io.github.darkryh.sst.SpeechModelSection

// Exposes the glass backdrop to the mobile header content shown inside the AnimatedVisibility.
@Composable
private fun AnimatedVisibilityScope.ChatWorkspaceMobileGlassContent(
    glassBackdrop: GlassBackdrop,
    content: @Composable () -> Unit
) {
    // Only composables called inside content see this glassBackdrop through LocalGlassBackdrop.
    CompositionLocalProvider(LocalGlassBackdrop provides glassBackdrop) { content() }
}

// Lazy list content of the speech-to-text model tab: an empty-state item, or a header plus the models of each non-empty section.
private fun LazyListScope.SttModelTabContent(
    models: List<SpeechModel>,
    orderedSections: List<SpeechModelSection>,
    grouped: Map<SpeechModelSection, List<SpeechModel>>,
    emptyContent: @Composable LazyItemScope.() -> Unit,
    modelItem: @Composable LazyItemScope.(sectionIndex: Int, index: Int, model: SpeechModel) -> Unit
) {
    // Emptiness is checked on the flat list, not on grouped, so models that fit none of
    // orderedSections yield no items at all, not even the empty state.
    if (models.isEmpty()) {
        item(key = "stt-empty", content = emptyContent)
    } else {
        // sectionIndex counts every ordered section, skipped ones too: with sections A, B, C and B
        // empty, C's rows get sectionIndex 2.
        orderedSections.forEachIndexed { sectionIndex, section ->
            val sectionModels = (grouped[section] ?: emptyList())
            if (sectionModels.isNotEmpty()) {
                item(key = "stt-section-$section") {
                    SttSectionHeader(section, sectionModels.size)
                }
                // Keys pair the section name with the model id, so one id can appear in two
                // sections and its keys stay distinct, as lazy lists require.
                itemsIndexed(sectionModels, key = { _, model -> "${section.name}-${model.id}" }) { index, model ->
                    modelItem(sectionIndex, index, model)
                }
            }
        }
    }
}

@Composable
internal fun AnimatedVisibilityScope.SttModelCardProgress(
    runtimeState: SpeechModelRuntimeState,
    progressFraction: Float?,
    model: SpeechModel
) {
    Column {
        // Fixed 4dp gap between the card content above and the progress row.
        Spacer(Modifier.height(4.dp))
        SttModelInlineProgress(runtimeState, progressFraction, model.id)
    }
}

// Crossfades the pill content and animates its size change without clipping.
private fun AnimatedContentTransitionScope<*>.sttStatePillTransform(): ContentTransform {
    // The 140ms fade-out ends before the 220ms fade-in, and clip = false lets content draw past
    // the bounds during the 200ms resize.
    return (fadeIn(tween(220)) togetherWith fadeOut(tween(140))).using(
        SizeTransform(clip = false) { _, _ ->
            tween(200)
        }
    )
}
