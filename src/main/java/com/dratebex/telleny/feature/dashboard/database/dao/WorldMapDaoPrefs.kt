/*
 * Reads one story's world-map preferences from the given connection into a WorldMapPrefsEntity. It
 * prepares the caller's SQL, binds the story id as its only argument and finds each column's
 * position by name. It then converts the first result row, if any, field by field. Flags come from
 * integer columns, inspectorSeam from a floating-point column narrowed to Float, the visit time
 * from a long, and all other fields from text. The caller's SQL must return every column named
 * here, and the statement is closed on every exit path.
 */
package com.dratebex.telleny.feature.dashboard.database.dao

import androidx.room3.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.dratebex.telleny.feature.dashboard.database.entities.WorldMapPrefsEntity

/**
 * Reads the prefs row of [storyId] with [_sql], or null when the story has none.
 */
internal fun WorldMapDao_Impl.prefsQuery(_connection: SQLiteConnection, _sql: String,
        storyId: String): WorldMapPrefsEntity? {
  val _stmt: SQLiteStatement = _connection.prepare(_sql)
  try {
    var _argIndex: Int = 1
    // The argument index is 1-based, so the story id fills the query's first and only placeholder;
    // a query with more placeholders would leave the rest unbound.
    _stmt.bindText(_argIndex, storyId)
    // Columns are looked up by name before stepping, so a query missing any of them throws here
    // even when no row would match.
    val _columnIndexOfStoryId: Int = getColumnIndexOrThrow(_stmt, "storyId")
    val _columnIndexOfStyleKey: Int = getColumnIndexOrThrow(_stmt, "styleKey")
    val _columnIndexOfShowGrid: Int = getColumnIndexOrThrow(_stmt, "showGrid")
    val _columnIndexOfLastVisitEpochMillis: Int = getColumnIndexOrThrow(_stmt, "lastVisitEpochMillis")
    val _columnIndexOfShowMinimap: Int = getColumnIndexOrThrow(_stmt, "showMinimap")
    val _columnIndexOfLens: Int = getColumnIndexOrThrow(_stmt, "lens")
    val _columnIndexOfActiveNodeTypes: Int = getColumnIndexOrThrow(_stmt, "activeNodeTypes")
    val _columnIndexOfActiveEdgeCategories: Int = getColumnIndexOrThrow(_stmt, "activeEdgeCategories")
    val _columnIndexOfCollapsedContainerIds: Int = getColumnIndexOrThrow(_stmt, "collapsedContainerIds")
    val _columnIndexOfEdgeDensity: Int = getColumnIndexOrThrow(_stmt, "edgeDensity")
    val _columnIndexOfEdgeRouting: Int = getColumnIndexOrThrow(_stmt, "edgeRouting")
    val _columnIndexOfEdgeReach: Int = getColumnIndexOrThrow(_stmt, "edgeReach")
    val _columnIndexOfRailPinned: Int = getColumnIndexOrThrow(_stmt, "railPinned")
    val _columnIndexOfInspectorDecksFolded: Int = getColumnIndexOrThrow(_stmt, "inspectorDecksFolded")
    val _columnIndexOfInspectorSeam: Int = getColumnIndexOrThrow(_stmt, "inspectorSeam")
    val _columnIndexOfNavigatorTab: Int = getColumnIndexOrThrow(_stmt, "navigatorTab")
    val _columnIndexOfNavigatorCollapsed: Int = getColumnIndexOrThrow(_stmt, "navigatorCollapsed")
    val _result: WorldMapPrefsEntity?
    if (_stmt.step()) {
      val _tmpStoryId: String
      _tmpStoryId = _stmt.getText(_columnIndexOfStoryId)
      val _tmpStyleKey: String
      _tmpStyleKey = _stmt.getText(_columnIndexOfStyleKey)
      val _tmpShowGrid: Boolean
      val _tmp: Int
      _tmp = _stmt.getLong(_columnIndexOfShowGrid).toInt()
      // Any nonzero stored value counts as true, so 1 and 2 both give true and only 0 gives false.
      _tmpShowGrid = _tmp != 0
      val _tmpLastVisitEpochMillis: Long
      _tmpLastVisitEpochMillis = _stmt.getLong(_columnIndexOfLastVisitEpochMillis)
      val _tmpShowMinimap: Boolean
      val _tmp_1: Int
      _tmp_1 = _stmt.getLong(_columnIndexOfShowMinimap).toInt()
      _tmpShowMinimap = _tmp_1 != 0
      val _tmpLens: String
      _tmpLens = _stmt.getText(_columnIndexOfLens)
      val _tmpActiveNodeTypes: String
      _tmpActiveNodeTypes = _stmt.getText(_columnIndexOfActiveNodeTypes)
      val _tmpActiveEdgeCategories: String
      _tmpActiveEdgeCategories = _stmt.getText(_columnIndexOfActiveEdgeCategories)
      val _tmpCollapsedContainerIds: String
      _tmpCollapsedContainerIds = _stmt.getText(_columnIndexOfCollapsedContainerIds)
      val _tmpEdgeDensity: String
      _tmpEdgeDensity = _stmt.getText(_columnIndexOfEdgeDensity)
      val _tmpEdgeRouting: String
      _tmpEdgeRouting = _stmt.getText(_columnIndexOfEdgeRouting)
      val _tmpEdgeReach: String
      _tmpEdgeReach = _stmt.getText(_columnIndexOfEdgeReach)
      val _tmpRailPinned: String
      _tmpRailPinned = _stmt.getText(_columnIndexOfRailPinned)
      val _tmpInspectorDecksFolded: String
      _tmpInspectorDecksFolded = _stmt.getText(_columnIndexOfInspectorDecksFolded)
      val _tmpInspectorSeam: Float
      // The column is read as a Double and narrowed, so a stored 0.35 comes back as the nearest
      // Float rather than exactly 0.35.
      _tmpInspectorSeam = _stmt.getDouble(_columnIndexOfInspectorSeam).toFloat()
      val _tmpNavigatorTab: String
      _tmpNavigatorTab = _stmt.getText(_columnIndexOfNavigatorTab)
      val _tmpNavigatorCollapsed: Boolean
      val _tmp_2: Int
      _tmp_2 = _stmt.getLong(_columnIndexOfNavigatorCollapsed).toInt()
      _tmpNavigatorCollapsed = _tmp_2 != 0
      // step runs only once, so if the query matches several rows, only the first becomes the
      // entity and the rest are ignored.
      _result = WorldMapPrefsEntity(storyId = _tmpStoryId,styleKey = _tmpStyleKey,showGrid = _tmpShowGrid,lastVisitEpochMillis = _tmpLastVisitEpochMillis,showMinimap = _tmpShowMinimap,lens = _tmpLens,activeNodeTypes = _tmpActiveNodeTypes,activeEdgeCategories = _tmpActiveEdgeCategories,collapsedContainerIds = _tmpCollapsedContainerIds,edgeDensity = _tmpEdgeDensity,edgeRouting = _tmpEdgeRouting,edgeReach = _tmpEdgeReach,railPinned = _tmpRailPinned,inspectorDecksFolded = _tmpInspectorDecksFolded,inspectorSeam = _tmpInspectorSeam,navigatorTab = _tmpNavigatorTab,navigatorCollapsed = _tmpNavigatorCollapsed)
    } else {
      // No matching row yields null rather than a default entity, which lets callers tell a story
      // with no saved prefs from one with stored values.
      _result = null
    }
    return _result
  } finally {
    // The finally block releases the prepared statement even when a column lookup or a read
    // throws, so a failed query does not leave it open on the connection.
    _stmt.close()
  }
}
