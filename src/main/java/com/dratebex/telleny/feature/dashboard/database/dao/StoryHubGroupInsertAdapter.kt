/*
 * Inserts one StoryHubGroupEntity row into story_hub_groups, binding storyId, entityType, label,
 * count and sortOrder to the five placeholders in the order the column list names them.
 */
package com.dratebex.telleny.feature.dashboard.database.dao

import androidx.room3.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.dratebex.telleny.feature.dashboard.database.entities.StoryHubGroupEntity

internal class StoryHubGroupInsertAdapter : EntityInsertAdapter<StoryHubGroupEntity>() {
  protected override fun createQuery(): String =
      "INSERT INTO `story_hub_groups` (`storyId`,`entityType`,`label`,`count`,`sortOrder`) VALUES (?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: StoryHubGroupEntity) {
    statement.bindText(1, entity.storyId)
    statement.bindText(2, entity.entityType)
    statement.bindText(3, entity.label)
    // count and sortOrder are converted to Long to match bindLong.
    statement.bindLong(4, entity.count.toLong())
    statement.bindLong(5, entity.sortOrder.toLong())
  }
}
