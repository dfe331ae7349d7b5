/*
 * Renders an assistant chat message as markdown, choosing between a plain static render and an
 * animated streaming reveal. The text is stripped of user-facing identifiers first. Whether to
 * reveal is decided once per messageId, from the live-row flag and from the session's
 * AssistantRevealProgress records keyed by runId. When revealing, the streaming state starts at a
 * resume offset taken from those records. Revealed character counts are then written back, so a
 * later composition of the same turn can continue rather than replay.
 */
package com.dratebex.telleny.presentation.dashboard.chat.markdown

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier

import com.dratebex.telleny.markdown.FollowCadence
import com.dratebex.telleny.markdown.LineCadence
import com.dratebex.telleny.markdown.Markdown
import com.dratebex.telleny.markdown.StreamingMarkdown
import com.dratebex.telleny.markdown.rememberStreamingMarkdownState
import com.dratebex.telleny.presentation.dashboard.chat.components.message.withoutUserFacingIdentifiers
import com.dratebex.telleny.systemdesign.accessibility.rememberPlatformAccessibilityPreferences

// Cadence for the transcript reveal, following the platen line cadence.
val TranscriptCadence: FollowCadence = FollowCadence(LineCadence.Platen)

// How long a bubble keeps the reveal after its turn has caught up.
private const val HANDOFF_FADE_WINDOW_MILLIS = 170L

@Composable
fun AssistantMarkdown(
    text: String,
    messageId: String,
    editorFontSize: Int,
    streaming: Boolean,
    reducedMotion: Boolean,
    liveRow: Boolean = streaming,
    // The run this turn belongs to. It keys the session's record of how much of this turn
    // already revealed, which lets a reveal in progress resume instead of replaying.
    // Null simply means nothing to resume.
    runId: String? = null,
    modifier: Modifier = Modifier,
) {
    val style = ChatMarkdownStyles.transcript(editorFontSize)
    // Keyed on text, so identifiers are stripped again only when the raw message changes.
    val visibleText = remember(text) { text.withoutUserFacingIdentifiers() }
    // Keyed on messageId, so text that grows during streaming does not move the resume point once
    // it is taken.
    val resumeAt = remember(messageId) { AssistantRevealProgress.resumeAt(runId, visibleText) }
    // Decided once per message: reveal while live, while a previous reveal is unfinished,
    // or shortly after it caught up.
    val reveals = remember(messageId) {
        liveRow ||
            AssistantRevealProgress.hasUnfinishedReveal(runId, visibleText) ||
            AssistantRevealProgress.recentlyCaughtUp(runId, visibleText, HANDOFF_FADE_WINDOW_MILLIS)
    }
    // This early return skips all reveal state, so messages shown statically never write progress.
    if (!reveals) {
        Markdown(
            visibleText,
            modifier,
            style,
        )
        return
    }
    // The caller's flag and the platform setting can each turn motion down on their own.
    val reduceMotion = reducedMotion || rememberPlatformAccessibilityPreferences().reduceMotion
    val state = rememberStreamingMarkdownState(
        visibleText,
        streaming,
        messageId,
        TranscriptCadence,
        reduceMotion,
        resumeAt,
    )
    // This lets the long-lived collector below read the newest text without restarting when the
    // text changes.
    val latestText by rememberUpdatedState(visibleText)
    // Records progress after every successful composition, including counts the flow has not
    // emitted yet.
    SideEffect {
        AssistantRevealProgress.record(runId, state.revealedCharacters, latestText)
    }
    // Keep the session's reveal progress in step with what has been revealed so far.
    LaunchedEffect(state, runId) {
        // Pairing count and text means a change in either one triggers a record; the collector
        // restarts only when state or runId changes.
        snapshotFlow { state.revealedCharacters to latestText }
            .collect { (revealed, currentText) ->
                AssistantRevealProgress.record(runId, revealed, currentText)
            }
    }
    StreamingMarkdown(
        state,
        modifier,
        style,
    )
}
