/*
 * Pairs an id with a label, as listed in a NativeStoryCanvas's volumes and chapters.
 */
package com.dratebex.telleny.presentation.dashboard.chat.nativebridge

data class NativeStoryCanvasScope(
    val id: String,
    val label: String,
)
