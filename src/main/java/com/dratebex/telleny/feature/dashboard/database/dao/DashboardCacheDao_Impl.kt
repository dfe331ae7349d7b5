/*
 * Caches dashboard data in two SQLite tables through androidx Room: library items matched by
 * storyId, and latest-activity rows matched by id. Writes go through two upsert adapters that are
 * built once in init. Each adapter pairs an INSERT with an UPDATE, and both bind the same columns
 * in the same order. Reads prepare a SELECT, find columns by name and rebuild one entity per row.
 * Every public method runs inside performSuspending on the shared RoomDatabase: writes run in a
 * transaction, reads run read-only. SQL column order, bind indexes and constructor arguments are
 * matched only by position, so all three must change together.
 */
package com.dratebex.telleny.feature.dashboard.database.dao

import androidx.room3.EntityDeleteOrUpdateAdapter
import androidx.room3.EntityInsertAdapter
import androidx.room3.EntityUpsertAdapter
import androidx.room3.RoomDatabase
import androidx.room3.util.getColumnIndexOrThrow
import androidx.room3.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.dratebex.telleny.feature.dashboard.database.entities.DashboardLatestActivityEntity
import com.dratebex.telleny.feature.dashboard.database.entities.DashboardLibraryItemEntity

import kotlin.reflect.KClass

