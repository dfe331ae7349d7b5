/*
 * Reads the groups of one story into a list of StoryHubGroupEntity, in query order; each group has
 * an entity type, label, count and sortOrder. The single storyId is bound to the first
 * placeholder, columns are found by name, and the statement is closed in a finally block.
 */
package com.dratebex.telleny.feature.dashboard.database.dao

import androidx.room3.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.dratebex.telleny.feature.dashboard.database.entities.StoryHubGroupEntity

internal fun getGroups(_connection: SQLiteConnection, _sql: String, storyId: String): List<StoryHubGroupEntity> {
  val _stmt: SQLiteStatement = _connection.prepare(_sql)
  try {
    var _argIndex: Int = 1
    _stmt.bindText(_argIndex, storyId)
    val _columnIndexOfStoryId: Int = getColumnIndexOrThrow(_stmt, "storyId")
    val _columnIndexOfEntityType: Int = getColumnIndexOrThrow(_stmt, "entityType")
    val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
    val _columnIndexOfCount: Int = getColumnIndexOrThrow(_stmt, "count")
    val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sortOrder")
    val _result: MutableList<StoryHubGroupEntity> = mutableListOf()
    // An empty result gives an empty list. count and sortOrder are read as 64-bit values and
    // narrowed with toInt, so only their low 32 bits are kept.
    while (_stmt.step()) {
      val _item: StoryHubGroupEntity
      val _tmpStoryId: String
      _tmpStoryId = _stmt.getText(_columnIndexOfStoryId)
      val _tmpEntityType: String
      _tmpEntityType = _stmt.getText(_columnIndexOfEntityType)
      val _tmpLabel: String
      _tmpLabel = _stmt.getText(_columnIndexOfLabel)
      val _tmpCount: Int
      _tmpCount = _stmt.getLong(_columnIndexOfCount).toInt()
      val _tmpSortOrder: Int
      _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toInt()
      _item = StoryHubGroupEntity(_tmpStoryId, _tmpEntityType, _tmpLabel, _tmpCount, _tmpSortOrder)
      _result.add(_item)
    }
    return _result
  } finally {
    _stmt.close()
  }
}
