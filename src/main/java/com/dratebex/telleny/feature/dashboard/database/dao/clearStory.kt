/*
 * Deletes the story_hub_stories row or rows whose storyId matches the argument.
 */
package com.dratebex.telleny.feature.dashboard.database.dao

import androidx.sqlite.SQLiteConnection

internal suspend fun clearStory(_connection: SQLiteConnection, storyId: String) {
    val _stmtSql: String =
        """
        DELETE FROM story_hub_stories
        WHERE storyId = ?
        """.trimIndent()
    _connection.prepare(_stmtSql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, storyId)
      // step executes the DELETE, and use closes the statement afterwards.
      _stmt.step()
    }
  }
