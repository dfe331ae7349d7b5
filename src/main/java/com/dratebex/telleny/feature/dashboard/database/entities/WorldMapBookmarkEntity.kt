package com.dratebex.telleny.feature.dashboard.database.entities

import androidx.room3.Entity
import androidx.room3.PrimaryKey

// A named bookmark for a story's World Map. It stores the camera transform
// directly (scale + offset).
@Entity(tableName = "world_map_bookmarks")
data class WorldMapBookmarkEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val storyId: String,
    val name: String,
    val scale: Float,
    val offsetX: Float,
    val offsetY: Float,
)
