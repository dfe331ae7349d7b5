/*
 * Deletes story_hub_reference_options rows of one story whose type is in a caller-supplied list.
 * The SQL is built at call time because the IN clause needs one placeholder per list entry.
 */
package com.dratebex.telleny.feature.dashboard.database.dao

import androidx.room3.util.appendPlaceholders
import androidx.sqlite.SQLiteConnection

internal suspend fun clearReferenceOptions(
  _connection: SQLiteConnection,
  storyId: String,
  types: List<String>,
) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM story_hub_reference_options")
    _stringBuilder.appendLine()
    _stringBuilder.append("WHERE storyId = ?")
    _stringBuilder.appendLine()
    _stringBuilder.append("  AND type IN (")
    val _inputSize: Int = types.size
    // The placeholder count equals types.size. For example, ["a","b"] produces "type IN (?,?)".
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _stmtSql: String = _stringBuilder.toString()
    _connection.prepare(_stmtSql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, storyId)
      // storyId fills index 1, so the types start at index 2. With two types, they go to indexes 2
      // and 3, matching the placeholder order.
      _argIndex = 2
      for (_item: String in types) {
        _stmt.bindText(_argIndex, _item)
        _argIndex++
      }
      _stmt.step()
    }
  }
