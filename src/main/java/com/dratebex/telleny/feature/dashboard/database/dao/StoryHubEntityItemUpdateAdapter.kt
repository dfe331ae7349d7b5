/*
 * Rewrites every column of a story_hub_entity_items row, located by the triple storyId, entityType
 * and entityId. The ten SET values are bound the same way the insert path binds them, with
 * nullable text turned into SQL NULL. The three key fields are then bound again at indexes 11 to
 * 13.
 */
package com.dratebex.telleny.feature.dashboard.database.dao

import androidx.room3.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.dratebex.telleny.feature.dashboard.database.entities.StoryHubEntityItemEntity

internal class StoryHubEntityItemUpdateAdapter : EntityDeleteOrUpdateAdapter<StoryHubEntityItemEntity>() {
  protected override fun createQuery(): String =
      "UPDATE `story_hub_entity_items` SET `storyId` = ?,`storyTitle` = ?,`entityType` = ?,`entityId` = ?,`title` = ?,`summary` = ?,`createdAtIso` = ?,`updatedAtIso` = ?,`updatedAtEpochMillis` = ?,`previewJson` = ? WHERE `storyId` = ? AND `entityType` = ? AND `entityId` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: StoryHubEntityItemEntity) {
    statement.bindText(1, entity.storyId)
    statement.bindText(2, entity.storyTitle)
    statement.bindText(3, entity.entityType)
    statement.bindText(4, entity.entityId)
    statement.bindText(5, entity.title)
    // A null summary clears the stored value rather than keeping the old one, because every column
    // is in the SET list.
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
    statement.bindLong(9, entity.updatedAtEpochMillis)
    val _tmppreviewJson = entity.previewJson
    if (_tmppreviewJson == null) {
      statement.bindNull(10)
    } else {
      statement.bindText(10, _tmppreviewJson)
    }
    // The WHERE key values come from the entity itself, so the key columns set at indexes 1, 3 and
    // 4 are rewritten to the same values.
    statement.bindText(11, entity.storyId)
    statement.bindText(12, entity.entityType)
    statement.bindText(13, entity.entityId)
  }
}
