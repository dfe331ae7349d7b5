package com.dratebex.telleny.feature.dashboard.database.entities

import androidx.room3.Entity

// A node's persisted position on the map.
// One row per node per view (lens + scope); `scopeNodeId` defaults to the empty string.
@Entity(tableName = "world_map_positions", primaryKeys = ["storyId", "lens", "scopeNodeId", "nodeId"])
data class WorldMapPositionEntity(
    val storyId: String,
    val lens: String,
    val scopeNodeId: String = "",
    val nodeId: String,
    val x: Float,
    val y: Float,
)
