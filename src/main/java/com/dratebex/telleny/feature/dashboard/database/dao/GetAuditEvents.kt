/*
 * Builds a suspend block that binds storyId, entityType and entityId to parameters 1 to 3 and maps
 * each result row to a StoryHubEntityAuditEventEntity. Column indexes are resolved by name once
 * and reused for each row. The list keeps the query's row order, and the statement is closed in
 * every case.
 */
package com.dratebex.telleny.feature.dashboard.database.dao

import androidx.room3.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.dratebex.telleny.feature.dashboard.database.entities.StoryHubEntityAuditEventEntity

// Statement block run on a connection for getAuditEvents.
internal fun getAuditEvents(
    _sql: String,
    storyId: String,
    entityType: String,
    entityId: String,
): suspend (SQLiteConnection) -> List<StoryHubEntityAuditEventEntity> = { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
        var _argIndex = 1
        _stmt.bindText(_argIndex, storyId)
        _argIndex = 2
        _stmt.bindText(_argIndex, entityType)
        _argIndex = 3
        _stmt.bindText(_argIndex, entityId)
        // A missing column name throws here, before any row is stepped.
        val _columnIndexOfStoryId: Int = getColumnIndexOrThrow(_stmt, "storyId")
        val _columnIndexOfEntityType: Int = getColumnIndexOrThrow(_stmt, "entityType")
        val _columnIndexOfEntityId: Int = getColumnIndexOrThrow(_stmt, "entityId")
        val _columnIndexOfEventType: Int = getColumnIndexOrThrow(_stmt, "eventType")
        val _columnIndexOfEventAt: Int = getColumnIndexOrThrow(_stmt, "eventAt")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sortOrder")
        val _result: MutableList<StoryHubEntityAuditEventEntity> = mutableListOf()
        // Each step advances one row; when no rows match, the loop never runs and an empty list is
        // returned.
        while (_stmt.step()) {
            val _item: StoryHubEntityAuditEventEntity
            val _tmpStoryId: String
            // Every text column here is treated as non-null and read with getText directly.
            _tmpStoryId = _stmt.getText(_columnIndexOfStoryId)
            val _tmpEntityType: String
            _tmpEntityType = _stmt.getText(_columnIndexOfEntityType)
            val _tmpEntityId: String
            _tmpEntityId = _stmt.getText(_columnIndexOfEntityId)
            val _tmpEventType: String
            _tmpEventType = _stmt.getText(_columnIndexOfEventType)
            val _tmpEventAt: String
            _tmpEventAt = _stmt.getText(_columnIndexOfEventAt)
            val _tmpDescription: String
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
            val _tmpSortOrder: Int
            // sortOrder is read as a Long and narrowed with toInt, which keeps only the low 32
            // bits: 4294967297 becomes 1.
            _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toInt()
            _item =
                StoryHubEntityAuditEventEntity(_tmpStoryId,_tmpEntityType,_tmpEntityId,_tmpEventType,_tmpEventAt,_tmpDescription,_tmpSortOrder)
            _result.add(_item)
        }
        _result
    } finally {
        // Closing in finally releases the statement even if a lookup or read throws.
        _stmt.close()
    }
}
