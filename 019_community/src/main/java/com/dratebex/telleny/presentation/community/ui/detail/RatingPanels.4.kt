/*
 * Chooses between two layouts for three rating panels (readers, writers, AI), based on the width
 * reported by the enclosing BoxWithConstraints. When LibraryPresentation says they fit, the panels
 * share a single row; otherwise a helper adds them as keyed, fixed-width items to a snapping
 * LazyRow. Small semantics helpers set an optional summary as a panel's content description.
 */
package com.dratebex.telleny.presentation.community.ui.detail

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import com.dratebex.telleny.contracts.publishing.PublicationPanelsDTO
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.presentation.community.LibraryPresentation
import com.dratebex.telleny.systemdesign.theme.Theme

// Lays out the rating panels: a fixed row when all three fit the available width,
// otherwise a snapping horizontal carousel.
@Composable
private fun BoxWithConstraintsScope.RatingPanelsContent(panels: PublicationPanelsDTO) {
    // The row layout is chosen when this is true; maxWidth is only available because the function
    // extends BoxWithConstraintsScope.
    val narrow = LibraryPresentation.ratingsFitInRow(maxWidth.value)

    if (narrow) {
        // IntrinsicSize.Max height together with fillMaxHeight on each child makes all three
        // panels as tall as the tallest one.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Max),
            horizontalArrangement = Arrangement.spacedBy(Theme.spacing.md),
            verticalAlignment = Alignment.Top,
        ) {
            // Equal weights split the width left after the two md gaps into three equal parts.
            ReadersPanel(panels, Modifier.weight(1f).fillMaxHeight())
            WritersPanel(panels, Modifier.weight(1f).fillMaxHeight())
            AiPanel(panels, Modifier.weight(1f).fillMaxHeight())
        }
    } else {
        val listState = rememberLazyListState()
        // The snap behaviour shares the list state, so a fling settles on an item boundary instead
        // of stopping between panels.
        val flingBehavior = rememberSnapFlingBehavior(listState)
        LazyRow(
            modifier = Modifier.fillMaxWidth().testTag("community_panels_carousel"),
            state = listState,
            horizontalArrangement = Arrangement.spacedBy(Theme.spacing.md),
            flingBehavior = flingBehavior,
        ) {
            // The LazyRow receiver is passed explicitly as the scope the helper adds items to.
            ratingPanelsRowItems(panels, this)
        }
    }
}

private fun ratingPanelsRowItems(
    panels: PublicationPanelsDTO,
    scope: LazyListScope,
) {
    // Fixed string keys keep each panel's item identity stable across recompositions.
    scope.item(key = "panel_readers") {
        ReadersPanel(
            panels = panels,
            modifier = Modifier.width(LibraryPresentation.RATING_PANEL_MIN_DP.dp).fillMaxHeight(),
        )
    }
    scope.item(key = "panel_writers") {
        WritersPanel(
            panels = panels,
            modifier = Modifier.width(LibraryPresentation.RATING_PANEL_MIN_DP.dp).fillMaxHeight(),
        )
    }
    scope.item(key = "panel_ai") {
        AiPanel(
            panels = panels,
            modifier = Modifier.width(LibraryPresentation.RATING_PANEL_MIN_DP.dp).fillMaxHeight(),
        )
    }
}

// Sets the panel's summary as its content description when one is available.
private fun SemanticsPropertyReceiver.applySummaryDescription(summaryA11y: String?) {
    // A null summary sets nothing, so any description already present stays as it is.
    summaryA11y?.let { contentDescription = it }
}

private fun SemanticsPropertyReceiver.clearAndSetEmpty() {
    // Empty block for clearAndSetSemantics: the subtree's semantics are dropped.
}
