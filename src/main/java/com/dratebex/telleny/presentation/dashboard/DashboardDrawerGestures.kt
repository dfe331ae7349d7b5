/*
 * Reports whether drawer swipe gestures are enabled. It returns true only when no bubble is being
 * dragged, the starter picker is closed, and no precise selection is active in chat mode.
 */
package com.dratebex.telleny.presentation.dashboard

import com.dratebex.telleny.presentation.dashboard.shell.state.DashboardMode

internal fun drawerGesturesEnabled(
    isBubbleDragging: Boolean,
    isStarterPickerOpen: Boolean,
    activeMode: DashboardMode,
    hasPreciseSelectionAnchor: Boolean,
    hasPreciseSelectionTargets: Boolean,
): Boolean {
    if (isBubbleDragging) return false
    if (isStarterPickerOpen) return false
    // The selection flags count only in CHATS mode, so an anchor left set in another mode still
    // yields true.
    val inPreciseSelection = activeMode == DashboardMode.CHATS &&
        (hasPreciseSelectionAnchor || hasPreciseSelectionTargets)
    if (inPreciseSelection) return false
    return true
}
