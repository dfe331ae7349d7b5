/*
 * Orders story hub items by title without regard to case, lowercasing both titles and comparing
 * them lexicographically.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub

import com.dratebex.telleny.presentation.dashboard.shell.storyhub.state.DashboardStoryHubItemUi
import java.util.Comparator

/**
 * Sorts alphabetically by title (case-insensitive) as the primary key.
 */
class CompareByTitle<T> : Comparator<T> {
    /**
     * Both elements must be DashboardStoryHubItemUi, or the cast throws ClassCastException.
     */
    override fun compare(a: T, b: T): Int {
        val aTitle = (a as DashboardStoryHubItemUi).title.lowercase()
        val bTitle = (b as DashboardStoryHubItemUi).title.lowercase()
        return compareValues(aTitle, bTitle)
    }
}
