/*
 * Reads one camera record for a story, lens and scope node, using a query that the caller supplies
 * on an open SQLite connection. The three keys are bound as text parameters, and the result
 * columns are looked up by name. Only the first row returned becomes a WorldMapCameraEntity, and
 * the statement is closed before the function returns or throws.
 */
package com.dratebex.telleny.feature.dashboard.database.dao

import androidx.room3.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.dratebex.telleny.feature.dashboard.database.entities.WorldMapCameraEntity

internal fun worldMapCamera(
  _connection: SQLiteConnection,
  sql: String,
  storyId: String,
  lens: String,
  scopeNodeId: String,
): WorldMapCameraEntity? {
  // The caller owns both the connection and the SQL, which must declare its parameters in this
  // order: story id, lens, scope node id.
  val _stmt: SQLiteStatement = _connection.prepare(sql)
  try {
    var _argIndex: Int = 1
    _stmt.bindText(_argIndex, storyId)
    _argIndex = 2
    _stmt.bindText(_argIndex, lens)
    _argIndex = 3
    _stmt.bindText(_argIndex, scopeNodeId)
    // Each lookup throws if the query's result has no column with that exact name, so a SELECT
    // that omits or renames one fails before any row is read.
    val _columnIndexOfStoryId: Int = getColumnIndexOrThrow(_stmt, "storyId")
    val _columnIndexOfLens: Int = getColumnIndexOrThrow(_stmt, "lens")
    val _columnIndexOfScopeNodeId: Int = getColumnIndexOrThrow(_stmt, "scopeNodeId")
    val _columnIndexOfScale: Int = getColumnIndexOrThrow(_stmt, "scale")
    val _columnIndexOfOffsetX: Int = getColumnIndexOrThrow(_stmt, "offsetX")
    val _columnIndexOfOffsetY: Int = getColumnIndexOrThrow(_stmt, "offsetY")
    val _result: WorldMapCameraEntity?
    if (_stmt.step()) {
      val _tmpStoryId: String
      _tmpStoryId = _stmt.getText(_columnIndexOfStoryId)
      val _tmpLens: String
      _tmpLens = _stmt.getText(_columnIndexOfLens)
      val _tmpScopeNodeId: String
      _tmpScopeNodeId = _stmt.getText(_columnIndexOfScopeNodeId)
      val _tmpScale: Float
      // SQLite hands REAL values back as Double, and they are narrowed to Float here. Stored
      // values finer than float precision are rounded, for example 0.1 becomes 0.1f.
      _tmpScale = _stmt.getDouble(_columnIndexOfScale).toFloat()
      val _tmpOffsetX: Float
      _tmpOffsetX = _stmt.getDouble(_columnIndexOfOffsetX).toFloat()
      val _tmpOffsetY: Float
      _tmpOffsetY = _stmt.getDouble(_columnIndexOfOffsetY).toFloat()
      _result = WorldMapCameraEntity(
        storyId = _tmpStoryId,
        lens = _tmpLens,
        scopeNodeId = _tmpScopeNodeId,
        scale = _tmpScale,
        offsetX = _tmpOffsetX,
        offsetY = _tmpOffsetY,
      )
    } else {
      _result = null
    }
    return _result
  } finally {
    _stmt.close()
  }
}
