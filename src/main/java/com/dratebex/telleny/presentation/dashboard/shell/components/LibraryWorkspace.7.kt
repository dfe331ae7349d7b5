/*
 * Renders the dashboard library workspace by handing every input to LibraryWorkspaceMobile, while
 * keeping the story picked for deletion in local remembered state. The private helpers turn a
 * story's per-kind entity counts into pluralized, localized labels and lay them out as chips
 * through a subcompose-based measure routine. When no count is positive, a dim placeholder text is
 * shown instead of chips.
 */
package com.dratebex.telleny.presentation.dashboard.shell.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import com.dratebex.telleny.clientdashboard.generated.resources.Res
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_library_card_entity_artifacts
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_library_card_entity_characters
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_library_card_entity_cultures
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_library_card_entity_events
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_library_card_entity_locations
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_library_card_entity_organizations
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_library_card_entity_rules
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_library_card_entity_timelines
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_library_no_world_elements
import com.dratebex.telleny.presentation.dashboard.shell.state.DashboardLibraryStoryUi
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.pluralStringResource
import org.jetbrains.compose.resources.stringResource

@Composable
private fun LibraryEntityCounts(
    story: DashboardLibraryStoryUi
) {
    // Each count is kept only when it is positive and is paired with its plural label, and
    // listOfNotNull drops the rest without changing the fixed order from characters to timelines.
    // For example, characterCount 3, eventCount 1 and all others 0 give two pairs: 3 with the
    // characters label, then 1 with the events label.
    val counts = listOfNotNull(
        story.characterCount.takeIf { it > 0 }?.let {
            it to pluralStringResource(Res.plurals.dashboard_library_card_entity_characters, it)
        },
        story.locationCount.takeIf { it > 0 }?.let {
            it to pluralStringResource(Res.plurals.dashboard_library_card_entity_locations, it)
        },
        story.organizationCount.takeIf { it > 0 }?.let {
            it to pluralStringResource(Res.plurals.dashboard_library_card_entity_organizations, it)
        },
        story.artifactCount.takeIf { it > 0 }?.let {
            it to pluralStringResource(Res.plurals.dashboard_library_card_entity_artifacts, it)
        },
        story.worldRuleCount.takeIf { it > 0 }?.let {
            it to pluralStringResource(Res.plurals.dashboard_library_card_entity_rules, it)
        },
        story.cultureCount.takeIf { it > 0 }?.let {
            it to pluralStringResource(Res.plurals.dashboard_library_card_entity_cultures, it)
        },
        story.eventCount.takeIf { it > 0 }?.let {
            it to pluralStringResource(Res.plurals.dashboard_library_card_entity_events, it)
        },
        story.timelineCount.takeIf { it > 0 }?.let {
            it to pluralStringResource(Res.plurals.dashboard_library_card_entity_timelines, it)
        }
    )

    // All eight counts being zero or negative leaves the list empty, so the placeholder is drawn
    // and the early return skips the chip row.
    if (counts.isEmpty()) {
        Text(
            text = stringResource(Res.string.dashboard_library_no_world_elements),
            color = Theme.colors.dim,
            style = Theme.text.monoStamp
        )
        return
    }

    // Each chip keeps its number beside its label, and the row is capped at two lines with a small
    // spacing gap.
    ChipFlowRow(
        chips = counts,
        maxLines = 2,
        gap = Theme.spacing.sm
    )
}

@Composable
private fun ChipFlowRow(
    chips: List<Pair<Int, String>>,
    maxLines: Int,
    gap: androidx.compose.ui.unit.Dp
) {
    // The measure lambda is remembered against chips, maxLines and gap, so SubcomposeLayout gets
    // the same instance across recompositions until one of them changes. A freshly built but equal
    // chips list still matches, because remember compares keys with equals. The
    // SubcomposeMeasureScope receiver is passed on as this.
    val measure: SubcomposeMeasureScope.(Constraints) -> MeasureResult = remember(chips, maxLines, gap) {
        { constraints -> chipFlowRowMeasure(gap, chips, maxLines, this, constraints) }
    }
    // fillMaxWidth makes the measured width equal the parent's max width when that width is
    // bounded.
    SubcomposeLayout(Modifier.fillMaxWidth(), measure)
}

@Composable
fun LibraryWorkspace(
    stories: List<DashboardLibraryStoryUi>,
    isLoading: Boolean,
    error: String?,
    onStorySelected: (DashboardLibraryStoryUi) -> Unit,
    onOpenStoryChat: (DashboardLibraryStoryUi) -> Unit,
    onOpenStorySettings: (DashboardLibraryStoryUi) -> Unit,
    onOpenSidebar: () -> Unit,
    onNewChat: () -> Unit,
    onPublishVolume: (DashboardLibraryStoryUi) -> Unit,
    modifier: Modifier = Modifier
) {
    // Holds the story whose deletion was requested, or null while no request is pending; it
    // survives recomposition but not leaving the composition.
    var pendingDeleteStory by remember { mutableStateOf<DashboardLibraryStoryUi?>(null) }
    // Remembered without keys, so one callback instance is passed down on every recomposition; it
    // still works because it writes through the delegated state.
    val onRequestDelete = remember {
        { story: DashboardLibraryStoryUi -> pendingDeleteStory = story }
    }

    // Callbacks and data are forwarded unchanged, except delete requests, which are routed to the
    // local onRequestDelete.
    LibraryWorkspaceMobile(
        stories = stories,
        null,
        isLoading = isLoading,
        error = error,
        onStorySelected = onStorySelected,
        onOpenStoryChat = onOpenStoryChat,
        onOpenStorySettings = onOpenStorySettings,
        onRequestDeleteStory = onRequestDelete,
        onOpenSidebar = onOpenSidebar,
        onNewChat = onNewChat,
        onPublishVolume = onPublishVolume,
        modifier = modifier
    )

}
