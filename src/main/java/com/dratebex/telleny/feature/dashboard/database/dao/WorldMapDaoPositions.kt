/*
 * Loads every saved node position for a story, lens and scope node from a query that the caller
 * supplies. The three keys are bound as the first three text parameters, and the six expected
 * columns are resolved by name. The loop then steps through all rows, building one
 * WorldMapPositionEntity per row in the order the query returns them. The statement is closed
 * whether the read succeeds or throws.
 */
package com.dratebex.telleny.feature.dashboard.database.dao

import androidx.room3.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.dratebex.telleny.feature.dashboard.database.entities.WorldMapPositionEntity

internal fun worldMapPositions(
  _connection: SQLiteConnection,
  sql: String,
  storyId: String,
  lens: String,
  scopeNodeId: String,
): List<WorldMapPositionEntity> {
  val _stmt: SQLiteStatement = _connection.prepare(sql)
  try {
    var _argIndex: Int = 1
    _stmt.bindText(_argIndex, storyId)
    _argIndex = 2
    _stmt.bindText(_argIndex, lens)
    _argIndex = 3
    _stmt.bindText(_argIndex, scopeNodeId)
    // A missing or renamed column throws here, before the first row is fetched.
    val _columnIndexOfStoryId: Int = getColumnIndexOrThrow(_stmt, "storyId")
    val _columnIndexOfLens: Int = getColumnIndexOrThrow(_stmt, "lens")
    val _columnIndexOfScopeNodeId: Int = getColumnIndexOrThrow(_stmt, "scopeNodeId")
    val _columnIndexOfNodeId: Int = getColumnIndexOrThrow(_stmt, "nodeId")
    val _columnIndexOfX: Int = getColumnIndexOrThrow(_stmt, "x")
    val _columnIndexOfY: Int = getColumnIndexOrThrow(_stmt, "y")
    // The list starts empty, so a query that matches no rows yields an empty list rather than
    // null.
    val _result: MutableList<WorldMapPositionEntity> = mutableListOf()
    while (_stmt.step()) {
      val _item: WorldMapPositionEntity
      val _tmpStoryId: String
      _tmpStoryId = _stmt.getText(_columnIndexOfStoryId)
      val _tmpLens: String
      _tmpLens = _stmt.getText(_columnIndexOfLens)
      val _tmpScopeNodeId: String
      _tmpScopeNodeId = _stmt.getText(_columnIndexOfScopeNodeId)
      val _tmpNodeId: String
      _tmpNodeId = _stmt.getText(_columnIndexOfNodeId)
      val _tmpX: Float
      // Coordinates arrive as Double and are narrowed to Float, which keeps only about seven
      // significant digits.
      _tmpX = _stmt.getDouble(_columnIndexOfX).toFloat()
      val _tmpY: Float
      _tmpY = _stmt.getDouble(_columnIndexOfY).toFloat()
      _item = WorldMapPositionEntity(
        storyId = _tmpStoryId,
        lens = _tmpLens,
        scopeNodeId = _tmpScopeNodeId,
        nodeId = _tmpNodeId,
        x = _tmpX,
        y = _tmpY,
      )
      _result.add(_item)
    }
    return _result
  } finally {
    // Closing in finally releases the prepared statement even when binding, a column lookup or a
    // row read throws.
    _stmt.close()
  }
}
