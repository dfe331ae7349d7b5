/*
 * Waits out the sidebar animation plus 40 ms, then asks for search focus.
 */
package com.dratebex.telleny.presentation.dashboard

import androidx.compose.ui.focus.FocusRequester

import kotlinx.coroutines.delay

internal suspend fun focusSearchAfterSidebar(
    sidebarMotionMs: Long,
    searchFocus: FocusRequester,
) {
    delay(sidebarMotionMs + 40)
    // For example, 300 becomes 340 ms; exceptions from requestFocus are discarded.
    runCatching { searchFocus.requestFocus() }
}
