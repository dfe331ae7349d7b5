package com.dratebex.telleny.feature.dashboard.database.entities

import androidx.room3.Entity
import androidx.room3.PrimaryKey

/**
 * Resumen principal del story hub.
 */
@Entity(tableName = "story_hub_summaries")
data class StoryHubSummaryEntity(
    @PrimaryKey
    val storyId: String,
    val storyTitle: String,
    val storySynopsis: String?,
)
