/*
 * Updates a story_hub_groups row found by its composite key of storyId and entityType. bind fills
 * the five SET values first, then repeats the two key fields at indexes 6 and 7 for the WHERE
 * clause.
 */
package com.dratebex.telleny.feature.dashboard.database.dao

import androidx.room3.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.dratebex.telleny.feature.dashboard.database.entities.StoryHubGroupEntity

internal class StoryHubGroupUpdateAdapter : EntityDeleteOrUpdateAdapter<StoryHubGroupEntity>() {
  protected override fun createQuery(): String =
      "UPDATE `story_hub_groups` SET `storyId` = ?,`entityType` = ?,`label` = ?,`count` = ?,`sortOrder` = ? WHERE `storyId` = ? AND `entityType` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: StoryHubGroupEntity) {
    statement.bindText(1, entity.storyId)
    statement.bindText(2, entity.entityType)
    statement.bindText(3, entity.label)
    statement.bindLong(4, entity.count.toLong())
    statement.bindLong(5, entity.sortOrder.toLong())
    // The WHERE key comes from the same entity as the SET values, so a row can only be rewritten
    // in place, not moved to a new storyId or entityType.
    statement.bindText(6, entity.storyId)
    statement.bindText(7, entity.entityType)
  }
}
