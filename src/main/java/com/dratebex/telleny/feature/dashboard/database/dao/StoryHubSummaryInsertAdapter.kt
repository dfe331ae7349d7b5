/*
 * Maps a StoryHubSummaryEntity onto a positional INSERT into story_hub_summaries. Room prepares
 * the statement from createQuery and calls bind for each entity, which fills the three
 * placeholders in column order.
 */
package com.dratebex.telleny.feature.dashboard.database.dao

import androidx.room3.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.dratebex.telleny.feature.dashboard.database.entities.StoryHubSummaryEntity

internal class StoryHubSummaryInsertAdapter : EntityInsertAdapter<StoryHubSummaryEntity>() {
  protected override fun createQuery(): String =
      "INSERT INTO `story_hub_summaries` (`storyId`,`storyTitle`,`storySynopsis`) VALUES (?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: StoryHubSummaryEntity) {
    statement.bindText(1, entity.storyId)
    statement.bindText(2, entity.storyTitle)
    val _tmpstorySynopsis = entity.storySynopsis
    // A null synopsis is stored as SQL NULL, because bindText accepts only a non-null String.
    if (_tmpstorySynopsis == null) {
      statement.bindNull(3)
    } else {
      statement.bindText(3, _tmpstorySynopsis)
    }
  }
}
