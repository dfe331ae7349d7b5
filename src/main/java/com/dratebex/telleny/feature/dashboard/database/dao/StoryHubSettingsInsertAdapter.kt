/*
 * Inserts a StoryHubSettingsEntity into story_hub_settings with five positional values. storyId,
 * storyTitle and narrativeJson are bound as required text. storySynopsis and propertiesJson may be
 * null, and are then bound as SQL NULL.
 */
package com.dratebex.telleny.feature.dashboard.database.dao

import androidx.room3.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.dratebex.telleny.feature.dashboard.database.entities.StoryHubSettingsEntity

internal class StoryHubSettingsInsertAdapter : EntityInsertAdapter<StoryHubSettingsEntity>() {
  protected override fun createQuery(): String =
      "INSERT INTO `story_hub_settings` (`storyId`,`storyTitle`,`storySynopsis`,`narrativeJson`,`propertiesJson`) VALUES (?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: StoryHubSettingsEntity) {
    statement.bindText(1, entity.storyId)
    statement.bindText(2, entity.storyTitle)
    val _tmpstorySynopsis = entity.storySynopsis
    if (_tmpstorySynopsis == null) {
      statement.bindNull(3)
    } else {
      statement.bindText(3, _tmpstorySynopsis)
    }
    // narrativeJson is bound without a null check, unlike propertiesJson below, so the entity must
    // hold it as non-null text.
    statement.bindText(4, entity.narrativeJson)
    val _tmppropertiesJson = entity.propertiesJson
    if (_tmppropertiesJson == null) {
      statement.bindNull(5)
    } else {
      statement.bindText(5, _tmppropertiesJson)
    }
  }
}
