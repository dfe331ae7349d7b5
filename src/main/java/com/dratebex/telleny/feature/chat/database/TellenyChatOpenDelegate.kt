/*
 * Creates, drops and checks the SQLite schema behind the chat feature's Room database: a `chats`
 * table and two child tables, `chat_messages` and `chat_attachments`, each tied to a chat through
 * `chatId`. Room calls `createAllTables` on a fresh database, `onPreMigrate`/`onPostMigrate`
 * around migrations, `onValidateSchema` to compare the table shapes on disk with the expected
 * ones, and `onOpen` on every open. `onOpen` turns on foreign-key enforcement, which the cascading
 * deletes in the child tables depend on. The DDL strings in `createAllTables` and the `TableInfo`
 * descriptions in `onValidateSchema` must be changed together, or validation fails.
 */
package com.dratebex.telleny.feature.chat.database

import androidx.room3.RoomOpenDelegate
import com.dratebex.telleny.database.DBUtil
import androidx.room3.util.TableInfo
import androidx.room3.util.TableInfo.Companion.read
import com.dratebex.telleny.database.SQLite
import androidx.sqlite.SQLiteConnection

/**
 * Keeps the database instance only so `onOpen` can start its invalidation tracker. The superclass
 * receives schema version 3 and two identity hashes; the first hash must equal the value written
 * into `room_master_table` below.
 */
