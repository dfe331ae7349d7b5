/*
 * Shows the expanded story canvas inside a column, forwarding the story-canvas state and intents
 * and mapping its close action to CloseStoryCanvasExpanded.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.presentation.dashboard.chat.components.StoryCanvasExpandedPanel
import com.dratebex.telleny.presentation.dashboard.chat.intent.ChatIntent
import com.dratebex.telleny.presentation.dashboard.chat.state.ChatState
import com.dratebex.telleny.presentation.dashboard.chat.storycanvas.model.StoryCanvasSelectionDock

/**
 * weight is the caller's ColumnScope, needed because Modifier.weight exists only inside that
 * scope.
 */
@Composable
internal fun ExpandedStoryCanvas(
    state: ChatState,
    onIntent: (ChatIntent) -> Unit,
    weight: ColumnScope,
    selectionDock: StoryCanvasSelectionDock,
) {
    // onClose is remembered per onIntent, keeping one lambda across recompositions until the
    // handler changes.
    StoryCanvasExpandedPanel(
        state = state.storyCanvas,
        onIntent = onIntent,
        onClose = remember(onIntent) { { onIntent(ChatIntent.CloseStoryCanvasExpanded) } },
        modifier = with(weight) {
            // Weight 1f gives the panel the column's leftover height after unweighted siblings.
            Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(horizontal = 24.dp)
                .testTag("chat_story_canvas_expanded")
        },
        selectionDock = selectionDock,
    )
}
