package com.dratebex.telleny.feature.dashboard.database.entities

import androidx.room3.Entity

/**
 * Persisted world map preferences for one story. One row per story, keyed by
 * [storyId]. `lens` defaults to "Everything".
 *
 * The preference fields are stored flat with defaults; the string fields
 * default to empty.
 */
@Entity(tableName = "world_map_prefs", primaryKeys = ["storyId"])
data class WorldMapPrefsEntity(
    val storyId: String,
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
    val navigatorCollapsed: Boolean = false
)
