/*
 * Watches the shared handoff store from a composable and turns each non-empty handoff into chat
 * intents. One collector runs for the composable's lifetime, takes the handoff out of the store,
 * and passes it to applyWorldChatHandoff together with whether the composer is blank.
 * applyWorldChatHandoff emits intents in a fixed order: chat selection, then context refs, then
 * the prompt prefill.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.dratebex.telleny.feature.chat.domain.models.WorldChatHandoff
import com.dratebex.telleny.presentation.dashboard.chat.intent.ChatIntent
import com.dratebex.telleny.presentation.dashboard.chat.state.PendingContextRefUi
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNot

/**
 * Drains the app-scoped WorldChatPromptStore whenever a non-empty handoff is pending and
 * applies it through [onIntent].
 *
 * Guarantees:
 *   - prompt is set as the composer text only if the composer is currently blank. A user-
 *     typed draft is never overwritten.
 *   - context refs are dispatched via [ChatIntent.AddContextRefs].
 */
@Composable
fun ConsumeWorldChatHandoff(
    onIntent: (ChatIntent) -> Unit,
    currentText: String,
) {
    // rememberUpdatedState lets the long-lived effect read the newest text without restarting, so
    // the blank check never uses stale text from the first composition.
    val latestText = rememberUpdatedState(currentText)
    val latestIntent = rememberUpdatedState(onIntent)
    // Keyed on Unit, so the collector starts once and is cancelled only when this composable
    // leaves composition.
    LaunchedEffect(Unit) {
        // Empty handoffs are skipped; the pending value is taken out of the store via consume().
        WorldChatPromptStore.pending
            .filterNot { it.isEmpty }
            .collectLatest {
                // When consume() returns null, this emission is dropped and no intent is sent.
                val h = WorldChatPromptStore.consume() ?: return@collectLatest
                applyWorldChatHandoff(h, composerIsBlank = latestText.value.isBlank(), onIntent = latestIntent.value)
            }
    }
}

/**
 * Applies [handoff] to the supplied [onIntent] sink.
 */
internal fun applyWorldChatHandoff(
    handoff: WorldChatHandoff,
    composerIsBlank: Boolean,
    onIntent: (ChatIntent) -> Unit,
) {
    // 1. Target chat.
    handoff.targetChatId?.takeIf { it.isNotBlank() }?.let { chatId ->
        onIntent(ChatIntent.RequestSelectChat(chatId))
    }
    // 2. Context refs - mapped through [PendingContextRefUi.from].
    if (handoff.refs.isNotEmpty()) {
        onIntent(ChatIntent.AddContextRefs(handoff.refs.map(PendingContextRefUi::from)))
    }
    // 3. Prompt - only prefills when the composer is blank.
    handoff.prompt?.takeIf { it.isNotBlank() }?.let { prompt ->
        if (composerIsBlank) {
            // The caret goes at the end of the prompt, so a 5-character prompt gets TextRange(5).
            onIntent(
                ChatIntent.OnChatTextChanged(
                    TextFieldValue(prompt, selection = TextRange(prompt.length)),
                ),
            )
        }
    }
}
