/*
 * Deletes all story_hub_entity_items rows of one entity type within one story. No entity id is
 * matched, so the whole type is cleared.
 */
package com.dratebex.telleny.feature.dashboard.database.dao

import androidx.sqlite.SQLiteConnection

internal suspend fun clearEntityItems(
  _connection: SQLiteConnection,
  storyId: String,
  entityType: String,
) {
    val _stmtSql: String =
        """
        DELETE FROM story_hub_entity_items
        WHERE storyId = ?
          AND entityType = ?
        """.trimIndent()
    _connection.prepare(_stmtSql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, storyId)
      _argIndex = 2
      _stmt.bindText(_argIndex, entityType)
      // One step runs the DELETE. Zero matches leaves the table unchanged.
      _stmt.step()
    }
  }
