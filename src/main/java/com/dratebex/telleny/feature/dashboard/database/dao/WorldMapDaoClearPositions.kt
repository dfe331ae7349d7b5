/*
 * Runs the supplied statement once with the story id bound as its only text parameter, and closes
 * it even if stepping throws.
 */
package com.dratebex.telleny.feature.dashboard.database.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

internal fun worldMapClearPositions(
  _connection: SQLiteConnection,
  sql: String,
  storyId: String,
) {
  val _stmt: SQLiteStatement = _connection.prepare(sql)
  try {
    val _argIndex: Int = 1
    _stmt.bindText(_argIndex, storyId)
    _stmt.step()
  } finally {
    _stmt.close()
  }
}
