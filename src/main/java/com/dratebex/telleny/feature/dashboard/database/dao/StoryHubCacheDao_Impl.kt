/*
 * Implements StoryHubCacheDao as a per-story cache spread over eight Room tables, and every query
 * and key begins with storyId. The constructor builds one upsert adapter per entity. Each adapter
 * pairs a plain INSERT with an UPDATE whose WHERE clause names that table's key columns, and the
 * upsert methods only hand entities to those adapters. Read methods prepare a SELECT, bind
 * arguments from index 1, step through the rows and map columns by fixed position into entity
 * objects. Writes run through performSuspending as non-read-only transactions, reads run read-only
 * without a transaction, and every prepared statement is closed in a finally block.
 */
package com.dratebex.telleny.feature.dashboard.database.dao

import androidx.room3.EntityDeleteOrUpdateAdapter
import androidx.room3.EntityInsertAdapter
import androidx.room3.EntityUpsertAdapter
import androidx.room3.RoomDatabase
import androidx.room3.util.appendPlaceholders
import androidx.room3.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.dratebex.telleny.feature.dashboard.database.entities.StoryHubEntityAuditEventEntity
import com.dratebex.telleny.feature.dashboard.database.entities.StoryHubEntityDetailEntity
import com.dratebex.telleny.feature.dashboard.database.entities.StoryHubEntityDetailPropertyEntity
import com.dratebex.telleny.feature.dashboard.database.entities.StoryHubEntityItemEntity
import com.dratebex.telleny.feature.dashboard.database.entities.StoryHubGroupEntity
import com.dratebex.telleny.feature.dashboard.database.entities.StoryHubReferenceOptionEntity
import com.dratebex.telleny.feature.dashboard.database.entities.StoryHubSettingsEntity
import com.dratebex.telleny.feature.dashboard.database.entities.StoryHubSummaryEntity
import kotlin.reflect.KClass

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
   * Holds the summary INSERT and an UPDATE that matches rows by storyId alone. upsert tries the
   * insert first and, when the insert hits a key conflict, runs the update on the existing row
   * instead.
   */
  private val __upsertAdapterOfStoryHubSummaryEntity: EntityUpsertAdapter<StoryHubSummaryEntity>

  /**
   * Group rows are matched on the pair storyId and type. Two groups of the same story with
   * different types are separate rows, while a repeated type overwrites the earlier one.
   */
  private val __upsertAdapterOfStoryHubGroupEntity: EntityUpsertAdapter<StoryHubGroupEntity>

  /**
   * Entity item rows are matched on storyId, entityType and entityId. The same entityId under two
   * entity types gives two independent rows.
   */
  private val __upsertAdapterOfStoryHubEntityItemEntity:
      EntityUpsertAdapter<StoryHubEntityItemEntity>

  /**
   * Settings, like the summary, are matched on storyId alone, so upsert writes one settings record
   * per story.
   */
  private val __upsertAdapterOfStoryHubSettingsEntity: EntityUpsertAdapter<StoryHubSettingsEntity>

  /**
   * Detail rows share the three-part key of entity items. That lets a detail be found from an
   * item's storyId, entityType and entityId.
   */
  private val __upsertAdapterOfStoryHubEntityDetailEntity:
      EntityUpsertAdapter<StoryHubEntityDetailEntity>

  /**
   * Detail properties add sortOrder to the three-part entity key, so a property's position is part
   * of what identifies its row.
   */
  private val __upsertAdapterOfStoryHubEntityDetailPropertyEntity:
      EntityUpsertAdapter<StoryHubEntityDetailPropertyEntity>

  /**
   * Audit events use the same four-column match as detail properties: the entity key plus
   * sortOrder.
   */
  private val __upsertAdapterOfStoryHubEntityAuditEventEntity:
      EntityUpsertAdapter<StoryHubEntityAuditEventEntity>

  /**
   * Reference options are matched on storyId, type and name. sortOrder and subtitle are only SET
   * by the update and are never used to find the row.
   */
  private val __upsertAdapterOfStoryHubReferenceOptionEntity:
      EntityUpsertAdapter<StoryHubReferenceOptionEntity>

  /**
   * In every adapter below, bind must fill each ? of its SQL by position. The UPDATE binds all SET
   * values first and then binds the key columns again to fill its WHERE placeholders, so its
   * positions run past the column count.
   */
  init {
    this.__db = __db
    this.__upsertAdapterOfStoryHubSummaryEntity =
        EntityUpsertAdapter<StoryHubSummaryEntity>(object :
        EntityInsertAdapter<StoryHubSummaryEntity>() {
      // The INSERT has no OR REPLACE or OR IGNORE clause. A key clash therefore raises a
      // constraint error, and that error is what makes the upsert adapter fall back to the UPDATE.
      protected override fun createQuery(): String =
          "INSERT INTO `story_hub_summaries` (`storyId`,`productionId`,`title`,`synopsis`,`stage`,`updatedAtEpochMillis`,`characterCount`,`relationshipCount`,`sceneCount`,`setCount`,`costumeCount`,`breakdownCount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: StoryHubSummaryEntity) {
        statement.bindText(1, entity.storyId)
        statement.bindText(2, entity.productionId)
        statement.bindText(3, entity.title)
        statement.bindText(4, entity.synopsis)
        statement.bindText(5, entity.stage)
        // The timestamp is bound as a Long unchanged. The Int counts after it are widened with
        // toLong and narrowed back with toInt when getSummary reads them.
        statement.bindLong(6, entity.updatedAtEpochMillis)
        statement.bindLong(7, entity.characterCount.toLong())
        statement.bindLong(8, entity.relationshipCount.toLong())
        statement.bindLong(9, entity.sceneCount.toLong())
        statement.bindLong(10, entity.setCount.toLong())
        statement.bindLong(11, entity.costumeCount.toLong())
        statement.bindLong(12, entity.breakdownCount.toLong())
      }
    }, object : EntityDeleteOrUpdateAdapter<StoryHubSummaryEntity>() {
      protected override fun createQuery(): String =
          "UPDATE `story_hub_summaries` SET `storyId` = ?,`productionId` = ?,`title` = ?,`synopsis` = ?,`stage` = ?,`updatedAtEpochMillis` = ?,`characterCount` = ?,`relationshipCount` = ?,`sceneCount` = ?,`setCount` = ?,`costumeCount` = ?,`breakdownCount` = ? WHERE `storyId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: StoryHubSummaryEntity) {
        statement.bindText(1, entity.storyId)
        statement.bindText(2, entity.productionId)
        statement.bindText(3, entity.title)
        statement.bindText(4, entity.synopsis)
        statement.bindText(5, entity.stage)
        statement.bindLong(6, entity.updatedAtEpochMillis)
        statement.bindLong(7, entity.characterCount.toLong())
        statement.bindLong(8, entity.relationshipCount.toLong())
        statement.bindLong(9, entity.sceneCount.toLong())
        statement.bindLong(10, entity.setCount.toLong())
        statement.bindLong(11, entity.costumeCount.toLong())
        statement.bindLong(12, entity.breakdownCount.toLong())
        // storyId is bound twice: at 1 for the SET list and at 13 for the WHERE clause. For a
        // summary with storyId "s1" the statement becomes SET storyId = 's1', … WHERE storyId =
        // 's1', so the key never changes through an update.
        statement.bindText(13, entity.storyId)
      }
    })
    this.__upsertAdapterOfStoryHubGroupEntity =
        EntityUpsertAdapter<StoryHubGroupEntity>(object :
        EntityInsertAdapter<StoryHubGroupEntity>() {
      protected override fun createQuery(): String =
          "INSERT INTO `story_hub_groups` (`storyId`,`type`,`title`,`subtitle`,`tone`,`count`,`sortOrder`) VALUES (?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: StoryHubGroupEntity) {
        statement.bindText(1, entity.storyId)
        statement.bindText(2, entity.type)
        statement.bindText(3, entity.title)
        statement.bindText(4, entity.subtitle)
        statement.bindText(5, entity.tone)
        statement.bindLong(6, entity.count.toLong())
        statement.bindLong(7, entity.sortOrder.toLong())
      }
    }, object : EntityDeleteOrUpdateAdapter<StoryHubGroupEntity>() {
      // Nine placeholders: seven SET values followed by storyId and type for the WHERE clause.
      protected override fun createQuery(): String =
          "UPDATE `story_hub_groups` SET `storyId` = ?,`type` = ?,`title` = ?,`subtitle` = ?,`tone` = ?,`count` = ?,`sortOrder` = ? WHERE `storyId` = ? AND `type` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: StoryHubGroupEntity) {
        statement.bindText(1, entity.storyId)
        statement.bindText(2, entity.type)
        statement.bindText(3, entity.title)
        statement.bindText(4, entity.subtitle)
        statement.bindText(5, entity.tone)
        statement.bindLong(6, entity.count.toLong())
        statement.bindLong(7, entity.sortOrder.toLong())
        // Positions 8 and 9 repeat the key from positions 1 and 2. A group with storyId "s1" and
        // type "scenes" updates only the row already holding exactly that pair.
        statement.bindText(8, entity.storyId)
        statement.bindText(9, entity.type)
      }
    })
    this.__upsertAdapterOfStoryHubEntityItemEntity =
        EntityUpsertAdapter<StoryHubEntityItemEntity>(object :
        EntityInsertAdapter<StoryHubEntityItemEntity>() {
      protected override fun createQuery(): String =
          "INSERT INTO `story_hub_entity_items` (`storyId`,`entityType`,`entityId`,`title`,`subtitle`,`stage`,`updatedAtEpochMillis`,`messageJson`) VALUES (?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: StoryHubEntityItemEntity) {
        statement.bindText(1, entity.storyId)
        statement.bindText(2, entity.entityType)
        statement.bindText(3, entity.entityId)
        statement.bindText(4, entity.title)
        statement.bindText(5, entity.subtitle)
        statement.bindText(6, entity.stage)
        statement.bindLong(7, entity.updatedAtEpochMillis)
        statement.bindText(8, entity.messageJson)
      }
    }, object : EntityDeleteOrUpdateAdapter<StoryHubEntityItemEntity>() {
      // Eleven placeholders: the eight columns, then storyId, entityType and entityId again for
      // the WHERE clause.
      protected override fun createQuery(): String =
          "UPDATE `story_hub_entity_items` SET `storyId` = ?,`entityType` = ?,`entityId` = ?,`title` = ?,`subtitle` = ?,`stage` = ?,`updatedAtEpochMillis` = ?,`messageJson` = ? WHERE `storyId` = ? AND `entityType` = ? AND `entityId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: StoryHubEntityItemEntity) {
        statement.bindText(1, entity.storyId)
        statement.bindText(2, entity.entityType)
        statement.bindText(3, entity.entityId)
        statement.bindText(4, entity.title)
        statement.bindText(5, entity.subtitle)
        statement.bindText(6, entity.stage)
        statement.bindLong(7, entity.updatedAtEpochMillis)
        statement.bindText(8, entity.messageJson)
        statement.bindText(9, entity.storyId)
        statement.bindText(10, entity.entityType)
        // The closing three binds must match the WHERE order of storyId, entityType, entityId.
        // Swapping two of them would make the update match the wrong row, or no row at all.
        statement.bindText(11, entity.entityId)
      }
    })
    this.__upsertAdapterOfStoryHubSettingsEntity =
        EntityUpsertAdapter<StoryHubSettingsEntity>(object :
        EntityInsertAdapter<StoryHubSettingsEntity>() {
      // The JSON columns are stored as opaque text. Nothing here parses or checks them, so any
      // string the entity holds is written as it is.
      protected override fun createQuery(): String =
          "INSERT INTO `story_hub_settings` (`storyId`,`permissionsJson`,`exportMode`,`reminderMode`,`collaborationJson`,`historyJson`) VALUES (?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: StoryHubSettingsEntity) {
        statement.bindText(1, entity.storyId)
        statement.bindText(2, entity.permissionsJson)
        statement.bindText(3, entity.exportMode)
        statement.bindText(4, entity.reminderMode)
        statement.bindText(5, entity.collaborationJson)
        statement.bindText(6, entity.historyJson)
      }
    }, object : EntityDeleteOrUpdateAdapter<StoryHubSettingsEntity>() {
      protected override fun createQuery(): String =
          "UPDATE `story_hub_settings` SET `storyId` = ?,`permissionsJson` = ?,`exportMode` = ?,`reminderMode` = ?,`collaborationJson` = ?,`historyJson` = ? WHERE `storyId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: StoryHubSettingsEntity) {
        statement.bindText(1, entity.storyId)
        statement.bindText(2, entity.permissionsJson)
        statement.bindText(3, entity.exportMode)
        statement.bindText(4, entity.reminderMode)
        statement.bindText(5, entity.collaborationJson)
        statement.bindText(6, entity.historyJson)
        // Position 7 fills the WHERE storyId placeholder that follows the six SET values.
        statement.bindText(7, entity.storyId)
      }
    })
    this.__upsertAdapterOfStoryHubEntityDetailEntity =
        EntityUpsertAdapter<StoryHubEntityDetailEntity>(object :
        EntityInsertAdapter<StoryHubEntityDetailEntity>() {
      protected override fun createQuery(): String =
          "INSERT INTO `story_hub_entity_details` (`storyId`,`entityType`,`entityId`,`statusLabel`,`stageLabel`,`updatedLabel`,`ownerLabel`,`avatarLabel`,`sourceSection`) VALUES (?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: StoryHubEntityDetailEntity) {
        statement.bindText(1, entity.storyId)
        statement.bindText(2, entity.entityType)
        statement.bindText(3, entity.entityId)
        // Each nullable label is copied into a local before the null check, so Kotlin can
        // smart-cast it to String for bindText. A null label is stored as SQL NULL, not as an
        // empty string.
        val _tmpStatusLabel: String? = entity.statusLabel
        if (_tmpStatusLabel == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpStatusLabel)
        }
        val _tmpStageLabel: String? = entity.stageLabel
        if (_tmpStageLabel == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpStageLabel)
        }
        val _tmpUpdatedLabel: String? = entity.updatedLabel
        if (_tmpUpdatedLabel == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpUpdatedLabel)
        }
        val _tmpOwnerLabel: String? = entity.ownerLabel
        if (_tmpOwnerLabel == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpOwnerLabel)
        }
        val _tmpAvatarLabel: String? = entity.avatarLabel
        if (_tmpAvatarLabel == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpAvatarLabel)
        }
        val _tmpSourceSection: String? = entity.sourceSection
        if (_tmpSourceSection == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpSourceSection)
        }
      }
    }, object : EntityDeleteOrUpdateAdapter<StoryHubEntityDetailEntity>() {
      // Six of the nine SET columns may be NULL. Unlike the key columns, they are bound through
      // the same null checks as in the insert.
      protected override fun createQuery(): String =
          "UPDATE `story_hub_entity_details` SET `storyId` = ?,`entityType` = ?,`entityId` = ?,`statusLabel` = ?,`stageLabel` = ?,`updatedLabel` = ?,`ownerLabel` = ?,`avatarLabel` = ?,`sourceSection` = ? WHERE `storyId` = ? AND `entityType` = ? AND `entityId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: StoryHubEntityDetailEntity) {
        statement.bindText(1, entity.storyId)
        statement.bindText(2, entity.entityType)
        statement.bindText(3, entity.entityId)
        val _tmpStatusLabel: String? = entity.statusLabel
        if (_tmpStatusLabel == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpStatusLabel)
        }
        val _tmpStageLabel: String? = entity.stageLabel
        if (_tmpStageLabel == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpStageLabel)
        }
        val _tmpUpdatedLabel: String? = entity.updatedLabel
        if (_tmpUpdatedLabel == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpUpdatedLabel)
        }
        val _tmpOwnerLabel: String? = entity.ownerLabel
        if (_tmpOwnerLabel == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpOwnerLabel)
        }
        val _tmpAvatarLabel: String? = entity.avatarLabel
        if (_tmpAvatarLabel == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpAvatarLabel)
        }
        val _tmpSourceSection: String? = entity.sourceSection
        if (_tmpSourceSection == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpSourceSection)
        }
        // The WHERE key occupies positions 10 to 12, after all nine SET values including any NULLs
        // bound above.
        statement.bindText(10, entity.storyId)
        statement.bindText(11, entity.entityType)
        statement.bindText(12, entity.entityId)
      }
    })
    this.__upsertAdapterOfStoryHubEntityDetailPropertyEntity =
        EntityUpsertAdapter<StoryHubEntityDetailPropertyEntity>(object :
        EntityInsertAdapter<StoryHubEntityDetailPropertyEntity>() {
      protected override fun createQuery(): String =
          "INSERT INTO `story_hub_entity_detail_properties` (`storyId`,`entityType`,`entityId`,`sortOrder`,`label`,`value`,`monospace`) VALUES (?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement,
          entity: StoryHubEntityDetailPropertyEntity) {
        statement.bindText(1, entity.storyId)
        statement.bindText(2, entity.entityType)
        statement.bindText(3, entity.entityId)
        statement.bindLong(4, entity.sortOrder.toLong())
        statement.bindText(5, entity.label)
        statement.bindText(6, entity.value)
        // The Boolean is stored as the integer 1 or 0. getDetailProperties reads any nonzero value
        // back as true.
        val _tmp: Int = if (entity.monospace) 1 else 0
        statement.bindLong(7, _tmp.toLong())
      }
    }, object : EntityDeleteOrUpdateAdapter<StoryHubEntityDetailPropertyEntity>() {
      // Because sortOrder is in the WHERE clause, this UPDATE can only reach a row that already
      // has the same sortOrder. A property whose sortOrder changed never rewrites its old row
      // through this statement.
      protected override fun createQuery(): String =
          "UPDATE `story_hub_entity_detail_properties` SET `storyId` = ?,`entityType` = ?,`entityId` = ?,`sortOrder` = ?,`label` = ?,`value` = ?,`monospace` = ? WHERE `storyId` = ? AND `entityType` = ? AND `entityId` = ? AND `sortOrder` = ?"

      protected override fun bind(statement: SQLiteStatement,
          entity: StoryHubEntityDetailPropertyEntity) {
        statement.bindText(1, entity.storyId)
        statement.bindText(2, entity.entityType)
        statement.bindText(3, entity.entityId)
        statement.bindLong(4, entity.sortOrder.toLong())
        statement.bindText(5, entity.label)
        statement.bindText(6, entity.value)
        val _tmp: Int = if (entity.monospace) 1 else 0
        statement.bindLong(7, _tmp.toLong())
        statement.bindText(8, entity.storyId)
        statement.bindText(9, entity.entityType)
        statement.bindText(10, entity.entityId)
        // sortOrder is bound twice, at 4 in SET and at 11 in WHERE. Both come from the same entity
        // field, so the update leaves sortOrder as it was.
        statement.bindLong(11, entity.sortOrder.toLong())
      }
    })
    this.__upsertAdapterOfStoryHubEntityAuditEventEntity =
        EntityUpsertAdapter<StoryHubEntityAuditEventEntity>(object :
        EntityInsertAdapter<StoryHubEntityAuditEventEntity>() {
      protected override fun createQuery(): String =
          "INSERT INTO `story_hub_entity_audit_events` (`storyId`,`entityType`,`entityId`,`sortOrder`,`description`,`actorLabel`,`timestampLabel`,`versionLabel`) VALUES (?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement,
          entity: StoryHubEntityAuditEventEntity) {
        statement.bindText(1, entity.storyId)
        statement.bindText(2, entity.entityType)
        statement.bindText(3, entity.entityId)
        statement.bindLong(4, entity.sortOrder.toLong())
        statement.bindText(5, entity.description)
        statement.bindText(6, entity.actorLabel)
        statement.bindText(7, entity.timestampLabel)
        // versionLabel is the only nullable audit column and is bound as NULL when absent.
        val _tmpVersionLabel: String? = entity.versionLabel
        if (_tmpVersionLabel == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpVersionLabel)
        }
      }
    }, object : EntityDeleteOrUpdateAdapter<StoryHubEntityAuditEventEntity>() {
      // As with properties, the WHERE includes sortOrder, so an event is identified by its entity
      // plus its position.
      protected override fun createQuery(): String =
          "UPDATE `story_hub_entity_audit_events` SET `storyId` = ?,`entityType` = ?,`entityId` = ?,`sortOrder` = ?,`description` = ?,`actorLabel` = ?,`timestampLabel` = ?,`versionLabel` = ? WHERE `storyId` = ? AND `entityType` = ? AND `entityId` = ? AND `sortOrder` = ?"

      protected override fun bind(statement: SQLiteStatement,
          entity: StoryHubEntityAuditEventEntity) {
        statement.bindText(1, entity.storyId)
        statement.bindText(2, entity.entityType)
        statement.bindText(3, entity.entityId)
        statement.bindLong(4, entity.sortOrder.toLong())
        statement.bindText(5, entity.description)
        statement.bindText(6, entity.actorLabel)
        statement.bindText(7, entity.timestampLabel)
        val _tmpVersionLabel: String? = entity.versionLabel
        if (_tmpVersionLabel == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpVersionLabel)
        }
        statement.bindText(9, entity.storyId)
        statement.bindText(10, entity.entityType)
        statement.bindText(11, entity.entityId)
        // Positions 9 to 12 repeat the four key columns from positions 1 to 4 in the same order.
        statement.bindLong(12, entity.sortOrder.toLong())
      }
    })
    this.__upsertAdapterOfStoryHubReferenceOptionEntity =
        EntityUpsertAdapter<StoryHubReferenceOptionEntity>(object :
        EntityInsertAdapter<StoryHubReferenceOptionEntity>() {
      protected override fun createQuery(): String =
          "INSERT INTO `story_hub_reference_options` (`storyId`,`type`,`name`,`subtitle`,`sortOrder`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement,
          entity: StoryHubReferenceOptionEntity) {
        statement.bindText(1, entity.storyId)
        statement.bindText(2, entity.type)
        statement.bindText(3, entity.name)
        // A missing subtitle is stored as NULL. getReferenceOptions turns that NULL back into null
        // on read.
        val _tmpSubtitle: String? = entity.subtitle
        if (_tmpSubtitle == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpSubtitle)
        }
        statement.bindLong(5, entity.sortOrder.toLong())
      }
    }, object : EntityDeleteOrUpdateAdapter<StoryHubReferenceOptionEntity>() {
      // sortOrder appears only in SET, so upserting an option with a new sortOrder moves the
      // existing row in place rather than adding a second one.
      protected override fun createQuery(): String =
          "UPDATE `story_hub_reference_options` SET `storyId` = ?,`type` = ?,`name` = ?,`subtitle` = ?,`sortOrder` = ? WHERE `storyId` = ? AND `type` = ? AND `name` = ?"

      protected override fun bind(statement: SQLiteStatement,
          entity: StoryHubReferenceOptionEntity) {
        statement.bindText(1, entity.storyId)
        statement.bindText(2, entity.type)
        statement.bindText(3, entity.name)
        val _tmpSubtitle: String? = entity.subtitle
        if (_tmpSubtitle == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpSubtitle)
        }
        statement.bindLong(5, entity.sortOrder.toLong())
        statement.bindText(6, entity.storyId)
        statement.bindText(7, entity.type)
        // Positions 6 to 8 fill the WHERE clause with storyId, type and name. subtitle and
        // sortOrder are not part of the match.
        statement.bindText(8, entity.name)
      }
    })
  }

  /**
   * Runs as a writable transaction (read-only false, transaction true). The insert and any
   * fallback update for this one summary either both apply or neither does.
   */
  public override suspend fun upsertSummary(summary: StoryHubSummaryEntity) {
    return performSuspending(__db, false, true) { _connection ->
      __upsertAdapterOfStoryHubSummaryEntity.upsert(_connection, summary)
    }
  }

  /**
   * The whole list is upserted inside one transaction. If any element throws, the rows already
   * written for earlier elements are rolled back as well. An empty list writes nothing.
   */
  public override suspend fun upsertGroups(groups: List<StoryHubGroupEntity>) {
    return performSuspending(__db, false, true) { _connection ->
      __upsertAdapterOfStoryHubGroupEntity.upsert(_connection, groups)
    }
  }

  /**
   * Each item is inserted or updated by its three-part key. Items in the table that are not in the
   * list stay as they are; removing them takes clearEntityItems or deleteEntityItems.
   */
  public override suspend fun upsertEntityItems(items: List<StoryHubEntityItemEntity>) {
    return performSuspending(__db, false, true) { _connection ->
      __upsertAdapterOfStoryHubEntityItemEntity.upsert(_connection, items)
    }
  }

  /**
   * Writes the single settings record for the story, inserting or updating by storyId.
   */
  public override suspend fun upsertSettings(settings: StoryHubSettingsEntity) {
    return performSuspending(__db, false, true) { _connection ->
      __upsertAdapterOfStoryHubSettingsEntity.upsert(_connection, settings)
    }
  }

  /**
   * Upserts one detail row. Properties and audit events for the same entity are stored through
   * their own methods and are not touched here.
   */
  public override suspend fun upsertDetail(detail: StoryHubEntityDetailEntity) {
    return performSuspending(__db, false, true) { _connection ->
      __upsertAdapterOfStoryHubEntityDetailEntity.upsert(_connection, detail)
    }
  }

  /**
   * Existing properties at sortOrder positions absent from the list survive. Replacing a property
   * set fully needs clearDetailProperties before this call, and that runs as its own separate
   * transaction.
   */
  public override suspend fun upsertDetailProperties(properties: List<StoryHubEntityDetailPropertyEntity>) {
    return performSuspending(__db, false, true) { _connection ->
      __upsertAdapterOfStoryHubEntityDetailPropertyEntity.upsert(_connection, properties)
    }
  }

  /**
   * Same rules as upsertDetailProperties. Events are matched on entity plus sortOrder, and events
   * not in the list are left in place.
   */
  public override suspend fun upsertAuditEvents(events: List<StoryHubEntityAuditEventEntity>) {
    return performSuspending(__db, false, true) { _connection ->
      __upsertAdapterOfStoryHubEntityAuditEventEntity.upsert(_connection, events)
    }
  }

  /**
   * Options are matched by storyId, type and name, and upserting never deletes an option missing
   * from the list.
   */
  public override suspend fun upsertReferenceOptions(options: List<StoryHubReferenceOptionEntity>) {
    return performSuspending(__db, false, true) { _connection ->
      __upsertAdapterOfStoryHubReferenceOptionEntity.upsert(_connection, options)
    }
  }

  /**
   * Read-only and outside a transaction. The query returns the story's summary, or null when no
   * row has that storyId.
   */
  public override suspend fun getSummary(storyId: String): StoryHubSummaryEntity? {
    val _sql: String = "SELECT * FROM story_hub_summaries WHERE storyId = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, storyId)
        // These fixed positions assume SELECT * returns the table's columns in the order the
        // entity constructor takes them. If the table's column order changes, these indices must
        // change with it.
        val _columnIndexOfStoryId: Int = 0
        val _columnIndexOfProductionId: Int = 1
        val _columnIndexOfTitle: Int = 2
        val _columnIndexOfSynopsis: Int = 3
        val _columnIndexOfStage: Int = 4
        val _columnIndexOfUpdatedAtEpochMillis: Int = 5
        val _columnIndexOfCharacterCount: Int = 6
        val _columnIndexOfRelationshipCount: Int = 7
        val _columnIndexOfSceneCount: Int = 8
        val _columnIndexOfSetCount: Int = 9
        val _columnIndexOfCostumeCount: Int = 10
        val _columnIndexOfBreakdownCount: Int = 11
        // step() advances to the first row only. LIMIT 1 means no further row is ever read, so
        // this yields a single entity or null.
        val _result: StoryHubSummaryEntity?
        if (_stmt.step()) {
          val _tmpStoryId: String
          _tmpStoryId = _stmt.getText(_columnIndexOfStoryId)
          val _tmpProductionId: String
          _tmpProductionId = _stmt.getText(_columnIndexOfProductionId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpSynopsis: String
          _tmpSynopsis = _stmt.getText(_columnIndexOfSynopsis)
          val _tmpStage: String
          _tmpStage = _stmt.getText(_columnIndexOfStage)
          val _tmpUpdatedAtEpochMillis: Long
          _tmpUpdatedAtEpochMillis = _stmt.getLong(_columnIndexOfUpdatedAtEpochMillis)
          val _tmpCharacterCount: Int
          // toInt keeps only the low 32 bits. A stored count above Int.MAX_VALUE would come back
          // as a wrapped, possibly negative number.
          _tmpCharacterCount = _stmt.getLong(_columnIndexOfCharacterCount).toInt()
          val _tmpRelationshipCount: Int
          _tmpRelationshipCount = _stmt.getLong(_columnIndexOfRelationshipCount).toInt()
          val _tmpSceneCount: Int
          _tmpSceneCount = _stmt.getLong(_columnIndexOfSceneCount).toInt()
          val _tmpSetCount: Int
          _tmpSetCount = _stmt.getLong(_columnIndexOfSetCount).toInt()
          val _tmpCostumeCount: Int
          _tmpCostumeCount = _stmt.getLong(_columnIndexOfCostumeCount).toInt()
          val _tmpBreakdownCount: Int
          _tmpBreakdownCount = _stmt.getLong(_columnIndexOfBreakdownCount).toInt()
          _result =
              StoryHubSummaryEntity(_tmpStoryId,_tmpProductionId,_tmpTitle,_tmpSynopsis,_tmpStage,_tmpUpdatedAtEpochMillis,_tmpCharacterCount,_tmpRelationshipCount,_tmpSceneCount,_tmpSetCount,_tmpCostumeCount,_tmpBreakdownCount)
        } else {
          _result = null
        }
        // Returns from the lambda, not from getSummary. The finally block below still runs and
        // closes the statement before performSuspending hands back the value.
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns all groups of the story ordered by sortOrder, or an empty list when there are none.
   * Groups that share a sortOrder come out in no order the query fixes.
   */
  public override suspend fun getGroups(storyId: String): List<StoryHubGroupEntity> {
    val _sql: String = "SELECT * FROM story_hub_groups WHERE storyId = ? ORDER BY sortOrder ASC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, storyId)
        val _columnIndexOfStoryId: Int = 0
        val _columnIndexOfType: Int = 1
        val _columnIndexOfTitle: Int = 2
        val _columnIndexOfSubtitle: Int = 3
        val _columnIndexOfTone: Int = 4
        val _columnIndexOfCount: Int = 5
        val _columnIndexOfSortOrder: Int = 6
        val _result: MutableList<StoryHubGroupEntity> = mutableListOf()
        // step() returns false once the rows are used up, so the loop builds one entity per
        // matching row and ends without a separate row count.
        while (_stmt.step()) {
          val _item: StoryHubGroupEntity
          val _tmpStoryId: String
          _tmpStoryId = _stmt.getText(_columnIndexOfStoryId)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpSubtitle: String
          _tmpSubtitle = _stmt.getText(_columnIndexOfSubtitle)
          val _tmpTone: String
          _tmpTone = _stmt.getText(_columnIndexOfTone)
          val _tmpCount: Int
          _tmpCount = _stmt.getLong(_columnIndexOfCount).toInt()
          val _tmpSortOrder: Int
          _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toInt()
          _item =
              StoryHubGroupEntity(_tmpStoryId,_tmpType,_tmpTitle,_tmpSubtitle,_tmpTone,_tmpCount,_tmpSortOrder)
          _result.add(_item)
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns one entity type's items, newest first, with title as the tie-breaker. For example,
   * items (200,"B"), (100,"C") and (200,"A") come back as A, B, C.
   */
  public override suspend fun getEntityItems(storyId: String, entityType: String):
      List<StoryHubEntityItemEntity> {
    val _sql: String =
        "SELECT * FROM story_hub_entity_items WHERE storyId = ? AND entityType = ? ORDER BY updatedAtEpochMillis DESC, title ASC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, storyId)
        _argIndex = 2
        // The second placeholder is bound at index 2. Indices follow the order of the ? marks in
        // _sql, not the order of the method's parameters.
        _stmt.bindText(_argIndex, entityType)
        val _columnIndexOfStoryId: Int = 0
        val _columnIndexOfEntityType: Int = 1
        val _columnIndexOfEntityId: Int = 2
        val _columnIndexOfTitle: Int = 3
        val _columnIndexOfSubtitle: Int = 4
        val _columnIndexOfStage: Int = 5
        val _columnIndexOfUpdatedAtEpochMillis: Int = 6
        // messageJson is returned as raw text exactly as stored. Turning it into a message object
        // is left to the caller.
        val _columnIndexOfMessageJson: Int = 7
        val _result: MutableList<StoryHubEntityItemEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: StoryHubEntityItemEntity
          val _tmpStoryId: String
          _tmpStoryId = _stmt.getText(_columnIndexOfStoryId)
          val _tmpEntityType: String
          _tmpEntityType = _stmt.getText(_columnIndexOfEntityType)
          val _tmpEntityId: String
          _tmpEntityId = _stmt.getText(_columnIndexOfEntityId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpSubtitle: String
          _tmpSubtitle = _stmt.getText(_columnIndexOfSubtitle)
          val _tmpStage: String
          _tmpStage = _stmt.getText(_columnIndexOfStage)
          val _tmpUpdatedAtEpochMillis: Long
          _tmpUpdatedAtEpochMillis = _stmt.getLong(_columnIndexOfUpdatedAtEpochMillis)
          val _tmpMessageJson: String
          _tmpMessageJson = _stmt.getText(_columnIndexOfMessageJson)
          _item =
              StoryHubEntityItemEntity(_tmpStoryId,_tmpEntityType,_tmpEntityId,_tmpTitle,_tmpSubtitle,_tmpStage,_tmpUpdatedAtEpochMillis,_tmpMessageJson)
          _result.add(_item)
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns every entity type of the story in one list with the same newest-first ordering.
   * entityType is not in ORDER BY, so items of different types are interleaved by time and title.
   */
  public override suspend fun getAllEntityItems(storyId: String): List<StoryHubEntityItemEntity> {
    val _sql: String =
        "SELECT * FROM story_hub_entity_items WHERE storyId = ? ORDER BY updatedAtEpochMillis DESC, title ASC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, storyId)
        val _columnIndexOfStoryId: Int = 0
        val _columnIndexOfEntityType: Int = 1
        val _columnIndexOfEntityId: Int = 2
        val _columnIndexOfTitle: Int = 3
        val _columnIndexOfSubtitle: Int = 4
        val _columnIndexOfStage: Int = 5
        val _columnIndexOfUpdatedAtEpochMillis: Int = 6
        val _columnIndexOfMessageJson: Int = 7
        val _result: MutableList<StoryHubEntityItemEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: StoryHubEntityItemEntity
          val _tmpStoryId: String
          _tmpStoryId = _stmt.getText(_columnIndexOfStoryId)
          val _tmpEntityType: String
          _tmpEntityType = _stmt.getText(_columnIndexOfEntityType)
          val _tmpEntityId: String
          _tmpEntityId = _stmt.getText(_columnIndexOfEntityId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpSubtitle: String
          _tmpSubtitle = _stmt.getText(_columnIndexOfSubtitle)
          val _tmpStage: String
          _tmpStage = _stmt.getText(_columnIndexOfStage)
          val _tmpUpdatedAtEpochMillis: Long
          _tmpUpdatedAtEpochMillis = _stmt.getLong(_columnIndexOfUpdatedAtEpochMillis)
          val _tmpMessageJson: String
          _tmpMessageJson = _stmt.getText(_columnIndexOfMessageJson)
          _item =
              StoryHubEntityItemEntity(_tmpStoryId,_tmpEntityType,_tmpEntityId,_tmpTitle,_tmpSubtitle,_tmpStage,_tmpUpdatedAtEpochMillis,_tmpMessageJson)
          _result.add(_item)
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the story's single settings row, or null when none has been stored.
   */
  public override suspend fun getSettings(storyId: String): StoryHubSettingsEntity? {
    val _sql: String = "SELECT * FROM story_hub_settings WHERE storyId = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, storyId)
        val _columnIndexOfStoryId: Int = 0
        val _columnIndexOfPermissionsJson: Int = 1
        val _columnIndexOfExportMode: Int = 2
        val _columnIndexOfReminderMode: Int = 3
        val _columnIndexOfCollaborationJson: Int = 4
        val _columnIndexOfHistoryJson: Int = 5
        // The three JSON columns are read with getText and no null check, in line with the
        // non-null String fields of the entity.
        val _result: StoryHubSettingsEntity?
        if (_stmt.step()) {
          val _tmpStoryId: String
          _tmpStoryId = _stmt.getText(_columnIndexOfStoryId)
          val _tmpPermissionsJson: String
          _tmpPermissionsJson = _stmt.getText(_columnIndexOfPermissionsJson)
          val _tmpExportMode: String
          _tmpExportMode = _stmt.getText(_columnIndexOfExportMode)
          val _tmpReminderMode: String
          _tmpReminderMode = _stmt.getText(_columnIndexOfReminderMode)
          val _tmpCollaborationJson: String
          _tmpCollaborationJson = _stmt.getText(_columnIndexOfCollaborationJson)
          val _tmpHistoryJson: String
          _tmpHistoryJson = _stmt.getText(_columnIndexOfHistoryJson)
          _result =
              StoryHubSettingsEntity(_tmpStoryId,_tmpPermissionsJson,_tmpExportMode,_tmpReminderMode,_tmpCollaborationJson,_tmpHistoryJson)
        } else {
          _result = null
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Looks up a detail by the full three-part key and returns null when that exact combination is
   * absent. A match on storyId alone is not enough.
   */
  public override suspend
      fun getDetail(
    storyId: String,
    entityType: String,
    entityId: String,
  ): StoryHubEntityDetailEntity? {
    val _sql: String =
        "SELECT * FROM story_hub_entity_details WHERE storyId = ? AND entityType = ? AND entityId = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, storyId)
        _argIndex = 2
        _stmt.bindText(_argIndex, entityType)
        _argIndex = 3
        _stmt.bindText(_argIndex, entityId)
        val _columnIndexOfStoryId: Int = 0
        val _columnIndexOfEntityType: Int = 1
        val _columnIndexOfEntityId: Int = 2
        val _columnIndexOfStatusLabel: Int = 3
        val _columnIndexOfStageLabel: Int = 4
        val _columnIndexOfUpdatedLabel: Int = 5
        val _columnIndexOfOwnerLabel: Int = 6
        val _columnIndexOfAvatarLabel: Int = 7
        val _columnIndexOfSourceSection: Int = 8
        // Unlike the key columns, each label below is tested with isNull before getText. A SQL
        // NULL therefore becomes a Kotlin null instead of being read as text.
        val _result: StoryHubEntityDetailEntity?
        if (_stmt.step()) {
          val _tmpStoryId: String
          _tmpStoryId = _stmt.getText(_columnIndexOfStoryId)
          val _tmpEntityType: String
          _tmpEntityType = _stmt.getText(_columnIndexOfEntityType)
          val _tmpEntityId: String
          _tmpEntityId = _stmt.getText(_columnIndexOfEntityId)
          val _tmpStatusLabel: String?
          if (_stmt.isNull(_columnIndexOfStatusLabel)) {
            _tmpStatusLabel = null
          } else {
            _tmpStatusLabel = _stmt.getText(_columnIndexOfStatusLabel)
          }
          val _tmpStageLabel: String?
          if (_stmt.isNull(_columnIndexOfStageLabel)) {
            _tmpStageLabel = null
          } else {
            _tmpStageLabel = _stmt.getText(_columnIndexOfStageLabel)
          }
          val _tmpUpdatedLabel: String?
          if (_stmt.isNull(_columnIndexOfUpdatedLabel)) {
            _tmpUpdatedLabel = null
          } else {
            _tmpUpdatedLabel = _stmt.getText(_columnIndexOfUpdatedLabel)
          }
          val _tmpOwnerLabel: String?
          if (_stmt.isNull(_columnIndexOfOwnerLabel)) {
            _tmpOwnerLabel = null
          } else {
            _tmpOwnerLabel = _stmt.getText(_columnIndexOfOwnerLabel)
          }
          val _tmpAvatarLabel: String?
          if (_stmt.isNull(_columnIndexOfAvatarLabel)) {
            _tmpAvatarLabel = null
          } else {
            _tmpAvatarLabel = _stmt.getText(_columnIndexOfAvatarLabel)
          }
          val _tmpSourceSection: String?
          if (_stmt.isNull(_columnIndexOfSourceSection)) {
            _tmpSourceSection = null
          } else {
            _tmpSourceSection = _stmt.getText(_columnIndexOfSourceSection)
          }
          _result =
              StoryHubEntityDetailEntity(_tmpStoryId,_tmpEntityType,_tmpEntityId,_tmpStatusLabel,_tmpStageLabel,_tmpUpdatedLabel,_tmpOwnerLabel,_tmpAvatarLabel,_tmpSourceSection)
        } else {
          _result = null
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns one entity's properties in ascending sortOrder, the display order the upsert key also
   * relies on. The list is empty when the entity has none.
   */
  public override suspend fun getDetailProperties(
    storyId: String,
    entityType: String,
    entityId: String,
  ): List<StoryHubEntityDetailPropertyEntity> {
    val _sql: String =
        "SELECT * FROM story_hub_entity_detail_properties WHERE storyId = ? AND entityType = ? AND entityId = ? ORDER BY sortOrder ASC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, storyId)
        _argIndex = 2
        _stmt.bindText(_argIndex, entityType)
        _argIndex = 3
        _stmt.bindText(_argIndex, entityId)
        val _columnIndexOfStoryId: Int = 0
        val _columnIndexOfEntityType: Int = 1
        val _columnIndexOfEntityId: Int = 2
        val _columnIndexOfSortOrder: Int = 3
        val _columnIndexOfLabel: Int = 4
        val _columnIndexOfValue: Int = 5
        val _columnIndexOfMonospace: Int = 6
        val _result: MutableList<StoryHubEntityDetailPropertyEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: StoryHubEntityDetailPropertyEntity
          val _tmpStoryId: String
          _tmpStoryId = _stmt.getText(_columnIndexOfStoryId)
          val _tmpEntityType: String
          _tmpEntityType = _stmt.getText(_columnIndexOfEntityType)
          val _tmpEntityId: String
          _tmpEntityId = _stmt.getText(_columnIndexOfEntityId)
          val _tmpSortOrder: Int
          _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toInt()
          val _tmpLabel: String
          _tmpLabel = _stmt.getText(_columnIndexOfLabel)
          val _tmpValue: String
          _tmpValue = _stmt.getText(_columnIndexOfValue)
          val _tmpMonospace: Boolean
          val _tmp: Int
          // Reverses the 1/0 encoding from the adapters. Any nonzero stored value, for example 2,
          // is read as true, and only 0 is read as false.
          _tmp = _stmt.getLong(_columnIndexOfMonospace).toInt()
          _tmpMonospace = _tmp != 0
          _item =
              StoryHubEntityDetailPropertyEntity(_tmpStoryId,_tmpEntityType,_tmpEntityId,_tmpSortOrder,_tmpLabel,_tmpValue,_tmpMonospace)
          _result.add(_item)
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns one entity's audit events ordered by sortOrder. That order comes from sortOrder, not
   * from the text in timestampLabel.
   */
  public override suspend fun getAuditEvents(
    storyId: String,
    entityType: String,
    entityId: String,
  ): List<StoryHubEntityAuditEventEntity> {
    val _sql: String =
        "SELECT * FROM story_hub_entity_audit_events WHERE storyId = ? AND entityType = ? AND entityId = ? ORDER BY sortOrder ASC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, storyId)
        _argIndex = 2
        _stmt.bindText(_argIndex, entityType)
        _argIndex = 3
        _stmt.bindText(_argIndex, entityId)
        val _columnIndexOfStoryId: Int = 0
        val _columnIndexOfEntityType: Int = 1
        val _columnIndexOfEntityId: Int = 2
        val _columnIndexOfSortOrder: Int = 3
        val _columnIndexOfDescription: Int = 4
        val _columnIndexOfActorLabel: Int = 5
        val _columnIndexOfTimestampLabel: Int = 6
        // versionLabel is the one nullable column here, so it alone gets an isNull check.
        val _columnIndexOfVersionLabel: Int = 7
        val _result: MutableList<StoryHubEntityAuditEventEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: StoryHubEntityAuditEventEntity
          val _tmpStoryId: String
          _tmpStoryId = _stmt.getText(_columnIndexOfStoryId)
          val _tmpEntityType: String
          _tmpEntityType = _stmt.getText(_columnIndexOfEntityType)
          val _tmpEntityId: String
          _tmpEntityId = _stmt.getText(_columnIndexOfEntityId)
          val _tmpSortOrder: Int
          _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toInt()
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpActorLabel: String
          _tmpActorLabel = _stmt.getText(_columnIndexOfActorLabel)
          val _tmpTimestampLabel: String
          _tmpTimestampLabel = _stmt.getText(_columnIndexOfTimestampLabel)
          val _tmpVersionLabel: String?
          if (_stmt.isNull(_columnIndexOfVersionLabel)) {
            _tmpVersionLabel = null
          } else {
            _tmpVersionLabel = _stmt.getText(_columnIndexOfVersionLabel)
          }
          _item =
              StoryHubEntityAuditEventEntity(_tmpStoryId,_tmpEntityType,_tmpEntityId,_tmpSortOrder,_tmpDescription,_tmpActorLabel,_tmpTimestampLabel,_tmpVersionLabel)
          _result.add(_item)
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Builds the SQL at call time because the IN list needs one placeholder per type. For types
   * ["cast","set"] the text becomes "… WHERE storyId = ? AND type IN (?,?) ORDER BY type ASC, name
   * ASC".
   */
  public override suspend fun getReferenceOptions(storyId: String, types: List<String>):
      List<StoryHubReferenceOptionEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM story_hub_reference_options WHERE storyId = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND type IN (")
    val _inputSize: Int = types.size
    // Appends _inputSize comma-separated ? marks. An empty types list leaves "IN ()", which SQLite
    // accepts as a condition that matches no row, so the result is empty.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") ORDER BY type ASC, name ASC")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // storyId always takes index 1, and the types follow from index 2. With ["cast","set"],
        // "cast" is bound at 2 and "set" at 3. A list large enough to exceed SQLite's limit on
        // bound parameters makes the statement fail to prepare.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, storyId)
        _argIndex = 2
        // A duplicated type adds a second placeholder with the same value. An IN match is
        // unaffected, so each row still appears once.
        for (_item: String in types) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        val _columnIndexOfStoryId: Int = 0
        val _columnIndexOfType: Int = 1
        val _columnIndexOfName: Int = 2
        val _columnIndexOfSubtitle: Int = 3
        val _columnIndexOfSortOrder: Int = 4
        val _result: MutableList<StoryHubReferenceOptionEntity> = mutableListOf()
        while (_stmt.step()) {
          // The row variable is named _item_1 because _item is already taken by the loop variable
          // in the binding loop above.
          val _item_1: StoryHubReferenceOptionEntity
          val _tmpStoryId: String
          _tmpStoryId = _stmt.getText(_columnIndexOfStoryId)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpSubtitle: String?
          if (_stmt.isNull(_columnIndexOfSubtitle)) {
            _tmpSubtitle = null
          } else {
            _tmpSubtitle = _stmt.getText(_columnIndexOfSubtitle)
          }
          val _tmpSortOrder: Int
          _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toInt()
          _item_1 =
              StoryHubReferenceOptionEntity(_tmpStoryId,_tmpType,_tmpName,_tmpSubtitle,_tmpSortOrder)
          _result.add(_item_1)
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes every group of the story inside a write transaction. It runs separately from
   * upsertGroups, so a clear followed by an upsert is two transactions, and nothing here joins
   * them into one.
   */
  public override suspend fun clearGroups(storyId: String) {
    val _sql: String = "DELETE FROM story_hub_groups WHERE storyId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, storyId)
        // For a DELETE, one step() runs the whole statement. Its Boolean result is ignored, and
        // the method reports no count of removed rows.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes only the items of one entity type for the story. Items of other types and the
   * per-entity details, properties and audit events remain.
   */
  public override suspend fun clearEntityItems(storyId: String, entityType: String) {
    val _sql: String = "DELETE FROM story_hub_entity_items WHERE storyId = ? AND entityType = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, storyId)
        _argIndex = 2
        _stmt.bindText(_argIndex, entityType)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes at most the one item matching all three keys. Its detail, properties and audit events
   * live in other tables and need deleteDetail, clearDetailProperties and clearAuditEvents.
   */
  public override suspend fun deleteEntityItem(
    storyId: String,
    entityType: String,
    entityId: String,
  ) {
    val _sql: String =
        "DELETE FROM story_hub_entity_items WHERE storyId = ? AND entityType = ? AND entityId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, storyId)
        _argIndex = 2
        _stmt.bindText(_argIndex, entityType)
        _argIndex = 3
        _stmt.bindText(_argIndex, entityId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes several items of one type in a single statement. For entityIds ["a","b","c"] the SQL
   * ends "entityId IN (?,?,?)" with storyId at 1, entityType at 2 and the ids at 3 to 5. An empty
   * list deletes nothing.
   */
  public override suspend
      fun deleteEntityItems(
    storyId: String,
    entityType: String,
    entityIds: List<String>,
  ) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM story_hub_entity_items WHERE storyId = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND entityType = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND entityId IN (")
    val _inputSize: Int = entityIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, storyId)
        _argIndex = 2
        _stmt.bindText(_argIndex, entityType)
        // The ids start at index 3 because the two fixed placeholders for storyId and entityType
        // come first in the built SQL.
        _argIndex = 3
        for (_item: String in entityIds) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes only the story_hub_entity_details row for this entity. Its properties and audit events
   * are cleared by their own methods.
   */
  public override suspend
      fun deleteDetail(
    storyId: String,
    entityType: String,
    entityId: String,
  ) {
    val _sql: String =
        "DELETE FROM story_hub_entity_details WHERE storyId = ? AND entityType = ? AND entityId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, storyId)
        _argIndex = 2
        _stmt.bindText(_argIndex, entityType)
        _argIndex = 3
        _stmt.bindText(_argIndex, entityId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes all of one entity's properties, whatever their sortOrder. This is the step that lets a
   * following upsertDetailProperties leave behind only the new set.
   */
  public override suspend
      fun clearDetailProperties(
    storyId: String,
    entityType: String,
    entityId: String,
  ) {
    val _sql: String =
        "DELETE FROM story_hub_entity_detail_properties WHERE storyId = ? AND entityType = ? AND entityId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, storyId)
        _argIndex = 2
        _stmt.bindText(_argIndex, entityType)
        _argIndex = 3
        _stmt.bindText(_argIndex, entityId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes all of one entity's audit events across every sortOrder, in its own write transaction.
   */
  public override suspend
      fun clearAuditEvents(
    storyId: String,
    entityType: String,
    entityId: String,
  ) {
    val _sql: String =
        "DELETE FROM story_hub_entity_audit_events WHERE storyId = ? AND entityType = ? AND entityId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, storyId)
        _argIndex = 2
        _stmt.bindText(_argIndex, entityType)
        _argIndex = 3
        _stmt.bindText(_argIndex, entityId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes the story's options of the listed types only, so options of other types survive. The
   * SQL is built the same way as in getReferenceOptions, with storyId at index 1 and the types
   * from index 2.
   */
  public override suspend fun clearReferenceOptions(storyId: String, types: List<String>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM story_hub_reference_options WHERE storyId = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND type IN (")
    val _inputSize: Int = types.size
    appendPlaceholders(_stringBuilder, _inputSize)
    // Unlike the query, the delete has no ORDER BY, so the closing parenthesis ends the statement.
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, storyId)
        _argIndex = 2
        for (_item: String in types) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes only the story_hub_summaries row for the story. Groups, items, settings, details,
   * properties, audit events and reference options are left untouched by this call.
   */
  public override suspend fun clearStory(storyId: String) {
    val _sql: String = "DELETE FROM story_hub_summaries WHERE storyId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, storyId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes the story's settings row, after which getSettings returns null for that storyId.
   */
  public override suspend fun clearSettings(storyId: String) {
    val _sql: String = "DELETE FROM story_hub_settings WHERE storyId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, storyId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Both lists are empty because every column here maps directly to a String, Long, Int or Boolean
   * through bindText, bindLong and their getters, with no type converter involved.
   */
  public companion object {
    public fun getRequiredColumnConverters(): List<KClass<*>> = emptyList()

    public fun getRequiredDaoReturnTypeConverters(): List<KClass<*>> = emptyList()
  }
}
