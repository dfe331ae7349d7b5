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
import androidx.room3.util.dropFtsSyncTriggers
import androidx.sqlite.SQLite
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
    database.internalInitInvalidationTracker(connection)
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

}
