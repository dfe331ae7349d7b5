/*
 * Room row holding one entity's detail header within a story; property rows reference it by
 * foreign key.
 */
package com.dratebex.telleny.feature.dashboard.database.entities

import androidx.room3.Entity
import androidx.room3.Index

/**
 * One row per story, type and id; only the non-null numeric update time is indexed.
 */
@Entity(
  tableName = "story_hub_entity_details",
  primaryKeys = ["storyId", "entityType", "entityId"],
  indices = [
    Index(value = ["storyId", "entityType"]),
    Index(value = ["updatedAtEpochMillis"]),
  ],
)
data class StoryHubEntityDetailEntity(
  val storyId: String,
  val storyTitle: String,
  val entityType: String,
  val entityId: String,
  val displayTitle: String,
  val summary: String?,
  val createdAtIso: String?,
  val updatedAtIso: String?,
  val updatedAtEpochMillis: Long,
)
