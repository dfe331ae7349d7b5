/*
 * Deletes every story_hub_bank_groups row that belongs to the given storyId.
 */
package com.dratebex.telleny.feature.dashboard.database.dao

import androidx.sqlite.SQLiteConnection

internal suspend fun clearGroups(_connection: SQLiteConnection, storyId: String) {
    val _stmtSql: String =
        """
        DELETE FROM story_hub_bank_groups
        WHERE storyId = ?
        """.trimIndent()
    _connection.prepare(_stmtSql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, storyId)
      // step runs the DELETE once, and use then closes the statement.
      _stmt.step()
    }
  }
