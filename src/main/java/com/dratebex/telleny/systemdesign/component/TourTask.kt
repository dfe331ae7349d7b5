/*
 * One row of the guided tour's checklist and its state.
 */
package com.dratebex.telleny.systemdesign.component

import androidx.compose.runtime.Immutable

/** One row of the guided tour's checklist. */
@Immutable
data class TourTask(
    val text: String,
    val state: State,
) {
    /** The row's text, as the checklist reads it. */
    val label: String get() = text

    enum class State {
        Done,
        Current,
        Upcoming,
    }
}
