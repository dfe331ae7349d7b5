/*
 * Stores audit events as Room rows, each belonging to one entity in a story.
 */
package com.dratebex.telleny.feature.dashboard.database.entities

import androidx.room3.Entity
import androidx.room3.Index

/**
 * There is at most one row per entity, timestamp and event type; the index serves per-entity
 * lookups.
 */
@Entity(
  tableName = "story_hub_entity_audit_events",
  primaryKeys = ["storyId", "entityType", "entityId", "eventAt", "eventType"],
  indices = [Index(value = ["storyId", "entityType", "entityId"])],
)
data class StoryHubEntityAuditEventEntity(
  val storyId: String,
  val entityType: String,
  val entityId: String,
  val eventType: String,
  val eventAt: String,
  val description: String,
  val sortOrder: Int,
)
