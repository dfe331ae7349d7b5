package com.dratebex.telleny.feature.dashboard.database.entities

import androidx.room3.Entity

// Persisted pan/zoom camera for a view (lens + scope).
@Entity(tableName = "world_map_camera", primaryKeys = ["storyId", "lens", "scopeNodeId"])
data class WorldMapCameraEntity(
    val storyId: String,
    val lens: String,
    val scopeNodeId: String = "",
    val scale: Float,
    val offsetX: Float,
    val offsetY: Float,
)
