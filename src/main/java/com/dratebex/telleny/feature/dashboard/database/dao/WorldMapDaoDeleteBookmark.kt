/*
 * Steps the supplied statement a single time with the bookmark id bound as a long at parameter 1,
 * and closes it afterwards.
 */
package com.dratebex.telleny.feature.dashboard.database.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

internal fun worldMapDeleteBookmark(
  _connection: SQLiteConnection,
  sql: String,
  bookmarkId: Long,
) {
  val _stmt: SQLiteStatement = _connection.prepare(sql)
  try {
    val _argIndex: Int = 1
    _stmt.bindLong(_argIndex, bookmarkId)
    _stmt.step()
  } finally {
    _stmt.close()
  }
}
