/*
 * Implements StoryHubCacheDao as a per-story cache spread over eight Room tables, and every query
 * and key begins with storyId. The constructor builds one upsert adapter per entity from the
 * insert and update adapters beside this file; each pairs a plain INSERT with an UPDATE whose
 * WHERE clause names that table's primary-key columns. Read methods run the query helpers beside
 * this file, which find columns by name. Writes run through performSuspending as non-read-only
 * transactions, reads run read-only without a transaction, and every prepared statement is closed
 * in a finally block.
 * The first commit's StoryHubCacheDao_Impl.kt beside this file is another version, generated for
 * other tables (productionId, stage, scene counts); it stays out of the build and this one is built.
 */
package com.dratebex.telleny.feature.dashboard.database.dao

import androidx.room3.EntityUpsertAdapter
import androidx.room3.RoomDatabase
import androidx.room3.util.appendPlaceholders
import androidx.room3.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.dratebex.telleny.feature.dashboard.database.dao.clearEntityItems as clearEntityItemsStatement
import com.dratebex.telleny.feature.dashboard.database.dao.clearReferenceOptions as clearReferenceOptionsStatement
import com.dratebex.telleny.feature.dashboard.database.dao.clearSettings as clearSettingsStatement
import com.dratebex.telleny.feature.dashboard.database.dao.deleteDetail as deleteDetailStatement
import com.dratebex.telleny.feature.dashboard.database.dao.deleteEntityItem as deleteEntityItemStatement
import com.dratebex.telleny.feature.dashboard.database.dao.deleteEntityItems as deleteEntityItemsStatement
import com.dratebex.telleny.feature.dashboard.database.dao.getAllEntityItems as getAllEntityItemsQuery
import com.dratebex.telleny.feature.dashboard.database.dao.getAuditEvents as getAuditEventsQuery
import com.dratebex.telleny.feature.dashboard.database.dao.getDetail as getDetailQuery
import com.dratebex.telleny.feature.dashboard.database.dao.getDetailProperties as getDetailPropertiesQuery
import com.dratebex.telleny.feature.dashboard.database.dao.getEntityItems as getEntityItemsQuery
import com.dratebex.telleny.feature.dashboard.database.dao.getGroups as getGroupsQuery
import com.dratebex.telleny.feature.dashboard.database.entities.StoryHubEntityAuditEventEntity
import com.dratebex.telleny.feature.dashboard.database.entities.StoryHubEntityDetailEntity
import com.dratebex.telleny.feature.dashboard.database.entities.StoryHubEntityDetailPropertyEntity
import com.dratebex.telleny.feature.dashboard.database.entities.StoryHubEntityItemEntity
import com.dratebex.telleny.feature.dashboard.database.entities.StoryHubGroupEntity
import com.dratebex.telleny.feature.dashboard.database.entities.StoryHubReferenceOptionEntity
import com.dratebex.telleny.feature.dashboard.database.entities.StoryHubSettingsEntity
import com.dratebex.telleny.feature.dashboard.database.entities.StoryHubSummaryEntity
import kotlin.reflect.KClass

