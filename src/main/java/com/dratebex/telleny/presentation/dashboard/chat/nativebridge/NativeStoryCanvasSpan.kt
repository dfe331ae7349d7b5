/*
 * Holds a range from start to end, tagged with a state string.
 */
package com.dratebex.telleny.presentation.dashboard.chat.nativebridge

data class NativeStoryCanvasSpan(
    val start: Int,
    val end: Int,
    val state: String,
)
