/*
 * Orders story hub items with the most recently updated first by swapping the operands; a null
 * updatedAt becomes an empty string, so those items sort last.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub

import com.dratebex.telleny.presentation.dashboard.shell.storyhub.state.DashboardStoryHubItemUi
import java.util.Comparator

class CompareByUpdatedAtDescending : Comparator<DashboardStoryHubItemUi> {
    override fun compare(a: DashboardStoryHubItemUi, b: DashboardStoryHubItemUi): Int =
        compareValues(b.updatedAt ?: "", a.updatedAt ?: "")
}
