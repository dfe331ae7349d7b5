package com.dratebex.telleny.feature.dashboard.database.entities

import androidx.room3.Entity
import androidx.room3.PrimaryKey

/**
 * Configuracion asociada al storyId.
 */
@Entity(tableName = "story_hub_settings")
data class StoryHubSettingsEntity(
    @PrimaryKey
    val storyId: String,
    val storyTitle: String,
    val storySynopsis: String?,
    val narrativeJson: String,
    val propertiesJson: String?,
)
