/*
 * Inserts a StoryHubEntityItemEntity into story_hub_entity_items, binding ten columns by position.
 * The required text fields go in directly. summary, the two ISO timestamps and previewJson are
 * nullable: each is checked and bound as SQL NULL when absent. updatedAtEpochMillis is always
 * bound as a Long.
 */
package com.dratebex.telleny.feature.dashboard.database.dao

import androidx.room3.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.dratebex.telleny.feature.dashboard.database.entities.StoryHubEntityItemEntity

internal class StoryHubEntityItemInsertAdapter : EntityInsertAdapter<StoryHubEntityItemEntity>() {
  protected override fun createQuery(): String =
      "INSERT INTO `story_hub_entity_items` (`storyId`,`storyTitle`,`entityType`,`entityId`,`title`,`summary`,`createdAtIso`,`updatedAtIso`,`updatedAtEpochMillis`,`previewJson`) VALUES (?,?,?,?,?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: StoryHubEntityItemEntity) {
    statement.bindText(1, entity.storyId)
    statement.bindText(2, entity.storyTitle)
    statement.bindText(3, entity.entityType)
    statement.bindText(4, entity.entityId)
    statement.bindText(5, entity.title)
    // Reading each nullable property into a local once lets Kotlin smart-cast it to String for
    // bindText.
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
    // The epoch value is bound even when updatedAtIso is null, so the row always carries a number
    // at index 9.
    statement.bindLong(9, entity.updatedAtEpochMillis)
    val _tmppreviewJson = entity.previewJson
    if (_tmppreviewJson == null) {
      statement.bindNull(10)
    } else {
      statement.bindText(10, _tmppreviewJson)
    }
  }
}
