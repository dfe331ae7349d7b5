/*
 * Builds a suspend block that prepares the given SQL on a connection, binds storyId, entityType
 * and entityId to placeholders 1 to 3, and steps it once.
 */
package com.dratebex.telleny.feature.dashboard.database.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

// Statement block run on a connection for deleteDetail.
internal fun deleteDetail(
    _sql: String,
    storyId: String,
    entityType: String,
    entityId: String,
): suspend (SQLiteConnection) -> Unit = { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
        var _argIndex = 1
        _stmt.bindText(_argIndex, storyId)
        _argIndex = 2
        _stmt.bindText(_argIndex, entityType)
        _argIndex = 3
        _stmt.bindText(_argIndex, entityId)
        _stmt.step()
    } finally {
        // Runs even if binding or stepping throws, so the prepared statement is always released.
        _stmt.close()
    }
}
