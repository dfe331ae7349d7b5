/*
 * Defines a Room table of named reference options for each story, keyed by storyId, type and id.
 */
package com.dratebex.telleny.feature.dashboard.database.entities

import androidx.room3.Entity
import androidx.room3.Index

/**
 * Opciones de referencia relacionadas al storyId.
 */
@Entity(
    tableName = "story_hub_reference_options",
    primaryKeys = ["storyId", "type", "id"],
    indices = [
        Index(value = ["storyId"]),
    ],
)
/**
 * This table declares no foreign key, unlike the group and item tables, so deleting a summary
 * leaves these rows in place.
 */
data class StoryHubReferenceOptionEntity(
    val storyId: String,
    val type: String,
    val id: String,
    val name: String,
)
