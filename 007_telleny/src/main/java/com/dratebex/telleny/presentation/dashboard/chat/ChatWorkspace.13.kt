/*
 * Overlay helpers of the chat workspace: the expanded story canvas below a top inset and an
 * animated "continue latest work" card. The workspace itself (layout choice and the shared starter
 * picker) is built once, in ChatWorkspaceKt.kt.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import com.dratebex.telleny.presentation.dashboard.chat.components.ContinueWorkCard
import com.dratebex.telleny.presentation.dashboard.chat.components.StoryCanvasExpandedPanel
import com.dratebex.telleny.presentation.dashboard.chat.intent.ChatIntent
import com.dratebex.telleny.presentation.dashboard.chat.model.ChatLatestWorkCardUi
import com.dratebex.telleny.presentation.dashboard.chat.state.ChatState
import com.dratebex.telleny.systemdesign.component.ContinueCardVariant

/**
 * As a BoxScope extension, the caller can pass box-aligned modifiers. The top inset is padded
 * inside whatever size and alignment panelModifier already sets. The close lambda is remembered
 * per onIntent, so it keeps its identity until onIntent changes.
 */
@Composable
internal fun BoxScope.storyCanvasExpandedPanel(
    state: ChatState,
    onIntent: (ChatIntent) -> Unit,
    expandedPanelTopInset: Dp,
    panelModifier: Modifier,
) {
    // Expanded story canvas kept below the top inset; closing goes through the intent.
    StoryCanvasExpandedPanel(
        state = state.storyCanvas,
        onIntent = onIntent,
        onClose = remember(onIntent) { { onIntent(ChatIntent.CloseStoryCanvasExpanded) } },
        modifier = panelModifier
            .padding(top = expandedPanelTopInset)
            .testTag("chat_story_canvas_expanded"),
    )
}

@Composable
internal fun chatLatestWorkRedirectOverlay(
    card: ChatLatestWorkCardUi?,
    visible: Boolean,
    onOpenLatestWork: () -> Unit,
    reduceMotion: Boolean,
    modifier: Modifier = Modifier,
) {
    // Shows only when visible is true and a card exists. With reduceMotion the card appears and
    // disappears instantly. Otherwise it fades while sliding by a third of its own height: a
    // 300px-tall card enters from 100px below its final position and leaves the same way.
    AnimatedVisibility(
        visible = visible && card != null,
        enter = if (reduceMotion) {
            EnterTransition.None
        } else {
            fadeIn() + slideInVertically(initialOffsetY = { it / 3 })
        },
        exit = if (reduceMotion) {
            ExitTransition.None
        } else {
            fadeOut() + slideOutVertically(targetOffsetY = { it / 3 })
        },
        modifier = modifier.fillMaxSize(),
    ) {
        // The visibility condition does not make card non-null inside this lambda, so this guard
        // narrows the type. If the card becomes null while the exit animation runs, nothing is
        // drawn.
        if (card == null) return@AnimatedVisibility
        ChatWorkspaceLatestWorkRedirect(
            card = card,
            reduceMotion = reduceMotion,
            onOpenLatestWork = onOpenLatestWork,
        )
    }
}

@Composable
private fun ChatWorkspaceLatestWorkRedirect(
    card: ChatLatestWorkCardUi,
    reduceMotion: Boolean,
    onOpenLatestWork: () -> Unit,
) {
    // Uses the row variant at full width. Resuming simply forwards to onOpenLatestWork, and the
    // test tag lets UI tests find the card.
    ContinueWorkCard(
        card = card,
        onClick = onOpenLatestWork,
        reduceMotion = reduceMotion,
        variant = ContinueCardVariant.Row,
        modifier = Modifier.fillMaxWidth(),
        testTag = "chat_continue_card",
    )
}
