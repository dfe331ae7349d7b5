/*
 * Stores a story's world-map state in SQLite. That state is node positions and a camera per lens
 * and scope, one preferences row per story, and lists of bookmarks and annotations. Every write
 * method opens a writable transaction through performSuspending and passes the entity to an upsert
 * adapter built once in init. That adapter first tries its INSERT and, if the row already exists,
 * runs its keyed UPDATE instead. Read methods prepare a SELECT, bind the keys, find column
 * positions by name, turn each row into an entity, and close the statement in finally. Deletes
 * follow the same prepare, bind, step and close path inside a transaction.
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
   * Upsert adapter for camera rows, which are matched by the numeric id alone when the update half
   * runs.
   */
  private val __upsertAdapterOfWorldMapCameraEntity: EntityUpsertAdapter<WorldMapCameraEntity>

  /**
   * Upsert adapter for preference rows, matched by id; its binders store the three Boolean fields
   * as 1 or 0.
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
        statement.bindDouble(5, entity.x)
        statement.bindDouble(6, entity.y)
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
        statement.bindDouble(5, entity.x)
        statement.bindDouble(6, entity.y)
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
          "INSERT INTO `world_map_camera` (`id`,`storyId`,`lens`,`scopeNodeId`,`centerX`,`centerY`,`zoom`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: WorldMapCameraEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.storyId)
        statement.bindText(3, entity.lens)
        statement.bindText(4, entity.scopeNodeId)
        statement.bindDouble(5, entity.centerX)
        statement.bindDouble(6, entity.centerY)
        statement.bindDouble(7, entity.zoom)
      }
    }, object : EntityDeleteOrUpdateAdapter<WorldMapCameraEntity>() {
      // Matches only on id, so updating an existing id can also rewrite its storyId, lens and
      // scopeNodeId.
      protected override fun createQuery(): String =
          "UPDATE `world_map_camera` SET `id` = ?,`storyId` = ?,`lens` = ?,`scopeNodeId` = ?,`centerX` = ?,`centerY` = ?,`zoom` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: WorldMapCameraEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.storyId)
        statement.bindText(3, entity.lens)
        statement.bindText(4, entity.scopeNodeId)
        statement.bindDouble(5, entity.centerX)
        statement.bindDouble(6, entity.centerY)
        statement.bindDouble(7, entity.zoom)
        // The id is bound a second time as the WHERE parameter after the seven SET values.
        statement.bindLong(8, entity.id)
      }
    })
    this.__upsertAdapterOfWorldMapPrefsEntity = EntityUpsertAdapter<WorldMapPrefsEntity>(object : EntityInsertAdapter<WorldMapPrefsEntity>() {
      protected override fun createQuery(): String =
          "INSERT INTO `world_map_prefs` (`id`,`storyId`,`lens`,`showHidden`,`showDeceased`,`minConnections`,`minImportance`,`favoritesOnly`,`searchQuery`,`purge`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)"

      // The binding order matches the ten columns of the INSERT, with id first so that nullif can
      // turn 0 into a new key.
      protected override fun bind(statement: SQLiteStatement, entity: WorldMapPrefsEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.storyId)
        statement.bindText(3, entity.lens)
        // SQLite has no Boolean type, so true is stored as 1 and false as 0. prefs() reads any
        // nonzero value back as true.
        val _tmp: Int = if (entity.showHidden) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        val _tmp_1: Int = if (entity.showDeceased) 1 else 0
        statement.bindLong(5, _tmp_1.toLong())
        // Int counts are widened to Long for binding. prefs() narrows them with toInt, so any
        // value written from an Int reads back unchanged.
        statement.bindLong(6, entity.minConnections.toLong())
        statement.bindLong(7, entity.minImportance.toLong())
        val _tmp_2: Int = if (entity.favoritesOnly) 1 else 0
        statement.bindLong(8, _tmp_2.toLong())
        statement.bindText(9, entity.searchQuery)
        statement.bindText(10, entity.purge)
      }
    }, object : EntityDeleteOrUpdateAdapter<WorldMapPrefsEntity>() {
      // Same ten SET bindings as the insert, followed by id at index 11 for the WHERE clause.
      protected override fun createQuery(): String =
          "UPDATE `world_map_prefs` SET `id` = ?,`storyId` = ?,`lens` = ?,`showHidden` = ?,`showDeceased` = ?,`minConnections` = ?,`minImportance` = ?,`favoritesOnly` = ?,`searchQuery` = ?,`purge` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: WorldMapPrefsEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.storyId)
        statement.bindText(3, entity.lens)
        val _tmp: Int = if (entity.showHidden) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        val _tmp_1: Int = if (entity.showDeceased) 1 else 0
        statement.bindLong(5, _tmp_1.toLong())
        statement.bindLong(6, entity.minConnections.toLong())
        statement.bindLong(7, entity.minImportance.toLong())
        val _tmp_2: Int = if (entity.favoritesOnly) 1 else 0
        statement.bindLong(8, _tmp_2.toLong())
        statement.bindText(9, entity.searchQuery)
        statement.bindText(10, entity.purge)
        // Index 11 is the WHERE id; it must stay the last binding to match the query.
        statement.bindLong(11, entity.id)
      }
    })
    this.__upsertAdapterOfWorldMapBookmarkEntity = EntityUpsertAdapter<WorldMapBookmarkEntity>(object : EntityInsertAdapter<WorldMapBookmarkEntity>() {
      // Bookmark ids use the same nullif rule: 0 creates a new row, and any other value targets
      // that id.
      protected override fun createQuery(): String =
          "INSERT INTO `world_map_bookmarks` (`id`,`storyId`,`name`,`camX`,`camY`,`zoom`,`lens`,`panelNodeId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: WorldMapBookmarkEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.storyId)
        statement.bindText(3, entity.name)
        statement.bindDouble(4, entity.camX)
        statement.bindDouble(5, entity.camY)
        statement.bindDouble(6, entity.zoom)
        statement.bindText(7, entity.lens)
        statement.bindText(8, entity.panelNodeId)
      }
    }, object : EntityDeleteOrUpdateAdapter<WorldMapBookmarkEntity>() {
      protected override fun createQuery(): String =
          "UPDATE `world_map_bookmarks` SET `id` = ?,`storyId` = ?,`name` = ?,`camX` = ?,`camY` = ?,`zoom` = ?,`lens` = ?,`panelNodeId` = ? WHERE `id` = ?"

      // Eight SET bindings in INSERT order, then id again at index 9 for the WHERE clause.
      protected override fun bind(statement: SQLiteStatement, entity: WorldMapBookmarkEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.storyId)
        statement.bindText(3, entity.name)
        statement.bindDouble(4, entity.camX)
        statement.bindDouble(5, entity.camY)
        statement.bindDouble(6, entity.zoom)
        statement.bindText(7, entity.lens)
        statement.bindText(8, entity.panelNodeId)
        statement.bindLong(9, entity.id)
      }
    })
    this.__upsertAdapterOfWorldMapAnnotationEntity = EntityUpsertAdapter<WorldMapAnnotationEntity>(object : EntityInsertAdapter<WorldMapAnnotationEntity>() {
      // Annotation ids follow the same nullif rule, so an annotation built with id 0 is always
      // added as a new row.
      protected override fun createQuery(): String =
          "INSERT INTO `world_map_annotations` (`id`,`storyId`,`lens`,`text`,`x`,`y`) VALUES (nullif(?, 0),?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: WorldMapAnnotationEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.storyId)
        statement.bindText(3, entity.lens)
        statement.bindText(4, entity.text)
        statement.bindDouble(5, entity.x)
        statement.bindDouble(6, entity.y)
      }
    }, object : EntityDeleteOrUpdateAdapter<WorldMapAnnotationEntity>() {
      protected override fun createQuery(): String =
          "UPDATE `world_map_annotations` SET `id` = ?,`storyId` = ?,`lens` = ?,`text` = ?,`x` = ?,`y` = ? WHERE `id` = ?"

      // Six SET bindings, then id at index 7 for the WHERE clause.
      protected override fun bind(statement: SQLiteStatement, entity: WorldMapAnnotationEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.storyId)
        statement.bindText(3, entity.lens)
        statement.bindText(4, entity.text)
        statement.bindDouble(5, entity.x)
        statement.bindDouble(6, entity.y)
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
   * A camera with id 0 is inserted as a new row. A camera with an existing id overwrites that row,
   * including its key fields.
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
    // The arguments request a read-only connection without a transaction, unlike the writes, which
    // pass false and true.
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The three filter values bind in the order of the placeholders: story, lens, then scope.
        _stmt.bindText(_argIndex, storyId)
        _argIndex = 2
        _stmt.bindText(_argIndex, lens)
        _argIndex = 3
        _stmt.bindText(_argIndex, scopeNodeId)
        // Column positions are resolved by name once before the loop. With SELECT * they depend on
        // the table layout, and a missing column throws here instead of reading the wrong data.
        val _columnIndexOfStoryId: Int = getColumnIndexOrThrow(_stmt, "storyId")
        val _columnIndexOfLens: Int = getColumnIndexOrThrow(_stmt, "lens")
        val _columnIndexOfScopeNodeId: Int = getColumnIndexOrThrow(_stmt, "scopeNodeId")
        val _columnIndexOfNodeId: Int = getColumnIndexOrThrow(_stmt, "nodeId")
        val _columnIndexOfX: Int = getColumnIndexOrThrow(_stmt, "x")
        val _columnIndexOfY: Int = getColumnIndexOrThrow(_stmt, "y")
        val _result: MutableList<WorldMapPositionEntity> = mutableListOf()
        // step returns true for each remaining row and false after the last one, so the loop
        // builds one entity per matching row.
        while (_stmt.step()) {
          val _item: WorldMapPositionEntity
          val _tmpStoryId: String
          _tmpStoryId = _stmt.getText(_columnIndexOfStoryId)
          val _tmpLens: String
          _tmpLens = _stmt.getText(_columnIndexOfLens)
          val _tmpScopeNodeId: String
          _tmpScopeNodeId = _stmt.getText(_columnIndexOfScopeNodeId)
          val _tmpNodeId: String
          _tmpNodeId = _stmt.getText(_columnIndexOfNodeId)
          val _tmpX: Double
          _tmpX = _stmt.getDouble(_columnIndexOfX)
          val _tmpY: Double
          _tmpY = _stmt.getDouble(_columnIndexOfY)
          // Constructor arguments are positional, so their order must follow the entity's
          // parameter order.
          _item = WorldMapPositionEntity(_tmpStoryId,_tmpLens,_tmpScopeNodeId,_tmpNodeId,_tmpX,_tmpY)
          _result.add(_item)
        }
        // The filled list is the block's value and becomes the method's result.
        _result
      } finally {
        // Closing in finally releases the statement even when binding, a column lookup or a getter
        // throws.
        _stmt.close()
      }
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
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, storyId)
        _argIndex = 2
        _stmt.bindText(_argIndex, lens)
        _argIndex = 3
        _stmt.bindText(_argIndex, scopeNodeId)
        // The id column is read as well, so a camera passed back to upsertCamera updates this row
        // instead of inserting a new one.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfStoryId: Int = getColumnIndexOrThrow(_stmt, "storyId")
        val _columnIndexOfLens: Int = getColumnIndexOrThrow(_stmt, "lens")
        val _columnIndexOfScopeNodeId: Int = getColumnIndexOrThrow(_stmt, "scopeNodeId")
        val _columnIndexOfCenterX: Int = getColumnIndexOrThrow(_stmt, "centerX")
        val _columnIndexOfCenterY: Int = getColumnIndexOrThrow(_stmt, "centerY")
        val _columnIndexOfZoom: Int = getColumnIndexOrThrow(_stmt, "zoom")
        // A single step decides the result: true means a saved camera exists, false means the
        // method returns null.
        val _result: WorldMapCameraEntity?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpStoryId: String
          _tmpStoryId = _stmt.getText(_columnIndexOfStoryId)
          val _tmpLens: String
          _tmpLens = _stmt.getText(_columnIndexOfLens)
          val _tmpScopeNodeId: String
          _tmpScopeNodeId = _stmt.getText(_columnIndexOfScopeNodeId)
          val _tmpCenterX: Double
          _tmpCenterX = _stmt.getDouble(_columnIndexOfCenterX)
          val _tmpCenterY: Double
          _tmpCenterY = _stmt.getDouble(_columnIndexOfCenterY)
          val _tmpZoom: Double
          _tmpZoom = _stmt.getDouble(_columnIndexOfZoom)
          _result = WorldMapCameraEntity(_tmpId,_tmpStoryId,_tmpLens,_tmpScopeNodeId,_tmpCenterX,_tmpCenterY,_tmpZoom)
        } else {
          // null signals that no camera has been saved for this story, lens and scope.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun prefs(storyId: String): WorldMapPrefsEntity? {
    // Looks up preferences by storyId only. The lens is a stored field of the row, not a filter.
    val _sql: String = "SELECT * FROM world_map_prefs WHERE storyId = ? LIMIT 1"
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, storyId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfStoryId: Int = getColumnIndexOrThrow(_stmt, "storyId")
        val _columnIndexOfLens: Int = getColumnIndexOrThrow(_stmt, "lens")
        val _columnIndexOfShowHidden: Int = getColumnIndexOrThrow(_stmt, "showHidden")
        val _columnIndexOfShowDeceased: Int = getColumnIndexOrThrow(_stmt, "showDeceased")
        val _columnIndexOfMinConnections: Int = getColumnIndexOrThrow(_stmt, "minConnections")
        val _columnIndexOfMinImportance: Int = getColumnIndexOrThrow(_stmt, "minImportance")
        val _columnIndexOfFavoritesOnly: Int = getColumnIndexOrThrow(_stmt, "favoritesOnly")
        val _columnIndexOfSearchQuery: Int = getColumnIndexOrThrow(_stmt, "searchQuery")
        val _columnIndexOfPurge: Int = getColumnIndexOrThrow(_stmt, "purge")
        // At most one row is read; null is returned if the story has no saved preferences.
        val _result: WorldMapPrefsEntity?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpStoryId: String
          _tmpStoryId = _stmt.getText(_columnIndexOfStoryId)
          val _tmpLens: String
          _tmpLens = _stmt.getText(_columnIndexOfLens)
          val _tmpShowHidden: Boolean
          val _tmp: Int
          // Reads the 0 or 1 stored by the binders. Any nonzero value counts as true, so 1 gives
          // true and 0 gives false.
          _tmp = _stmt.getLong(_columnIndexOfShowHidden).toInt()
          _tmpShowHidden = _tmp != 0
          val _tmpShowDeceased: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfShowDeceased).toInt()
          _tmpShowDeceased = _tmp_1 != 0
          val _tmpMinConnections: Int
          // toInt keeps only the low 32 bits, which is exact for every value written from an Int
          // field.
          _tmpMinConnections = _stmt.getLong(_columnIndexOfMinConnections).toInt()
          val _tmpMinImportance: Int
          _tmpMinImportance = _stmt.getLong(_columnIndexOfMinImportance).toInt()
          val _tmpFavoritesOnly: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfFavoritesOnly).toInt()
          _tmpFavoritesOnly = _tmp_2 != 0
          val _tmpSearchQuery: String
          _tmpSearchQuery = _stmt.getText(_columnIndexOfSearchQuery)
          val _tmpPurge: String
          _tmpPurge = _stmt.getText(_columnIndexOfPurge)
          // All ten fields are passed positionally in the same order the insert binds them.
          _result = WorldMapPrefsEntity(_tmpId,_tmpStoryId,_tmpLens,_tmpShowHidden,_tmpShowDeceased,_tmpMinConnections,_tmpMinImportance,_tmpFavoritesOnly,_tmpSearchQuery,_tmpPurge)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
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
        val _columnIndexOfCamX: Int = getColumnIndexOrThrow(_stmt, "camX")
        val _columnIndexOfCamY: Int = getColumnIndexOrThrow(_stmt, "camY")
        val _columnIndexOfZoom: Int = getColumnIndexOrThrow(_stmt, "zoom")
        val _columnIndexOfLens: Int = getColumnIndexOrThrow(_stmt, "lens")
        val _columnIndexOfPanelNodeId: Int = getColumnIndexOrThrow(_stmt, "panelNodeId")
        val _result: MutableList<WorldMapBookmarkEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: WorldMapBookmarkEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpStoryId: String
          _tmpStoryId = _stmt.getText(_columnIndexOfStoryId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCamX: Double
          _tmpCamX = _stmt.getDouble(_columnIndexOfCamX)
          val _tmpCamY: Double
          _tmpCamY = _stmt.getDouble(_columnIndexOfCamY)
          val _tmpZoom: Double
          _tmpZoom = _stmt.getDouble(_columnIndexOfZoom)
          val _tmpLens: String
          _tmpLens = _stmt.getText(_columnIndexOfLens)
          val _tmpPanelNodeId: String
          _tmpPanelNodeId = _stmt.getText(_columnIndexOfPanelNodeId)
          // Each row carries a camera position, a zoom, a lens and a panel node, all taken from
          // the stored columns.
          _item = WorldMapBookmarkEntity(_tmpId,_tmpStoryId,_tmpName,_tmpCamX,_tmpCamY,_tmpZoom,_tmpLens,_tmpPanelNodeId)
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
          val _tmpX: Double
          _tmpX = _stmt.getDouble(_columnIndexOfX)
          val _tmpY: Double
          _tmpY = _stmt.getDouble(_columnIndexOfY)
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
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, storyId)
        // One step runs the DELETE. Matching zero rows is not an error, so clearing an empty story
        // simply returns.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes by id alone, without checking which story the bookmark belongs to. An unknown id
   * deletes nothing.
   */
  public override suspend fun deleteBookmark(bookmarkId: Long) {
    val _sql: String = "DELETE FROM world_map_bookmarks WHERE id = ?"
    return performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, bookmarkId)
        // Runs the delete once inside a writable transaction; the statement is closed in finally
        // either way.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes one annotation by id. A missing id deletes nothing and does not throw.
   */
  public override suspend fun deleteAnnotation(annotationId: Long) {
    val _sql: String = "DELETE FROM world_map_annotations WHERE id = ?"
    return performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, annotationId)
        // A single step executes the DELETE; there are no result rows to read.
        _stmt.step()
      } finally {
        _stmt.close()
      }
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
