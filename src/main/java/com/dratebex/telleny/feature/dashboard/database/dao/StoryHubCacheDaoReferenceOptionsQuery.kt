/*
 * Runs a caller-supplied SQL query for one story and a set of types, and turns every returned row
 * into a StoryHubReferenceOptionEntity. Columns are looked up by name before stepping, and the
 * statement is closed whether reading succeeds or throws.
 */
package com.dratebex.telleny.feature.dashboard.database.dao

import androidx.room3.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.dratebex.telleny.feature.dashboard.database.entities.StoryHubReferenceOptionEntity

internal suspend fun referenceOptionsQuery(
  connection: SQLiteConnection,
  sql: String,
  storyId: String,
  types: List<String>,
): List<StoryHubReferenceOptionEntity> {
  val _stmt: SQLiteStatement = connection.prepare(sql)
  try {
    // Placeholders are positional. storyId fills slot 1 and the types fill slot 2 onward in list
    // order, so with types [a, b] the SQL must expect three parameters in that order. An empty
    // types list binds only storyId.
    var _argIndex: Int = 1
    _stmt.bindText(_argIndex, storyId)
    _argIndex = 2
    for (_item: String in types) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    val _columnIndexOfStoryId: Int = getColumnIndexOrThrow(_stmt, "storyId")
    val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
    val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
    val _result: MutableList<StoryHubReferenceOptionEntity> = mutableListOf()
    while (_stmt.step()) {
      val _tmpStoryId: String
      _tmpStoryId = _stmt.getText(_columnIndexOfStoryId)
      val _tmpType: String
      _tmpType = _stmt.getText(_columnIndexOfType)
      val _tmpId: String
      _tmpId = _stmt.getText(_columnIndexOfId)
      val _tmpName: String
      _tmpName = _stmt.getText(_columnIndexOfName)
      _result.add(StoryHubReferenceOptionEntity(_tmpStoryId,_tmpType,_tmpId,_tmpName,))
    }
    return _result
  } finally {
    _stmt.close()
  }
}
