/*
 * Gives the four phases of a NativeStoryCanvas, whose phase field defaults to EMPTY.
 */
package com.dratebex.telleny.presentation.dashboard.chat.nativebridge

enum class NativeStoryCanvasPhase {
    LOADING,
    ERROR,
    EMPTY,
    READY,
}
