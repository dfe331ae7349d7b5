/*
 * Stand-in for io.github.darkryh.textselection.driver.SelectionDriver (the app maker's text
 * selection library, not published): turns a drag in the container into a selection. A drag
 * starts on the word under the pointer and the active handle follows the pointer.
 */
package io.github.darkryh.textselection.driver

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect

class SelectionDriver(private val state: TextSelectionState) {

    /** Starts a selection on the word under [position] (container coordinates). */
    fun startSelectionAt(position: Offset) {
        state.handleDragPosition = position
        val (id, session, local) = sessionAt(position) ?: return
        val offset = session.layout.getOffsetForPosition(local)
        val word = session.layout.getWordBoundary(offset.coerceAtMost(maxOf(0, session.text.length - 1)))
        state.select(id, word.start, word.end.coerceAtLeast(word.start))
    }

    /**
     * Moves the active handle to [position]; the anchor stays. Without a selection, or when its
     * session is gone (e.g. its page left), a new selection starts there.
     */
    fun extendActiveHandleTo(position: Offset) {
        state.handleDragPosition = position
        val id = state.activeSessionId
        val session = id?.let { state.sessions[it] }
        val anchor = state.anchorOffset
        if (id == null || session == null || anchor == null) {
            startSelectionAt(position)
            return
        }
        val local = state.toSession(session, position) ?: return
        state.select(id, anchor, session.layout.getOffsetForPosition(local))
    }

    /** Ends the drag, keeping the selection. */
    fun endSelectionDrag() {
        state.handleDragPosition = null
    }

    /** Abandons the drag and its selection. */
    fun cancelSelectionDrag() {
        state.clear()
    }

    private fun sessionAt(position: Offset): Triple<Any, TextSession, Offset>? {
        var nearest: Triple<Any, TextSession, Offset>? = null
        var nearestDistance = Float.MAX_VALUE
        state.sessions.forEach { (id, session) ->
            val local = state.toSession(session, position) ?: return@forEach
            val size = session.coordinates.size
            val bounds = Rect(0f, 0f, size.width.toFloat(), size.height.toFloat())
            if (bounds.contains(local)) return Triple(id, session, local)
            val dy = when {
                local.y < 0f -> -local.y
                local.y > bounds.bottom -> local.y - bounds.bottom
                else -> 0f
            }
            val dx = when {
                local.x < 0f -> -local.x
                local.x > bounds.right -> local.x - bounds.right
                else -> 0f
            }
            // Only blocks beside or level with the pointer count, so a drag in a page's margin
            // picks that page's text.
            if (dx + dy < nearestDistance && (dx == 0f || dy == 0f)) {
                nearestDistance = dx + dy
                nearest = Triple(id, session, local)
            }
        }
        return nearest
    }
}
