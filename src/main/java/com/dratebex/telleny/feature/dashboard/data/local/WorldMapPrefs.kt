/*
 * Carries the per-story map view settings that prefs and savePrefs read and write.
 */
package com.dratebex.telleny.feature.dashboard.data.local

/**
 * Only styleKey, showGrid and lastVisitEpochMillis must be given. Every other field has a default,
 * with lens starting at "Everything" and inspectorSeam at 0.6.
 */
data class WorldMapPrefs(
    val styleKey: String,
    val showGrid: Boolean,
    val lastVisitEpochMillis: Long,
    val showMinimap: Boolean = false,
    val lens: String = "Everything",
    val activeNodeTypes: String = "",
    val activeEdgeCategories: String = "",
    val collapsedContainerIds: String = "",
    val edgeDensity: String = "",
    val edgeRouting: String = "",
    val edgeReach: String = "",
    val railPinned: String = "",
    val inspectorDecksFolded: String = "",
    val inspectorSeam: Float = 0.6f,
    val navigatorTab: String = "",
    val navigatorCollapsed: Boolean = false,
) {
    /** The values a story's map starts with before any prefs are stored. */
    companion object {
        const val DEFAULT_STYLE = "paper"
        const val DEFAULT_SHOW_GRID = false
        const val DEFAULT_LAST_VISIT_MILLIS = 0L
        const val DEFAULT_SHOW_MINIMAP = false
    }
}
