/*
 * The room the platform's own window buttons take from the app's title bar.
 */
package com.dratebex.telleny.systemdesign.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Room taken by the platform's own window buttons (for example the macOS traffic lights) that the
 * app's title bar keeps clear: [startSize] at the leading edge and [topSize] above the bar.
 */
@Immutable
data class WindowControlsInset(
    val startSize: Dp = 0.dp,
    val topSize: Dp = 0.dp,
) {
    val start: Dp get() = startSize
    val top: Dp get() = topSize

    companion object {
        /** No window controls drawn over the content. */
        val None = WindowControlsInset()
        @get:JvmName("noneAlias")
        val none: WindowControlsInset get() = None
    }
}
