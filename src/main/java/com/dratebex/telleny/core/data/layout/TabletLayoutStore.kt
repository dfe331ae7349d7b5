package com.dratebex.telleny.core.data.layout

import kotlinx.coroutines.flow.Flow

/**
 * Persists and streams the Tablet canvas/question pane divider position.
 *
 * Stored as a fraction of the canvas-section width — see [canvasPaneFraction].
 */
interface TabletLayoutStore {
    /**
     * The user's last canvas-pane width as a fraction of the total
     * canvas-section width. Null while no value is stored.
     */
    val canvasPaneFraction: Flow<Float?>

    /** Null clears the preference. */
    suspend fun setCanvasPaneFraction(fraction: Float?)
}
