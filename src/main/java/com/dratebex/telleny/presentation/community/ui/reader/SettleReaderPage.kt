/*
 * Waits 120 ms, then stores width and height together as one pair.
 */
package com.dratebex.telleny.presentation.community.ui.reader

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

private suspend fun settleReaderPage(
    widthPx: Int,
    heightPx: Int,
    settled: MutableState<Pair<Int, Int>>,
) {
    // If the coroutine is cancelled during this wait, the stored size stays unchanged.
    delay(120L)
    settled.value = widthPx to heightPx
}
