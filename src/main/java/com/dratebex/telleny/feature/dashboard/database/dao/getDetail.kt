/*
 * Looks up one detail row for an entity within a story and maps it into a
 * StoryHubEntityDetailEntity, or returns null when nothing matches. The caller supplies an open
 * connection and the SQL text. The function prepares a statement, binds the three keys, finds the
 * result columns by name, reads at most one row and closes the statement before it returns.
 */
package com.dratebex.telleny.feature.dashboard.database.dao

import androidx.room3.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.dratebex.telleny.feature.dashboard.database.entities.StoryHubEntityDetailEntity

internal fun getDetail(
  _connection: SQLiteConnection,
  _sql: String,
  storyId: String,
  entityType: String,
  entityId: String,
): StoryHubEntityDetailEntity? {
  // This function owns the statement and closes it in the finally block, on both return and
  // exception; the connection belongs to the caller and stays open.
  val _stmt: SQLiteStatement = _connection.prepare(_sql)
  try {
    // Placeholders are 1-based and filled by position, so the SQL must list its parameters in the
    // order storyId, entityType, entityId.
    var _argIndex: Int = 1
    _stmt.bindText(_argIndex, storyId)
    _argIndex = 2
    _stmt.bindText(_argIndex, entityType)
    _argIndex = 3
    _stmt.bindText(_argIndex, entityId)
    // Columns are found by name, not position, so the query may return them in any order. All nine
    // names must be present, or the lookup throws before any row is read.
    val _columnIndexOfStoryId: Int = getColumnIndexOrThrow(_stmt, "storyId")
    val _columnIndexOfStoryTitle: Int = getColumnIndexOrThrow(_stmt, "storyTitle")
    val _columnIndexOfEntityType: Int = getColumnIndexOrThrow(_stmt, "entityType")
    val _columnIndexOfEntityId: Int = getColumnIndexOrThrow(_stmt, "entityId")
    val _columnIndexOfDisplayTitle: Int = getColumnIndexOrThrow(_stmt, "displayTitle")
    val _columnIndexOfSummary: Int = getColumnIndexOrThrow(_stmt, "summary")
    val _columnIndexOfCreatedAtIso: Int = getColumnIndexOrThrow(_stmt, "createdAtIso")
    val _columnIndexOfUpdatedAtIso: Int = getColumnIndexOrThrow(_stmt, "updatedAtIso")
    val _columnIndexOfUpdatedAtEpochMillis: Int = getColumnIndexOrThrow(_stmt, "updatedAtEpochMillis")
    val _result: StoryHubEntityDetailEntity?
    if (_stmt.step()) {
      val _tmpStoryId: String
      _tmpStoryId = _stmt.getText(_columnIndexOfStoryId)
      val _tmpStoryTitle: String
      _tmpStoryTitle = _stmt.getText(_columnIndexOfStoryTitle)
      val _tmpEntityType: String
      _tmpEntityType = _stmt.getText(_columnIndexOfEntityType)
      val _tmpEntityId: String
      _tmpEntityId = _stmt.getText(_columnIndexOfEntityId)
      val _tmpDisplayTitle: String
      _tmpDisplayTitle = _stmt.getText(_columnIndexOfDisplayTitle)
      val _tmpSummary: String?
      if (_stmt.isNull(_columnIndexOfSummary)) {
        _tmpSummary = null
      } else {
        _tmpSummary = _stmt.getText(_columnIndexOfSummary)
      }
      val _tmpCreatedAtIso: String?
      if (_stmt.isNull(_columnIndexOfCreatedAtIso)) {
        _tmpCreatedAtIso = null
      } else {
        _tmpCreatedAtIso = _stmt.getText(_columnIndexOfCreatedAtIso)
      }
      val _tmpUpdatedAtIso: String?
      if (_stmt.isNull(_columnIndexOfUpdatedAtIso)) {
        _tmpUpdatedAtIso = null
      } else {
        _tmpUpdatedAtIso = _stmt.getText(_columnIndexOfUpdatedAtIso)
      }
      val _tmpUpdatedAtEpochMillis: Long
      _tmpUpdatedAtEpochMillis = _stmt.getLong(_columnIndexOfUpdatedAtEpochMillis)
      _result = StoryHubEntityDetailEntity(_tmpStoryId, _tmpStoryTitle, _tmpEntityType, _tmpEntityId, _tmpDisplayTitle, _tmpSummary, _tmpCreatedAtIso, _tmpUpdatedAtIso, _tmpUpdatedAtEpochMillis)
    } else {
      _result = null
    }
    return _result
  } finally {
    _stmt.close()
  }
}
