/*
 * Inserts one StoryHubEntityDetailPropertyEntity into story_hub_entity_detail_properties. The
 * first seven columns, from storyId to value, are bound as required text. valueRefJson is the only
 * nullable field and becomes SQL NULL when absent. sortOrder is converted to Long for the last
 * placeholder.
 */
package com.dratebex.telleny.feature.dashboard.database.dao

import androidx.room3.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.dratebex.telleny.feature.dashboard.database.entities.StoryHubEntityDetailPropertyEntity

internal class StoryHubEntityDetailPropertyInsertAdapter : EntityInsertAdapter<StoryHubEntityDetailPropertyEntity>() {
  protected override fun createQuery(): String =
      "INSERT INTO `story_hub_entity_detail_properties` (`storyId`,`entityType`,`entityId`,`propertyKey`,`section`,`label`,`value`,`valueRefJson`,`sortOrder`) VALUES (?,?,?,?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: StoryHubEntityDetailPropertyEntity) {
    statement.bindText(1, entity.storyId)
    statement.bindText(2, entity.entityType)
    statement.bindText(3, entity.entityId)
    statement.bindText(4, entity.propertyKey)
    statement.bindText(5, entity.section)
    statement.bindText(6, entity.label)
    statement.bindText(7, entity.value)
    val _tmpvalueRefJson = entity.valueRefJson
    // A property with no reference stores NULL in valueRefJson, while value still holds its text.
    if (_tmpvalueRefJson == null) {
      statement.bindNull(8)
    } else {
      statement.bindText(8, _tmpvalueRefJson)
    }
    statement.bindLong(9, entity.sortOrder.toLong())
  }
}
