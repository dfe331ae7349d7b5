package com.dratebex.telleny.feature.dashboard.database.entities

import androidx.room3.Entity
import androidx.room3.PrimaryKey

// A text annotation placed at a point on a story's World Map, for one lens.
@Entity(tableName = "world_map_annotations")
data class WorldMapAnnotationEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val storyId: String,
    val lens: String,
    val text: String,
    val x: Float,
    val y: Float,
)
