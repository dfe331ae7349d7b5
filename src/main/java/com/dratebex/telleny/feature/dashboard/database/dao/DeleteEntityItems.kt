/*
 * Builds a suspend block that prepares the given SQL, binds storyId and entityType to the first
 * two parameters and each id after them in list order, then steps once.
 */
package com.dratebex.telleny.feature.dashboard.database.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

// Statement block run on a connection for deleteEntityItems.
internal fun deleteEntityItems(
    _sql: String,
    storyId: String,
    entityType: String,
    entityIds: List<String>,
): suspend (SQLiteConnection) -> Unit = { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
        var _argIndex = 1
        _stmt.bindText(_argIndex, storyId)
        _argIndex = 2
        _stmt.bindText(_argIndex, entityType)
        // The ids fill the placeholders that follow storyId and entityType.
        _argIndex = 3
        // With two ids they land at indexes 3 and 4; an empty list binds nothing past index 2.
        for (_item: String in entityIds) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        _stmt.step()
    } finally {
        // Closes the statement whether or not a bind or the step throws.
        _stmt.close()
    }
}
