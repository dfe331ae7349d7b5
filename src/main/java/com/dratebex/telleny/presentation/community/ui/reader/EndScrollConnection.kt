/*
 * Works in the post-scroll phase, after the pager has taken what it can, so only the overflow of a
 * drag is seen here.
 */
package com.dratebex.telleny.presentation.community.ui.reader

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import com.dratebex.telleny.presentation.community.reader.ReaderIntent

/**
 * Detects a user pull past a pager's edge. When horizontal scroll that the pager did not
 * consume is left over in the given [direction] and finishing is allowed, the [end] intent is
 * sent through the current [dispatch]. [canFinish] and [dispatch] are read when the pull
 * happens rather than captured. Nothing is consumed, so the pager still behaves normally.
 */
internal class EndScrollConnection(
    private val direction: Int,
    private val end: ReaderIntent.EndReached?,
    private val canFinish: State<Boolean>,
    private val dispatch: State<(ReaderIntent) -> Unit>,
) : NestedScrollConnection {

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource,
    ): Offset {
        // Flings and other non-user sources are ignored, so momentum reaching the edge never
        // finishes on its own.
        if (source == NestedScrollSource.UserInput) {
            // The sign of direction lets one check cover either edge: with direction -1,
            // available.x of -12 gives a pull of 12.
            val pull = available.x * direction
            if (pull > 0f && canFinish.value) end?.let(dispatch.value)
        }
        return Offset.Zero
    }
}
