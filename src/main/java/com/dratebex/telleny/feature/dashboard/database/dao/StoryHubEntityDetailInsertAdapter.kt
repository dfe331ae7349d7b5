/*
 * Inserts one StoryHubEntityDetailEntity as a new row of story_hub_entity_details, binding its
 * nine fields in column order. The INSERT has no conflict clause, so if the table defines a unique
 * key, a duplicate makes SQLite abort the statement instead of replacing the row.
 */
package com.dratebex.telleny.feature.dashboard.database.dao

import androidx.room3.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.dratebex.telleny.feature.dashboard.database.entities.StoryHubEntityDetailEntity

public class StoryHubEntityDetailInsertAdapter internal constructor() : EntityInsertAdapter<StoryHubEntityDetailEntity>() {
  protected override fun createQuery(): String =
      "INSERT INTO `story_hub_entity_details` (`storyId`,`storyTitle`,`entityType`,`entityId`,`displayTitle`,`summary`,`createdAtIso`,`updatedAtIso`,`updatedAtEpochMillis`) VALUES (?,?,?,?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: StoryHubEntityDetailEntity) {
        statement.bindText(1, entity.storyId)
        statement.bindText(2, entity.storyTitle)
        statement.bindText(3, entity.entityType)
        statement.bindText(4, entity.entityId)
        statement.bindText(5, entity.displayTitle)
        // summary, createdAtIso and updatedAtIso may be absent and are stored as SQL NULL. The
        // other text columns are always bound with values.
        val _tmpSummary: String? = entity.summary
        if (_tmpSummary == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpSummary)
        }
        val _tmpCreatedAtIso: String? = entity.createdAtIso
        if (_tmpCreatedAtIso == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpCreatedAtIso)
        }
        val _tmpUpdatedAtIso: String? = entity.updatedAtIso
        if (_tmpUpdatedAtIso == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpUpdatedAtIso)
        }
        // bindLong is used because millisecond counts can exceed 2,147,483,647 and would not fit
        // an Int.
        statement.bindLong(9, entity.updatedAtEpochMillis)
      }
}
