/*
 * Builds a suspend block that binds storyId to parameter 1, runs the given query and maps every
 * result row to a StoryHubEntityItemEntity. Column positions are looked up once by name before the
 * row loop and reused for each row. Rows are added in the order the query returns them, and the
 * statement is closed on both success and failure.
 */
package com.dratebex.telleny.feature.dashboard.database.dao

import androidx.room3.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.dratebex.telleny.feature.dashboard.database.entities.StoryHubEntityItemEntity

// Statement block run on a connection for getAllEntityItems.
internal fun getAllEntityItems(
    _sql: String,
    storyId: String,
): suspend (SQLiteConnection) -> List<StoryHubEntityItemEntity> = { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
        var _argIndex = 1
        _stmt.bindText(_argIndex, storyId)
        // Each lookup throws if the result has no column of that name, so a query missing any of
        // these ten columns fails before any row is read.
        val _columnIndexOfStoryId: Int = getColumnIndexOrThrow(_stmt, "storyId")
        val _columnIndexOfStoryTitle: Int = getColumnIndexOrThrow(_stmt, "storyTitle")
        val _columnIndexOfEntityType: Int = getColumnIndexOrThrow(_stmt, "entityType")
        val _columnIndexOfEntityId: Int = getColumnIndexOrThrow(_stmt, "entityId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfSummary: Int = getColumnIndexOrThrow(_stmt, "summary")
        val _columnIndexOfCreatedAtIso: Int = getColumnIndexOrThrow(_stmt, "createdAtIso")
        val _columnIndexOfUpdatedAtIso: Int = getColumnIndexOrThrow(_stmt, "updatedAtIso")
        val _columnIndexOfUpdatedAtEpochMillis: Int =
            getColumnIndexOrThrow(_stmt, "updatedAtEpochMillis")
        val _columnIndexOfPreviewJson: Int = getColumnIndexOrThrow(_stmt, "previewJson")
        val _result: MutableList<StoryHubEntityItemEntity> = mutableListOf()
        // step returns false once rows run out; a query with no matches yields an empty list, not
        // null.
        while (_stmt.step()) {
            val _item: StoryHubEntityItemEntity
            val _tmpStoryId: String
            // Columns typed as non-null String are read straight with getText, with no isNull
            // check.
            _tmpStoryId = _stmt.getText(_columnIndexOfStoryId)
            val _tmpStoryTitle: String
            _tmpStoryTitle = _stmt.getText(_columnIndexOfStoryTitle)
            val _tmpEntityType: String
            _tmpEntityType = _stmt.getText(_columnIndexOfEntityType)
            val _tmpEntityId: String
            _tmpEntityId = _stmt.getText(_columnIndexOfEntityId)
            val _tmpTitle: String
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
            // Nullable columns check isNull first, so a SQL NULL becomes Kotlin null instead of
            // being read as text.
            val _tmpSummary: String?
            if (_stmt.isNull(_columnIndexOfSummary)) {
                _tmpSummary = null
            } else {
                _tmpSummary = _stmt.getText(_columnIndexOfSummary)
            }
            val _tmpCreatedAtIso: String?
            if (_stmt.isNull(_columnIndexOfCreatedAtIso)) {
                _tmpCreatedAtIso = null
            } else {
                _tmpCreatedAtIso = _stmt.getText(_columnIndexOfCreatedAtIso)
            }
            val _tmpUpdatedAtIso: String?
            if (_stmt.isNull(_columnIndexOfUpdatedAtIso)) {
                _tmpUpdatedAtIso = null
            } else {
                _tmpUpdatedAtIso = _stmt.getText(_columnIndexOfUpdatedAtIso)
            }
            val _tmpUpdatedAtEpochMillis: Long
            // Read as a non-null Long with no isNull check, unlike the optional text columns
            // around it.
            _tmpUpdatedAtEpochMillis = _stmt.getLong(_columnIndexOfUpdatedAtEpochMillis)
            val _tmpPreviewJson: String?
            if (_stmt.isNull(_columnIndexOfPreviewJson)) {
                _tmpPreviewJson = null
            } else {
                _tmpPreviewJson = _stmt.getText(_columnIndexOfPreviewJson)
            }
            // Arguments are positional, so their order must match the constructor's parameter
            // order; swapping two String values would compile but mix up fields.
            _item =
                StoryHubEntityItemEntity(_tmpStoryId,_tmpStoryTitle,_tmpEntityType,_tmpEntityId,_tmpTitle,_tmpSummary,_tmpCreatedAtIso,_tmpUpdatedAtIso,_tmpUpdatedAtEpochMillis,_tmpPreviewJson)
            _result.add(_item)
        }
        _result
    } finally {
        // Runs even when a column lookup or row read throws, so the statement is always released.
        _stmt.close()
    }
}
