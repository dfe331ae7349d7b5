/*
 * Orders story hub items with the most recently created first by swapping the operands; a null
 * createdAt becomes an empty string, so those items sort last.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub

import com.dratebex.telleny.presentation.dashboard.shell.storyhub.state.DashboardStoryHubItemUi
import java.util.Comparator

class CompareByCreatedAtDescending : Comparator<DashboardStoryHubItemUi> {
    override fun compare(a: DashboardStoryHubItemUi, b: DashboardStoryHubItemUi): Int =
        compareValues(b.createdAt ?: "", a.createdAt ?: "")
}
