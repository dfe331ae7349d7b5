/*
 * Waits 120 ms, then writes the target width and height into the stabilized states; cancellation
 * during the wait leaves both unchanged.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.delay

private suspend fun stabilizeStoryCanvasPageSize(
    targetBucketedWidth: Int,
    targetBucketedHeight: Int,
    stabilizedPageWidth: MutableState<Int>,
    stabilizedPageHeight: MutableState<Int>
) {
    delay(120)
    stabilizedPageWidth.value = targetBucketedWidth
    stabilizedPageHeight.value = targetBucketedHeight
}
