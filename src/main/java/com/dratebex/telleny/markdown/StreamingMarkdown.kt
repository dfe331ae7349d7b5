/*
 * Renders markdown in Compose, either all at once or as a streamed reveal. For streaming, a
 * StreamingMarkdownState is created and fed by one of the rememberStreamingMarkdownState
 * overloads, which also start its pacing loop. StreamingMarkdown then derives reveal motion, a
 * write head and a width holder from that state. It shares the motion with descendants through
 * LocalRevealMotion. The static overloads skip pacing entirely and render a finished snapshot.
 */
package com.dratebex.telleny.markdown

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import com.dratebex.telleny.streamrender.client.DefaultMarkdownStreamDocument
import com.dratebex.telleny.streamrender.client.MarkdownSnapshot
import com.dratebex.telleny.systemdesign.accessibility.rememberPlatformAccessibilityPreferences
import kotlinx.coroutines.flow.Flow

@Composable
fun StreamingMarkdown(
    state: StreamingMarkdownState,
    modifier: Modifier = Modifier,
    style: MarkdownStyle = markdownStyle(),
    components: MarkdownComponents = MarkdownComponents.Default,
) {
    val revealMotion = rememberRevealMotion(state, style.motion)
    val writeHead by rememberWriteHead(state, revealMotion)
    val widthPx = rememberLineMeasurement(state, style.typography.body)

    CompositionLocalProvider(LocalRevealMotion provides revealMotion) {
        // onSizeChanged writes the laid-out width back into the holder from
        // rememberLineMeasurement, so line measurement follows the actual width.
        MarkdownDocumentContent(
            state.snapshot,
            writeHead,
            style,
            components,
            modifier.onSizeChanged { size ->
                widthPx.intValue = size.width
            },
        )
    }
}

@Composable
fun Markdown(
    markdown: String,
    modifier: Modifier = Modifier,
    style: MarkdownStyle = markdownStyle(),
    components: MarkdownComponents = MarkdownComponents.Default,
) {
    // Parsing reruns only when the string changes, and complete() yields an already finished
    // snapshot.
    val snapshot = remember(markdown) {
        DefaultMarkdownStreamDocument().complete(markdown)
    }
    Markdown(
        snapshot = snapshot,
        modifier = modifier,
        style = style,
        components = components,
    )
}

@Composable
fun Markdown(
    snapshot: MarkdownSnapshot,
    modifier: Modifier = Modifier,
    style: MarkdownStyle = markdownStyle(),
    components: MarkdownComponents = MarkdownComponents.Default,
    caretVisible: Boolean = false,
) {
    MarkdownDocumentContent(
        snapshot,
        caretVisible,
        style,
        components,
        modifier,
    )
}

@Composable
fun rememberStreamingMarkdownState(
    deltas: Flow<String>,
    key: Any? = deltas,
    pacing: MarkdownPacing = MarkdownDefaults.pacing,
    reducedMotion: Boolean = rememberPlatformAccessibilityPreferences().reduceMotion,
): StreamingMarkdownState {
    val state = remember(key) { StreamingMarkdownState() }
    // Reduced motion overrides any requested pacing with Immediate.
    val effectivePacing = if (reducedMotion) MarkdownPacing.Immediate else pacing

    // A separate effect means a pacing change restarts only the run loop, not delta collection.
    LaunchedEffect(state, effectivePacing) {
        state.run(effectivePacing)
    }
    // A new flow resets the state before collecting. complete() is reached only after the flow
    // finishes normally.
    LaunchedEffect(state, deltas) {
        state.reset()
        deltas.collect { delta -> state.append(delta) }
        state.complete()
    }
    return state
}

@Composable
fun rememberStreamingMarkdownState(
    text: String,
    streaming: Boolean,
    key: Any? = null,
    pacing: MarkdownPacing = MarkdownDefaults.pacing,
    reducedMotion: Boolean = rememberPlatformAccessibilityPreferences().reduceMotion,
    startRevealedAt: Int = 0,
): StreamingMarkdownState {
    // With the default null key the state survives text changes, so startRevealedAt and the seed
    // text apply only at creation.
    val state = remember(key) {
        StreamingMarkdownState(startRevealedAt = startRevealedAt).apply {
            seedInto(text, completed = !streaming)
        }
    }
    val effectivePacing = if (reducedMotion) MarkdownPacing.Immediate else pacing

    LaunchedEffect(state, effectivePacing) {
        state.run(effectivePacing)
    }
    // Reruns on every text or streaming change, and marks the text complete once streaming is
    // false.
    LaunchedEffect(state, text, streaming) {
        state.setText(text, completed = !streaming)
    }
    return state
}
