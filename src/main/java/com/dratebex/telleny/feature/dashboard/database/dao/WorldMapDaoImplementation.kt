/*
 * Stores a story's world-map state in SQLite. That state is node positions and a camera per lens
 * and scope, one preferences row per story, and lists of bookmarks and annotations. Every write
 * method opens a writable transaction through performSuspending and passes the entity to an upsert
 * adapter built once in init. That adapter first tries its INSERT and, if the row already exists,
 * runs its keyed UPDATE instead. Read methods prepare a SELECT, bind the keys, find column
 * positions by name, turn each row into an entity, and close the statement in finally. Deletes
 * follow the same prepare, bind, step and close path inside a transaction.
 * The first commit's WorldMapDao_Impl.kt beside this file is another version, generated for other
 * camera, preference and bookmark columns; it stays out of the build and this one is built.
 */
package com.dratebex.telleny.feature.dashboard.database.dao

import androidx.room3.EntityDeleteOrUpdateAdapter
import androidx.room3.EntityInsertAdapter
import androidx.room3.EntityUpsertAdapter
import androidx.room3.RoomDatabase
import androidx.room3.util.getColumnIndexOrThrow
import androidx.room3.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.dratebex.telleny.feature.dashboard.database.entities.WorldMapAnnotationEntity
import com.dratebex.telleny.feature.dashboard.database.entities.WorldMapBookmarkEntity
import com.dratebex.telleny.feature.dashboard.database.entities.WorldMapCameraEntity
import com.dratebex.telleny.feature.dashboard.database.entities.WorldMapPositionEntity
import com.dratebex.telleny.feature.dashboard.database.entities.WorldMapPrefsEntity

import kotlin.reflect.KClass

/**
 * Room implementation of [WorldMapDao].
 *
 * Writes go through per-entity upsert adapters; reads and deletes prepare
 * their statements on the connection handed out by [performSuspending].
 */
