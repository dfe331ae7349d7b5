/*
 * Updates a story_hub_entity_audit_events row matched on five columns: storyId, entityType,
 * entityId, eventAt and eventType. The seven SET values come first, then the five key fields at
 * indexes 8 to 12.
 */
package com.dratebex.telleny.feature.dashboard.database.dao

import androidx.room3.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.dratebex.telleny.feature.dashboard.database.entities.StoryHubEntityAuditEventEntity

internal class StoryHubEntityAuditEventUpdateAdapter : EntityDeleteOrUpdateAdapter<StoryHubEntityAuditEventEntity>() {
  protected override fun createQuery(): String =
      "UPDATE `story_hub_entity_audit_events` SET `storyId` = ?,`entityType` = ?,`entityId` = ?,`eventType` = ?,`eventAt` = ?,`description` = ?,`sortOrder` = ? WHERE `storyId` = ? AND `entityType` = ? AND `entityId` = ? AND `eventAt` = ? AND `eventType` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: StoryHubEntityAuditEventEntity) {
    statement.bindText(1, entity.storyId)
    statement.bindText(2, entity.entityType)
    statement.bindText(3, entity.entityId)
    statement.bindText(4, entity.eventType)
    statement.bindText(5, entity.eventAt)
    statement.bindText(6, entity.description)
    statement.bindLong(7, entity.sortOrder.toLong())
    statement.bindText(8, entity.storyId)
    statement.bindText(9, entity.entityType)
    statement.bindText(10, entity.entityId)
    // The WHERE clause lists eventAt before eventType, the reverse of the SET list, so indexes 11
    // and 12 follow the WHERE order. Swapping them would compare each value against the other's
    // column.
    statement.bindText(11, entity.eventAt)
    statement.bindText(12, entity.eventType)
  }
}
