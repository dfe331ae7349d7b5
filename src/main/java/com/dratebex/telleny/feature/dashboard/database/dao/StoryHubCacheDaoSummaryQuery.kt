/*
 * Runs a caller-supplied SQL query for one story and reads its first row into a
 * StoryHubSummaryEntity, the three-column counterpart of settingsQuery. The story id is the only
 * bound parameter, and the statement is closed on every path.
 */
package com.dratebex.telleny.feature.dashboard.database.dao

import androidx.room3.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.dratebex.telleny.feature.dashboard.database.entities.StoryHubSummaryEntity

internal suspend fun summaryQuery(
  connection: SQLiteConnection,
  sql: String,
  storyId: String,
): StoryHubSummaryEntity? {
  val _stmt: SQLiteStatement = connection.prepare(sql)
  try {
    var _argIndex: Int = 1
    _stmt.bindText(_argIndex, storyId)
    val _columnIndexOfStoryId: Int = getColumnIndexOrThrow(_stmt, "storyId")
    val _columnIndexOfStoryTitle: Int = getColumnIndexOrThrow(_stmt, "storyTitle")
    val _columnIndexOfStorySynopsis: Int = getColumnIndexOrThrow(_stmt, "storySynopsis")
    // Returns null when the query yields no row; any rows after the first are ignored.
    val _result: StoryHubSummaryEntity?
    if (_stmt.step()) {
      val _tmpStoryId: String
      _tmpStoryId = _stmt.getText(_columnIndexOfStoryId)
      val _tmpStoryTitle: String
      _tmpStoryTitle = _stmt.getText(_columnIndexOfStoryTitle)
      // Only the synopsis may be NULL in the row.
      val _tmpStorySynopsis: String?
      if (_stmt.isNull(_columnIndexOfStorySynopsis)) {
        _tmpStorySynopsis = null
      } else {
        _tmpStorySynopsis = _stmt.getText(_columnIndexOfStorySynopsis)
      }
      _result = StoryHubSummaryEntity(_tmpStoryId,_tmpStoryTitle,_tmpStorySynopsis,)
    } else {
      _result = null
    }
    return _result
  } finally {
    _stmt.close()
  }
}
