/*
 * Stand-in for io.github.darkryh.textselection.driver (the app maker's text selection library,
 * not published): the selection state shared by SelectableText blocks ("sessions") inside one
 * container. Positions are in the container's coordinates (see textSelectionContainer); ranges
 * are character offsets in the text of the session that holds the selection.
 */
package io.github.darkryh.textselection.driver

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.TextLayoutResult

/** A selected span [start, end) of one session's text; start < end. */
data class SelectionRange(val start: Int, val end: Int) {
    fun toIntRange(): IntRange = start until end
}

internal class TextSession(
    val text: String,
    val layout: TextLayoutResult,
    val coordinates: LayoutCoordinates,
)

@Stable
class TextSelectionState {
    /** The selected span, or null when nothing is selected. */
    var selectionRange: SelectionRange? by mutableStateOf(null)
        private set

    /** The session that holds [selectionRange]. */
    var activeSessionId: Any? by mutableStateOf(null)
        private set

    /** Where the selection handle is being dragged (container coordinates), or null. */
    var handleDragPosition: Offset? by mutableStateOf(null)
        internal set

    val hasSelection: Boolean
        get() = selectionRange != null

    internal var toolbarDismissed by mutableStateOf(false)
    internal var anchorOffset: Int? = null
    internal var container: LayoutCoordinates? = null
    internal val sessions = mutableMapOf<Any, TextSession>()

    internal fun select(sessionId: Any, anchor: Int, focus: Int) {
        anchorOffset = anchor
        activeSessionId = sessionId
        selectionRange = if (anchor == focus) null else SelectionRange(minOf(anchor, focus), maxOf(anchor, focus))
        toolbarDismissed = false
    }

    /** Selects the whole text of the active session. */
    internal fun selectWholeSession() {
        val id = activeSessionId ?: return
        val text = sessions[id]?.text ?: return
        select(id, 0, text.length)
    }

    /** Drops the selection. */
    fun clear() {
        selectionRange = null
        activeSessionId = null
        anchorOffset = null
        handleDragPosition = null
    }

    /** Drops the selection and any drag or toolbar state, as on a fresh document. */
    fun reset() {
        clear()
        toolbarDismissed = false
    }
}

@Composable
fun rememberTextSelectionState(): TextSelectionState = remember { TextSelectionState() }

/** The selection state SelectableText blocks report to; without one they render plain text. */
val LocalTextSelectionState = compositionLocalOf<TextSelectionState?> { null }

/** Marks the container whose coordinates drag positions are given in. */
fun Modifier.textSelectionContainer(state: TextSelectionState): Modifier =
    onGloballyPositioned { state.container = it }

/** Maps a container position into [session]'s local coordinates. */
internal fun TextSelectionState.toSession(session: TextSession, position: Offset): Offset? {
    val from = container ?: return null
    if (!from.isAttached || !session.coordinates.isAttached) return null
    return session.coordinates.localPositionOf(from, position)
}
