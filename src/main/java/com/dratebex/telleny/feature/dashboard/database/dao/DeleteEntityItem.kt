/*
 * Returns a suspend block that prepares the supplied SQL, binds storyId, entityType and entityId
 * as text to parameters 1, 2 and 3, then steps once.
 */
package com.dratebex.telleny.feature.dashboard.database.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

// Statement block run on a connection for deleteEntityItem.
internal fun deleteEntityItem(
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
        // Sits in finally so a failed bind or step still closes the statement.
        _stmt.close()
    }
}
