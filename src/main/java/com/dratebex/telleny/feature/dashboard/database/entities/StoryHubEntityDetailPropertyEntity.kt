/*
 * Room rows holding labelled, sectioned properties of one entity detail row.
 */
package com.dratebex.telleny.feature.dashboard.database.entities

import androidx.room3.Entity
import androidx.room3.ForeignKey
import androidx.room3.Index

/**
 * Each entity has at most one row per propertyKey; deleting the parent detail row cascades to its
 * properties, and inserting a property requires that parent row to exist already.
 */
@Entity(
  tableName = "story_hub_entity_detail_properties",
  primaryKeys = ["storyId", "entityType", "entityId", "propertyKey"],
  foreignKeys = [
    ForeignKey(
      entity = StoryHubEntityDetailEntity::class,
      parentColumns = ["storyId", "entityType", "entityId"],
      childColumns = ["storyId", "entityType", "entityId"],
      onDelete = ForeignKey.CASCADE,
    ),
  ],
  indices = [Index(value = ["storyId", "entityType", "entityId"])],
)
data class StoryHubEntityDetailPropertyEntity(
  val storyId: String,
  val entityType: String,
  val entityId: String,
  val propertyKey: String,
  val section: String,
  val label: String,
  val value: String,
  val valueRefJson: String?,
  val sortOrder: Int,
)
