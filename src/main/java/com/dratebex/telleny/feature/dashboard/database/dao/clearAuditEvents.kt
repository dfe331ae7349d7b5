/*
 * Deletes every story_hub_sync_audits row that matches all three of storyId, entityType and
 * entityId, using the caller's connection.
 */
package com.dratebex.telleny.feature.dashboard.database.dao

import androidx.sqlite.SQLiteConnection

internal suspend fun clearAuditEvents(
  _connection: SQLiteConnection,
  storyId: String,
  entityType: String,
  entityId: String,
) {
    val _stmtSql: String =
        """
        DELETE FROM story_hub_sync_audits
        WHERE storyId = ?
          AND entityType = ?
          AND entityId = ?
        """.trimIndent()
    // use closes the prepared statement even if binding or step throws.
    _connection.prepare(_stmtSql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, storyId)
      _argIndex = 2
      _stmt.bindText(_argIndex, entityType)
      _argIndex = 3
      _stmt.bindText(_argIndex, entityId)
      // A single step runs the DELETE. Matching no rows is not an error.
      _stmt.step()
    }
  }
