/*
 * Renders one entry of the sidebar's mode list by index. The entry is marked selected when it
 * equals activeMode, and taps are reported through onModeSelected.
 */
package com.dratebex.telleny.presentation.dashboard.shell.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.presentation.dashboard.shell.state.DashboardMode

/** Row content for one entry of the sidebar's mode list. */
class DashboardSidebarModeItemContent(
    private val items: List<DashboardMode>,
    private val activeMode: DashboardMode,
    private val onModeSelected: (DashboardMode) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must be within items; an out-of-range index throws.
        val mode = items[index]
        // A click only calls onModeSelected. The highlight follows activeMode, which this instance
        // never changes.
        SidebarModeItem(
            label = mode.sidebarLabel(),
            icon = mode.sidebarIcon,
            selected = activeMode == mode,
            onClick = { onModeSelected(mode) },
            modifier = Modifier
                .testTag(mode.sidebarTag)
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 4.dp)
        )
    }
}
