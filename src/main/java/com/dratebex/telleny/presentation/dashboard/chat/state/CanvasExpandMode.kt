/*
 * Three ordered expansion levels for the canvas, from collapsed to full.
 */
package com.dratebex.telleny.presentation.dashboard.chat.state

// --- Canvas state ---
enum class CanvasExpandMode {
    COLLAPSED,
    SPLIT,
    FULL,
}
