/*
 * Updates a story_hub_entity_detail_properties row identified by storyId, entityType, entityId and
 * propertyKey. The nine SET values are bound in column order, with valueRefJson bound as SQL NULL
 * when missing. The four key fields follow at indexes 10 to 13.
 */
package com.dratebex.telleny.feature.dashboard.database.dao

import androidx.room3.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.dratebex.telleny.feature.dashboard.database.entities.StoryHubEntityDetailPropertyEntity

internal class StoryHubEntityDetailPropertyUpdateAdapter : EntityDeleteOrUpdateAdapter<StoryHubEntityDetailPropertyEntity>() {
  protected override fun createQuery(): String =
      "UPDATE `story_hub_entity_detail_properties` SET `storyId` = ?,`entityType` = ?,`entityId` = ?,`propertyKey` = ?,`section` = ?,`label` = ?,`value` = ?,`valueRefJson` = ?,`sortOrder` = ? WHERE `storyId` = ? AND `entityType` = ? AND `entityId` = ? AND `propertyKey` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: StoryHubEntityDetailPropertyEntity) {
    statement.bindText(1, entity.storyId)
    statement.bindText(2, entity.entityType)
    statement.bindText(3, entity.entityId)
    statement.bindText(4, entity.propertyKey)
    statement.bindText(5, entity.section)
    statement.bindText(6, entity.label)
    statement.bindText(7, entity.value)
    val _tmpvalueRefJson = entity.valueRefJson
    if (_tmpvalueRefJson == null) {
      statement.bindNull(8)
    } else {
      statement.bindText(8, _tmpvalueRefJson)
    }
    // sortOrder goes in as a Long at index 9, just before the WHERE key values begin.
    statement.bindLong(9, entity.sortOrder.toLong())
    // These key values match the SET values at indexes 1 to 4, so an update never renames a
    // property's key.
    statement.bindText(10, entity.storyId)
    statement.bindText(11, entity.entityType)
    statement.bindText(12, entity.entityId)
    statement.bindText(13, entity.propertyKey)
  }
}