public class WorldMapDao_Impl(
  __db: RoomDatabase,
) : WorldMapDao {
  /**
   * Database handle passed to every performSuspending call; it supplies the connection that each
   * method prepares its statements on.
   */
  private val db: RoomDatabase

  /**
   * Upsert adapter for node positions. The UPDATE's WHERE clause shows that the row key is the
   * four text columns storyId, lens, scopeNodeId and nodeId, so positions have no numeric id.
   */
  private val __upsertAdapterOfWorldMapPositionEntity: EntityUpsertAdapter<WorldMapPositionEntity>

  /**
   * Upsert adapter for camera rows, which are matched by storyId, lens and scopeNodeId when the
   * update half runs.
   */
  private val __upsertAdapterOfWorldMapCameraEntity: EntityUpsertAdapter<WorldMapCameraEntity>

  /**
   * Upsert adapter for preference rows, matched by storyId; its binders store the three Boolean
   * fields as 1 or 0.
   */
  private val __upsertAdapterOfWorldMapPrefsEntity: EntityUpsertAdapter<WorldMapPrefsEntity>

  /**
   * Upsert adapter for bookmarks, matched by id.
   */
  private val __upsertAdapterOfWorldMapBookmarkEntity:
      EntityUpsertAdapter<WorldMapBookmarkEntity>

  /**
   * Upsert adapter for annotations, matched by id.
   */
  private val __upsertAdapterOfWorldMapAnnotationEntity:
      EntityUpsertAdapter<WorldMapAnnotationEntity>
  /**
   * Builds each adapter from an insert half and an update half. EntityUpsertAdapter runs the
   * insert first and, when that fails on a primary-key or unique constraint, runs the update with
   * the same entity.
   */
  init {
    this.db = __db
    this.__upsertAdapterOfWorldMapPositionEntity = EntityUpsertAdapter<WorldMapPositionEntity>(object : EntityInsertAdapter<WorldMapPositionEntity>() {
      // Inserts all six columns. Inserting a position whose four key columns already exist raises
      // the constraint conflict that redirects the upsert to the UPDATE below.
      protected override fun createQuery(): String =
          "INSERT INTO `world_map_positions` (`storyId`,`lens`,`scopeNodeId`,`nodeId`,`x`,`y`) VALUES (?,?,?,?,?,?)"

      // Bind indexes are 1-based and must follow the column order in createQuery exactly. Swapping
      // two indexes would silently store values in the wrong columns.
      protected override fun bind(statement: SQLiteStatement, entity: WorldMapPositionEntity) {
        statement.bindText(1, entity.storyId)
        statement.bindText(2, entity.lens)
        statement.bindText(3, entity.scopeNodeId)
        statement.bindText(4, entity.nodeId)
        statement.bindDouble(5, entity.x.toDouble())
        statement.bindDouble(6, entity.y.toDouble())
      }
    }, object : EntityDeleteOrUpdateAdapter<WorldMapPositionEntity>() {
      // Sets the key columns to the same values used in WHERE, so only x and y actually change.
      // Example: row (s1, lensA, root, n7, 10.0, 20.0) upserted with x 15.0 makes the insert
      // conflict, the update finds it by the four keys, and writes 15.0.
      protected override fun createQuery(): String =
          "UPDATE `world_map_positions` SET `storyId` = ?,`lens` = ?,`scopeNodeId` = ?,`nodeId` = ?,`x` = ?,`y` = ? WHERE `storyId` = ? AND `lens` = ? AND `scopeNodeId` = ? AND `nodeId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: WorldMapPositionEntity) {
        statement.bindText(1, entity.storyId)
        statement.bindText(2, entity.lens)
        statement.bindText(3, entity.scopeNodeId)
        statement.bindText(4, entity.nodeId)
        statement.bindDouble(5, entity.x.toDouble())
        statement.bindDouble(6, entity.y.toDouble())
        // Indexes 7 to 10 repeat the four key values for the WHERE clause, after the six SET
        // values.
        statement.bindText(7, entity.storyId)
        statement.bindText(8, entity.lens)
        statement.bindText(9, entity.scopeNodeId)
        statement.bindText(10, entity.nodeId)
      }
    })
    this.__upsertAdapterOfWorldMapCameraEntity = EntityUpsertAdapter<WorldMapCameraEntity>(object : EntityInsertAdapter<WorldMapCameraEntity>() {
      protected override fun createQuery(): String =
          "INSERT INTO `world_map_camera` (`storyId`,`lens`,`scopeNodeId`,`scale`,`offsetX`,`offsetY`) VALUES (?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: WorldMapCameraEntity) {
        statement.bindText(1, entity.storyId)
        statement.bindText(2, entity.lens)
        statement.bindText(3, entity.scopeNodeId)
        statement.bindDouble(4, entity.scale.toDouble())
        statement.bindDouble(5, entity.offsetX.toDouble())
        statement.bindDouble(6, entity.offsetY.toDouble())
      }
    }, object : EntityDeleteOrUpdateAdapter<WorldMapCameraEntity>() {
      protected override fun createQuery(): String =
          "UPDATE `world_map_camera` SET `storyId` = ?,`lens` = ?,`scopeNodeId` = ?,`scale` = ?,`offsetX` = ?,`offsetY` = ? WHERE `storyId` = ? AND `lens` = ? AND `scopeNodeId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: WorldMapCameraEntity) {
        statement.bindText(1, entity.storyId)
        statement.bindText(2, entity.lens)
        statement.bindText(3, entity.scopeNodeId)
        statement.bindDouble(4, entity.scale.toDouble())
        statement.bindDouble(5, entity.offsetX.toDouble())
        statement.bindDouble(6, entity.offsetY.toDouble())
        statement.bindText(7, entity.storyId)
        statement.bindText(8, entity.lens)
        statement.bindText(9, entity.scopeNodeId)
      }
    })
    this.__upsertAdapterOfWorldMapPrefsEntity = EntityUpsertAdapter<WorldMapPrefsEntity>(object : EntityInsertAdapter<WorldMapPrefsEntity>() {
      protected override fun createQuery(): String =
          "INSERT INTO `world_map_prefs` (`storyId`,`styleKey`,`showGrid`,`lastVisitEpochMillis`,`showMinimap`,`lens`,`activeNodeTypes`,`activeEdgeCategories`,`collapsedContainerIds`,`edgeDensity`,`edgeRouting`,`edgeReach`,`railPinned`,`inspectorDecksFolded`,`inspectorSeam`,`navigatorTab`,`navigatorCollapsed`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: WorldMapPrefsEntity) {
        statement.bindText(1, entity.storyId)
        statement.bindText(2, entity.styleKey)
        statement.bindLong(3, if (entity.showGrid) 1L else 0L)
        statement.bindLong(4, entity.lastVisitEpochMillis)
        statement.bindLong(5, if (entity.showMinimap) 1L else 0L)
        statement.bindText(6, entity.lens)
        statement.bindText(7, entity.activeNodeTypes)
        statement.bindText(8, entity.activeEdgeCategories)
        statement.bindText(9, entity.collapsedContainerIds)
        statement.bindText(10, entity.edgeDensity)
        statement.bindText(11, entity.edgeRouting)
        statement.bindText(12, entity.edgeReach)
        statement.bindText(13, entity.railPinned)
        statement.bindText(14, entity.inspectorDecksFolded)
        statement.bindDouble(15, entity.inspectorSeam.toDouble())
        statement.bindText(16, entity.navigatorTab)
        statement.bindLong(17, if (entity.navigatorCollapsed) 1L else 0L)
      }
    }, object : EntityDeleteOrUpdateAdapter<WorldMapPrefsEntity>() {
      protected override fun createQuery(): String =
          "UPDATE `world_map_prefs` SET `storyId` = ?,`styleKey` = ?,`showGrid` = ?,`lastVisitEpochMillis` = ?,`showMinimap` = ?,`lens` = ?,`activeNodeTypes` = ?,`activeEdgeCategories` = ?,`collapsedContainerIds` = ?,`edgeDensity` = ?,`edgeRouting` = ?,`edgeReach` = ?,`railPinned` = ?,`inspectorDecksFolded` = ?,`inspectorSeam` = ?,`navigatorTab` = ?,`navigatorCollapsed` = ? WHERE `storyId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: WorldMapPrefsEntity) {
        statement.bindText(1, entity.storyId)
        statement.bindText(2, entity.styleKey)
        statement.bindLong(3, if (entity.showGrid) 1L else 0L)
        statement.bindLong(4, entity.lastVisitEpochMillis)
        statement.bindLong(5, if (entity.showMinimap) 1L else 0L)
        statement.bindText(6, entity.lens)
        statement.bindText(7, entity.activeNodeTypes)
        statement.bindText(8, entity.activeEdgeCategories)
        statement.bindText(9, entity.collapsedContainerIds)
        statement.bindText(10, entity.edgeDensity)
        statement.bindText(11, entity.edgeRouting)
        statement.bindText(12, entity.edgeReach)
        statement.bindText(13, entity.railPinned)
        statement.bindText(14, entity.inspectorDecksFolded)
        statement.bindDouble(15, entity.inspectorSeam.toDouble())
        statement.bindText(16, entity.navigatorTab)
        statement.bindLong(17, if (entity.navigatorCollapsed) 1L else 0L)
        statement.bindText(18, entity.storyId)
      }
    })
    this.__upsertAdapterOfWorldMapBookmarkEntity = EntityUpsertAdapter<WorldMapBookmarkEntity>(object : EntityInsertAdapter<WorldMapBookmarkEntity>() {
      protected override fun createQuery(): String =
          "INSERT INTO `world_map_bookmarks` (`id`,`storyId`,`name`,`scale`,`offsetX`,`offsetY`) VALUES (nullif(?, 0),?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: WorldMapBookmarkEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.storyId)
        statement.bindText(3, entity.name)
        statement.bindDouble(4, entity.scale.toDouble())
        statement.bindDouble(5, entity.offsetX.toDouble())
        statement.bindDouble(6, entity.offsetY.toDouble())
      }
    }, object : EntityDeleteOrUpdateAdapter<WorldMapBookmarkEntity>() {
      protected override fun createQuery(): String =
          "UPDATE `world_map_bookmarks` SET `id` = ?,`storyId` = ?,`name` = ?,`scale` = ?,`offsetX` = ?,`offsetY` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: WorldMapBookmarkEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.storyId)
        statement.bindText(3, entity.name)
        statement.bindDouble(4, entity.scale.toDouble())
        statement.bindDouble(5, entity.offsetX.toDouble())
        statement.bindDouble(6, entity.offsetY.toDouble())
        statement.bindLong(7, entity.id)
      }
    })
    this.__upsertAdapterOfWorldMapAnnotationEntity = EntityUpsertAdapter<WorldMapAnnotationEntity>(object : EntityInsertAdapter<WorldMapAnnotationEntity>() {
      protected override fun createQuery(): String =
          "INSERT INTO `world_map_annotations` (`id`,`storyId`,`lens`,`text`,`x`,`y`) VALUES (nullif(?, 0),?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: WorldMapAnnotationEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.storyId)
        statement.bindText(3, entity.lens)
        statement.bindText(4, entity.text)
        statement.bindDouble(5, entity.x.toDouble())
        statement.bindDouble(6, entity.y.toDouble())
      }
    }, object : EntityDeleteOrUpdateAdapter<WorldMapAnnotationEntity>() {
      protected override fun createQuery(): String =
          "UPDATE `world_map_annotations` SET `id` = ?,`storyId` = ?,`lens` = ?,`text` = ?,`x` = ?,`y` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: WorldMapAnnotationEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.storyId)
        statement.bindText(3, entity.lens)
        statement.bindText(4, entity.text)
        statement.bindDouble(5, entity.x.toDouble())
        statement.bindDouble(6, entity.y.toDouble())
        statement.bindLong(7, entity.id)
      }
    })
  }

  /**
   * The whole list is written in one transaction, so if any element fails, the positions already
   * written in this call roll back with it. An empty list runs no statements.
   */
  public override suspend fun upsertPositions(positions: List<WorldMapPositionEntity>): Unit {
    return performSuspending(db, false, true) { _connection ->
      __upsertAdapterOfWorldMapPositionEntity.upsert(_connection, positions)
    }
  }

  /**
   * A camera for a new story, lens and scope is inserted; one for an existing view overwrites that
   * row.
   */
  public override suspend fun upsertCamera(camera: WorldMapCameraEntity): Unit {
    return performSuspending(db, false, true) { _connection ->
      __upsertAdapterOfWorldMapCameraEntity.upsert(_connection, camera)
    }
  }

  /**
   * Writes the single preferences entity through the prefs adapter inside a writable transaction.
   */
  public override suspend fun upsertPrefs(prefs: WorldMapPrefsEntity): Unit {
    return performSuspending(db, false, true) { _connection ->
      __upsertAdapterOfWorldMapPrefsEntity.upsert(_connection, prefs)
    }
  }

  /**
   * A bookmark with id 0 is added as a new row; one with an existing id replaces that bookmark's
   * fields.
   */
  public override suspend fun upsertBookmark(bookmark: WorldMapBookmarkEntity): Unit {
    return performSuspending(db, false, true) { _connection ->
      __upsertAdapterOfWorldMapBookmarkEntity.upsert(_connection, bookmark)
    }
  }

  /**
   * An annotation with id 0 is added; an existing id updates its text and coordinates.
   */
  public override suspend fun upsertAnnotation(annotation: WorldMapAnnotationEntity): Unit {
    return performSuspending(db, false, true) { _connection ->
      __upsertAdapterOfWorldMapAnnotationEntity.upsert(_connection, annotation)
    }
  }

  /**
   * Returns every node position in one scope of one lens, in the order SQLite yields them because
   * no ORDER BY is given. An empty list means nothing is saved for that scope.
   */
  public override suspend fun positions(
    storyId: String,
    lens: String,
    scopeNodeId: String,
  ): List<WorldMapPositionEntity> {
    val _sql: String = "SELECT * FROM world_map_positions WHERE storyId = ? AND lens = ? AND scopeNodeId = ?"
    return performSuspending(db, true, false) { _connection ->
      worldMapPositions(_connection, _sql, storyId, lens, scopeNodeId)
    }
  }

  public override suspend fun camera(
    storyId: String,
    lens: String,
    scopeNodeId: String,
  ): WorldMapCameraEntity? {
    // Filters on the same three keys as positions() but stops after one row. With no ORDER BY, it
    // returns whichever matching row SQLite reaches first.
    val _sql: String = "SELECT * FROM world_map_camera WHERE storyId = ? AND lens = ? AND scopeNodeId = ? LIMIT 1"
    return performSuspending(db, true, false) { _connection ->
      worldMapCamera(_connection, _sql, storyId, lens, scopeNodeId)
    }
  }

  public override suspend fun prefs(storyId: String): WorldMapPrefsEntity? {
    // Looks up preferences by storyId only. The lens is a stored field of the row, not a filter.
    val _sql: String = "SELECT * FROM world_map_prefs WHERE storyId = ? LIMIT 1"
    return performSuspending(db, true, false) { _connection ->
      prefsQuery(_connection, _sql, storyId)
    }
  }

  public override suspend fun bookmarks(storyId: String): List<WorldMapBookmarkEntity> {
    // Sorting by ascending id gives the same order on every call, with newer auto-assigned ids
    // generally appearing later.
    val _sql: String = "SELECT * FROM world_map_bookmarks WHERE storyId = ? ORDER BY id"
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Only the story filters bookmarks, so the list spans every lens; each bookmark carries
        // its own lens.
        _stmt.bindText(_argIndex, storyId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfStoryId: Int = getColumnIndexOrThrow(_stmt, "storyId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfScale: Int = getColumnIndexOrThrow(_stmt, "scale")
        val _columnIndexOfOffsetX: Int = getColumnIndexOrThrow(_stmt, "offsetX")
        val _columnIndexOfOffsetY: Int = getColumnIndexOrThrow(_stmt, "offsetY")
        val _result: MutableList<WorldMapBookmarkEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: WorldMapBookmarkEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpStoryId: String
          _tmpStoryId = _stmt.getText(_columnIndexOfStoryId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpScale: Float
          _tmpScale = _stmt.getDouble(_columnIndexOfScale).toFloat()
          val _tmpOffsetX: Float
          _tmpOffsetX = _stmt.getDouble(_columnIndexOfOffsetX).toFloat()
          val _tmpOffsetY: Float
          _tmpOffsetY = _stmt.getDouble(_columnIndexOfOffsetY).toFloat()
          _item = WorldMapBookmarkEntity(_tmpId,_tmpStoryId,_tmpName,_tmpScale,_tmpOffsetX,_tmpOffsetY)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun annotations(storyId: String, lens: String): List<WorldMapAnnotationEntity> {
    // Filters by story and lens together and sorts by id, so annotations from other lenses never
    // appear.
    val _sql: String = "SELECT * FROM world_map_annotations WHERE storyId = ? AND lens = ? ORDER BY id"
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, storyId)
        _argIndex = 2
        _stmt.bindText(_argIndex, lens)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfStoryId: Int = getColumnIndexOrThrow(_stmt, "storyId")
        val _columnIndexOfLens: Int = getColumnIndexOrThrow(_stmt, "lens")
        val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
        val _columnIndexOfX: Int = getColumnIndexOrThrow(_stmt, "x")
        val _columnIndexOfY: Int = getColumnIndexOrThrow(_stmt, "y")
        val _result: MutableList<WorldMapAnnotationEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: WorldMapAnnotationEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpStoryId: String
          _tmpStoryId = _stmt.getText(_columnIndexOfStoryId)
          val _tmpLens: String
          _tmpLens = _stmt.getText(_columnIndexOfLens)
          val _tmpText: String
          _tmpText = _stmt.getText(_columnIndexOfText)
          val _tmpX: Float
          _tmpX = _stmt.getDouble(_columnIndexOfX).toFloat()
          val _tmpY: Float
          _tmpY = _stmt.getDouble(_columnIndexOfY).toFloat()
          // The id is kept so that deleteAnnotation and upsertAnnotation can target this exact
          // row.
          _item = WorldMapAnnotationEntity(_tmpId,_tmpStoryId,_tmpLens,_tmpText,_tmpX,_tmpY)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes the positions of every lens and scope in the story, which is wider than the single
   * scope that positions() reads.
   */
  public override suspend fun clearPositions(storyId: String) {
    val _sql: String = "DELETE FROM world_map_positions WHERE storyId = ?"
    return performSuspending(db, false, true) { _connection ->
      worldMapClearPositions(_connection, _sql, storyId)
    }
  }

  /**
   * Deletes by id alone, without checking which story the bookmark belongs to. An unknown id
   * deletes nothing.
   */
  public override suspend fun deleteBookmark(bookmarkId: Long) {
    val _sql: String = "DELETE FROM world_map_bookmarks WHERE id = ?"
    return performSuspending(db, false, true) { _connection ->
      worldMapDeleteBookmark(_connection, _sql, bookmarkId)
    }
  }

  /**
   * Deletes one annotation by id. A missing id deletes nothing and does not throw.
   */
  public override suspend fun deleteAnnotation(annotationId: Long) {
    val _sql: String = "DELETE FROM world_map_annotations WHERE id = ?"
    return performSuspending(db, false, true) { _connection ->
      worldMapDeleteAnnotation(_connection, _sql, annotationId)
    }
  }

  /**
   * Both lists are empty because every field maps directly to text, double or long, with Booleans
   * converted inline. No type converter classes are needed.
   */
  public companion object {
    public fun getRequiredColumnConverters(): List<KClass<*>> = emptyList()

    public fun getRequiredDaoReturnTypeConverters(): List<KClass<*>> = emptyList()
  }
}