/**
 * Implements DashboardCacheDao over one RoomDatabase. The underscore-prefixed local names used
 * throughout would otherwise trip the LocalVariableName inspection, which is suppressed here.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class DashboardCacheDao_Impl(
  __db: RoomDatabase,
) : DashboardCacheDao {
  /**
   * Database handle shared by every method. Each call passes it to performSuspending, which
   * supplies the connection that statements are prepared on.
   */
  private val __db: RoomDatabase

  /**
   * Upserts library rows. It tries the INSERT adapter first and falls back to the UPDATE adapter,
   * keyed by storyId, when the insert hits a unique-key conflict. It is built once in init and
   * reused for every call.
   */
  private val __upsertAdapterOfDashboardLibraryItemEntity: EntityUpsertAdapter<DashboardLibraryItemEntity>

  /**
   * Same insert-then-update pairing for latest-activity rows, with the update keyed by id instead
   * of storyId.
   */
  private val __upsertAdapterOfDashboardLatestActivityEntity:
      EntityUpsertAdapter<DashboardLatestActivityEntity>

  /**
   * __db is assigned before the adapters are built. The adapters hold only SQL text and bind code,
   * and touch no connection until upsert is called with one.
   */
  init {
    this.__db = __db
    // The first object supplies the INSERT used for new rows. The second supplies the UPDATE that
    // runs when that insert conflicts on an existing storyId.
    this.__upsertAdapterOfDashboardLibraryItemEntity =
        EntityUpsertAdapter<DashboardLibraryItemEntity>(object :
            EntityInsertAdapter<DashboardLibraryItemEntity>() {
      // Lists 23 columns and 23 placeholders, and placeholder n takes the value bound at index n
      // below. A column added here needs a matching bind call, a matching SET entry in the UPDATE,
      // and a renumbered WHERE index.
      protected override fun createQuery(): String =
          "INSERT INTO `dashboard_library_items` (`storyId`,`chatId`,`conversationId`,`storyTitle`,`storySynopsis`,`lastActivityAt`,`lastActivityAtIso`,`latestVolumeNumber`,`latestVolumeTitle`,`latestChapterId`,`latestChapterNumber`,`latestChapterTitle`,`characterCount`,`locationCount`,`artifactCount`,`organizationCount`,`worldRuleCount`,`cultureCount`,`eventCount`,`timelineCount`,`relationshipCount`,`locationFeatureCount`,`totalEntityCount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds in the exact column order of the INSERT, counting from 1: storyId at 1 through
      // totalEntityCount at 23. storyId, chatId, conversationId, storyTitle and lastActivityAtIso
      // are bound directly as non-null text.
      protected override fun bind(statement: SQLiteStatement, entity: DashboardLibraryItemEntity) {
        statement.bindText(1, entity.storyId)
        statement.bindText(2, entity.chatId)
        statement.bindText(3, entity.conversationId)
        statement.bindText(4, entity.storyTitle)
        // Each nullable field is copied to a local so the null check and the bind see one value.
        // Null is stored as SQL NULL rather than text, so readers can detect it with isNull.
        val _tmpStorySynopsis: String? = entity.storySynopsis
        if (_tmpStorySynopsis == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpStorySynopsis)
        }
        // The Long timestamp is bound unchanged. getLibraryItems sorts on this column, so it
        // decides list order.
        statement.bindLong(6, entity.lastActivityAt)
        statement.bindText(7, entity.lastActivityAtIso)
        // Optional Int volume and chapter numbers are widened to Long for bindLong, or bound as
        // NULL when absent. For example, volume 3 is stored as integer 3.
        val _tmpLatestVolumeNumber: Int? = entity.latestVolumeNumber
        if (_tmpLatestVolumeNumber == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpLatestVolumeNumber.toLong())
        }
        val _tmpLatestVolumeTitle: String? = entity.latestVolumeTitle
        if (_tmpLatestVolumeTitle == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpLatestVolumeTitle)
        }
        val _tmpLatestChapterId: String? = entity.latestChapterId
        if (_tmpLatestChapterId == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpLatestChapterId)
        }
        val _tmpLatestChapterNumber: Int? = entity.latestChapterNumber
        if (_tmpLatestChapterNumber == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmpLatestChapterNumber.toLong())
        }
        val _tmpLatestChapterTitle: String? = entity.latestChapterTitle
        if (_tmpLatestChapterTitle == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpLatestChapterTitle)
        }
        // The eleven counts are non-null Ints widened to Long at indexes 13 to 23. Readers narrow
        // them back with toInt, so any value written here reads back unchanged.
        statement.bindLong(13, entity.characterCount.toLong())
        statement.bindLong(14, entity.locationCount.toLong())
        statement.bindLong(15, entity.artifactCount.toLong())
        statement.bindLong(16, entity.organizationCount.toLong())
        statement.bindLong(17, entity.worldRuleCount.toLong())
        statement.bindLong(18, entity.cultureCount.toLong())
        statement.bindLong(19, entity.eventCount.toLong())
        statement.bindLong(20, entity.timelineCount.toLong())
        statement.bindLong(21, entity.relationshipCount.toLong())
        statement.bindLong(22, entity.locationFeatureCount.toLong())
        statement.bindLong(23, entity.totalEntityCount.toLong())
      }
    }, object : EntityDeleteOrUpdateAdapter<DashboardLibraryItemEntity>() {
      // Sets all 23 columns, storyId included, and finds the row through a 24th placeholder on
      // storyId. The WHERE value and the new storyId are the same, so the key never changes.
      protected override fun createQuery(): String = "UPDATE `dashboard_library_items` SET `storyId` = ?,`chatId` = ?,`conversationId` = ?,`storyTitle` = ?,`storySynopsis` = ?,`lastActivityAt` = ?,`lastActivityAtIso` = ?,`latestVolumeNumber` = ?,`latestVolumeTitle` = ?,`latestChapterId` = ?,`latestChapterNumber` = ?,`latestChapterTitle` = ?,`characterCount` = ?,`locationCount` = ?,`artifactCount` = ?,`organizationCount` = ?,`worldRuleCount` = ?,`cultureCount` = ?,`eventCount` = ?,`timelineCount` = ?,`relationshipCount` = ?,`locationFeatureCount` = ?,`totalEntityCount` = ? WHERE `storyId` = ?"

      // Indexes 1 to 23 repeat the INSERT binding exactly so the SET list lines up. Only the extra
      // WHERE parameter differs.
      protected override fun bind(statement: SQLiteStatement, entity: DashboardLibraryItemEntity) {
        statement.bindText(1, entity.storyId)
        statement.bindText(2, entity.chatId)
        statement.bindText(3, entity.conversationId)
        statement.bindText(4, entity.storyTitle)
        val _tmpStorySynopsis: String? = entity.storySynopsis
        if (_tmpStorySynopsis == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpStorySynopsis)
        }
        statement.bindLong(6, entity.lastActivityAt)
        statement.bindText(7, entity.lastActivityAtIso)
        val _tmpLatestVolumeNumber: Int? = entity.latestVolumeNumber
        if (_tmpLatestVolumeNumber == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpLatestVolumeNumber.toLong())
        }
        val _tmpLatestVolumeTitle: String? = entity.latestVolumeTitle
        if (_tmpLatestVolumeTitle == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpLatestVolumeTitle)
        }
        val _tmpLatestChapterId: String? = entity.latestChapterId
        if (_tmpLatestChapterId == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpLatestChapterId)
        }
        val _tmpLatestChapterNumber: Int? = entity.latestChapterNumber
        if (_tmpLatestChapterNumber == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmpLatestChapterNumber.toLong())
        }
        val _tmpLatestChapterTitle: String? = entity.latestChapterTitle
        if (_tmpLatestChapterTitle == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpLatestChapterTitle)
        }
        statement.bindLong(13, entity.characterCount.toLong())
        statement.bindLong(14, entity.locationCount.toLong())
        statement.bindLong(15, entity.artifactCount.toLong())
        statement.bindLong(16, entity.organizationCount.toLong())
        statement.bindLong(17, entity.worldRuleCount.toLong())
        statement.bindLong(18, entity.cultureCount.toLong())
        statement.bindLong(19, entity.eventCount.toLong())
        statement.bindLong(20, entity.timelineCount.toLong())
        statement.bindLong(21, entity.relationshipCount.toLong())
        statement.bindLong(22, entity.locationFeatureCount.toLong())
        statement.bindLong(23, entity.totalEntityCount.toLong())
        // Index 24 feeds WHERE storyId = ?. Example: upserting storyId s1 when an s1 row exists
        // makes the insert conflict. This update then overwrites every column of that one row and
        // leaves other rows alone.
        statement.bindText(24, entity.storyId)
      }
    })
    // Latest-activity adapter: 30 columns keyed by id, with the same insert-first,
    // update-on-conflict pairing as the library adapter.
    this.__upsertAdapterOfDashboardLatestActivityEntity =
        EntityUpsertAdapter<DashboardLatestActivityEntity>(object :
            EntityInsertAdapter<DashboardLatestActivityEntity>() {
      // Lists 30 columns and 30 placeholders in the order bind uses. Compared with library rows it
      // adds id, title, the message preview and two key/JSON pairs, and storyId and storyTitle
      // become optional.
      protected override fun createQuery(): String =
          "INSERT INTO `dashboard_latest_work` (`id`,`chatId`,`conversationId`,`title`,`storyId`,`storyTitle`,`storySynopsis`,`lastActivityAt`,`lastActivityAtIso`,`latestMessagePreview`,`titleKey`,`titleParamsJson`,`previewDisplayKey`,`previewDisplayParamsJson`,`latestVolumeNumber`,`latestVolumeTitle`,`latestChapterId`,`latestChapterNumber`,`latestChapterTitle`,`characterCount`,`locationCount`,`artifactCount`,`organizationCount`,`worldRuleCount`,`cultureCount`,`eventCount`,`timelineCount`,`relationshipCount`,`locationFeatureCount`,`totalEntityCount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds positions 1 to 30 in the INSERT's column order.
      protected override fun bind(statement: SQLiteStatement, entity: DashboardLatestActivityEntity) {
        // Here only id, chatId, conversationId and lastActivityAtIso are bound without a null
        // check. id is also the value the UPDATE matches on.
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.chatId)
        statement.bindText(3, entity.conversationId)
        // From title onward most text fields are optional. Each goes through the same local-copy
        // null check and stores NULL when the value is missing.
        val _tmpTitle: String? = entity.title
        if (_tmpTitle == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpTitle)
        }
        // storyId is optional in this table, unlike library rows where it is the key. A
        // latest-activity row can therefore exist with no story attached.
        val _tmpStoryId: String? = entity.storyId
        if (_tmpStoryId == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpStoryId)
        }
        val _tmpStoryTitle: String? = entity.storyTitle
        if (_tmpStoryTitle == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpStoryTitle)
        }
        val _tmpStorySynopsis: String? = entity.storySynopsis
        if (_tmpStorySynopsis == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpStorySynopsis)
        }
        // lastActivityAt sits at index 8 here, not 6 as in the library adapter, because title and
        // storyId come earlier in this table. Indexes are not interchangeable between the two
        // adapters.
        statement.bindLong(8, entity.lastActivityAt)
        statement.bindText(9, entity.lastActivityAtIso)
        val _tmpLatestMessagePreview: String? = entity.latestMessagePreview
        if (_tmpLatestMessagePreview == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpLatestMessagePreview)
        }
        // titleKey and titleParamsJson, and the preview pair after them, are stored as plain text.
        // No JSON is parsed or checked on the way in or out.
        val _tmpTitleKey: String? = entity.titleKey
        if (_tmpTitleKey == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpTitleKey)
        }
        val _tmpTitleParamsJson: String? = entity.titleParamsJson
        if (_tmpTitleParamsJson == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpTitleParamsJson)
        }
        val _tmpPreviewDisplayKey: String? = entity.previewDisplayKey
        if (_tmpPreviewDisplayKey == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpPreviewDisplayKey)
        }
        val _tmpPreviewDisplayParamsJson: String? = entity.previewDisplayParamsJson
        if (_tmpPreviewDisplayParamsJson == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpPreviewDisplayParamsJson)
        }
        val _tmpLatestVolumeNumber: Int? = entity.latestVolumeNumber
        if (_tmpLatestVolumeNumber == null) {
          statement.bindNull(15)
        } else {
          statement.bindLong(15, _tmpLatestVolumeNumber.toLong())
        }
        val _tmpLatestVolumeTitle: String? = entity.latestVolumeTitle
        if (_tmpLatestVolumeTitle == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpLatestVolumeTitle)
        }
        val _tmpLatestChapterId: String? = entity.latestChapterId
        if (_tmpLatestChapterId == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpLatestChapterId)
        }
        val _tmpLatestChapterNumber: Int? = entity.latestChapterNumber
        if (_tmpLatestChapterNumber == null) {
          statement.bindNull(18)
        } else {
          statement.bindLong(18, _tmpLatestChapterNumber.toLong())
        }
        val _tmpLatestChapterTitle: String? = entity.latestChapterTitle
        if (_tmpLatestChapterTitle == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmpLatestChapterTitle)
        }
        // Counts occupy indexes 20 to 30: the same eleven fields as library rows, shifted by seven
        // positions.
        statement.bindLong(20, entity.characterCount.toLong())
        statement.bindLong(21, entity.locationCount.toLong())
        statement.bindLong(22, entity.artifactCount.toLong())
        statement.bindLong(23, entity.organizationCount.toLong())
        statement.bindLong(24, entity.worldRuleCount.toLong())
        statement.bindLong(25, entity.cultureCount.toLong())
        statement.bindLong(26, entity.eventCount.toLong())
        statement.bindLong(27, entity.timelineCount.toLong())
        statement.bindLong(28, entity.relationshipCount.toLong())
        statement.bindLong(29, entity.locationFeatureCount.toLong())
        statement.bindLong(30, entity.totalEntityCount.toLong())
      }
    }, object : EntityDeleteOrUpdateAdapter<DashboardLatestActivityEntity>() {
      // Overwrites all 30 columns of the row whose id equals the 31st parameter.
      protected override fun createQuery(): String = "UPDATE `dashboard_latest_work` SET `id` = ?,`chatId` = ?,`conversationId` = ?,`title` = ?,`storyId` = ?,`storyTitle` = ?,`storySynopsis` = ?,`lastActivityAt` = ?,`lastActivityAtIso` = ?,`latestMessagePreview` = ?,`titleKey` = ?,`titleParamsJson` = ?,`previewDisplayKey` = ?,`previewDisplayParamsJson` = ?,`latestVolumeNumber` = ?,`latestVolumeTitle` = ?,`latestChapterId` = ?,`latestChapterNumber` = ?,`latestChapterTitle` = ?,`characterCount` = ?,`locationCount` = ?,`artifactCount` = ?,`organizationCount` = ?,`worldRuleCount` = ?,`cultureCount` = ?,`eventCount` = ?,`timelineCount` = ?,`relationshipCount` = ?,`locationFeatureCount` = ?,`totalEntityCount` = ? WHERE `id` = ?"

      // Repeats the INSERT's 1 to 30 binding so the SET list lines up, then adds the WHERE key.
      protected override fun bind(statement: SQLiteStatement, entity: DashboardLatestActivityEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.chatId)
        statement.bindText(3, entity.conversationId)
        val _tmpTitle: String? = entity.title
        if (_tmpTitle == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpTitle)
        }
        val _tmpStoryId: String? = entity.storyId
        if (_tmpStoryId == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpStoryId)
        }
        val _tmpStoryTitle: String? = entity.storyTitle
        if (_tmpStoryTitle == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpStoryTitle)
        }
        val _tmpStorySynopsis: String? = entity.storySynopsis
        if (_tmpStorySynopsis == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpStorySynopsis)
        }
        statement.bindLong(8, entity.lastActivityAt)
        statement.bindText(9, entity.lastActivityAtIso)
        val _tmpLatestMessagePreview: String? = entity.latestMessagePreview
        if (_tmpLatestMessagePreview == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpLatestMessagePreview)
        }
        val _tmpTitleKey: String? = entity.titleKey
        if (_tmpTitleKey == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpTitleKey)
        }
        val _tmpTitleParamsJson: String? = entity.titleParamsJson
        if (_tmpTitleParamsJson == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpTitleParamsJson)
        }
        val _tmpPreviewDisplayKey: String? = entity.previewDisplayKey
        if (_tmpPreviewDisplayKey == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpPreviewDisplayKey)
        }
        val _tmpPreviewDisplayParamsJson: String? = entity.previewDisplayParamsJson
        if (_tmpPreviewDisplayParamsJson == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpPreviewDisplayParamsJson)
        }
        val _tmpLatestVolumeNumber: Int? = entity.latestVolumeNumber
        if (_tmpLatestVolumeNumber == null) {
          statement.bindNull(15)
        } else {
          statement.bindLong(15, _tmpLatestVolumeNumber.toLong())
        }
        val _tmpLatestVolumeTitle: String? = entity.latestVolumeTitle
        if (_tmpLatestVolumeTitle == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpLatestVolumeTitle)
        }
        val _tmpLatestChapterId: String? = entity.latestChapterId
        if (_tmpLatestChapterId == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpLatestChapterId)
        }
        val _tmpLatestChapterNumber: Int? = entity.latestChapterNumber
        if (_tmpLatestChapterNumber == null) {
          statement.bindNull(18)
        } else {
          statement.bindLong(18, _tmpLatestChapterNumber.toLong())
        }
        val _tmpLatestChapterTitle: String? = entity.latestChapterTitle
        if (_tmpLatestChapterTitle == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmpLatestChapterTitle)
        }
        statement.bindLong(20, entity.characterCount.toLong())
        statement.bindLong(21, entity.locationCount.toLong())
        statement.bindLong(22, entity.artifactCount.toLong())
        statement.bindLong(23, entity.organizationCount.toLong())
        statement.bindLong(24, entity.worldRuleCount.toLong())
        statement.bindLong(25, entity.cultureCount.toLong())
        statement.bindLong(26, entity.eventCount.toLong())
        statement.bindLong(27, entity.timelineCount.toLong())
        statement.bindLong(28, entity.relationshipCount.toLong())
        statement.bindLong(29, entity.locationFeatureCount.toLong())
        statement.bindLong(30, entity.totalEntityCount.toLong())
        // Index 31 is the WHERE id value. It equals the id bound at 1, so the update rewrites the
        // row in place without changing its key.
        statement.bindText(31, entity.id)
      }
    })
  }

  /**
   * Writes all items in one write transaction, so if an exception escapes, none of them commit.
   * Each item is inserted, or updated when its storyId already exists. An empty list writes
   * nothing. Rows whose storyId is absent from items stay in the table, so a full replacement
   * needs clearLibraryItems before this call.
   */
  public override suspend fun upsertLibraryItems(items: List<DashboardLibraryItemEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfDashboardLibraryItemEntity.upsert(_connection, items)
  }

  /**
   * Single-row form for the latest-activity table. It inserts the item, or replaces the row with
   * the same id, inside its own write transaction.
   */
  public override suspend fun upsertLatestActivity(item: DashboardLatestActivityEntity): Unit =
      performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfDashboardLatestActivityEntity.upsert(_connection, item)
  }

  /**
   * Returns every cached library row, newest lastActivityAt first. An empty table yields an empty
   * list, never null.
   */
  public override suspend fun getLibraryItems(): List<DashboardLibraryItemEntity> {
    // DESC puts the largest timestamp first: rows at 200, 500 and 300 come back as 500, 300, 200.
    // Rows with equal timestamps have no fixed relative order.
    val _sql: String = "SELECT * FROM dashboard_library_items ORDER BY lastActivityAt DESC"
    // Runs read-only and outside a transaction. The lambda's value, the filled list, becomes the
    // method's return value.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // try/finally closes the prepared statement whether the mapping succeeds or throws.
      try {
        // Columns are found by name once, before stepping, so the mapping does not depend on the
        // table's column order. A column missing from the result makes getColumnIndexOrThrow throw
        // before any row is read.
        val _columnIndexOfStoryId: Int = getColumnIndexOrThrow(_stmt, "storyId")
        val _columnIndexOfChatId: Int = getColumnIndexOrThrow(_stmt, "chatId")
        val _columnIndexOfConversationId: Int = getColumnIndexOrThrow(_stmt, "conversationId")
        val _columnIndexOfStoryTitle: Int = getColumnIndexOrThrow(_stmt, "storyTitle")
        val _columnIndexOfStorySynopsis: Int = getColumnIndexOrThrow(_stmt, "storySynopsis")
        val _columnIndexOfLastActivityAt: Int = getColumnIndexOrThrow(_stmt, "lastActivityAt")
        val _columnIndexOfLastActivityAtIso: Int = getColumnIndexOrThrow(_stmt, "lastActivityAtIso")
        val _columnIndexOfLatestVolumeNumber: Int = getColumnIndexOrThrow(_stmt, "latestVolumeNumber")
        val _columnIndexOfLatestVolumeTitle: Int = getColumnIndexOrThrow(_stmt, "latestVolumeTitle")
        val _columnIndexOfLatestChapterId: Int = getColumnIndexOrThrow(_stmt, "latestChapterId")
        val _columnIndexOfLatestChapterNumber: Int = getColumnIndexOrThrow(_stmt, "latestChapterNumber")
        val _columnIndexOfLatestChapterTitle: Int = getColumnIndexOrThrow(_stmt, "latestChapterTitle")
        val _columnIndexOfCharacterCount: Int = getColumnIndexOrThrow(_stmt, "characterCount")
        val _columnIndexOfLocationCount: Int = getColumnIndexOrThrow(_stmt, "locationCount")
        val _columnIndexOfArtifactCount: Int = getColumnIndexOrThrow(_stmt, "artifactCount")
        val _columnIndexOfOrganizationCount: Int = getColumnIndexOrThrow(_stmt, "organizationCount")
        val _columnIndexOfWorldRuleCount: Int = getColumnIndexOrThrow(_stmt, "worldRuleCount")
        val _columnIndexOfCultureCount: Int = getColumnIndexOrThrow(_stmt, "cultureCount")
        val _columnIndexOfEventCount: Int = getColumnIndexOrThrow(_stmt, "eventCount")
        val _columnIndexOfTimelineCount: Int = getColumnIndexOrThrow(_stmt, "timelineCount")
        val _columnIndexOfRelationshipCount: Int = getColumnIndexOrThrow(_stmt, "relationshipCount")
        val _columnIndexOfLocationFeatureCount: Int = getColumnIndexOrThrow(_stmt,
            "locationFeatureCount")
        val _columnIndexOfTotalEntityCount: Int = getColumnIndexOrThrow(_stmt, "totalEntityCount")
        // Filled in row order, so the list keeps the ORDER BY sort.
        val _result: MutableList<DashboardLibraryItemEntity> = mutableListOf()
        // step moves to the next row and returns false after the last one, which ends the loop.
        // With no rows the body never runs.
        while (_stmt.step()) {
          val _item: DashboardLibraryItemEntity
          val _tmpStoryId: String
          // Columns written from non-null fields are read with getText and no null check.
          _tmpStoryId = _stmt.getText(_columnIndexOfStoryId)
          val _tmpChatId: String
          _tmpChatId = _stmt.getText(_columnIndexOfChatId)
          val _tmpConversationId: String
          _tmpConversationId = _stmt.getText(_columnIndexOfConversationId)
          val _tmpStoryTitle: String
          _tmpStoryTitle = _stmt.getText(_columnIndexOfStoryTitle)
          // Optional columns are tested with isNull first, so a stored NULL comes back as Kotlin
          // null rather than as a value.
          val _tmpStorySynopsis: String?
          if (_stmt.isNull(_columnIndexOfStorySynopsis)) {
            _tmpStorySynopsis = null
          } else {
            _tmpStorySynopsis = _stmt.getText(_columnIndexOfStorySynopsis)
          }
          val _tmpLastActivityAt: Long
          // Read as Long to match the Long field it was written from.
          _tmpLastActivityAt = _stmt.getLong(_columnIndexOfLastActivityAt)
          val _tmpLastActivityAtIso: String
          _tmpLastActivityAtIso = _stmt.getText(_columnIndexOfLastActivityAtIso)
          // Optional integer columns: NULL becomes null, otherwise the Long is narrowed to Int,
          // reversing the widening in bind.
          val _tmpLatestVolumeNumber: Int?
          if (_stmt.isNull(_columnIndexOfLatestVolumeNumber)) {
            _tmpLatestVolumeNumber = null
          } else {
            _tmpLatestVolumeNumber = _stmt.getLong(_columnIndexOfLatestVolumeNumber).toInt()
          }
          val _tmpLatestVolumeTitle: String?
          if (_stmt.isNull(_columnIndexOfLatestVolumeTitle)) {
            _tmpLatestVolumeTitle = null
          } else {
            _tmpLatestVolumeTitle = _stmt.getText(_columnIndexOfLatestVolumeTitle)
          }
          val _tmpLatestChapterId: String?
          if (_stmt.isNull(_columnIndexOfLatestChapterId)) {
            _tmpLatestChapterId = null
          } else {
            _tmpLatestChapterId = _stmt.getText(_columnIndexOfLatestChapterId)
          }
          val _tmpLatestChapterNumber: Int?
          if (_stmt.isNull(_columnIndexOfLatestChapterNumber)) {
            _tmpLatestChapterNumber = null
          } else {
            _tmpLatestChapterNumber = _stmt.getLong(_columnIndexOfLatestChapterNumber).toInt()
          }
          val _tmpLatestChapterTitle: String?
          if (_stmt.isNull(_columnIndexOfLatestChapterTitle)) {
            _tmpLatestChapterTitle = null
          } else {
            _tmpLatestChapterTitle = _stmt.getText(_columnIndexOfLatestChapterTitle)
          }
          // Count columns are read as Long and narrowed with toInt. Values written through the
          // adapters started as Int, so they come back exactly.
          val _tmpCharacterCount: Int
          _tmpCharacterCount = _stmt.getLong(_columnIndexOfCharacterCount).toInt()
          val _tmpLocationCount: Int
          _tmpLocationCount = _stmt.getLong(_columnIndexOfLocationCount).toInt()
          val _tmpArtifactCount: Int
          _tmpArtifactCount = _stmt.getLong(_columnIndexOfArtifactCount).toInt()
          val _tmpOrganizationCount: Int
          _tmpOrganizationCount = _stmt.getLong(_columnIndexOfOrganizationCount).toInt()
          val _tmpWorldRuleCount: Int
          _tmpWorldRuleCount = _stmt.getLong(_columnIndexOfWorldRuleCount).toInt()
          val _tmpCultureCount: Int
          _tmpCultureCount = _stmt.getLong(_columnIndexOfCultureCount).toInt()
          val _tmpEventCount: Int
          _tmpEventCount = _stmt.getLong(_columnIndexOfEventCount).toInt()
          val _tmpTimelineCount: Int
          _tmpTimelineCount = _stmt.getLong(_columnIndexOfTimelineCount).toInt()
          val _tmpRelationshipCount: Int
          _tmpRelationshipCount = _stmt.getLong(_columnIndexOfRelationshipCount).toInt()
          val _tmpLocationFeatureCount: Int
          _tmpLocationFeatureCount = _stmt.getLong(_columnIndexOfLocationFeatureCount).toInt()
          val _tmpTotalEntityCount: Int
          _tmpTotalEntityCount = _stmt.getLong(_columnIndexOfTotalEntityCount).toInt()
          // The constructor takes its 23 arguments by position, in the same order as the INSERT
          // columns. Reordering the entity's properties means this call must be reordered to
          // match.
          _item =
              DashboardLibraryItemEntity(_tmpStoryId,_tmpChatId,_tmpConversationId,_tmpStoryTitle,_tmpStorySynopsis,_tmpLastActivityAt,_tmpLastActivityAtIso,_tmpLatestVolumeNumber,_tmpLatestVolumeTitle,_tmpLatestChapterId,_tmpLatestChapterNumber,_tmpLatestChapterTitle,_tmpCharacterCount,_tmpLocationCount,_tmpArtifactCount,_tmpOrganizationCount,_tmpWorldRuleCount,_tmpCultureCount,_tmpEventCount,_tmpTimelineCount,_tmpRelationshipCount,_tmpLocationFeatureCount,_tmpTotalEntityCount)
          _result.add(_item)
        }
        // The list is the value of the try expression. finally still closes the statement before
        // the list is returned.
        _result
      } finally {
        // Releases only the prepared statement. The connection itself belongs to performSuspending
        // and is not closed here.
        _stmt.close()
      }
    }
  }

  /**
   * Looks up one latest-activity row by id. Returns null when no row has that id.
   */
  public override suspend fun getLatestActivity(id: String): DashboardLatestActivityEntity? {
    // LIMIT 1 means at most one row is mapped, even if more than one matched.
    val _sql: String = "SELECT * FROM dashboard_latest_work WHERE id = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Placeholders are numbered from 1, so the single ? takes id at index 1.
        var _argIndex: Int = 1
        // id is bound as text, so the comparison runs against the text stored by the upsert
        // adapter at index 1.
        _stmt.bindText(_argIndex, id)
        // As in getLibraryItems, every column is looked up by name before stepping. A missing
        // column therefore throws even when no row matches.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfChatId: Int = getColumnIndexOrThrow(_stmt, "chatId")
        val _columnIndexOfConversationId: Int = getColumnIndexOrThrow(_stmt, "conversationId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfStoryId: Int = getColumnIndexOrThrow(_stmt, "storyId")
        val _columnIndexOfStoryTitle: Int = getColumnIndexOrThrow(_stmt, "storyTitle")
        val _columnIndexOfStorySynopsis: Int = getColumnIndexOrThrow(_stmt, "storySynopsis")
        val _columnIndexOfLastActivityAt: Int = getColumnIndexOrThrow(_stmt, "lastActivityAt")
        val _columnIndexOfLastActivityAtIso: Int = getColumnIndexOrThrow(_stmt, "lastActivityAtIso")
        val _columnIndexOfLatestMessagePreview: Int = getColumnIndexOrThrow(_stmt, "latestMessagePreview")
        val _columnIndexOfTitleKey: Int = getColumnIndexOrThrow(_stmt, "titleKey")
        val _columnIndexOfTitleParamsJson: Int = getColumnIndexOrThrow(_stmt, "titleParamsJson")
        val _columnIndexOfPreviewDisplayKey: Int = getColumnIndexOrThrow(_stmt, "previewDisplayKey")
        val _columnIndexOfPreviewDisplayParamsJson: Int = getColumnIndexOrThrow(_stmt,
            "previewDisplayParamsJson")
        val _columnIndexOfLatestVolumeNumber: Int = getColumnIndexOrThrow(_stmt, "latestVolumeNumber")
        val _columnIndexOfLatestVolumeTitle: Int = getColumnIndexOrThrow(_stmt, "latestVolumeTitle")
        val _columnIndexOfLatestChapterId: Int = getColumnIndexOrThrow(_stmt, "latestChapterId")
        val _columnIndexOfLatestChapterNumber: Int = getColumnIndexOrThrow(_stmt, "latestChapterNumber")
        val _columnIndexOfLatestChapterTitle: Int = getColumnIndexOrThrow(_stmt, "latestChapterTitle")
        val _columnIndexOfCharacterCount: Int = getColumnIndexOrThrow(_stmt, "characterCount")
        val _columnIndexOfLocationCount: Int = getColumnIndexOrThrow(_stmt, "locationCount")
        val _columnIndexOfArtifactCount: Int = getColumnIndexOrThrow(_stmt, "artifactCount")
        val _columnIndexOfOrganizationCount: Int = getColumnIndexOrThrow(_stmt, "organizationCount")
        val _columnIndexOfWorldRuleCount: Int = getColumnIndexOrThrow(_stmt, "worldRuleCount")
        val _columnIndexOfCultureCount: Int = getColumnIndexOrThrow(_stmt, "cultureCount")
        val _columnIndexOfEventCount: Int = getColumnIndexOrThrow(_stmt, "eventCount")
        val _columnIndexOfTimelineCount: Int = getColumnIndexOrThrow(_stmt, "timelineCount")
        val _columnIndexOfRelationshipCount: Int = getColumnIndexOrThrow(_stmt, "relationshipCount")
        val _columnIndexOfLocationFeatureCount: Int = getColumnIndexOrThrow(_stmt,
            "locationFeatureCount")
        val _columnIndexOfTotalEntityCount: Int = getColumnIndexOrThrow(_stmt, "totalEntityCount")
        // Assigned on both branches: the mapped entity if step finds a row, otherwise null.
        val _result: DashboardLatestActivityEntity?
        if (_stmt.step()) {
          // id, chatId, conversationId and lastActivityAtIso are read without null checks,
          // matching how they were bound.
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpChatId: String
          _tmpChatId = _stmt.getText(_columnIndexOfChatId)
          val _tmpConversationId: String
          _tmpConversationId = _stmt.getText(_columnIndexOfConversationId)
          // title through storySynopsis are optional here, unlike the library table where storyId
          // and storyTitle are required.
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpStoryId: String?
          if (_stmt.isNull(_columnIndexOfStoryId)) {
            _tmpStoryId = null
          } else {
            _tmpStoryId = _stmt.getText(_columnIndexOfStoryId)
          }
          val _tmpStoryTitle: String?
          if (_stmt.isNull(_columnIndexOfStoryTitle)) {
            _tmpStoryTitle = null
          } else {
            _tmpStoryTitle = _stmt.getText(_columnIndexOfStoryTitle)
          }
          val _tmpStorySynopsis: String?
          if (_stmt.isNull(_columnIndexOfStorySynopsis)) {
            _tmpStorySynopsis = null
          } else {
            _tmpStorySynopsis = _stmt.getText(_columnIndexOfStorySynopsis)
          }
          val _tmpLastActivityAt: Long
          _tmpLastActivityAt = _stmt.getLong(_columnIndexOfLastActivityAt)
          val _tmpLastActivityAtIso: String
          _tmpLastActivityAtIso = _stmt.getText(_columnIndexOfLastActivityAtIso)
          // The message preview and the two key/JSON pairs come back as the raw stored text, or
          // null.
          val _tmpLatestMessagePreview: String?
          if (_stmt.isNull(_columnIndexOfLatestMessagePreview)) {
            _tmpLatestMessagePreview = null
          } else {
            _tmpLatestMessagePreview = _stmt.getText(_columnIndexOfLatestMessagePreview)
          }
          val _tmpTitleKey: String?
          if (_stmt.isNull(_columnIndexOfTitleKey)) {
            _tmpTitleKey = null
          } else {
            _tmpTitleKey = _stmt.getText(_columnIndexOfTitleKey)
          }
          val _tmpTitleParamsJson: String?
          if (_stmt.isNull(_columnIndexOfTitleParamsJson)) {
            _tmpTitleParamsJson = null
          } else {
            _tmpTitleParamsJson = _stmt.getText(_columnIndexOfTitleParamsJson)
          }
          val _tmpPreviewDisplayKey: String?
          if (_stmt.isNull(_columnIndexOfPreviewDisplayKey)) {
            _tmpPreviewDisplayKey = null
          } else {
            _tmpPreviewDisplayKey = _stmt.getText(_columnIndexOfPreviewDisplayKey)
          }
          val _tmpPreviewDisplayParamsJson: String?
          if (_stmt.isNull(_columnIndexOfPreviewDisplayParamsJson)) {
            _tmpPreviewDisplayParamsJson = null
          } else {
            _tmpPreviewDisplayParamsJson = _stmt.getText(_columnIndexOfPreviewDisplayParamsJson)
          }
          val _tmpLatestVolumeNumber: Int?
          if (_stmt.isNull(_columnIndexOfLatestVolumeNumber)) {
            _tmpLatestVolumeNumber = null
          } else {
            _tmpLatestVolumeNumber = _stmt.getLong(_columnIndexOfLatestVolumeNumber).toInt()
          }
          val _tmpLatestVolumeTitle: String?
          if (_stmt.isNull(_columnIndexOfLatestVolumeTitle)) {
            _tmpLatestVolumeTitle = null
          } else {
            _tmpLatestVolumeTitle = _stmt.getText(_columnIndexOfLatestVolumeTitle)
          }
          val _tmpLatestChapterId: String?
          if (_stmt.isNull(_columnIndexOfLatestChapterId)) {
            _tmpLatestChapterId = null
          } else {
            _tmpLatestChapterId = _stmt.getText(_columnIndexOfLatestChapterId)
          }
          val _tmpLatestChapterNumber: Int?
          if (_stmt.isNull(_columnIndexOfLatestChapterNumber)) {
            _tmpLatestChapterNumber = null
          } else {
            _tmpLatestChapterNumber = _stmt.getLong(_columnIndexOfLatestChapterNumber).toInt()
          }
          val _tmpLatestChapterTitle: String?
          if (_stmt.isNull(_columnIndexOfLatestChapterTitle)) {
            _tmpLatestChapterTitle = null
          } else {
            _tmpLatestChapterTitle = _stmt.getText(_columnIndexOfLatestChapterTitle)
          }
          // Counts narrow from Long to Int, mirroring the widening in bind.
          val _tmpCharacterCount: Int
          _tmpCharacterCount = _stmt.getLong(_columnIndexOfCharacterCount).toInt()
          val _tmpLocationCount: Int
          _tmpLocationCount = _stmt.getLong(_columnIndexOfLocationCount).toInt()
          val _tmpArtifactCount: Int
          _tmpArtifactCount = _stmt.getLong(_columnIndexOfArtifactCount).toInt()
          val _tmpOrganizationCount: Int
          _tmpOrganizationCount = _stmt.getLong(_columnIndexOfOrganizationCount).toInt()
          val _tmpWorldRuleCount: Int
          _tmpWorldRuleCount = _stmt.getLong(_columnIndexOfWorldRuleCount).toInt()
          val _tmpCultureCount: Int
          _tmpCultureCount = _stmt.getLong(_columnIndexOfCultureCount).toInt()
          val _tmpEventCount: Int
          _tmpEventCount = _stmt.getLong(_columnIndexOfEventCount).toInt()
          val _tmpTimelineCount: Int
          _tmpTimelineCount = _stmt.getLong(_columnIndexOfTimelineCount).toInt()
          val _tmpRelationshipCount: Int
          _tmpRelationshipCount = _stmt.getLong(_columnIndexOfRelationshipCount).toInt()
          val _tmpLocationFeatureCount: Int
          _tmpLocationFeatureCount = _stmt.getLong(_columnIndexOfLocationFeatureCount).toInt()
          val _tmpTotalEntityCount: Int
          _tmpTotalEntityCount = _stmt.getLong(_columnIndexOfTotalEntityCount).toInt()
          // 30 positional arguments, in the INSERT's column order.
          _result =
              DashboardLatestActivityEntity(_tmpId,_tmpChatId,_tmpConversationId,_tmpTitle,_tmpStoryId,_tmpStoryTitle,_tmpStorySynopsis,_tmpLastActivityAt,_tmpLastActivityAtIso,_tmpLatestMessagePreview,_tmpTitleKey,_tmpTitleParamsJson,_tmpPreviewDisplayKey,_tmpPreviewDisplayParamsJson,_tmpLatestVolumeNumber,_tmpLatestVolumeTitle,_tmpLatestChapterId,_tmpLatestChapterNumber,_tmpLatestChapterTitle,_tmpCharacterCount,_tmpLocationCount,_tmpArtifactCount,_tmpOrganizationCount,_tmpWorldRuleCount,_tmpCultureCount,_tmpEventCount,_tmpTimelineCount,_tmpRelationshipCount,_tmpLocationFeatureCount,_tmpTotalEntityCount)
        } else {
          // No matching row: the caller gets null rather than an exception.
          _result = null
        }
        _result
      } finally {
        // Runs whether or not a row was found, and also when column lookup throws.
        _stmt.close()
      }
    }
  }

  /**
   * Deletes every library row. The SQL has no WHERE clause, so the whole table empties.
   */
  public override suspend fun clearLibraryItems(): Unit {
    val _sql: String = "DELETE FROM dashboard_library_items"
    // Runs as a write in its own transaction, separate from any later upsertLibraryItems call.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A DELETE yields no rows, so one step runs it to completion and its return value is
        // ignored.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes every latest-activity row, using the same single-step pattern as clearLibraryItems.
   */
  public override suspend fun clearLatestActivity(): Unit {
    val _sql: String = "DELETE FROM dashboard_latest_work"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // One step executes the whole DELETE; there are no rows to iterate.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Lists the converter classes this DAO depends on. Both lists are empty because every column
   * maps directly to text, integer or NULL.
   */
  public companion object {
    public fun getRequiredColumnConverters(): List<KClass<*>> = emptyList()

    /**
     * No return type here needs a DAO return-type converter, so this list is empty as well.
     */
    public fun getRequiredDaoReturnTypeConverters(): List<KClass<*>> = emptyList()
  }
}
