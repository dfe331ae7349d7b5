/*
 * Wraps a previous comparator and uses case-insensitive title order only when that comparator
 * reports a tie.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub

import com.dratebex.telleny.presentation.dashboard.shell.storyhub.state.DashboardStoryHubItemUi
import java.util.Comparator

class ThenByTitle<T>(private val previous: Comparator<T>) : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val prev = previous.compare(a, b)
        // The casts run only on ties, and both tied elements must be DashboardStoryHubItemUi or
        // the casts throw.
        return if (prev != 0) prev
        else (a as DashboardStoryHubItemUi).title.lowercase()
            .compareTo((b as DashboardStoryHubItemUi).title.lowercase())
    }
}
