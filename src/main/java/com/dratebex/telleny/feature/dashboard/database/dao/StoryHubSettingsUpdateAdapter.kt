/*
 * Updates the story_hub_settings row for one story from a StoryHubSettingsEntity. The base adapter
 * takes the SQL from createQuery, and bind fills its six placeholders for each entity before the
 * statement runs.
 */
package com.dratebex.telleny.feature.dashboard.database.dao

import androidx.room3.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.dratebex.telleny.feature.dashboard.database.entities.StoryHubSettingsEntity

public class StoryHubSettingsUpdateAdapter internal constructor() : EntityDeleteOrUpdateAdapter<StoryHubSettingsEntity>() {
  protected override fun createQuery(): String =
      "UPDATE `story_hub_settings` SET `storyId` = ?,`storyTitle` = ?,`storySynopsis` = ?,`narrativeJson` = ?,`propertiesJson` = ? WHERE `storyId` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: StoryHubSettingsEntity) {
        statement.bindText(1, entity.storyId)
        statement.bindText(2, entity.storyTitle)
        val _tmpStorySynopsis: String? = entity.storySynopsis
        // bindText takes a non-null String, so the nullable synopsis and properties columns need
        // an explicit bindNull branch.
        if (_tmpStorySynopsis == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpStorySynopsis)
        }
        statement.bindText(4, entity.narrativeJson)
        val _tmpPropertiesJson: String? = entity.propertiesJson
        if (_tmpPropertiesJson == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpPropertiesJson)
        }
        // Placeholder 6 is the WHERE key and reuses storyId, so the row keeps its key. An entity
        // whose storyId has no row matches nothing and changes nothing.
        statement.bindText(6, entity.storyId)
      }
}
