/*
 * Runs a caller-supplied SQL query for one story and reads at most one row into a
 * StoryHubSettingsEntity. The story id is the only bound parameter, the five columns are resolved
 * by name before stepping, and the statement is closed in the finally block on every path.
 */
package com.dratebex.telleny.feature.dashboard.database.dao

import androidx.room3.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.dratebex.telleny.feature.dashboard.database.entities.StoryHubSettingsEntity

internal suspend fun settingsQuery(
  connection: SQLiteConnection,
  sql: String,
  storyId: String,
): StoryHubSettingsEntity? {
  val _stmt: SQLiteStatement = connection.prepare(sql)
  try {
    var _argIndex: Int = 1
    _stmt.bindText(_argIndex, storyId)
    // Each lookup throws if the result set lacks that column name, so the SQL must select all
    // five.
    val _columnIndexOfStoryId: Int = getColumnIndexOrThrow(_stmt, "storyId")
    val _columnIndexOfStoryTitle: Int = getColumnIndexOrThrow(_stmt, "storyTitle")
    val _columnIndexOfStorySynopsis: Int = getColumnIndexOrThrow(_stmt, "storySynopsis")
    val _columnIndexOfNarrativeJson: Int = getColumnIndexOrThrow(_stmt, "narrativeJson")
    val _columnIndexOfPropertiesJson: Int = getColumnIndexOrThrow(_stmt, "propertiesJson")
    // Only the first row is read. Any further rows are ignored, and a query that yields no row
    // returns null.
    val _result: StoryHubSettingsEntity?
    if (_stmt.step()) {
      val _tmpStoryId: String
      _tmpStoryId = _stmt.getText(_columnIndexOfStoryId)
      val _tmpStoryTitle: String
      _tmpStoryTitle = _stmt.getText(_columnIndexOfStoryTitle)
      // storySynopsis and propertiesJson are the only columns checked for SQL NULL; the others are
      // read directly as text.
      val _tmpStorySynopsis: String?
      if (_stmt.isNull(_columnIndexOfStorySynopsis)) {
        _tmpStorySynopsis = null
      } else {
        _tmpStorySynopsis = _stmt.getText(_columnIndexOfStorySynopsis)
      }
      val _tmpNarrativeJson: String
      _tmpNarrativeJson = _stmt.getText(_columnIndexOfNarrativeJson)
      val _tmpPropertiesJson: String?
      if (_stmt.isNull(_columnIndexOfPropertiesJson)) {
        _tmpPropertiesJson = null
      } else {
        _tmpPropertiesJson = _stmt.getText(_columnIndexOfPropertiesJson)
      }
      _result = StoryHubSettingsEntity(_tmpStoryId,_tmpStoryTitle,_tmpStorySynopsis,_tmpNarrativeJson,_tmpPropertiesJson,)
    } else {
      _result = null
    }
    return _result
  } finally {
    _stmt.close()
  }
}
