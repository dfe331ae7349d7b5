/*
 * Stand-in for io.github.darkryh.textselection.driver.SelectableText (the app maker's text
 * selection library, not published): text that reports its layout as one selection session of
 * the LocalTextSelectionState and paints that state's selection when it holds it.
 */
package io.github.darkryh.textselection.driver

import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle

@Composable
fun SelectableText(
    text: AnnotatedString,
    sessionId: Any,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
) {
    val state = LocalTextSelectionState.current
    val highlight = LocalTextSelectionColors.current.backgroundColor
    var layout by remember { mutableStateOf<TextLayoutResult?>(null) }
    var coordinates by remember { mutableStateOf<LayoutCoordinates?>(null) }

    fun report() {
        val l = layout ?: return
        val c = coordinates ?: return
        state?.sessions?.set(sessionId, TextSession(text.text, l, c))
    }

    DisposableEffect(state, sessionId) {
        report()
        onDispose {
            state?.let {
                it.sessions.remove(sessionId)
                if (it.activeSessionId == sessionId) it.clear()
            }
        }
    }

    BasicText(
        text = text,
        style = style,
        onTextLayout = {
            layout = it
            report()
        },
        modifier = modifier
            .onGloballyPositioned {
                coordinates = it
                report()
            }
            .drawBehind {
                val range = state?.selectionRange
                val l = layout
                if (state != null && range != null && l != null && state.activeSessionId == sessionId) {
                    val end = range.end.coerceAtMost(l.layoutInput.text.length)
                    val start = range.start.coerceIn(0, end)
                    if (start < end) drawPath(l.getPathForRange(start, end), highlight)
                }
            },
    )
}
