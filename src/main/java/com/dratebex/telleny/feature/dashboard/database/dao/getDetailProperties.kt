/*
 * Loads every property row for one entity of a story and turns each row into a
 * StoryHubEntityDetailPropertyEntity, keeping the order the query returns. It prepares the
 * supplied SQL on the caller's connection and binds storyId, entityType and entityId to the first
 * three placeholders. It finds the nine result columns by name once, then steps through all rows
 * and closes the statement in a finally block.
 */
package com.dratebex.telleny.feature.dashboard.database.dao

import androidx.room3.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.dratebex.telleny.feature.dashboard.database.entities.StoryHubEntityDetailPropertyEntity

internal fun getDetailProperties(
  _connection: SQLiteConnection,
  _sql: String,
  storyId: String,
  entityType: String,
  entityId: String,
): List<StoryHubEntityDetailPropertyEntity> {
  val _stmt: SQLiteStatement = _connection.prepare(_sql)
  try {
    var _argIndex: Int = 1
    _stmt.bindText(_argIndex, storyId)
    _argIndex = 2
    _stmt.bindText(_argIndex, entityType)
    _argIndex = 3
    _stmt.bindText(_argIndex, entityId)
    // Column indices are found once, before stepping, and reused for every row; a missing column
    // name throws here, before any row is read.
    val _columnIndexOfStoryId: Int = getColumnIndexOrThrow(_stmt, "storyId")
    val _columnIndexOfEntityType: Int = getColumnIndexOrThrow(_stmt, "entityType")
    val _columnIndexOfEntityId: Int = getColumnIndexOrThrow(_stmt, "entityId")
    val _columnIndexOfPropertyKey: Int = getColumnIndexOrThrow(_stmt, "propertyKey")
    val _columnIndexOfSection: Int = getColumnIndexOrThrow(_stmt, "section")
    val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
    val _columnIndexOfValue: Int = getColumnIndexOrThrow(_stmt, "value")
    val _columnIndexOfValueRefJson: Int = getColumnIndexOrThrow(_stmt, "valueRefJson")
    val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sortOrder")
    // No matching rows gives an empty list, not null. Nothing is sorted here, so any ordering by
    // section or sortOrder must come from the SQL.
    val _result: MutableList<StoryHubEntityDetailPropertyEntity> = mutableListOf()
    while (_stmt.step()) {
      val _item: StoryHubEntityDetailPropertyEntity
      val _tmpStoryId: String
      _tmpStoryId = _stmt.getText(_columnIndexOfStoryId)
      val _tmpEntityType: String
      _tmpEntityType = _stmt.getText(_columnIndexOfEntityType)
      val _tmpEntityId: String
      _tmpEntityId = _stmt.getText(_columnIndexOfEntityId)
      val _tmpPropertyKey: String
      _tmpPropertyKey = _stmt.getText(_columnIndexOfPropertyKey)
      val _tmpSection: String
      _tmpSection = _stmt.getText(_columnIndexOfSection)
      val _tmpLabel: String
      _tmpLabel = _stmt.getText(_columnIndexOfLabel)
      val _tmpValue: String
      _tmpValue = _stmt.getText(_columnIndexOfValue)
      val _tmpValueRefJson: String?
      if (_stmt.isNull(_columnIndexOfValueRefJson)) {
        _tmpValueRefJson = null
      } else {
        _tmpValueRefJson = _stmt.getText(_columnIndexOfValueRefJson)
      }
      val _tmpSortOrder: Int
      // sortOrder is read as a 64-bit integer and narrowed with toInt, which keeps only its low 32
      // bits.
      _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toInt()
      _item = StoryHubEntityDetailPropertyEntity(_tmpStoryId, _tmpEntityType, _tmpEntityId, _tmpPropertyKey, _tmpSection, _tmpLabel, _tmpValue, _tmpValueRefJson, _tmpSortOrder)
      _result.add(_item)
    }
    return _result
  } finally {
    _stmt.close()
  }
}
