/*
 * Lists the items of one entity type within a story as StoryHubEntityItemEntity values, one per
 * result row, in the order the query returns them. The caller's connection prepares the supplied
 * SQL, and storyId and entityType are bound to the first two placeholders. The ten result columns
 * are found by name once, and every row is read. The statement is closed in a finally block, even
 * when a read throws.
 */
package com.dratebex.telleny.feature.dashboard.database.dao

import androidx.room3.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.dratebex.telleny.feature.dashboard.database.entities.StoryHubEntityItemEntity

internal fun getEntityItems(
  _connection: SQLiteConnection,
  _sql: String,
  storyId: String,
  entityType: String,
): List<StoryHubEntityItemEntity> {
  // Only the statement is closed here; the connection belongs to the caller and stays open.
  val _stmt: SQLiteStatement = _connection.prepare(_sql)
  try {
    // Positions are 1-based, so the SQL needs its parameters in this order: storyId first,
    // entityType second.
    var _argIndex: Int = 1
    _stmt.bindText(_argIndex, storyId)
    _argIndex = 2
    _stmt.bindText(_argIndex, entityType)
    // Each lookup throws when its name is missing from the result, so renaming a column or alias
    // in the query breaks the call before any row is read.
    val _columnIndexOfStoryId: Int = getColumnIndexOrThrow(_stmt, "storyId")
    val _columnIndexOfStoryTitle: Int = getColumnIndexOrThrow(_stmt, "storyTitle")
    val _columnIndexOfEntityType: Int = getColumnIndexOrThrow(_stmt, "entityType")
    val _columnIndexOfEntityId: Int = getColumnIndexOrThrow(_stmt, "entityId")
    val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
    val _columnIndexOfSummary: Int = getColumnIndexOrThrow(_stmt, "summary")
    val _columnIndexOfCreatedAtIso: Int = getColumnIndexOrThrow(_stmt, "createdAtIso")
    val _columnIndexOfUpdatedAtIso: Int = getColumnIndexOrThrow(_stmt, "updatedAtIso")
    val _columnIndexOfUpdatedAtEpochMillis: Int = getColumnIndexOrThrow(_stmt, "updatedAtEpochMillis")
    val _columnIndexOfPreviewJson: Int = getColumnIndexOrThrow(_stmt, "previewJson")
    val _result: MutableList<StoryHubEntityItemEntity> = mutableListOf()
    // step returns false once the rows run out, so a query with no matches returns an empty list.
    while (_stmt.step()) {
      val _item: StoryHubEntityItemEntity
      val _tmpStoryId: String
      _tmpStoryId = _stmt.getText(_columnIndexOfStoryId)
      val _tmpStoryTitle: String
      _tmpStoryTitle = _stmt.getText(_columnIndexOfStoryTitle)
      val _tmpEntityType: String
      _tmpEntityType = _stmt.getText(_columnIndexOfEntityType)
      val _tmpEntityId: String
      _tmpEntityId = _stmt.getText(_columnIndexOfEntityId)
      val _tmpTitle: String
      _tmpTitle = _stmt.getText(_columnIndexOfTitle)
      // summary, createdAtIso, updatedAtIso and previewJson may be NULL and then become null.
      // storyTitle, title and the ids are read without a null check.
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
      _tmpUpdatedAtEpochMillis = _stmt.getLong(_columnIndexOfUpdatedAtEpochMillis)
      val _tmpPreviewJson: String?
      if (_stmt.isNull(_columnIndexOfPreviewJson)) {
        _tmpPreviewJson = null
      } else {
        _tmpPreviewJson = _stmt.getText(_columnIndexOfPreviewJson)
      }
      _item = StoryHubEntityItemEntity(_tmpStoryId, _tmpStoryTitle, _tmpEntityType, _tmpEntityId, _tmpTitle, _tmpSummary, _tmpCreatedAtIso, _tmpUpdatedAtIso, _tmpUpdatedAtEpochMillis, _tmpPreviewJson)
      _result.add(_item)
    }
    return _result
  } finally {
    _stmt.close()
  }
}
