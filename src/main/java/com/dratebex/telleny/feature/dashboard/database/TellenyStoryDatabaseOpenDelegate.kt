/*
 * Defines and opens the local SQLite schema behind the dashboard, story hub, world map and cached
 * chapter text features. Room calls createAllTables for a fresh file and dropAllTables when it
 * discards the schema. It calls onOpen on every open, and brackets migrations with onPreMigrate
 * and onPostMigrate. All statements go through the SQLiteConnection that Room passes in, so they
 * run on that connection. The only other state is the TellenyStoryDatabase_Impl reference, which
 * receives the opened connection for change tracking.
 */
package com.dratebex.telleny.feature.dashboard.database

import androidx.room3.RoomOpenDelegate
import androidx.room3.util.TableInfo
import androidx.room3.util.TableInfo.Companion.read
import androidx.room3.util.dropFtsSyncTriggers
import com.dratebex.telleny.database.SQLite
import androidx.sqlite.SQLiteConnection

// Room open delegate for TellenyStoryDatabase: creates and drops the schema and runs the open and migration hooks.
class TellenyStoryDatabaseOpenDelegate internal constructor(
  private val database: TellenyStoryDatabase_Impl,
) : RoomOpenDelegate(9, "0d19b7730b3c216294ad7fb1a8f539a6", "d2b526cced7c259e0a197f13d220e3de") {
  /**
   * Runs every CREATE in a fixed sequence on a new database. IF NOT EXISTS makes a repeated call
   * skip tables and indexes that are already there instead of failing. Parent tables such as
   * story_hub_summaries are created before the tables whose foreign keys point at them.
   */
  public override suspend fun createAllTables(connection: SQLiteConnection) {
    // Holds one row per story because storyId is the primary key. Activity time is stored twice,
    // as an integer in lastActivityAt and as ISO text, and only the integer column is indexed for
    // sorting.
    SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `dashboard_library_items` (`storyId` TEXT NOT NULL, `chatId` TEXT NOT NULL, `conversationId` TEXT NOT NULL, `storyTitle` TEXT NOT NULL, `storySynopsis` TEXT, `lastActivityAt` INTEGER NOT NULL, `lastActivityAtIso` TEXT NOT NULL, `latestVolumeNumber` INTEGER, `latestVolumeTitle` TEXT, `latestChapterId` TEXT, `latestChapterNumber` INTEGER, `latestChapterTitle` TEXT, `characterCount` INTEGER NOT NULL, `locationCount` INTEGER NOT NULL, `artifactCount` INTEGER NOT NULL, `organizationCount` INTEGER NOT NULL, `worldRuleCount` INTEGER NOT NULL, `cultureCount` INTEGER NOT NULL, `eventCount` INTEGER NOT NULL, `timelineCount` INTEGER NOT NULL, `relationshipCount` INTEGER NOT NULL, `locationFeatureCount` INTEGER NOT NULL, `totalEntityCount` INTEGER NOT NULL, PRIMARY KEY(`storyId`))")
    SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_dashboard_library_items_lastActivityAt` ON `dashboard_library_items` (`lastActivityAt`)")
    SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_dashboard_library_items_storyTitle` ON `dashboard_library_items` (`storyTitle`)")
    // Keyed by its own id rather than by story. storyId and storyTitle are nullable, so a row here
    // need not belong to any story.
    SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `dashboard_latest_work` (`id` TEXT NOT NULL, `chatId` TEXT NOT NULL, `conversationId` TEXT NOT NULL, `title` TEXT, `storyId` TEXT, `storyTitle` TEXT, `storySynopsis` TEXT, `lastActivityAt` INTEGER NOT NULL, `lastActivityAtIso` TEXT NOT NULL, `latestMessagePreview` TEXT, `titleKey` TEXT, `titleParamsJson` TEXT, `previewDisplayKey` TEXT, `previewDisplayParamsJson` TEXT, `latestVolumeNumber` INTEGER, `latestVolumeTitle` TEXT, `latestChapterId` TEXT, `latestChapterNumber` INTEGER, `latestChapterTitle` TEXT, `characterCount` INTEGER NOT NULL, `locationCount` INTEGER NOT NULL, `artifactCount` INTEGER NOT NULL, `organizationCount` INTEGER NOT NULL, `worldRuleCount` INTEGER NOT NULL, `cultureCount` INTEGER NOT NULL, `eventCount` INTEGER NOT NULL, `timelineCount` INTEGER NOT NULL, `relationshipCount` INTEGER NOT NULL, `locationFeatureCount` INTEGER NOT NULL, `totalEntityCount` INTEGER NOT NULL, PRIMARY KEY(`id`))")
    SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `story_hub_summaries` (`storyId` TEXT NOT NULL, `storyTitle` TEXT NOT NULL, `storySynopsis` TEXT, PRIMARY KEY(`storyId`))")
    // Each story has at most one group per entityType, because of the composite key. ON DELETE
    // CASCADE removes a story's groups when its story_hub_summaries row is deleted, but only on
    // connections where onOpen has turned foreign keys on.
    SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `story_hub_groups` (`storyId` TEXT NOT NULL, `entityType` TEXT NOT NULL, `label` TEXT NOT NULL, `count` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, PRIMARY KEY(`storyId`, `entityType`), FOREIGN KEY(`storyId`) REFERENCES `story_hub_summaries`(`storyId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
    SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_story_hub_groups_storyId` ON `story_hub_groups` (`storyId`)")
    // Like story_hub_groups, these rows cascade away with their summary row. Their key (storyId,
    // entityType, entityId) allows one item per entity within a story.
    SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `story_hub_entity_items` (`storyId` TEXT NOT NULL, `storyTitle` TEXT NOT NULL, `entityType` TEXT NOT NULL, `entityId` TEXT NOT NULL, `title` TEXT NOT NULL, `summary` TEXT, `createdAtIso` TEXT, `updatedAtIso` TEXT, `updatedAtEpochMillis` INTEGER NOT NULL, `previewJson` TEXT, PRIMARY KEY(`storyId`, `entityType`, `entityId`), FOREIGN KEY(`storyId`) REFERENCES `story_hub_summaries`(`storyId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
    SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_story_hub_entity_items_storyId_entityType` ON `story_hub_entity_items` (`storyId`, `entityType`)")
    SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_story_hub_entity_items_updatedAtEpochMillis` ON `story_hub_entity_items` (`updatedAtEpochMillis`)")
    SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `story_hub_settings` (`storyId` TEXT NOT NULL, `storyTitle` TEXT NOT NULL, `storySynopsis` TEXT, `narrativeJson` TEXT NOT NULL, `propertiesJson` TEXT, PRIMARY KEY(`storyId`))")
    // This table has no foreign key to story_hub_summaries. Deleting a summary therefore leaves
    // its detail rows in place, and they must be cleared separately.
    SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `story_hub_entity_details` (`storyId` TEXT NOT NULL, `storyTitle` TEXT NOT NULL, `entityType` TEXT NOT NULL, `entityId` TEXT NOT NULL, `displayTitle` TEXT NOT NULL, `summary` TEXT, `createdAtIso` TEXT, `updatedAtIso` TEXT, `updatedAtEpochMillis` INTEGER NOT NULL, PRIMARY KEY(`storyId`, `entityType`, `entityId`))")
    SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_story_hub_entity_details_storyId_entityType` ON `story_hub_entity_details` (`storyId`, `entityType`)")
    SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_story_hub_entity_details_updatedAtEpochMillis` ON `story_hub_entity_details` (`updatedAtEpochMillis`)")
    // The three-column foreign key matches the primary key of story_hub_entity_details. Deleting
    // one detail row cascades to all of its properties, and each propertyKey appears once per
    // entity.
    SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `story_hub_entity_detail_properties` (`storyId` TEXT NOT NULL, `entityType` TEXT NOT NULL, `entityId` TEXT NOT NULL, `propertyKey` TEXT NOT NULL, `section` TEXT NOT NULL, `label` TEXT NOT NULL, `value` TEXT NOT NULL, `valueRefJson` TEXT, `sortOrder` INTEGER NOT NULL, PRIMARY KEY(`storyId`, `entityType`, `entityId`, `propertyKey`), FOREIGN KEY(`storyId`, `entityType`, `entityId`) REFERENCES `story_hub_entity_details`(`storyId`, `entityType`, `entityId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
    SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_story_hub_entity_detail_properties_storyId_entityType_entityId` ON `story_hub_entity_detail_properties` (`storyId`, `entityType`, `entityId`)")
    // The primary key ends with eventAt and eventType. Two events of the same type with the
    // identical eventAt text for one entity therefore collide on insert. No foreign key ties these
    // rows to the detail table, so they survive its deletion.
    SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `story_hub_entity_audit_events` (`storyId` TEXT NOT NULL, `entityType` TEXT NOT NULL, `entityId` TEXT NOT NULL, `eventType` TEXT NOT NULL, `eventAt` TEXT NOT NULL, `description` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL, PRIMARY KEY(`storyId`, `entityType`, `entityId`, `eventAt`, `eventType`))")
    SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_story_hub_entity_audit_events_storyId_entityType_entityId` ON `story_hub_entity_audit_events` (`storyId`, `entityType`, `entityId`)")
    SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `story_hub_reference_options` (`storyId` TEXT NOT NULL, `type` TEXT NOT NULL, `id` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`storyId`, `type`, `id`))")
    SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_story_hub_reference_options_storyId` ON `story_hub_reference_options` (`storyId`)")
    // One saved point per node, separately for each storyId, lens and scopeNodeId combination. The
    // camera table below uses the same scope columns without nodeId, giving one camera state per
    // scope.
    SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `world_map_positions` (`storyId` TEXT NOT NULL, `lens` TEXT NOT NULL, `scopeNodeId` TEXT NOT NULL, `nodeId` TEXT NOT NULL, `x` REAL NOT NULL, `y` REAL NOT NULL, PRIMARY KEY(`storyId`, `lens`, `scopeNodeId`, `nodeId`))")
    SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `world_map_camera` (`storyId` TEXT NOT NULL, `lens` TEXT NOT NULL, `scopeNodeId` TEXT NOT NULL, `scale` REAL NOT NULL, `offsetX` REAL NOT NULL, `offsetY` REAL NOT NULL, PRIMARY KEY(`storyId`, `lens`, `scopeNodeId`))")
    // Keyed by storyId alone, so the preferences are per story and not per lens. The flags
    // showGrid, showMinimap and navigatorCollapsed are stored as INTEGER columns.
    SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `world_map_prefs` (`storyId` TEXT NOT NULL, `styleKey` TEXT NOT NULL, `showGrid` INTEGER NOT NULL, `lastVisitEpochMillis` INTEGER NOT NULL, `showMinimap` INTEGER NOT NULL, `lens` TEXT NOT NULL, `activeNodeTypes` TEXT NOT NULL, `activeEdgeCategories` TEXT NOT NULL, `collapsedContainerIds` TEXT NOT NULL, `edgeDensity` TEXT NOT NULL, `edgeRouting` TEXT NOT NULL, `edgeReach` TEXT NOT NULL, `railPinned` TEXT NOT NULL, `inspectorDecksFolded` TEXT NOT NULL, `inspectorSeam` REAL NOT NULL, `navigatorTab` TEXT NOT NULL, `navigatorCollapsed` INTEGER NOT NULL, PRIMARY KEY(`storyId`))")
    // AUTOINCREMENT means bookmark ids only grow and are never reused after a delete. Many
    // bookmarks can share a storyId.
    SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `world_map_bookmarks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `storyId` TEXT NOT NULL, `name` TEXT NOT NULL, `scale` REAL NOT NULL, `offsetX` REAL NOT NULL, `offsetY` REAL NOT NULL)")
    SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `world_map_annotations` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `storyId` TEXT NOT NULL, `lens` TEXT NOT NULL, `text` TEXT NOT NULL, `x` REAL NOT NULL, `y` REAL NOT NULL)")
    // Keyed by the sha256 column, so identical content stored under the same digest occupies one
    // row. The index on lastReadAtEpochMillis serves queries ordered by read time.
    SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `publication_chapter_texts` (`sha256` TEXT NOT NULL, `markdown` TEXT NOT NULL, `lastReadAtEpochMillis` INTEGER NOT NULL, PRIMARY KEY(`sha256`))")
    SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_publication_chapter_texts_lastReadAtEpochMillis` ON `publication_chapter_texts` (`lastReadAtEpochMillis`)")
    // Creates Room's own bookkeeping table, which dropAllTables leaves untouched.
    SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
    // Room validates the schema with this identity string. It must equal the first hash passed to
    // the RoomOpenDelegate constructor, otherwise Room rejects the database on open.
    SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0d19b7730b3c216294ad7fb1a8f539a6')")
  }

  /**
   * Drops only the feature tables listed in createAllTables. Their indexes go with them, and
   * room_master_table is kept. IF EXISTS lets the call succeed on a partially created schema.
   */
  public override suspend fun dropAllTables(connection: SQLiteConnection) {
    SQLite.execSQL(connection, "DROP TABLE IF EXISTS `dashboard_library_items`")
    SQLite.execSQL(connection, "DROP TABLE IF EXISTS `dashboard_latest_work`")
    SQLite.execSQL(connection, "DROP TABLE IF EXISTS `story_hub_summaries`")
    SQLite.execSQL(connection, "DROP TABLE IF EXISTS `story_hub_groups`")
    SQLite.execSQL(connection, "DROP TABLE IF EXISTS `story_hub_entity_items`")
    SQLite.execSQL(connection, "DROP TABLE IF EXISTS `story_hub_settings`")
    SQLite.execSQL(connection, "DROP TABLE IF EXISTS `story_hub_entity_details`")
    SQLite.execSQL(connection, "DROP TABLE IF EXISTS `story_hub_entity_detail_properties`")
    SQLite.execSQL(connection, "DROP TABLE IF EXISTS `story_hub_entity_audit_events`")
    SQLite.execSQL(connection, "DROP TABLE IF EXISTS `story_hub_reference_options`")
    SQLite.execSQL(connection, "DROP TABLE IF EXISTS `world_map_positions`")
    SQLite.execSQL(connection, "DROP TABLE IF EXISTS `world_map_camera`")
    SQLite.execSQL(connection, "DROP TABLE IF EXISTS `world_map_prefs`")
    SQLite.execSQL(connection, "DROP TABLE IF EXISTS `world_map_bookmarks`")
    SQLite.execSQL(connection, "DROP TABLE IF EXISTS `world_map_annotations`")
    SQLite.execSQL(connection, "DROP TABLE IF EXISTS `publication_chapter_texts`")
  }

  /**
   * Nothing runs after createAllTables, so a new database starts with empty tables.
   */
  public override suspend fun onCreate(connection: SQLiteConnection) {
  }

  /**
   * Runs on every open, not only the first.
   */
  public override suspend fun onOpen(connection: SQLiteConnection) {
    SQLite.execSQL(connection, "PRAGMA foreign_keys = ON")
    // Hands the opened connection to the database implementation so that its invalidation tracker
    // can report table changes.
    database.initInvalidationTracker(connection)
  }

  /**
   * Removes Room's full-text-search sync triggers before any migration step runs on this
   * connection.
   */
  public override suspend fun onPreMigrate(connection: SQLiteConnection) {
    dropFtsSyncTriggers(connection)
  }

  /**
   * Nothing runs after migrations complete, so a migrated schema gets no extra checks or data
   * fixes here.
   */
  public override suspend fun onPostMigrate(connection: SQLiteConnection) {
  }

  /**
   * Being suspend lets it run inside Room's coroutine open path; it only reads schema metadata
   * through read and never writes. The connection must already be open on the file whose tables
   * are checked. Because each block returns on failure, the order of the blocks decides which
   * mismatch is reported when several tables differ.
   */
  public override suspend fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
    // Expected columns are keyed by name, so the map comparison ignores insertion order, and
    // putting the same name twice would keep only the last Column. Each Column takes name,
    // declared type, not-null flag, primary-key position, default value and origin. Position 0
    // means the column is outside the primary key.
    val _columnsDashboardLibraryItems: MutableMap<String, TableInfo.Column> = mutableMapOf()
    // storyId is the sole primary key (position 1) and every other column here has position 0, so
    // a file whose key spans more columns, or sits on chatId, fails the check.
    _columnsDashboardLibraryItems.put("storyId", TableInfo.Column("storyId", "TEXT", true, 1,
        null, TableInfo.CREATED_FROM_ENTITY))
    // chatId and conversationId are required TEXT columns outside the key; a live column that
    // allows NULL here gives a different Column and so a mismatch.
    _columnsDashboardLibraryItems.put("chatId", TableInfo.Column("chatId", "TEXT", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsDashboardLibraryItems.put("conversationId", TableInfo.Column("conversationId", "TEXT",
        true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsDashboardLibraryItems.put("storyTitle", TableInfo.Column("storyTitle", "TEXT", true, 0,
        null, TableInfo.CREATED_FROM_ENTITY))
    // storySynopsis and the latest volume and chapter columns pass false for not-null, so they are
    // nullable; the live columns must also allow NULL for the comparison to hold.
    _columnsDashboardLibraryItems.put("storySynopsis", TableInfo.Column("storySynopsis", "TEXT",
        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    // lastActivityAt is a not-null INTEGER and lastActivityAtIso a not-null TEXT; each is checked
    // on its own, and nothing here ties one value to the other.
    _columnsDashboardLibraryItems.put("lastActivityAt", TableInfo.Column("lastActivityAt",
        "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsDashboardLibraryItems.put("lastActivityAtIso", TableInfo.Column("lastActivityAtIso",
        "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsDashboardLibraryItems.put("latestVolumeNumber", TableInfo.Column("latestVolumeNumber",
        "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsDashboardLibraryItems.put("latestVolumeTitle", TableInfo.Column("latestVolumeTitle",
        "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsDashboardLibraryItems.put("latestChapterId", TableInfo.Column("latestChapterId", "TEXT",
        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsDashboardLibraryItems.put("latestChapterNumber",
        TableInfo.Column("latestChapterNumber", "INTEGER", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsDashboardLibraryItems.put("latestChapterTitle", TableInfo.Column("latestChapterTitle",
        "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    // The per-kind counts, from characterCount through totalEntityCount, are all not-null INTEGER
    // columns. Only type and nullability are checked, so nothing here verifies that
    // totalEntityCount equals the sum of the others.
    _columnsDashboardLibraryItems.put("characterCount", TableInfo.Column("characterCount",
        "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsDashboardLibraryItems.put("locationCount", TableInfo.Column("locationCount", "INTEGER",
        true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsDashboardLibraryItems.put("artifactCount", TableInfo.Column("artifactCount", "INTEGER",
        true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsDashboardLibraryItems.put("organizationCount",
        TableInfo.Column("organizationCount", "INTEGER", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsDashboardLibraryItems.put("worldRuleCount", TableInfo.Column("worldRuleCount",
        "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsDashboardLibraryItems.put("cultureCount", TableInfo.Column("cultureCount", "INTEGER",
        true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsDashboardLibraryItems.put("eventCount", TableInfo.Column("eventCount", "INTEGER", true,
        0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsDashboardLibraryItems.put("timelineCount", TableInfo.Column("timelineCount", "INTEGER",
        true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsDashboardLibraryItems.put("relationshipCount",
        TableInfo.Column("relationshipCount", "INTEGER", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsDashboardLibraryItems.put("locationFeatureCount",
        TableInfo.Column("locationFeatureCount", "INTEGER", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsDashboardLibraryItems.put("totalEntityCount", TableInfo.Column("totalEntityCount",
        "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    // An empty set means the live table must declare no foreign keys, since equals compares this
    // set with the one read from the file.
    val _foreignKeysDashboardLibraryItems: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesDashboardLibraryItems: MutableSet<TableInfo.Index> = mutableSetOf()
    // Both indices are non-unique (false), single-column and ascending. read returns them under
    // their SQLite names, so renaming either one in the file counts as a mismatch even when the
    // columns agree.
    _indicesDashboardLibraryItems.add(TableInfo.Index("index_dashboard_library_items_lastActivityAt", false, listOf("lastActivityAt"), listOf("ASC")))
    _indicesDashboardLibraryItems.add(TableInfo.Index("index_dashboard_library_items_storyTitle", false, listOf("storyTitle"), listOf("ASC")))
    // The table name given here must match the one passed to read just below, because equals
    // compares names as well; a typo in either place would fail against every file.
    val _infoDashboardLibraryItems: TableInfo = TableInfo("dashboard_library_items", _columnsDashboardLibraryItems, _foreignKeysDashboardLibraryItems, _indicesDashboardLibraryItems)
    // read queries the live schema of the named table through the connection. A table absent from
    // the file reads back with no columns, so it fails the comparison below.
    val _existingDashboardLibraryItems: TableInfo = read(connection, "dashboard_library_items")
    // equals, not identity: two separately built TableInfo objects match when their names,
    // columns, foreign keys and indices agree.
    if (!_infoDashboardLibraryItems.equals(_existingDashboardLibraryItems)) {
      // The message joins both snapshots' toString output with trimmed raw strings. trimMargin
      // strips each line up to and including the |, also dropping the extra indentation before the
      // Found line. It removes the blank opening line of each literal and keeps the trailing empty
      // line. The text therefore reads "dashboard_library_items(...DashboardLibraryItemEntity).",
      // newline, " Expected:", newline, expected info, newline, " Found:", newline, found info.
      return RoomOpenDelegate.ValidationResult(false, """
          |dashboard_library_items(com.dratebex.telleny.feature.dashboard.database.entities.DashboardLibraryItemEntity).
          | Expected:
          |""".trimMargin() + _infoDashboardLibraryItems + """
          |
           | Found:
          |""".trimMargin() + _existingDashboardLibraryItems)
    }
    // dashboard_latest_work uses a TEXT id as its key rather than storyId. Here storyId and
    // storyTitle are nullable, unlike in dashboard_library_items, so a value required there may be
    // absent here.
    val _columnsDashboardLatestWork: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsDashboardLatestWork.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsDashboardLatestWork.put("chatId", TableInfo.Column("chatId", "TEXT", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsDashboardLatestWork.put("conversationId", TableInfo.Column("conversationId", "TEXT",
        true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsDashboardLatestWork.put("title", TableInfo.Column("title", "TEXT", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsDashboardLatestWork.put("storyId", TableInfo.Column("storyId", "TEXT", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsDashboardLatestWork.put("storyTitle", TableInfo.Column("storyTitle", "TEXT", false, 0,
        null, TableInfo.CREATED_FROM_ENTITY))
    _columnsDashboardLatestWork.put("storySynopsis", TableInfo.Column("storySynopsis", "TEXT",
        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsDashboardLatestWork.put("lastActivityAt", TableInfo.Column("lastActivityAt",
        "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsDashboardLatestWork.put("lastActivityAtIso", TableInfo.Column("lastActivityAtIso",
        "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    // The titleKey/titleParamsJson and previewDisplayKey/previewDisplayParamsJson pairs are plain
    // nullable TEXT columns; the check constrains only their type and nullability, never the
    // content of the text.
    _columnsDashboardLatestWork.put("latestMessagePreview",
        TableInfo.Column("latestMessagePreview", "TEXT", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsDashboardLatestWork.put("titleKey", TableInfo.Column("titleKey", "TEXT", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsDashboardLatestWork.put("titleParamsJson", TableInfo.Column("titleParamsJson", "TEXT",
        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsDashboardLatestWork.put("previewDisplayKey", TableInfo.Column("previewDisplayKey",
        "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsDashboardLatestWork.put("previewDisplayParamsJson",
        TableInfo.Column("previewDisplayParamsJson", "TEXT", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsDashboardLatestWork.put("latestVolumeNumber", TableInfo.Column("latestVolumeNumber",
        "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsDashboardLatestWork.put("latestVolumeTitle", TableInfo.Column("latestVolumeTitle",
        "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsDashboardLatestWork.put("latestChapterId", TableInfo.Column("latestChapterId", "TEXT",
        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsDashboardLatestWork.put("latestChapterNumber",
        TableInfo.Column("latestChapterNumber", "INTEGER", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsDashboardLatestWork.put("latestChapterTitle", TableInfo.Column("latestChapterTitle",
        "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsDashboardLatestWork.put("characterCount", TableInfo.Column("characterCount", "INTEGER",
        true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsDashboardLatestWork.put("locationCount", TableInfo.Column("locationCount", "INTEGER",
        true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsDashboardLatestWork.put("artifactCount", TableInfo.Column("artifactCount", "INTEGER",
        true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsDashboardLatestWork.put("organizationCount",
        TableInfo.Column("organizationCount", "INTEGER", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsDashboardLatestWork.put("worldRuleCount", TableInfo.Column("worldRuleCount", "INTEGER",
        true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsDashboardLatestWork.put("cultureCount", TableInfo.Column("cultureCount", "INTEGER",
        true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsDashboardLatestWork.put("eventCount", TableInfo.Column("eventCount", "INTEGER", true, 0,
        null, TableInfo.CREATED_FROM_ENTITY))
    _columnsDashboardLatestWork.put("timelineCount", TableInfo.Column("timelineCount", "INTEGER",
        true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsDashboardLatestWork.put("relationshipCount",
        TableInfo.Column("relationshipCount", "INTEGER", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsDashboardLatestWork.put("locationFeatureCount",
        TableInfo.Column("locationFeatureCount", "INTEGER", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsDashboardLatestWork.put("totalEntityCount", TableInfo.Column("totalEntityCount",
        "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    // No foreign keys and no indices are expected, so any index created on this table in the file
    // makes the comparison fail.
    val _foreignKeysDashboardLatestWork: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesDashboardLatestWork: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoDashboardLatestWork: TableInfo = TableInfo("dashboard_latest_work",
        _columnsDashboardLatestWork, _foreignKeysDashboardLatestWork, _indicesDashboardLatestWork)
    val _existingDashboardLatestWork: TableInfo = read(connection, "dashboard_latest_work")
    if (!_infoDashboardLatestWork.equals(_existingDashboardLatestWork)) {
      return RoomOpenDelegate.ValidationResult(false, """
          |dashboard_latest_work(com.dratebex.telleny.feature.dashboard.database.entities.DashboardLatestActivityEntity).
          | Expected:
          |""".trimMargin() + _infoDashboardLatestWork + """
          |
           | Found:
          |""".trimMargin() + _existingDashboardLatestWork)
    }
    // story_hub_summaries is the parent table that story_hub_groups and story_hub_entity_items
    // reference. Its single-column storyId primary key is the parent key their foreign keys name.
    val _columnsStoryHubSummaries: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsStoryHubSummaries.put("storyId", TableInfo.Column("storyId", "TEXT", true, 1, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsStoryHubSummaries.put("storyTitle", TableInfo.Column("storyTitle", "TEXT", true, 0,
        null, TableInfo.CREATED_FROM_ENTITY))
    _columnsStoryHubSummaries.put("storySynopsis", TableInfo.Column("storySynopsis", "TEXT", false,
        0, null, TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysStoryHubSummaries: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesStoryHubSummaries: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoStoryHubSummaries: TableInfo = TableInfo("story_hub_summaries",
        _columnsStoryHubSummaries, _foreignKeysStoryHubSummaries, _indicesStoryHubSummaries)
    val _existingStoryHubSummaries: TableInfo = read(connection, "story_hub_summaries")
    if (!_infoStoryHubSummaries.equals(_existingStoryHubSummaries)) {
      return RoomOpenDelegate.ValidationResult(false, """
          |story_hub_summaries(com.dratebex.telleny.feature.dashboard.database.entities.StoryHubSummaryEntity).
          | Expected:
          |""".trimMargin() + _infoStoryHubSummaries + """
          |
           | Found:
          |""".trimMargin() + _existingStoryHubSummaries)
    }
    // The primary key is composite, with storyId at position 1 and entityType at position 2,
    // giving one row per (storyId, entityType) pair. Swapping those positions changes the key
    // order and produces a mismatch.
    val _columnsStoryHubGroups: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsStoryHubGroups.put("storyId", TableInfo.Column("storyId", "TEXT", true, 1, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsStoryHubGroups.put("entityType", TableInfo.Column("entityType", "TEXT", true, 2, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsStoryHubGroups.put("label", TableInfo.Column("label", "TEXT", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    // count and sortOrder are not-null INTEGER columns; the column named count is matched by name
    // like any other.
    _columnsStoryHubGroups.put("count", TableInfo.Column("count", "INTEGER", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsStoryHubGroups.put("sortOrder", TableInfo.Column("sortOrder", "INTEGER", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysStoryHubGroups: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    // The arguments are parent table, ON DELETE, ON UPDATE, child columns and parent columns.
    // Deleting a story_hub_summaries row removes its groups, while changing a parent storyId
    // leaves children untouched (NO ACTION). The file must declare exactly this action pair to
    // match.
    _foreignKeysStoryHubGroups.add(TableInfo.ForeignKey("story_hub_summaries", "CASCADE",
        "NO ACTION", listOf("storyId"), listOf("storyId")))
    val _indicesStoryHubGroups: MutableSet<TableInfo.Index> = mutableSetOf()
    // Checked by name, uniqueness, column list and order list: a non-unique ascending index on
    // storyId alone.
    _indicesStoryHubGroups.add(TableInfo.Index("index_story_hub_groups_storyId", false,
        listOf("storyId"), listOf("ASC")))
    val _infoStoryHubGroups: TableInfo = TableInfo("story_hub_groups", _columnsStoryHubGroups,
        _foreignKeysStoryHubGroups, _indicesStoryHubGroups)
    val _existingStoryHubGroups: TableInfo = read(connection, "story_hub_groups")
    if (!_infoStoryHubGroups.equals(_existingStoryHubGroups)) {
      return RoomOpenDelegate.ValidationResult(false, """
          |story_hub_groups(com.dratebex.telleny.feature.dashboard.database.entities.StoryHubGroupEntity).
          | Expected:
          |""".trimMargin() + _infoStoryHubGroups + """
          |
           | Found:
          |""".trimMargin() + _existingStoryHubGroups)
    }
    // story_hub_entity_items is keyed by (storyId, entityType, entityId) at positions 1 to 3,
    // while storyTitle, title and summary sit outside the key. updatedAtEpochMillis is the only
    // not-null timestamp, because the ISO text columns are nullable.
    val _columnsStoryHubEntityItems: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsStoryHubEntityItems.put("storyId", TableInfo.Column("storyId", "TEXT", true, 1, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsStoryHubEntityItems.put("storyTitle", TableInfo.Column("storyTitle", "TEXT", true, 0,
        null, TableInfo.CREATED_FROM_ENTITY))
    _columnsStoryHubEntityItems.put("entityType", TableInfo.Column("entityType", "TEXT", true, 2,
        null, TableInfo.CREATED_FROM_ENTITY))
    _columnsStoryHubEntityItems.put("entityId", TableInfo.Column("entityId", "TEXT", true, 3, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsStoryHubEntityItems.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsStoryHubEntityItems.put("summary", TableInfo.Column("summary", "TEXT", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsStoryHubEntityItems.put("createdAtIso", TableInfo.Column("createdAtIso", "TEXT", false,
        0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsStoryHubEntityItems.put("updatedAtIso", TableInfo.Column("updatedAtIso", "TEXT", false,
        0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsStoryHubEntityItems.put("updatedAtEpochMillis",
        TableInfo.Column("updatedAtEpochMillis", "INTEGER", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsStoryHubEntityItems.put("previewJson", TableInfo.Column("previewJson", "TEXT", false, 0,
        null, TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysStoryHubEntityItems: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    // This is the same cascade as story_hub_groups: removing a story_hub_summaries row also
    // removes the items whose storyId matches it.
    _foreignKeysStoryHubEntityItems.add(TableInfo.ForeignKey("story_hub_summaries", "CASCADE",
        "NO ACTION", listOf("storyId"), listOf("storyId")))
    val _indicesStoryHubEntityItems: MutableSet<TableInfo.Index> = mutableSetOf()
    // The two-column index lists storyId then entityType, each ASC. Both the column list and the
    // order list are compared element by element, so reversing either breaks the match.
    _indicesStoryHubEntityItems.add(TableInfo.Index("index_story_hub_entity_items_storyId_entityType", false, listOf("storyId", "entityType"), listOf("ASC", "ASC")))
    // A separate index on updatedAtEpochMillis. Its name follows the index_<table>_<column>
    // pattern the other indices use, and read returns names exactly as stored.
    _indicesStoryHubEntityItems.add(TableInfo.Index("index_story_hub_entity_items_updatedAtEpochMillis", false, listOf("updatedAtEpochMillis"), listOf("ASC")))
    val _infoStoryHubEntityItems: TableInfo = TableInfo("story_hub_entity_items",
        _columnsStoryHubEntityItems, _foreignKeysStoryHubEntityItems, _indicesStoryHubEntityItems)
    // The comparison looks at one table at a time: a foreign key is matched only by its declared
    // parent name, actions and columns, not by checking the parent's live schema.
    val _existingStoryHubEntityItems: TableInfo = read(connection, "story_hub_entity_items")
    if (!_infoStoryHubEntityItems.equals(_existingStoryHubEntityItems)) {
      return RoomOpenDelegate.ValidationResult(false, """
          |story_hub_entity_items(com.dratebex.telleny.feature.dashboard.database.entities.StoryHubEntityItemEntity).
          | Expected:
          |""".trimMargin() + _infoStoryHubEntityItems + """
          |
           | Found:
          |""".trimMargin() + _existingStoryHubEntityItems)
    }
    // story_hub_settings has one row per storyId. narrativeJson is required while propertiesJson
    // may be NULL. No foreign key links it to story_hub_summaries, so that table's cascades do not
    // remove these rows.
    val _columnsStoryHubSettings: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsStoryHubSettings.put("storyId", TableInfo.Column("storyId", "TEXT", true, 1, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsStoryHubSettings.put("storyTitle", TableInfo.Column("storyTitle", "TEXT", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsStoryHubSettings.put("storySynopsis", TableInfo.Column("storySynopsis", "TEXT", false,
        0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsStoryHubSettings.put("narrativeJson", TableInfo.Column("narrativeJson", "TEXT", true, 0,
        null, TableInfo.CREATED_FROM_ENTITY))
    _columnsStoryHubSettings.put("propertiesJson", TableInfo.Column("propertiesJson", "TEXT", false,
        0, null, TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysStoryHubSettings: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesStoryHubSettings: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoStoryHubSettings: TableInfo = TableInfo("story_hub_settings", _columnsStoryHubSettings,
        _foreignKeysStoryHubSettings, _indicesStoryHubSettings)
    val _existingStoryHubSettings: TableInfo = read(connection, "story_hub_settings")
    if (!_infoStoryHubSettings.equals(_existingStoryHubSettings)) {
      return RoomOpenDelegate.ValidationResult(false, """
          |story_hub_settings(com.dratebex.telleny.feature.dashboard.database.entities.StoryHubSettingsEntity).
          | Expected:
          |""".trimMargin() + _infoStoryHubSettings + """
          |
           | Found:
          |""".trimMargin() + _existingStoryHubSettings)
    }
    // story_hub_entity_details has the same key as story_hub_entity_items (storyId, entityType and
    // entityId at positions 1 to 3) and no foreign key of its own. It is the parent that
    // story_hub_entity_detail_properties points to.
    val _columnsStoryHubEntityDetails: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsStoryHubEntityDetails.put("storyId", TableInfo.Column("storyId", "TEXT", true, 1, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsStoryHubEntityDetails.put("storyTitle", TableInfo.Column("storyTitle", "TEXT", true, 0,
        null, TableInfo.CREATED_FROM_ENTITY))
    _columnsStoryHubEntityDetails.put("entityType", TableInfo.Column("entityType", "TEXT", true, 2,
        null, TableInfo.CREATED_FROM_ENTITY))
    _columnsStoryHubEntityDetails.put("entityId", TableInfo.Column("entityId", "TEXT", true, 3, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsStoryHubEntityDetails.put("displayTitle", TableInfo.Column("displayTitle", "TEXT", true,
        0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsStoryHubEntityDetails.put("summary", TableInfo.Column("summary", "TEXT", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsStoryHubEntityDetails.put("createdAtIso", TableInfo.Column("createdAtIso", "TEXT",
        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsStoryHubEntityDetails.put("updatedAtIso", TableInfo.Column("updatedAtIso", "TEXT",
        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsStoryHubEntityDetails.put("updatedAtEpochMillis",
        TableInfo.Column("updatedAtEpochMillis", "INTEGER", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysStoryHubEntityDetails: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesStoryHubEntityDetails: MutableSet<TableInfo.Index> = mutableSetOf()
    // The index layout matches story_hub_entity_items: a composite (storyId, entityType) index and
    // a single updatedAtEpochMillis index, with names that differ only by table name.
    _indicesStoryHubEntityDetails.add(TableInfo.Index("index_story_hub_entity_details_storyId_entityType", false, listOf("storyId", "entityType"), listOf("ASC", "ASC")))
    _indicesStoryHubEntityDetails.add(TableInfo.Index("index_story_hub_entity_details_updatedAtEpochMillis", false, listOf("updatedAtEpochMillis"), listOf("ASC")))
    val _infoStoryHubEntityDetails: TableInfo = TableInfo("story_hub_entity_details",
        _columnsStoryHubEntityDetails, _foreignKeysStoryHubEntityDetails,
        _indicesStoryHubEntityDetails)
    val _existingStoryHubEntityDetails: TableInfo = read(connection, "story_hub_entity_details")
    if (!_infoStoryHubEntityDetails.equals(_existingStoryHubEntityDetails)) {
      return RoomOpenDelegate.ValidationResult(false, """
          |story_hub_entity_details(com.dratebex.telleny.feature.dashboard.database.entities.StoryHubEntityDetailEntity).
          | Expected:
          |""".trimMargin() + _infoStoryHubEntityDetails + """
          |
           | Found:
          |""".trimMargin() + _existingStoryHubEntityDetails)
    }
    // The key adds propertyKey at position 4 to the three columns of the parent key, so there is
    // one row per property of each detail entity. section, label and value are required text, and
    // valueRefJson is optional.
    val _columnsStoryHubEntityDetailProperties: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsStoryHubEntityDetailProperties.put("storyId", TableInfo.Column("storyId", "TEXT", true, 1,
        null, TableInfo.CREATED_FROM_ENTITY))
    _columnsStoryHubEntityDetailProperties.put("entityType", TableInfo.Column("entityType", "TEXT",
        true, 2, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsStoryHubEntityDetailProperties.put("entityId", TableInfo.Column("entityId", "TEXT", true,
        3, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsStoryHubEntityDetailProperties.put("propertyKey", TableInfo.Column("propertyKey", "TEXT",
        true, 4, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsStoryHubEntityDetailProperties.put("section", TableInfo.Column("section", "TEXT", true,
        0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsStoryHubEntityDetailProperties.put("label", TableInfo.Column("label", "TEXT", true, 0,
        null, TableInfo.CREATED_FROM_ENTITY))
    _columnsStoryHubEntityDetailProperties.put("value", TableInfo.Column("value", "TEXT", true, 0,
        null, TableInfo.CREATED_FROM_ENTITY))
    _columnsStoryHubEntityDetailProperties.put("valueRefJson", TableInfo.Column("valueRefJson",
        "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsStoryHubEntityDetailProperties.put("sortOrder", TableInfo.Column("sortOrder", "INTEGER",
        true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysStoryHubEntityDetailProperties: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    // A three-column foreign key: child and parent columns pair by list position, so storyId goes
    // to storyId, entityType to entityType and entityId to entityId. Together they name the full
    // composite primary key of story_hub_entity_details, and SQLite accepts a primary or unique
    // key as the parent key. Deleting a detail row cascades to its properties, while updates take
    // NO ACTION.
    _foreignKeysStoryHubEntityDetailProperties.add(TableInfo.ForeignKey("story_hub_entity_details",
        "CASCADE", "NO ACTION", listOf("storyId", "entityType", "entityId"),
        listOf("storyId", "entityType", "entityId")))
    val _indicesStoryHubEntityDetailProperties: MutableSet<TableInfo.Index> = mutableSetOf()
    // An index on the three foreign-key columns, in the same order as the key, each ascending.
    _indicesStoryHubEntityDetailProperties.add(TableInfo.Index("index_story_hub_entity_detail_properties_storyId_entityType_entityId", false, listOf("storyId", "entityType", "entityId"), listOf("ASC", "ASC", "ASC")))
    val _infoStoryHubEntityDetailProperties: TableInfo = TableInfo("story_hub_entity_detail_properties", _columnsStoryHubEntityDetailProperties, _foreignKeysStoryHubEntityDetailProperties, _indicesStoryHubEntityDetailProperties)
    val _existingStoryHubEntityDetailProperties: TableInfo = read(connection,
        "story_hub_entity_detail_properties")
    if (!_infoStoryHubEntityDetailProperties.equals(_existingStoryHubEntityDetailProperties)) {
      return RoomOpenDelegate.ValidationResult(false, """
          |story_hub_entity_detail_properties(com.dratebex.telleny.feature.dashboard.database.entities.StoryHubEntityDetailPropertyEntity).
          | Expected:
          |""".trimMargin() + _infoStoryHubEntityDetailProperties + """
          |
           | Found:
          |""".trimMargin() + _existingStoryHubEntityDetailProperties)
    }
    // Unlike story_hub_entity_detail_properties, this table declares no foreign key, so audit rows
    // stay when a detail row is deleted; only an index on the three entity columns is expected.
    val _columnsStoryHubEntityAuditEvents: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsStoryHubEntityAuditEvents.put("storyId", TableInfo.Column("storyId", "TEXT", true, 1,
        null, TableInfo.CREATED_FROM_ENTITY))
    _columnsStoryHubEntityAuditEvents.put("entityType", TableInfo.Column("entityType", "TEXT", true,
        2, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsStoryHubEntityAuditEvents.put("entityId", TableInfo.Column("entityId", "TEXT", true, 3,
        null, TableInfo.CREATED_FROM_ENTITY))
    // eventType is put into the map before eventAt, yet it holds key position 5 and eventAt holds
    // 4. The map is compared by name, so only the positions count, and the key order is storyId,
    // entityType, entityId, eventAt, eventType.
    _columnsStoryHubEntityAuditEvents.put("eventType", TableInfo.Column("eventType", "TEXT", true, 5,
        null, TableInfo.CREATED_FROM_ENTITY))
    _columnsStoryHubEntityAuditEvents.put("eventAt", TableInfo.Column("eventAt", "TEXT", true, 4,
        null, TableInfo.CREATED_FROM_ENTITY))
    _columnsStoryHubEntityAuditEvents.put("description", TableInfo.Column("description", "TEXT", true,
        0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsStoryHubEntityAuditEvents.put("sortOrder", TableInfo.Column("sortOrder", "INTEGER", true,
        0, null, TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysStoryHubEntityAuditEvents: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesStoryHubEntityAuditEvents: MutableSet<TableInfo.Index> = mutableSetOf()
    _indicesStoryHubEntityAuditEvents.add(TableInfo.Index("index_story_hub_entity_audit_events_storyId_entityType_entityId", false, listOf("storyId", "entityType", "entityId"), listOf("ASC", "ASC", "ASC")))
    val _infoStoryHubEntityAuditEvents: TableInfo = TableInfo("story_hub_entity_audit_events",
        _columnsStoryHubEntityAuditEvents, _foreignKeysStoryHubEntityAuditEvents,
        _indicesStoryHubEntityAuditEvents)
    val _existingStoryHubEntityAuditEvents: TableInfo = read(connection,
        "story_hub_entity_audit_events")
    if (!_infoStoryHubEntityAuditEvents.equals(_existingStoryHubEntityAuditEvents)) {
      return RoomOpenDelegate.ValidationResult(false, """
          |story_hub_entity_audit_events(com.dratebex.telleny.feature.dashboard.database.entities.StoryHubEntityAuditEventEntity).
          | Expected:
          |""".trimMargin() + _infoStoryHubEntityAuditEvents + """
          |
           | Found:
          |""".trimMargin() + _existingStoryHubEntityAuditEvents)
    }
    // story_hub_reference_options uses columns named type, id and name. Its key is (storyId, type,
    // id) at positions 1 to 3, and it also expects a separate index on storyId alone.
    val _columnsStoryHubReferenceOptions: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsStoryHubReferenceOptions.put("storyId", TableInfo.Column("storyId", "TEXT", true, 1, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsStoryHubReferenceOptions.put("type", TableInfo.Column("type", "TEXT", true, 2, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsStoryHubReferenceOptions.put("id", TableInfo.Column("id", "TEXT", true, 3, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsStoryHubReferenceOptions.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysStoryHubReferenceOptions: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesStoryHubReferenceOptions: MutableSet<TableInfo.Index> = mutableSetOf()
    _indicesStoryHubReferenceOptions.add(TableInfo.Index("index_story_hub_reference_options_storyId", false, listOf("storyId"), listOf("ASC")))
    val _infoStoryHubReferenceOptions: TableInfo = TableInfo("story_hub_reference_options",
        _columnsStoryHubReferenceOptions, _foreignKeysStoryHubReferenceOptions,
        _indicesStoryHubReferenceOptions)
    val _existingStoryHubReferenceOptions: TableInfo = read(connection,
        "story_hub_reference_options")
    if (!_infoStoryHubReferenceOptions.equals(_existingStoryHubReferenceOptions)) {
      return RoomOpenDelegate.ValidationResult(false, """
          |story_hub_reference_options(com.dratebex.telleny.feature.dashboard.database.entities.StoryHubReferenceOptionEntity).
          | Expected:
          |""".trimMargin() + _infoStoryHubReferenceOptions + """
          |
           | Found:
          |""".trimMargin() + _existingStoryHubReferenceOptions)
    }
    // world_map_positions stores one x/y pair per (storyId, lens, scopeNodeId, nodeId), the
    // four-part key in that order. For example, the same nodeId under two different lens values
    // gives two rows, one per lens.
    val _columnsWorldMapPositions: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsWorldMapPositions.put("storyId", TableInfo.Column("storyId", "TEXT", true, 1, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsWorldMapPositions.put("lens", TableInfo.Column("lens", "TEXT", true, 2, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsWorldMapPositions.put("scopeNodeId", TableInfo.Column("scopeNodeId", "TEXT", true, 3,
        null, TableInfo.CREATED_FROM_ENTITY))
    _columnsWorldMapPositions.put("nodeId", TableInfo.Column("nodeId", "TEXT", true, 4, null,
        TableInfo.CREATED_FROM_ENTITY))
    // x and y are not-null REAL columns; an INTEGER or untyped column in the file would not match
    // this type.
    _columnsWorldMapPositions.put("x", TableInfo.Column("x", "REAL", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsWorldMapPositions.put("y", TableInfo.Column("y", "REAL", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysWorldMapPositions: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesWorldMapPositions: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoWorldMapPositions: TableInfo = TableInfo("world_map_positions",
        _columnsWorldMapPositions, _foreignKeysWorldMapPositions, _indicesWorldMapPositions)
    val _existingWorldMapPositions: TableInfo = read(connection, "world_map_positions")
    if (!_infoWorldMapPositions.equals(_existingWorldMapPositions)) {
      return RoomOpenDelegate.ValidationResult(false, """
          |world_map_positions(com.dratebex.telleny.feature.dashboard.database.entities.WorldMapPositionEntity).
          | Expected:
          |""".trimMargin() + _infoWorldMapPositions + """
          |
           | Found:
          |""".trimMargin() + _existingWorldMapPositions)
    }
    // world_map_camera holds scale and offsets for each (storyId, lens, scopeNodeId). That is the
    // key of world_map_positions without nodeId, so there is one camera per scope rather than one
    // per node.
    val _columnsWorldMapCamera: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsWorldMapCamera.put("storyId", TableInfo.Column("storyId", "TEXT", true, 1, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsWorldMapCamera.put("lens", TableInfo.Column("lens", "TEXT", true, 2, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsWorldMapCamera.put("scopeNodeId", TableInfo.Column("scopeNodeId", "TEXT", true, 3, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsWorldMapCamera.put("scale", TableInfo.Column("scale", "REAL", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsWorldMapCamera.put("offsetX", TableInfo.Column("offsetX", "REAL", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsWorldMapCamera.put("offsetY", TableInfo.Column("offsetY", "REAL", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    // Empty sets again: no foreign key ties the camera to world_map_positions, even though the two
    // tables share key columns.
    val _foreignKeysWorldMapCamera: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesWorldMapCamera: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoWorldMapCamera: TableInfo = TableInfo("world_map_camera", _columnsWorldMapCamera,
        _foreignKeysWorldMapCamera, _indicesWorldMapCamera)
    val _existingWorldMapCamera: TableInfo = read(connection, "world_map_camera")
    if (!_infoWorldMapCamera.equals(_existingWorldMapCamera)) {
      return RoomOpenDelegate.ValidationResult(false, """
          |world_map_camera(com.dratebex.telleny.feature.dashboard.database.entities.WorldMapCameraEntity).
          | Expected:
          |""".trimMargin() + _infoWorldMapCamera + """
          |
           | Found:
          |""".trimMargin() + _existingWorldMapCamera)
    }
    // world_map_prefs has one row per storyId. Every column is not-null, so each preference must
    // be stored with a value for rows to be written.
    val _columnsWorldMapPrefs: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsWorldMapPrefs.put("storyId", TableInfo.Column("storyId", "TEXT", true, 1, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsWorldMapPrefs.put("styleKey", TableInfo.Column("styleKey", "TEXT", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    // showGrid, showMinimap and navigatorCollapsed are checked only as not-null INTEGER columns;
    // nothing here limits the values they hold.
    _columnsWorldMapPrefs.put("showGrid", TableInfo.Column("showGrid", "INTEGER", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsWorldMapPrefs.put("lastVisitEpochMillis",
        TableInfo.Column("lastVisitEpochMillis", "INTEGER", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsWorldMapPrefs.put("showMinimap", TableInfo.Column("showMinimap", "INTEGER", true, 0,
        null, TableInfo.CREATED_FROM_ENTITY))
    _columnsWorldMapPrefs.put("lens", TableInfo.Column("lens", "TEXT", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    // activeNodeTypes, activeEdgeCategories, collapsedContainerIds and inspectorDecksFolded are
    // single TEXT columns; the check sees only type and nullability, not the format of the text.
    _columnsWorldMapPrefs.put("activeNodeTypes", TableInfo.Column("activeNodeTypes", "TEXT", true,
        0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsWorldMapPrefs.put("activeEdgeCategories",
        TableInfo.Column("activeEdgeCategories", "TEXT", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsWorldMapPrefs.put("collapsedContainerIds",
        TableInfo.Column("collapsedContainerIds", "TEXT", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsWorldMapPrefs.put("edgeDensity", TableInfo.Column("edgeDensity", "TEXT", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsWorldMapPrefs.put("edgeRouting", TableInfo.Column("edgeRouting", "TEXT", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsWorldMapPrefs.put("edgeReach", TableInfo.Column("edgeReach", "TEXT", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsWorldMapPrefs.put("railPinned", TableInfo.Column("railPinned", "TEXT", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsWorldMapPrefs.put("inspectorDecksFolded",
        TableInfo.Column("inspectorDecksFolded", "TEXT", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    // inspectorSeam is the one REAL column in this table; the remaining settings are TEXT or
    // INTEGER.
    _columnsWorldMapPrefs.put("inspectorSeam", TableInfo.Column("inspectorSeam", "REAL", true, 0,
        null, TableInfo.CREATED_FROM_ENTITY))
    _columnsWorldMapPrefs.put("navigatorTab", TableInfo.Column("navigatorTab", "TEXT", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsWorldMapPrefs.put("navigatorCollapsed",
        TableInfo.Column("navigatorCollapsed", "INTEGER", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysWorldMapPrefs: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesWorldMapPrefs: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoWorldMapPrefs: TableInfo = TableInfo("world_map_prefs", _columnsWorldMapPrefs,
        _foreignKeysWorldMapPrefs, _indicesWorldMapPrefs)
    val _existingWorldMapPrefs: TableInfo = read(connection, "world_map_prefs")
    if (!_infoWorldMapPrefs.equals(_existingWorldMapPrefs)) {
      return RoomOpenDelegate.ValidationResult(false, """
          |world_map_prefs(com.dratebex.telleny.feature.dashboard.database.entities.WorldMapPrefsEntity).
          | Expected:
          |""".trimMargin() + _infoWorldMapPrefs + """
          |
           | Found:
          |""".trimMargin() + _existingWorldMapPrefs)
    }
    // world_map_bookmarks is keyed by an INTEGER id rather than by storyId, so a story can have
    // many bookmarks. storyId is an ordinary not-null column with no index or foreign key.
    val _columnsWorldMapBookmarks: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsWorldMapBookmarks.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsWorldMapBookmarks.put("storyId", TableInfo.Column("storyId", "TEXT", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsWorldMapBookmarks.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsWorldMapBookmarks.put("scale", TableInfo.Column("scale", "REAL", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsWorldMapBookmarks.put("offsetX", TableInfo.Column("offsetX", "REAL", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsWorldMapBookmarks.put("offsetY", TableInfo.Column("offsetY", "REAL", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysWorldMapBookmarks: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesWorldMapBookmarks: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoWorldMapBookmarks: TableInfo = TableInfo("world_map_bookmarks",
        _columnsWorldMapBookmarks, _foreignKeysWorldMapBookmarks, _indicesWorldMapBookmarks)
    val _existingWorldMapBookmarks: TableInfo = read(connection, "world_map_bookmarks")
    if (!_infoWorldMapBookmarks.equals(_existingWorldMapBookmarks)) {
      return RoomOpenDelegate.ValidationResult(false, """
          |world_map_bookmarks(com.dratebex.telleny.feature.dashboard.database.entities.WorldMapBookmarkEntity).
          | Expected:
          |""".trimMargin() + _infoWorldMapBookmarks + """
          |
           | Found:
          |""".trimMargin() + _existingWorldMapBookmarks)
    }
    // world_map_annotations has the same shape as world_map_bookmarks: an INTEGER id key, storyId
    // and lens as ordinary columns, and a REAL x/y position for each text.
    val _columnsWorldMapAnnotations: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsWorldMapAnnotations.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsWorldMapAnnotations.put("storyId", TableInfo.Column("storyId", "TEXT", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsWorldMapAnnotations.put("lens", TableInfo.Column("lens", "TEXT", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsWorldMapAnnotations.put("text", TableInfo.Column("text", "TEXT", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsWorldMapAnnotations.put("x", TableInfo.Column("x", "REAL", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsWorldMapAnnotations.put("y", TableInfo.Column("y", "REAL", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysWorldMapAnnotations: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesWorldMapAnnotations: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoWorldMapAnnotations: TableInfo = TableInfo("world_map_annotations",
        _columnsWorldMapAnnotations, _foreignKeysWorldMapAnnotations, _indicesWorldMapAnnotations)
    val _existingWorldMapAnnotations: TableInfo = read(connection, "world_map_annotations")
    if (!_infoWorldMapAnnotations.equals(_existingWorldMapAnnotations)) {
      return RoomOpenDelegate.ValidationResult(false, """
          |world_map_annotations(com.dratebex.telleny.feature.dashboard.database.entities.WorldMapAnnotationEntity).
          | Expected:
          |""".trimMargin() + _infoWorldMapAnnotations + """
          |
           | Found:
          |""".trimMargin() + _existingWorldMapAnnotations)
    }
    // publication_chapter_texts is the only table keyed neither by a story nor by a numeric id:
    // the TEXT column sha256 is its primary key, and no column links a row to a story.
    val _columnsPublicationChapterTexts: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsPublicationChapterTexts.put("sha256", TableInfo.Column("sha256", "TEXT", true, 1, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsPublicationChapterTexts.put("markdown", TableInfo.Column("markdown", "TEXT", true, 0,
        null, TableInfo.CREATED_FROM_ENTITY))
    _columnsPublicationChapterTexts.put("lastReadAtEpochMillis",
        TableInfo.Column("lastReadAtEpochMillis", "INTEGER", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysPublicationChapterTexts: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesPublicationChapterTexts: MutableSet<TableInfo.Index> = mutableSetOf()
    // An ascending index on lastReadAtEpochMillis, the table's only index.
    _indicesPublicationChapterTexts.add(TableInfo.Index("index_publication_chapter_texts_lastReadAtEpochMillis", false, listOf("lastReadAtEpochMillis"), listOf("ASC")))
    val _infoPublicationChapterTexts: TableInfo = TableInfo("publication_chapter_texts",
        _columnsPublicationChapterTexts, _foreignKeysPublicationChapterTexts,
        _indicesPublicationChapterTexts)
    // This is the last table read; reaching it means the fifteen earlier tables all matched.
    val _existingPublicationChapterTexts: TableInfo = read(connection, "publication_chapter_texts")
    if (!_infoPublicationChapterTexts.equals(_existingPublicationChapterTexts)) {
      return RoomOpenDelegate.ValidationResult(false, """
          |publication_chapter_texts(com.dratebex.telleny.feature.dashboard.database.entities.PublicationChapterTextEntity).
          | Expected:
          |""".trimMargin() + _infoPublicationChapterTexts + """
          |
           | Found:
          |""".trimMargin() + _existingPublicationChapterTexts)
    }
    // Reached only when every equals above held; the null message means there is no mismatch to
    // report.
    return RoomOpenDelegate.ValidationResult(true, null)
  }
}
