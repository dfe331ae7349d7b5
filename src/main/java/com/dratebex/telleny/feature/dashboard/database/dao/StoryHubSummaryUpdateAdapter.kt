/*
 * Writes every column of a StoryHubSummaryEntity back to story_hub_summaries, matching the row by
 * storyId. bind fills the four placeholders by position, so the SET list and the WHERE clause must
 * keep this order.
 */
package com.dratebex.telleny.feature.dashboard.database.dao

import androidx.room3.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.dratebex.telleny.feature.dashboard.database.entities.StoryHubSummaryEntity

internal class StoryHubSummaryUpdateAdapter : EntityDeleteOrUpdateAdapter<StoryHubSummaryEntity>() {
  protected override fun createQuery(): String =
      "UPDATE `story_hub_summaries` SET `storyId` = ?,`storyTitle` = ?,`storySynopsis` = ? WHERE `storyId` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: StoryHubSummaryEntity) {
    statement.bindText(1, entity.storyId)
    statement.bindText(2, entity.storyTitle)
    val _tmpstorySynopsis = entity.storySynopsis
    if (_tmpstorySynopsis == null) {
      statement.bindNull(3)
    } else {
      statement.bindText(3, _tmpstorySynopsis)
    }
    // Index 4 is the WHERE key. storyId is also set at index 1, so the row is rewritten under its
    // own key.
    statement.bindText(4, entity.storyId)
  }
}