internal class TellenyChatOpenDelegate(
    private val database: TellenyChatDatabase_Impl,
) : RoomOpenDelegate(
  3,
  "57abd7c24f77e2408c2593a71e06c678",
  "cda513bdc1160c18a750ebe0d79afee7"
) {

  /**
   * Every statement uses IF NOT EXISTS, so a second run on a partly built database adds only what
   * is missing. `chats` is created before the tables whose foreign keys reference it.
   */
  public override suspend fun createAllTables(connection: SQLiteConnection) {
    // The `*ParamsJson` columns are NOT NULL and have no default, so every insert must supply a
    // value, even an empty JSON text. The display keys, `title` and the story fields may be null.
    // `archived` is an INTEGER holding a flag.
    SQLite.execSQL(
        connection,
        "CREATE TABLE IF NOT EXISTS `chats` (`chatId` TEXT NOT NULL, `conversationId` TEXT NOT NULL, `userId` TEXT NOT NULL, `title` TEXT, `titleKey` TEXT, `titleParamsJson` TEXT NOT NULL, `previewDisplayKey` TEXT, `previewDisplayParamsJson` TEXT NOT NULL, `subtitleKey` TEXT, `subtitleParamsJson` TEXT NOT NULL, `mode` TEXT NOT NULL, `storyId` TEXT, `storyTitle` TEXT, `lastVolume` INTEGER, `lastChapter` INTEGER, `archived` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `lastActivityAt` INTEGER NOT NULL, PRIMARY KEY(`chatId`))"
    )
    // Index names here must match the names listed in `onValidateSchema` exactly, because
    // validation compares indices by name.
    SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_chats_userId` ON `chats` (`userId`)")
    SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_chats_lastActivityAt` ON `chats` (`lastActivityAt`)")
    SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_chats_createdAt` ON `chats` (`createdAt`)")
    SQLite.execSQL(
        connection,
        "CREATE TABLE IF NOT EXISTS `chat_messages` (`messageId` TEXT NOT NULL, `chatId` TEXT NOT NULL, `senderId` TEXT NOT NULL, `messageType` TEXT NOT NULL, `mode` TEXT NOT NULL, `direction` TEXT, `toolName` TEXT, `toolCallId` TEXT, `content` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `runId` TEXT, `assistantRunId` TEXT, `reasoningDurationMillis` INTEGER, `seq` INTEGER, `displayKind` TEXT NOT NULL, `displayKey` TEXT, `displayParamsJson` TEXT NOT NULL, `contextRefsJson` TEXT NOT NULL, `isLocalOnly` INTEGER NOT NULL, PRIMARY KEY(`messageId`), FOREIGN KEY(`chatId`) REFERENCES `chats`(`chatId`) ON UPDATE NO ACTION ON DELETE CASCADE )"
    )
    SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_chat_messages_chatId` ON `chat_messages` (`chatId`)")
    SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_chat_messages_createdAt` ON `chat_messages` (`createdAt`)")
    SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_chat_messages_senderId` ON `chat_messages` (`senderId`)")
    SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_chat_messages_runId` ON `chat_messages` (`runId`)")
    // The composite indices `(chatId, createdAt)` and `(chatId, seq)` let per-chat lookups also be
    // ordered by time or by `seq` without a separate sort. `seq` is nullable, and its nulls sort
    // first in ascending order.
    SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_chat_messages_chatId_createdAt` ON `chat_messages` (`chatId`, `createdAt`)")
    SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_chat_messages_chatId_seq` ON `chat_messages` (`chatId`, `seq`)")
    // `messageId` is nullable and has no foreign key to `chat_messages`. Only deleting the parent
    // chat removes attachments through the schema; deleting a single message leaves its attachment
    // rows in place.
    SQLite.execSQL(
        connection,
        "CREATE TABLE IF NOT EXISTS `chat_attachments` (`attachmentId` TEXT NOT NULL, `chatId` TEXT NOT NULL, `messageId` TEXT, `kind` TEXT NOT NULL, `source` TEXT NOT NULL, `mimeType` TEXT NOT NULL, `fileName` TEXT, `sizeBytes` INTEGER NOT NULL, `storageRef` TEXT, `width` INTEGER, `height` INTEGER, `checksum` TEXT, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`attachmentId`), FOREIGN KEY(`chatId`) REFERENCES `chats`(`chatId`) ON UPDATE NO ACTION ON DELETE CASCADE )"
    )
    SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_chat_attachments_chatId` ON `chat_attachments` (`chatId`)")
    SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_chat_attachments_messageId` ON `chat_attachments` (`messageId`)")
    SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_chat_attachments_chatId_messageId` ON `chat_attachments` (`chatId`, `messageId`)")
    // `room_master_table` stores the identity hash that Room reads back to detect a schema change.
    // INSERT OR REPLACE on the fixed id 42 keeps exactly one row, even if this method runs again.
    SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
    SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '57abd7c24f77e2408c2593a71e06c678')")
  }

  /**
   * Dropping a table in SQLite also drops its indices, so no separate index drops are needed.
   * `room_master_table` is left in place.
   */
  public override suspend fun dropAllTables(connection: SQLiteConnection) {
    SQLite.execSQL(connection, "DROP TABLE IF EXISTS `chats`")
    SQLite.execSQL(connection, "DROP TABLE IF EXISTS `chat_messages`")
    SQLite.execSQL(connection, "DROP TABLE IF EXISTS `chat_attachments`")
  }

  /**
   * No seed rows are inserted when the database is first created.
   */
  public override suspend fun onCreate(connection: SQLiteConnection) {
  }

  public override suspend fun onOpen(connection: SQLiteConnection) {
    SQLite.execSQL(connection, "PRAGMA foreign_keys = ON")
    database.initInvalidationTracker(connection)
  }

  /**
   * Removes FTS sync triggers before migrations run, so migration steps are not hit by stale
   * triggers.
   */
  public override suspend fun onPreMigrate(connection: SQLiteConnection) {
    DBUtil.dropFtsSyncTriggers(connection)
  }

  public override suspend fun onPostMigrate(connection: SQLiteConnection) {
  }

  /**
   * For each table, in the order chats, chat_messages, chat_attachments, builds the expected
   * `TableInfo`, reads the actual one from the connection, and compares the two. The first
   * mismatch returns failure with both descriptions, so later tables are not checked. The result
   * is success only when all three tables match.
   */
  public override suspend fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
    val _columnsChats: MutableMap<String, TableInfo.Column> = mutableMapOf()
    // The arguments are name, SQL type, not-null flag, position in the primary key, default value
    // and origin. Position 1 marks `chatId` as the first and only primary-key column; 0 means the
    // column is not part of the key.
    _columnsChats["chatId"] = TableInfo.Column("chatId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
    _columnsChats["conversationId"] = TableInfo.Column("conversationId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
    _columnsChats["userId"] = TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
    // For `title`, false as the not-null flag matches the nullable `title TEXT` in the DDL.
    // Changing nullability on one side only makes validation fail.
    _columnsChats["title"] = TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
    _columnsChats["titleKey"] = TableInfo.Column("titleKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
    _columnsChats["titleParamsJson"] = TableInfo.Column("titleParamsJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
    _columnsChats["previewDisplayKey"] = TableInfo.Column("previewDisplayKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
    _columnsChats["previewDisplayParamsJson"] = TableInfo.Column("previewDisplayParamsJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
    _columnsChats["subtitleKey"] = TableInfo.Column("subtitleKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
    _columnsChats["subtitleParamsJson"] = TableInfo.Column("subtitleParamsJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
    _columnsChats["mode"] = TableInfo.Column("mode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
    _columnsChats["storyId"] = TableInfo.Column("storyId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
    _columnsChats["storyTitle"] = TableInfo.Column("storyTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
    _columnsChats["lastVolume"] = TableInfo.Column("lastVolume", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
    _columnsChats["lastChapter"] = TableInfo.Column("lastChapter", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
    _columnsChats["archived"] = TableInfo.Column("archived", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
    _columnsChats["createdAt"] = TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
    _columnsChats["lastActivityAt"] = TableInfo.Column("lastActivityAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
    // `chats` declares no foreign keys, so the table on disk must have none either.
    val _foreignKeysChats: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesChats: MutableSet<TableInfo.Index> = mutableSetOf()
    // The arguments are index name, unique flag, column list and sort order per column. All
    // indices here are non-unique and ascending.
    _indicesChats.add(TableInfo.Index("index_chats_userId", false, listOf("userId"), listOf("ASC")))
    _indicesChats.add(TableInfo.Index("index_chats_lastActivityAt", false, listOf("lastActivityAt"), listOf("ASC")))
    _indicesChats.add(TableInfo.Index("index_chats_createdAt", false, listOf("createdAt"), listOf("ASC")))
    val _infoChats: TableInfo = TableInfo("chats", _columnsChats, _foreignKeysChats, _indicesChats)
    val _existingChats: TableInfo = read(connection, "chats")
    // `equals` compares columns, foreign keys and indices as a whole. A single differing type,
    // nullability, index name or extra column causes failure.
    if (!_infoChats.equals(_existingChats)) {
      return RoomOpenDelegate.ValidationResult(false,
          "chats(com.dratebex.telleny.feature.chat.database.entities.ChatEntity).\n Expected:\n${_infoChats}\n Found:\n${_existingChats}")
    }
    val _columnsChatMessages: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsChatMessages["messageId"] = TableInfo.Column("messageId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
    _columnsChatMessages["chatId"] = TableInfo.Column("chatId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
    _columnsChatMessages["senderId"] = TableInfo.Column("senderId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
    _columnsChatMessages["messageType"] = TableInfo.Column("messageType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
    _columnsChatMessages["mode"] = TableInfo.Column("mode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
    _columnsChatMessages["direction"] = TableInfo.Column("direction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
    _columnsChatMessages["toolName"] = TableInfo.Column("toolName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
    _columnsChatMessages["toolCallId"] = TableInfo.Column("toolCallId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
    _columnsChatMessages["content"] = TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
    _columnsChatMessages["createdAt"] = TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
    _columnsChatMessages["runId"] = TableInfo.Column("runId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
    _columnsChatMessages["assistantRunId"] = TableInfo.Column("assistantRunId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
    _columnsChatMessages["reasoningDurationMillis"] = TableInfo.Column("reasoningDurationMillis", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
    _columnsChatMessages["seq"] = TableInfo.Column("seq", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
    _columnsChatMessages["displayKind"] = TableInfo.Column("displayKind", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
    _columnsChatMessages["displayKey"] = TableInfo.Column("displayKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
    _columnsChatMessages["displayParamsJson"] = TableInfo.Column("displayParamsJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
    _columnsChatMessages["contextRefsJson"] = TableInfo.Column("contextRefsJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
    _columnsChatMessages["isLocalOnly"] = TableInfo.Column("isLocalOnly", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
    val _foreignKeysChatMessages: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    // The arguments are the referenced table, the on-delete action, the on-update action, the
    // local columns and the referenced columns. "CASCADE" then "NO ACTION" matches ON DELETE
    // CASCADE ON UPDATE NO ACTION in the DDL.
    _foreignKeysChatMessages.add(TableInfo.ForeignKey("chats", "CASCADE", "NO ACTION", listOf("chatId"), listOf("chatId")))
    val _indicesChatMessages: MutableSet<TableInfo.Index> = mutableSetOf()
    _indicesChatMessages.add(TableInfo.Index("index_chat_messages_chatId", false, listOf("chatId"), listOf("ASC")))
    _indicesChatMessages.add(TableInfo.Index("index_chat_messages_createdAt", false, listOf("createdAt"), listOf("ASC")))
    _indicesChatMessages.add(TableInfo.Index("index_chat_messages_senderId", false, listOf("senderId"), listOf("ASC")))
    _indicesChatMessages.add(TableInfo.Index("index_chat_messages_runId", false, listOf("runId"), listOf("ASC")))
    // Multi-column indices list one sort order per column, so two columns need two "ASC" entries
    // in the same order.
    _indicesChatMessages.add(TableInfo.Index("index_chat_messages_chatId_createdAt", false, listOf("chatId", "createdAt"), listOf("ASC", "ASC")))
    _indicesChatMessages.add(TableInfo.Index("index_chat_messages_chatId_seq", false, listOf("chatId", "seq"), listOf("ASC", "ASC")))
    val _infoChatMessages: TableInfo = TableInfo("chat_messages", _columnsChatMessages, _foreignKeysChatMessages, _indicesChatMessages)
    val _existingChatMessages: TableInfo = read(connection, "chat_messages")
    if (!_infoChatMessages.equals(_existingChatMessages)) {
      return RoomOpenDelegate.ValidationResult(false,
          "chat_messages(com.dratebex.telleny.feature.chat.database.entities.ChatMessageEntity).\n Expected:\n${_infoChatMessages}\n Found:\n${_existingChatMessages}")
    }
    val _columnsChatAttachments: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsChatAttachments["attachmentId"] = TableInfo.Column("attachmentId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
    _columnsChatAttachments["chatId"] = TableInfo.Column("chatId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
    _columnsChatAttachments["messageId"] = TableInfo.Column("messageId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
    _columnsChatAttachments["kind"] = TableInfo.Column("kind", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
    _columnsChatAttachments["source"] = TableInfo.Column("source", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
    _columnsChatAttachments["mimeType"] = TableInfo.Column("mimeType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
    _columnsChatAttachments["fileName"] = TableInfo.Column("fileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
    _columnsChatAttachments["sizeBytes"] = TableInfo.Column("sizeBytes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
    _columnsChatAttachments["storageRef"] = TableInfo.Column("storageRef", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
    _columnsChatAttachments["width"] = TableInfo.Column("width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
    _columnsChatAttachments["height"] = TableInfo.Column("height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
    _columnsChatAttachments["checksum"] = TableInfo.Column("checksum", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
    _columnsChatAttachments["updatedAt"] = TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
    val _foreignKeysChatAttachments: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    // `chat_attachments` declares only this foreign key to `chats`. There is none to
    // `chat_messages`, matching the DDL.
    _foreignKeysChatAttachments.add(TableInfo.ForeignKey("chats", "CASCADE", "NO ACTION", listOf("chatId"), listOf("chatId")))
    val _indicesChatAttachments: MutableSet<TableInfo.Index> = mutableSetOf()
    _indicesChatAttachments.add(TableInfo.Index("index_chat_attachments_chatId", false, listOf("chatId"), listOf("ASC")))
    _indicesChatAttachments.add(TableInfo.Index("index_chat_attachments_messageId", false, listOf("messageId"), listOf("ASC")))
    // This composite index also covers lookups by `chatId` alone, but validation still requires
    // the single-column `chatId` index to exist.
    _indicesChatAttachments.add(TableInfo.Index("index_chat_attachments_chatId_messageId", false, listOf("chatId", "messageId"), listOf("ASC", "ASC")))
    val _infoChatAttachments: TableInfo = TableInfo("chat_attachments", _columnsChatAttachments, _foreignKeysChatAttachments, _indicesChatAttachments)
    val _existingChatAttachments: TableInfo = read(connection, "chat_attachments")
    if (!_infoChatAttachments.equals(_existingChatAttachments)) {
      return RoomOpenDelegate.ValidationResult(false,
          "chat_attachments(com.dratebex.telleny.feature.chat.database.entities.ChatAttachmentEntity).\n Expected:\n${_infoChatAttachments}\n Found:\n${_existingChatAttachments}")
    }
    // All three tables matched, so no error message is returned.
    return RoomOpenDelegate.ValidationResult(true, null)
  }
}
