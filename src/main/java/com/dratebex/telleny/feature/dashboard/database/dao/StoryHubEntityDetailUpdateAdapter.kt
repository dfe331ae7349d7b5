/*
 * Updates a story_hub_entity_details row matched on storyId, entityType and entityId. bind sets
 * all nine columns in the order of the SET list, binding summary and the two ISO timestamps as SQL
 * NULL when missing. It then repeats the three key fields at indexes 10 to 12.
 */
package com.dratebex.telleny.feature.dashboard.database.dao

import androidx.room3.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.dratebex.telleny.feature.dashboard.database.entities.StoryHubEntityDetailEntity

internal class StoryHubEntityDetailUpdateAdapter : EntityDeleteOrUpdateAdapter<StoryHubEntityDetailEntity>() {
  protected override fun createQuery(): String =
      "UPDATE `story_hub_entity_details` SET `storyId` = ?,`storyTitle` = ?,`entityType` = ?,`entityId` = ?,`displayTitle` = ?,`summary` = ?,`createdAtIso` = ?,`updatedAtIso` = ?,`updatedAtEpochMillis` = ? WHERE `storyId` = ? AND `entityType` = ? AND `entityId` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: StoryHubEntityDetailEntity) {
    statement.bindText(1, entity.storyId)
    statement.bindText(2, entity.storyTitle)
    statement.bindText(3, entity.entityType)
    statement.bindText(4, entity.entityId)
    // displayTitle is required text here. Only summary and the ISO timestamps below accept null.
    statement.bindText(5, entity.displayTitle)
    val _tmpsummary = entity.summary
    if (_tmpsummary == null) {
      statement.bindNull(6)
    } else {
      statement.bindText(6, _tmpsummary)
    }
    val _tmpcreatedAtIso = entity.createdAtIso
    if (_tmpcreatedAtIso == null) {
      statement.bindNull(7)
    } else {
      statement.bindText(7, _tmpcreatedAtIso)
    }
    val _tmpupdatedAtIso = entity.updatedAtIso
    if (_tmpupdatedAtIso == null) {
      statement.bindNull(8)
    } else {
      statement.bindText(8, _tmpupdatedAtIso)
    }
    // updatedAtEpochMillis is bound as a Long at index 9, separately from updatedAtIso, which may
    // be null.
    statement.bindLong(9, entity.updatedAtEpochMillis)
    statement.bindText(10, entity.storyId)
    statement.bindText(11, entity.entityType)
    statement.bindText(12, entity.entityId)
  }
}
