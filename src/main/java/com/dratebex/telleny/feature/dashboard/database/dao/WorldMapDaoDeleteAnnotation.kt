/*
 * Executes the supplied statement once with the annotation id bound as a long at parameter 1, and
 * closes it in every case.
 */
package com.dratebex.telleny.feature.dashboard.database.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

internal fun worldMapDeleteAnnotation(
  _connection: SQLiteConnection,
  sql: String,
  annotationId: Long,
) {
  val _stmt: SQLiteStatement = _connection.prepare(sql)
  try {
    val _argIndex: Int = 1
    _stmt.bindLong(_argIndex, annotationId)
    _stmt.step()
  } finally {
    _stmt.close()
  }
}
