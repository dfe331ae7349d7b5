/*
 * Axis-aligned rectangle given by its four edge coordinates.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

data class WorldScopeHullBounds(
    val left: Float,
    val top: Float,
    val right: Float,
    val bottom: Float,
) {
    /**
     * Recomputed on each read; for example, left 10 and right 40 give 30.
     */
    val width: Float get() = right - left
    val height: Float get() = bottom - top
}