/**
 * TellenyStoryDatabase_Impl builds this class lazily by this exact name, passing itself as the
 * RoomDatabase, and reads getRequiredColumnConverters from its companion, so renaming the class or
 * dropping that companion function breaks the database class. The suppressed LocalVariableName
 * warning covers the underscore-prefixed locals and parameters used throughout.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class StoryHubCacheDao_Impl(
  __db: RoomDatabase,
) : StoryHubCacheDao {
  /**
   * The one database handle that every method passes to performSuspending. All connections and
   * transactions used here come from it.
   */
  private val __db: RoomDatabase

  /**
   * One upsert adapter per cached table, each built once in init and reused by every call; none
   * holds per-call state, since each upsert receives the connection it should write on.
   */
  private val __upsertAdapterOfStoryHubSummaryEntity: EntityUpsertAdapter<StoryHubSummaryEntity>

  private val __upsertAdapterOfStoryHubGroupEntity: EntityUpsertAdapter<StoryHubGroupEntity>

  private val __upsertAdapterOfStoryHubEntityItemEntity:
      EntityUpsertAdapter<StoryHubEntityItemEntity>

  private val __upsertAdapterOfStoryHubSettingsEntity: EntityUpsertAdapter<StoryHubSettingsEntity>

  private val __upsertAdapterOfStoryHubEntityDetailEntity:
      EntityUpsertAdapter<StoryHubEntityDetailEntity>

  private val __upsertAdapterOfStoryHubEntityDetailPropertyEntity:
      EntityUpsertAdapter<StoryHubEntityDetailPropertyEntity>

  private val __upsertAdapterOfStoryHubEntityAuditEventEntity:
      EntityUpsertAdapter<StoryHubEntityAuditEventEntity>

  private val __upsertAdapterOfStoryHubReferenceOptionEntity:
      EntityUpsertAdapter<StoryHubReferenceOptionEntity>

  /**
   * EntityUpsertAdapter runs the INSERT first and, when it hits the primary key, the UPDATE with
   * the same entity.
   */
  init {
    this.__db = __db
    // Each pair must name the same table, because the upsert falls back from the first adapter to
    // the second for the very same entity.
    this.__upsertAdapterOfStoryHubSummaryEntity = EntityUpsertAdapter<StoryHubSummaryEntity>(
        StoryHubSummaryInsertAdapter(), StoryHubSummaryUpdateAdapter())
    this.__upsertAdapterOfStoryHubGroupEntity = EntityUpsertAdapter<StoryHubGroupEntity>(
        StoryHubGroupInsertAdapter(), StoryHubGroupUpdateAdapter())
    this.__upsertAdapterOfStoryHubEntityItemEntity = EntityUpsertAdapter<StoryHubEntityItemEntity>(
        StoryHubEntityItemInsertAdapter(), StoryHubEntityItemUpdateAdapter())
    this.__upsertAdapterOfStoryHubSettingsEntity = EntityUpsertAdapter<StoryHubSettingsEntity>(
        StoryHubSettingsInsertAdapter(), StoryHubSettingsUpdateAdapter())
    this.__upsertAdapterOfStoryHubEntityDetailEntity = EntityUpsertAdapter<StoryHubEntityDetailEntity>(
        StoryHubEntityDetailInsertAdapter(), StoryHubEntityDetailUpdateAdapter())
    this.__upsertAdapterOfStoryHubEntityDetailPropertyEntity =
        EntityUpsertAdapter<StoryHubEntityDetailPropertyEntity>(
        StoryHubEntityDetailPropertyInsertAdapter(), StoryHubEntityDetailPropertyUpdateAdapter())
    this.__upsertAdapterOfStoryHubEntityAuditEventEntity =
        EntityUpsertAdapter<StoryHubEntityAuditEventEntity>(
        StoryHubEntityAuditEventInsertAdapter(), StoryHubEntityAuditEventUpdateAdapter())
    this.__upsertAdapterOfStoryHubReferenceOptionEntity =
        EntityUpsertAdapter<StoryHubReferenceOptionEntity>(
        StoryHubReferenceOptionInsertAdapter(), StoryHubReferenceOptionUpdateAdapter())
  }

  /**
   * Each upsert runs with read-only false and transaction true, so the INSERT-then-UPDATE fallback
   * happens inside one transaction on a writable connection.
   */
  public override suspend fun upsertSummary(summary: StoryHubSummaryEntity) {
    return performSuspending(__db, false, true) { _connection ->
      __upsertAdapterOfStoryHubSummaryEntity.upsert(_connection, summary)
    }
  }

  /**
   * The whole list goes through the adapter inside one transaction, so if any element fails, the
   * rollback leaves none of the list written.
   */
  public override suspend fun upsertGroups(groups: List<StoryHubGroupEntity>) {
    return performSuspending(__db, false, true) { _connection ->
      __upsertAdapterOfStoryHubGroupEntity.upsert(_connection, groups)
    }
  }

  public override suspend fun upsertEntityItems(items: List<StoryHubEntityItemEntity>) {
    return performSuspending(__db, false, true) { _connection ->
      __upsertAdapterOfStoryHubEntityItemEntity.upsert(_connection, items)
    }
  }

  public override suspend fun upsertSettings(settings: StoryHubSettingsEntity) {
    return performSuspending(__db, false, true) { _connection ->
      __upsertAdapterOfStoryHubSettingsEntity.upsert(_connection, settings)
    }
  }

  public override suspend fun upsertDetail(detail: StoryHubEntityDetailEntity) {
    return performSuspending(__db, false, true) { _connection ->
      __upsertAdapterOfStoryHubEntityDetailEntity.upsert(_connection, detail)
    }
  }

  public override suspend fun upsertDetailProperties(properties: List<StoryHubEntityDetailPropertyEntity>) {
    return performSuspending(__db, false, true) { _connection ->
      __upsertAdapterOfStoryHubEntityDetailPropertyEntity.upsert(_connection, properties)
    }
  }

  public override suspend fun upsertAuditEvents(events: List<StoryHubEntityAuditEventEntity>) {
    return performSuspending(__db, false, true) { _connection ->
      __upsertAdapterOfStoryHubEntityAuditEventEntity.upsert(_connection, events)
    }
  }

  public override suspend fun upsertReferenceOptions(options: List<StoryHubReferenceOptionEntity>) {
    return performSuspending(__db, false, true) { _connection ->
      __upsertAdapterOfStoryHubReferenceOptionEntity.upsert(_connection, options)
    }
  }

  /**
   * The WHERE clause plus LIMIT 1 yields at most one row, and the nullable return type allows for
   * a story that has no cached summary yet.
   */
  public override suspend fun getSummary(storyId: String): StoryHubSummaryEntity? {
    val _sql: String = "SELECT * FROM story_hub_summaries WHERE storyId = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      summaryQuery(_connection, _sql, storyId)
    }
  }

  public override suspend fun getGroups(storyId: String): List<StoryHubGroupEntity> {
    // Groups come back in ascending sortOrder, so callers get the display order without sorting
    // again; equal sortOrder values have no defined order.
    val _sql: String = "SELECT * FROM story_hub_groups WHERE storyId = ? ORDER BY sortOrder ASC"
    return performSuspending(__db, true, false) { _connection ->
      getGroupsQuery(_connection, _sql, storyId)
    }
  }

  public override suspend fun getEntityItems(storyId: String, entityType: String):
      List<StoryHubEntityItemEntity> {
    // trimMargin drops the blank first and last lines and everything up to each '|', leaving
    // newlines and indentation that SQLite reads as plain whitespace. The two ? bind storyId
    // first, then entityType, and rows are newest first with ties broken by title.
    val _sql: String = """
        |
        |        SELECT * FROM story_hub_entity_items
        |        WHERE storyId = ? AND entityType = ?
        |        ORDER BY updatedAtEpochMillis DESC, title ASC
        |        
        """.trimMargin()
    return performSuspending(__db, true, false) { _connection ->
      getEntityItemsQuery(_connection, _sql, storyId, entityType)
    }
  }

  public override suspend fun getAllEntityItems(storyId: String): List<StoryHubEntityItemEntity> {
    val _sql: String = """
        |
        |        SELECT * FROM story_hub_entity_items
        |        WHERE storyId = ?
        |        ORDER BY updatedAtEpochMillis DESC, title ASC
        |        
        """.trimMargin()
    // getAllEntityItemsQuery runs here, before any connection exists, and what it returns is
    // passed straight in as the block that performSuspending invokes with the connection.
    return performSuspending(__db, true, false, getAllEntityItemsQuery(_sql, storyId))
  }

  public override suspend fun getSettings(storyId: String): StoryHubSettingsEntity? {
    val _sql: String = "SELECT * FROM story_hub_settings WHERE storyId = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      settingsQuery(_connection, _sql, storyId)
    }
  }

  public override suspend fun getDetail(
    storyId: String,
    entityType: String,
    entityId: String,
  ): StoryHubEntityDetailEntity? {
    // A detail is found by the three-part key storyId, entityType, entityId, and the arguments
    // must reach the helper in that order to match the placeholders.
    val _sql: String = "SELECT * FROM story_hub_entity_details WHERE storyId = ? AND entityType = ? AND entityId = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      getDetailQuery(_connection, _sql, storyId, entityType, entityId)
    }
  }

  public override suspend fun getDetailProperties(
    storyId: String,
    entityType: String,
    entityId: String,
  ): List<StoryHubEntityDetailPropertyEntity> {
    val _sql: String = """
        |
        |        SELECT * FROM story_hub_entity_detail_properties
        |        WHERE storyId = ? AND entityType = ? AND entityId = ?
        |        ORDER BY sortOrder ASC
        |        
        """.trimMargin()
    return performSuspending(__db, true, false) { _connection ->
      getDetailPropertiesQuery(_connection, _sql, storyId, entityType, entityId)
    }
  }

  public override suspend fun getAuditEvents(
    storyId: String,
    entityType: String,
    entityId: String,
  ): List<StoryHubEntityAuditEventEntity> {
    val _sql: String = """
        |
        |        SELECT * FROM story_hub_entity_audit_events
        |        WHERE storyId = ? AND entityType = ? AND entityId = ?
        |        ORDER BY sortOrder ASC
        |        
        """.trimMargin()
    // As with getAllEntityItems, the helper is called eagerly and its return value becomes the
    // block, so the SQL string and keys are captured before the read starts.
    return performSuspending(__db, true, false, getAuditEventsQuery(_sql, storyId, entityType, entityId))
  }

  public override suspend fun getReferenceOptions(storyId: String, types: List<String>):
      List<StoryHubReferenceOptionEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    // This part ends exactly at "type IN (", so the placeholders appended next land inside the
    // parentheses.
    _stringBuilder.append("""
        |
        |        SELECT * FROM story_hub_reference_options
        |        WHERE storyId = ? AND type IN (""".trimMargin())
    val _inputSize: Int = types.size
    // For types = ["character", "place"], two comma-separated placeholders make "type IN (?,?)",
    // so the statement has three parameters, with storyId at 1 and the types at 2 and 3.
    appendPlaceholders(_stringBuilder, _inputSize)
    // The closing parenthesis has to be the first kept character of this literal, right after the
    // last placeholder, and only then does ORDER BY type ASC, name ASC follow.
    _stringBuilder.append("""
        |)
        |        ORDER BY type ASC, name ASC
        |        
        """.trimMargin())
    val _sql: String = _stringBuilder.toString()
    // The SQL is complete before the read starts; the helper must bind storyId at index 1 and then
    // each element of types in list order.
    return performSuspending(__db, true, false) { _connection ->
      referenceOptionsQuery(_connection, _sql, storyId, types)
    }
  }

  /**
   * prepare runs inside the transaction block, and runKeyedDelete takes over the statement and
   * closes it whether the bind or the step succeeds or throws.
   */
  public override suspend fun clearGroups(storyId: String) {
    val _sql: String = "DELETE FROM story_hub_groups WHERE storyId = ?"
    return performSuspending(__db, false, true) { _connection ->
      runKeyedDelete(_connection.prepare(_sql), storyId)
    }
  }

  /**
   * The DELETE text for this method is built inside the helper, which gets the connection already
   * inside the write transaction.
   */
  public override suspend fun clearEntityItems(storyId: String, entityType: String) {
    return performSuspending(__db, false, true) { _connection ->
      clearEntityItemsStatement(_connection, storyId, entityType)
    }
  }

  public override suspend fun deleteEntityItem(
    storyId: String,
    entityType: String,
    entityId: String,
  ) {
    val _sql: String = "DELETE FROM story_hub_entity_items WHERE storyId = ? AND entityType = ? AND entityId = ?"
    // The helper runs before the transaction and returns the block that binds the three keys and
    // executes the DELETE.
    return performSuspending(__db, false, true, deleteEntityItemStatement(_sql, storyId, entityType, entityId))
  }

  public override suspend fun deleteEntityItems(
    storyId: String,
    entityType: String,
    entityIds: List<String>,
  ) {
    val _stringBuilder: StringBuilder = StringBuilder()
    // storyId and entityType take parameters 1 and 2, so the ids bind from 3 onward; with three
    // ids the SQL ends "entityId IN (?,?,?)" and has five parameters.
    _stringBuilder.append("DELETE FROM story_hub_entity_items WHERE storyId = ? AND entityType = ? AND entityId IN (")
    val _inputSize: Int = entityIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true, deleteEntityItemsStatement(_sql, storyId, entityType, entityIds))
  }

  public override suspend fun deleteDetail(
    storyId: String,
    entityType: String,
    entityId: String,
  ) {
    val _sql: String = "DELETE FROM story_hub_entity_details WHERE storyId = ? AND entityType = ? AND entityId = ?"
    return performSuspending(__db, false, true, deleteDetailStatement(_sql, storyId, entityType, entityId))
  }

  public override suspend fun clearDetailProperties(
    storyId: String,
    entityType: String,
    entityId: String,
  ) {
    val _sql: String = """
        |
        |        DELETE FROM story_hub_entity_detail_properties
        |        WHERE storyId = ? AND entityType = ? AND entityId = ?
        |        
        """.trimMargin()
    // The keys are passed in the same order as the WHERE clause's placeholders, so they bind to 1,
    // 2 and 3.
    return performSuspending(__db, false, true) { _connection ->
      runKeyedDelete(_connection.prepare(_sql), storyId, entityType, entityId)
    }
  }

  public override suspend fun clearAuditEvents(
    storyId: String,
    entityType: String,
    entityId: String,
  ) {
    val _sql: String = """
        |
        |        DELETE FROM story_hub_entity_audit_events
        |        WHERE storyId = ? AND entityType = ? AND entityId = ?
        |        
        """.trimMargin()
    return performSuspending(__db, false, true) { _connection ->
      runKeyedDelete(_connection.prepare(_sql), storyId, entityType, entityId)
    }
  }

  public override suspend fun clearReferenceOptions(storyId: String, types: List<String>) {
    return performSuspending(__db, false, true) { _connection ->
      clearReferenceOptionsStatement(_connection, storyId, types)
    }
  }

  /**
   * Only the story_hub_summaries row is deleted here; groups, items, settings, details and options
   * for the story stay until their own clear or delete methods run.
   */
  public override suspend fun clearStory(storyId: String) {
    val _sql: String = "DELETE FROM story_hub_summaries WHERE storyId = ?"
    return performSuspending(__db, false, true) { _connection ->
      runKeyedDelete(_connection.prepare(_sql), storyId)
    }
  }

  /**
   * The helper owns its SQL and runs on the connection inside the write transaction, as
   * clearEntityItems does.
   */
  public override suspend fun clearSettings(storyId: String) {
    return performSuspending(__db, false, true) { _connection ->
      clearSettingsStatement(_connection, storyId)
    }
  }

  /**
   * Binds the text keys in order from index 1, steps the DELETE once and closes the statement.
   */
  private fun runKeyedDelete(_stmt: SQLiteStatement, vararg keys: String) {
    // The caller has already prepared the statement, so this function owns it from here, and the
    // finally block closes it even when a bind throws.
    try {
      // Keys bind by position: runKeyedDelete(stmt, "s1", "item", "e7") binds "s1" to 1, "item" to
      // 2 and "e7" to 3, so the vararg order must match the placeholder order in the SQL.
      keys.forEachIndexed { index, key -> _stmt.bindText(index + 1, key) }
      // A DELETE returns no rows, so one step executes it completely, and its result is not
      // needed.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Both lists are empty, so the database registers no column type converters for this DAO in
   * getRequiredColumnTypeConverterClasses.
   */
  public companion object {
    public fun getRequiredColumnConverters(): List<KClass<*>> = emptyList()

    public fun getRequiredDaoReturnTypeConverters(): List<KClass<*>> = emptyList()
  }
}
