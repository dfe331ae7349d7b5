/*
 * Fills its whole space with the theme's cream colour and lays a story canvas selection dock bar
 * on top of it. The bar receives the story canvas part of the chat state and the intent callback
 * unchanged.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.dratebex.telleny.presentation.dashboard.chat.components.StoryCanvasSelectionDockBar
import com.dratebex.telleny.presentation.dashboard.chat.intent.ChatIntent
import com.dratebex.telleny.presentation.dashboard.chat.state.ChatState
import com.dratebex.telleny.presentation.dashboard.chat.storycanvas.model.StoryCanvasSelectionDock
import com.dratebex.telleny.systemdesign.theme.Theme

// Animated content that shows the story canvas selection dock over a cream
// background on mobile.
@Composable
private fun AnimatedVisibilityScope.StoryCanvasDockContent(
    state: ChatState,
    onIntent: (ChatIntent) -> Unit,
) {
    // The background comes after fillMaxSize, so cream covers the full box even where the child
    // draws nothing.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .fillMaxSize()
            .background(Theme.colors.cream)
    ) {
        // The dock type is always Multi here. Actions from the bar return only through onIntent,
        // so the caller decides how the story canvas state changes.
        StoryCanvasSelectionDockBar(
            dock = StoryCanvasSelectionDock.Multi,
            state = state.storyCanvas,
            onIntent = onIntent,
            modifier = Modifier.fillMaxSize()
        )
    }
}
