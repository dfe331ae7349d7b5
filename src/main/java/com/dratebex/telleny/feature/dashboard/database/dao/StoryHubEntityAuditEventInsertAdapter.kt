/*
 * Inserts one StoryHubEntityAuditEventEntity into story_hub_entity_audit_events. All six text
 * columns, including eventAt and description, are bound without null checks. sortOrder is
 * converted to Long for the seventh placeholder.
 */
package com.dratebex.telleny.feature.dashboard.database.dao

import androidx.room3.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.dratebex.telleny.feature.dashboard.database.entities.StoryHubEntityAuditEventEntity

internal class StoryHubEntityAuditEventInsertAdapter : EntityInsertAdapter<StoryHubEntityAuditEventEntity>() {
  protected override fun createQuery(): String =
      "INSERT INTO `story_hub_entity_audit_events` (`storyId`,`entityType`,`entityId`,`eventType`,`eventAt`,`description`,`sortOrder`) VALUES (?,?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: StoryHubEntityAuditEventEntity) {
    statement.bindText(1, entity.storyId)
    statement.bindText(2, entity.entityType)
    statement.bindText(3, entity.entityId)
    statement.bindText(4, entity.eventType)
    // eventAt is bound as text, so the event time is stored in whatever string form the entity
    // carries.
    statement.bindText(5, entity.eventAt)
    statement.bindText(6, entity.description)
    statement.bindLong(7, entity.sortOrder.toLong())
  }
}
