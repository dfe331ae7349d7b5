/*
 * Removes story_hub_generic_properties rows for one exact entity, matched on story, entity type
 * and entity id together.
 */
package com.dratebex.telleny.feature.dashboard.database.dao

import androidx.sqlite.SQLiteConnection

internal suspend fun clearDetailProperties(
  _connection: SQLiteConnection,
  storyId: String,
  entityType: String,
  entityId: String,
) {
    val _stmtSql: String =
        """
        DELETE FROM story_hub_generic_properties
        WHERE storyId = ?
          AND entityType = ?
          AND entityId = ?
        """.trimIndent()
    // The statement is closed by use whether or not the delete succeeds.
    _connection.prepare(_stmtSql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, storyId)
      _argIndex = 2
      _stmt.bindText(_argIndex, entityType)
      _argIndex = 3
      _stmt.bindText(_argIndex, entityId)
      // step executes the DELETE once. Rows of other entities in the same story stay untouched.
      _stmt.step()
    }
  }
