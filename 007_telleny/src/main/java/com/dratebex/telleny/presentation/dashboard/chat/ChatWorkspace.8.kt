/*
 * Renders speech models as a scrollable list split into recommendation sections, each with a
 * sticky header and one card per model. The caller owns selection and runtime state: the tab reads
 * the selected id and a runtime map keyed by identifier value, and reports taps through
 * onSelectModel.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.github.darkryh.sst.SpeechModel
import io.github.darkryh.sst.SpeechModelRuntime
import io.github.darkryh.sst.SpeechModelSection

// Speech model tab: groups the models by their recommendation section and lays them out
// section by section in a lazy list.
@Composable
fun SttModelTab(
    models: List<SpeechModel>,
    selectedModelId: String?,
    runtimeStateById: Map<String, SpeechModelRuntime>,
    onSelectModel: (SpeechModel) -> Unit,
    modifier: Modifier = Modifier,
) {
    // groupBy keeps the input order within each section, so cards appear in the order the models
    // were given.
    val grouped = models.groupBy { it.recommendation.section }
    // This list fixes the display order, and a section missing from it is never shown.
    val orderedSections = listOf(
        SpeechModelSection.RECOMMENDED,
        SpeechModelSection.COMPATIBLE,
        SpeechModelSection.RISKY,
        SpeechModelSection.BLOCKED,
        SpeechModelSection.UNAVAILABLE,
    )

    val listState = rememberLazyListState()

    LazyColumn(
        state = listState,
        modifier = modifier.fillMaxWidth().padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        orderedSections.forEach { section ->
            grouped[section]?.let { sectionModels ->
                stickyHeader(key = "header_$section") {
                    SttSectionHeader(section = section, count = sectionModels.size)
                }
                items(
                    count = sectionModels.size,
                    key = { idx -> sectionModels[idx].identifier.value },
                ) { idx ->
                    val model = sectionModels[idx]
                    val runtime = runtimeStateById[model.identifier.value] ?: model.runtime
                    SttModelCard(
                        model = model,
                        isSelected = model.identifier.value == selectedModelId,
                        runtime = runtime.state,
                        progressFraction = runtime.progressFraction,
                        onSelect = { onSelectModel(model) },
                    )
                }
            }
        }
    }
}
