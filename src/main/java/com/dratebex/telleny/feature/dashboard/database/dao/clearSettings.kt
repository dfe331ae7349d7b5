/*
 * Deletes the story_hub_settings row or rows keyed by the given storyId.
 */
package com.dratebex.telleny.feature.dashboard.database.dao

import androidx.sqlite.SQLiteConnection

internal suspend fun clearSettings(_connection: SQLiteConnection, storyId: String) {
    val _stmtSql: String =
        """
        DELETE FROM story_hub_settings
        WHERE storyId = ?
        """.trimIndent()
    _connection.prepare(_stmtSql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, storyId)
      // A single step runs the DELETE. An unknown storyId deletes nothing.
      _stmt.step()
    }
  }
