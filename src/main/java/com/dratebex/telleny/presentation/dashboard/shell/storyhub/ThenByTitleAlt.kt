/*
 * Chains onto a given comparator and settles only its ties by comparing lowercased titles, for
 * example two items with equal timestamps.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub

import com.dratebex.telleny.presentation.dashboard.shell.storyhub.state.DashboardStoryHubItemUi
import java.util.Comparator

class ThenByTitleAlt<T>(private val previous: Comparator<T>) : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val prev = previous.compare(a, b)
        // The casts run only when prev is zero, and they throw unless both elements are
        // DashboardStoryHubItemUi.
        return if (prev != 0) prev
        else (a as DashboardStoryHubItemUi).title.lowercase()
            .compareTo((b as DashboardStoryHubItemUi).title.lowercase())
    }
}
