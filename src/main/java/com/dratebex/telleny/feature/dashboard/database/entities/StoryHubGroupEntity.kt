/*
 * Defines a Room table of groups for each story, one row per storyId and entityType, each with a
 * display label, a count and a sort order.
 */
package com.dratebex.telleny.feature.dashboard.database.entities

import androidx.room3.Entity
import androidx.room3.ForeignKey
import androidx.room3.Index

/**
 * Grupo relacionado al storyId.
 */
@Entity(
    tableName = "story_hub_groups",
    primaryKeys = ["storyId", "entityType"],
    indices = [
        Index(value = ["storyId"]),
    ],
    foreignKeys = [
        ForeignKey(
            entity = StoryHubSummaryEntity::class,
            parentColumns = ["storyId"],
            childColumns = ["storyId"],
            onDelete = ForeignKey.CASCADE,
        ),
    ],
)
/**
 * Each row needs a summary row with the same storyId, and it is deleted along with that row
 * through the cascade.
 */
data class StoryHubGroupEntity(
    val storyId: String,
    val entityType: String,
    val label: String,
    val count: Int,
    val sortOrder: Int,
)
