/*
 * Defines a Room table that holds one row per item of a story, keyed by story, entity type and
 * entity id, and linked to story_hub_summaries by storyId.
 */
package com.dratebex.telleny.feature.dashboard.database.entities

import androidx.room3.Entity
import androidx.room3.ForeignKey
import androidx.room3.Index

/**
 * Elementos relacionados al storyId.
 */
@Entity(
    tableName = "story_hub_entity_items",
    primaryKeys = ["storyId", "entityType", "entityId"],
    indices = [
        Index(value = ["storyId", "entityType"]),
        Index(value = ["updatedAtEpochMillis"]),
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
 * Deleting the parent summary row also deletes these rows through the cascade. The same entityId
 * may appear under several entityType values, and storyTitle is kept on every row as well as on
 * the parent.
 */
data class StoryHubEntityItemEntity(
    val storyId: String,
    val storyTitle: String,
    val entityType: String,
    val entityId: String,
    val title: String,
    val summary: String?,
    val createdAtIso: String?,
    val updatedAtIso: String?,
    val updatedAtEpochMillis: Long,
    val previewJson: String?,
)
