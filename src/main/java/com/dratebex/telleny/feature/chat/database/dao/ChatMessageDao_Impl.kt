/*
 * Stores, reads and deletes chat message rows in the chat_messages table through a RoomDatabase.
 * All writes go through one upsert adapter that pairs an INSERT with an UPDATE matched on
 * messageId, and both bind an entity into positional parameters in the same fixed column order.
 * Reads either return a list once or return a Flow that re-runs its query whenever chat_messages
 * changes. Every read maps each row back into a ChatMessageEntity the same way, converting
 * createdAt through InstantConverters and turning isLocalOnly from an integer into a Boolean.
 * Listing queries put rows that have a seq first, in seq order, and move rows without a seq to the
 * end, with createdAt breaking ties.
 */
package com.dratebex.telleny.feature.chat.database.dao

import androidx.room3.EntityDeleteOrUpdateAdapter
import androidx.room3.EntityInsertAdapter
import androidx.room3.EntityUpsertAdapter
import androidx.room3.RoomDatabase
import androidx.room3.coroutines.createFlow
import androidx.room3.util.appendPlaceholders
import androidx.room3.util.getColumnIndexOrThrow
import androidx.room3.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.dratebex.telleny.feature.chat.database.converters.InstantConverters
import com.dratebex.telleny.feature.chat.database.entities.ChatMessageEntity

import kotlin.reflect.KClass
import kotlin.time.Instant

import kotlinx.coroutines.flow.Flow

/**
 * Implements ChatMessageDao on top of the RoomDatabase passed in. Every method reaches SQLite only
 * through that database, either via performSuspending for one-shot work or via createFlow for
 * observed queries, so connection handling and threading are left to Room.
 */
@Suppress("REDUNDANT_NULLABLE", "REDUNDANT_UNIT_RETURN_TYPE", "UNCHECKED_CAST", "UNUSED")
class ChatMessageDao_Impl(
  private val __db: RoomDatabase,
) : ChatMessageDao {
  /**
   * Shared by upsertMessage and upsertMessages. Room's upsert first runs the insert half, and if
   * that insert hits a uniqueness conflict it runs the update half for the same entity. Both
   * halves must list the columns in the same order as their bind methods, or values land in the
   * wrong columns.
   */
  private val __upsertAdapterOfChatMessageEntity: EntityUpsertAdapter<ChatMessageEntity> =
      EntityUpsertAdapter<ChatMessageEntity>(object : EntityInsertAdapter<ChatMessageEntity>() {
    // Lists 19 columns with 19 placeholders. Placeholder N is filled by the bindText, bindLong or
    // bindNull call with index N in the bind method below, so adding a column means changing the
    // list, the placeholders and the bind calls together.
    override fun createQuery(): String = "INSERT INTO `chat_messages` (`messageId`,`chatId`,`senderId`,`messageType`,`mode`,`direction`,`toolName`,`toolCallId`,`content`,`createdAt`,`runId`,`assistantRunId`,`reasoningDurationMillis`,`seq`,`displayKind`,`displayKey`,`displayParamsJson`,`contextRefsJson`,`isLocalOnly`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    // Fills placeholders 1 to 19 from the entity in the order of the column list. Non-nullable
    // String fields are bound directly, nullable ones switch between bindNull and a typed bind,
    // and Long fields use bindLong.
    override fun bind(statement: SQLiteStatement, entity: ChatMessageEntity) {
      statement.bindText(1, entity.messageId)
      statement.bindText(2, entity.chatId)
      statement.bindText(3, entity.senderId)
      statement.bindText(4, entity.messageType)
      statement.bindText(5, entity.mode)
      // Reads the nullable property into a local so the null check and the bind see the same
      // value. A null direction is stored as SQL NULL rather than as an empty string.
      val _tmpDirection: String? = entity.direction
      if (_tmpDirection == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, _tmpDirection)
      }
      val _tmpToolName: String? = entity.toolName
      if (_tmpToolName == null) {
        statement.bindNull(7)
      } else {
        statement.bindText(7, _tmpToolName)
      }
      val _tmpToolCallId: String? = entity.toolCallId
      if (_tmpToolCallId == null) {
        statement.bindNull(8)
      } else {
        statement.bindText(8, _tmpToolCallId)
      }
      statement.bindText(9, entity.content)
      // createdAt is stored as the Long that InstantConverters.fromInstant returns. The Long? type
      // allows for a null result, which is written as NULL, but the read path later rejects a NULL
      // createdAt.
      val _tmp: Long? = InstantConverters.fromInstant(entity.createdAt)
      if (_tmp == null) {
        statement.bindNull(10)
      } else {
        statement.bindLong(10, _tmp)
      }
      val _tmpRunId: String? = entity.runId
      if (_tmpRunId == null) {
        statement.bindNull(11)
      } else {
        statement.bindText(11, _tmpRunId)
      }
      val _tmpAssistantRunId: String? = entity.assistantRunId
      if (_tmpAssistantRunId == null) {
        statement.bindNull(12)
      } else {
        statement.bindText(12, _tmpAssistantRunId)
      }
      val _tmpReasoningDurationMillis: Long? = entity.reasoningDurationMillis
      if (_tmpReasoningDurationMillis == null) {
        statement.bindNull(13)
      } else {
        statement.bindLong(13, _tmpReasoningDurationMillis)
      }
      // seq may be NULL in the table; the listing queries sort such rows after all numbered rows,
      // and getMessagesBeforeSeq never returns them.
      val _tmpSeq: Long? = entity.seq
      if (_tmpSeq == null) {
        statement.bindNull(14)
      } else {
        statement.bindLong(14, _tmpSeq)
      }
      statement.bindText(15, entity.displayKind)
      val _tmpDisplayKey: String? = entity.displayKey
      if (_tmpDisplayKey == null) {
        statement.bindNull(16)
      } else {
        statement.bindText(16, _tmpDisplayKey)
      }
      statement.bindText(17, entity.displayParamsJson)
      statement.bindText(18, entity.contextRefsJson)
      // SQLite has no Boolean column type, so the flag is stored as 1 for true and 0 for false.
      // The reader treats any nonzero value as true.
      val _tmp_1: Int = if (entity.isLocalOnly) 1 else 0
      statement.bindLong(19, _tmp_1.toLong())
    }
  }, object : EntityDeleteOrUpdateAdapter<ChatMessageEntity>() {
    // Sets every column, messageId included, and matches the row to change by messageId. This form
    // therefore never moves a message to a different id, because the new and matched ids come from
    // the same property.
    override fun createQuery(): String = "UPDATE `chat_messages` SET `messageId` = ?,`chatId` = ?,`senderId` = ?,`messageType` = ?,`mode` = ?,`direction` = ?,`toolName` = ?,`toolCallId` = ?,`content` = ?,`createdAt` = ?,`runId` = ?,`assistantRunId` = ?,`reasoningDurationMillis` = ?,`seq` = ?,`displayKind` = ?,`displayKey` = ?,`displayParamsJson` = ?,`contextRefsJson` = ?,`isLocalOnly` = ? WHERE `messageId` = ?"

    // Binds placeholders 1 to 19 exactly as the insert half does, then adds a twentieth value for
    // the WHERE clause.
    override fun bind(statement: SQLiteStatement, entity: ChatMessageEntity) {
      statement.bindText(1, entity.messageId)
      statement.bindText(2, entity.chatId)
      statement.bindText(3, entity.senderId)
      statement.bindText(4, entity.messageType)
      statement.bindText(5, entity.mode)
      val _tmpDirection: String? = entity.direction
      if (_tmpDirection == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, _tmpDirection)
      }
      val _tmpToolName: String? = entity.toolName
      if (_tmpToolName == null) {
        statement.bindNull(7)
      } else {
        statement.bindText(7, _tmpToolName)
      }
      val _tmpToolCallId: String? = entity.toolCallId
      if (_tmpToolCallId == null) {
        statement.bindNull(8)
      } else {
        statement.bindText(8, _tmpToolCallId)
      }
      statement.bindText(9, entity.content)
      val _tmp: Long? = InstantConverters.fromInstant(entity.createdAt)
      if (_tmp == null) {
        statement.bindNull(10)
      } else {
        statement.bindLong(10, _tmp)
      }
      val _tmpRunId: String? = entity.runId
      if (_tmpRunId == null) {
        statement.bindNull(11)
      } else {
        statement.bindText(11, _tmpRunId)
      }
      val _tmpAssistantRunId: String? = entity.assistantRunId
      if (_tmpAssistantRunId == null) {
        statement.bindNull(12)
      } else {
        statement.bindText(12, _tmpAssistantRunId)
      }
      val _tmpReasoningDurationMillis: Long? = entity.reasoningDurationMillis
      if (_tmpReasoningDurationMillis == null) {
        statement.bindNull(13)
      } else {
        statement.bindLong(13, _tmpReasoningDurationMillis)
      }
      val _tmpSeq: Long? = entity.seq
      if (_tmpSeq == null) {
        statement.bindNull(14)
      } else {
        statement.bindLong(14, _tmpSeq)
      }
      statement.bindText(15, entity.displayKind)
      val _tmpDisplayKey: String? = entity.displayKey
      if (_tmpDisplayKey == null) {
        statement.bindNull(16)
      } else {
        statement.bindText(16, _tmpDisplayKey)
      }
      statement.bindText(17, entity.displayParamsJson)
      statement.bindText(18, entity.contextRefsJson)
      val _tmp_1: Int = if (entity.isLocalOnly) 1 else 0
      statement.bindLong(19, _tmp_1.toLong())
      // Placeholder 20 is the WHERE messageId = ? value. It reuses entity.messageId, so the update
      // touches only the row whose id equals the entity's own.
      statement.bindText(20, entity.messageId)
    }
  })

  /**
   * Runs one upsert as a write (isReadOnly false) inside a transaction (inTransaction true). If
   * the insert conflicts, the update is applied instead, so calling this twice with the same
   * messageId leaves one row holding the second call's values.
   */
  public override suspend fun upsertMessage(message: ChatMessageEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfChatMessageEntity.upsert(_connection, message)
  }

  /**
   * Upserts the whole list through the same adapter and the same write transaction. The list is
   * processed in order, so if it holds two entities with the same messageId the later one's values
   * end up stored. An empty list performs no row writes.
   */
  public override suspend fun upsertMessages(messages: List<ChatMessageEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfChatMessageEntity.upsert(_connection, messages)
  }

  /**
   * Returns a Flow of every message in one chat, across all modes. The list is rebuilt from
   * scratch each time the query runs, so collectors always receive a full snapshot rather than
   * changes.
   */
  public override fun observeMessagesByChatId(chatId: String): Flow<List<ChatMessageEntity>> {
    // The CASE term yields 0 for rows with a seq and 1 for rows without, so numbered rows come
    // first. Example: rows with seq 2, seq NULL created at t1, seq 1, and seq NULL created at t0
    // come out as seq 1, seq 2, then NULL at t0, then NULL at t1. trimMargin keeps a leading blank
    // line and indentation, which SQLite ignores.
    val _sql: String = """
        |
        |        SELECT *
        |        FROM chat_messages
        |        WHERE chatId = ?
        |        ORDER BY
        |            CASE WHEN seq IS NULL THEN 1 ELSE 0 END,
        |            seq ASC,
        |            createdAt ASC
        |        
        """.trimMargin()
    // createFlow watches the chat_messages table. Any write to that table re-runs the block and
    // emits a new list, including writes that only touch other chats, so collectors may see equal
    // lists emitted again.
    return createFlow(__db, false, arrayOf("chat_messages")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The finally block closes the statement whether the loop finishes, a column lookup fails,
      // or a row with a NULL createdAt raises an error.
      try {
        // Binds chatId to the single placeholder; parameter indexes in SQLite start at 1.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, chatId)
        // Column positions are looked up by name once, before any row is read, and reused for
        // every row. getColumnIndexOrThrow throws if the SELECT * result lacks a named column, so
        // a table without one of these columns fails here before any rows are mapped.
        val _columnIndexOfMessageId: Int = getColumnIndexOrThrow(_stmt, "messageId")
        val _columnIndexOfChatId: Int = getColumnIndexOrThrow(_stmt, "chatId")
        val _columnIndexOfSenderId: Int = getColumnIndexOrThrow(_stmt, "senderId")
        val _columnIndexOfMessageType: Int = getColumnIndexOrThrow(_stmt, "messageType")
        val _columnIndexOfMode: Int = getColumnIndexOrThrow(_stmt, "mode")
        val _columnIndexOfDirection: Int = getColumnIndexOrThrow(_stmt, "direction")
        val _columnIndexOfToolName: Int = getColumnIndexOrThrow(_stmt, "toolName")
        val _columnIndexOfToolCallId: Int = getColumnIndexOrThrow(_stmt, "toolCallId")
        val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfRunId: Int = getColumnIndexOrThrow(_stmt, "runId")
        val _columnIndexOfAssistantRunId: Int = getColumnIndexOrThrow(_stmt, "assistantRunId")
        val _columnIndexOfReasoningDurationMillis: Int = getColumnIndexOrThrow(_stmt, "reasoningDurationMillis")
        val _columnIndexOfSeq: Int = getColumnIndexOrThrow(_stmt, "seq")
        val _columnIndexOfDisplayKind: Int = getColumnIndexOrThrow(_stmt, "displayKind")
        val _columnIndexOfDisplayKey: Int = getColumnIndexOrThrow(_stmt, "displayKey")
        val _columnIndexOfDisplayParamsJson: Int = getColumnIndexOrThrow(_stmt, "displayParamsJson")
        val _columnIndexOfContextRefsJson: Int = getColumnIndexOrThrow(_stmt, "contextRefsJson")
        val _columnIndexOfIsLocalOnly: Int = getColumnIndexOrThrow(_stmt, "isLocalOnly")
        // Collects the mapped rows in query order; if no row matches, the empty list is returned,
        // not null.
        val _result: MutableList<ChatMessageEntity> = mutableListOf()
        // Each step() moves to the next result row and returns false after the last one, which
        // ends the loop.
        while (_stmt.step()) {
          val _item: ChatMessageEntity
          val _tmpMessageId: String
          // messageId, chatId, senderId, messageType and mode are read with getText and no null
          // check, so they are treated as always present.
          _tmpMessageId = _stmt.getText(_columnIndexOfMessageId)
          val _tmpChatId: String
          _tmpChatId = _stmt.getText(_columnIndexOfChatId)
          val _tmpSenderId: String
          _tmpSenderId = _stmt.getText(_columnIndexOfSenderId)
          val _tmpMessageType: String
          _tmpMessageType = _stmt.getText(_columnIndexOfMessageType)
          val _tmpMode: String
          _tmpMode = _stmt.getText(_columnIndexOfMode)
          val _tmpDirection: String?
          if (_stmt.isNull(_columnIndexOfDirection)) {
            _tmpDirection = null
          } else {
            _tmpDirection = _stmt.getText(_columnIndexOfDirection)
          }
          val _tmpToolName: String?
          if (_stmt.isNull(_columnIndexOfToolName)) {
            _tmpToolName = null
          } else {
            _tmpToolName = _stmt.getText(_columnIndexOfToolName)
          }
          val _tmpToolCallId: String?
          if (_stmt.isNull(_columnIndexOfToolCallId)) {
            _tmpToolCallId = null
          } else {
            _tmpToolCallId = _stmt.getText(_columnIndexOfToolCallId)
          }
          val _tmpContent: String
          _tmpContent = _stmt.getText(_columnIndexOfContent)
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfCreatedAt)
          }
          // The raw Long, or null, passes through InstantConverters.toInstant. The entity requires
          // a non-null Instant, so a NULL stored value, or a converter result of null, stops the
          // read with an IllegalStateException from error().
          val _tmp_1: Instant? = InstantConverters.toInstant(_tmp)
          val _tmpCreatedAt: Instant
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
          } else {
            _tmpCreatedAt = _tmp_1
          }
          val _tmpRunId: String?
          if (_stmt.isNull(_columnIndexOfRunId)) {
            _tmpRunId = null
          } else {
            _tmpRunId = _stmt.getText(_columnIndexOfRunId)
          }
          val _tmpAssistantRunId: String?
          if (_stmt.isNull(_columnIndexOfAssistantRunId)) {
            _tmpAssistantRunId = null
          } else {
            _tmpAssistantRunId = _stmt.getText(_columnIndexOfAssistantRunId)
          }
          val _tmpReasoningDurationMillis: Long?
          if (_stmt.isNull(_columnIndexOfReasoningDurationMillis)) {
            _tmpReasoningDurationMillis = null
          } else {
            _tmpReasoningDurationMillis = _stmt.getLong(_columnIndexOfReasoningDurationMillis)
          }
          val _tmpSeq: Long?
          if (_stmt.isNull(_columnIndexOfSeq)) {
            _tmpSeq = null
          } else {
            _tmpSeq = _stmt.getLong(_columnIndexOfSeq)
          }
          val _tmpDisplayKind: String
          _tmpDisplayKind = _stmt.getText(_columnIndexOfDisplayKind)
          val _tmpDisplayKey: String?
          if (_stmt.isNull(_columnIndexOfDisplayKey)) {
            _tmpDisplayKey = null
          } else {
            _tmpDisplayKey = _stmt.getText(_columnIndexOfDisplayKey)
          }
          val _tmpDisplayParamsJson: String
          _tmpDisplayParamsJson = _stmt.getText(_columnIndexOfDisplayParamsJson)
          val _tmpContextRefsJson: String
          _tmpContextRefsJson = _stmt.getText(_columnIndexOfContextRefsJson)
          val _tmp_2: Int
          // Reads the stored integer and compares it with zero, so 0 gives false and 1, or any
          // other nonzero value, gives true.
          _tmp_2 = _stmt.getLong(_columnIndexOfIsLocalOnly).toInt()
          val _tmpIsLocalOnly: Boolean
          _tmpIsLocalOnly = _tmp_2 != 0
          // Arguments are passed by position in the same order as the insert column list;
          // reordering the entity constructor parameters would require changing this call in every
          // reader.
          _item = ChatMessageEntity(_tmpMessageId,_tmpChatId,_tmpSenderId,_tmpMessageType,_tmpMode,_tmpDirection,_tmpToolName,_tmpToolCallId,_tmpContent,_tmpCreatedAt,_tmpRunId,_tmpAssistantRunId,_tmpReasoningDurationMillis,_tmpSeq,_tmpDisplayKind,_tmpDisplayKey,_tmpDisplayParamsJson,_tmpContextRefsJson,_tmpIsLocalOnly)
          _result.add(_item)
        }
        // The list is the block's value, which createFlow emits to collectors.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same as observeMessagesByChatId but limited to one mode, with the same ordering and row
   * mapping. Both chatId and mode must match exactly for a row to be included.
   */
  public override fun observeMessagesByChatIdAndMode(chatId: String, mode: String): Flow<List<ChatMessageEntity>> {
    val _sql: String = """
        |
        |        SELECT *
        |        FROM chat_messages
        |        WHERE chatId = ? AND mode = ?
        |        ORDER BY
        |            CASE WHEN seq IS NULL THEN 1 ELSE 0 END,
        |            seq ASC,
        |            createdAt ASC
        |        
        """.trimMargin()
    // Re-runs on any change to chat_messages, like the chat-wide Flow, not only on changes to rows
    // of this chat and mode.
    return createFlow(__db, false, arrayOf("chat_messages")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, chatId)
        // mode fills the second placeholder, which belongs to the mode = ? condition; the order of
        // these binds must follow the order of the ? marks in the SQL.
        _argIndex = 2
        _stmt.bindText(_argIndex, mode)
        val _columnIndexOfMessageId: Int = getColumnIndexOrThrow(_stmt, "messageId")
        val _columnIndexOfChatId: Int = getColumnIndexOrThrow(_stmt, "chatId")
        val _columnIndexOfSenderId: Int = getColumnIndexOrThrow(_stmt, "senderId")
        val _columnIndexOfMessageType: Int = getColumnIndexOrThrow(_stmt, "messageType")
        val _columnIndexOfMode: Int = getColumnIndexOrThrow(_stmt, "mode")
        val _columnIndexOfDirection: Int = getColumnIndexOrThrow(_stmt, "direction")
        val _columnIndexOfToolName: Int = getColumnIndexOrThrow(_stmt, "toolName")
        val _columnIndexOfToolCallId: Int = getColumnIndexOrThrow(_stmt, "toolCallId")
        val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfRunId: Int = getColumnIndexOrThrow(_stmt, "runId")
        val _columnIndexOfAssistantRunId: Int = getColumnIndexOrThrow(_stmt, "assistantRunId")
        val _columnIndexOfReasoningDurationMillis: Int = getColumnIndexOrThrow(_stmt, "reasoningDurationMillis")
        val _columnIndexOfSeq: Int = getColumnIndexOrThrow(_stmt, "seq")
        val _columnIndexOfDisplayKind: Int = getColumnIndexOrThrow(_stmt, "displayKind")
        val _columnIndexOfDisplayKey: Int = getColumnIndexOrThrow(_stmt, "displayKey")
        val _columnIndexOfDisplayParamsJson: Int = getColumnIndexOrThrow(_stmt, "displayParamsJson")
        val _columnIndexOfContextRefsJson: Int = getColumnIndexOrThrow(_stmt, "contextRefsJson")
        val _columnIndexOfIsLocalOnly: Int = getColumnIndexOrThrow(_stmt, "isLocalOnly")
        val _result: MutableList<ChatMessageEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ChatMessageEntity
          val _tmpMessageId: String
          _tmpMessageId = _stmt.getText(_columnIndexOfMessageId)
          val _tmpChatId: String
          _tmpChatId = _stmt.getText(_columnIndexOfChatId)
          val _tmpSenderId: String
          _tmpSenderId = _stmt.getText(_columnIndexOfSenderId)
          val _tmpMessageType: String
          _tmpMessageType = _stmt.getText(_columnIndexOfMessageType)
          val _tmpMode: String
          _tmpMode = _stmt.getText(_columnIndexOfMode)
          val _tmpDirection: String?
          if (_stmt.isNull(_columnIndexOfDirection)) {
            _tmpDirection = null
          } else {
            _tmpDirection = _stmt.getText(_columnIndexOfDirection)
          }
          val _tmpToolName: String?
          if (_stmt.isNull(_columnIndexOfToolName)) {
            _tmpToolName = null
          } else {
            _tmpToolName = _stmt.getText(_columnIndexOfToolName)
          }
          val _tmpToolCallId: String?
          if (_stmt.isNull(_columnIndexOfToolCallId)) {
            _tmpToolCallId = null
          } else {
            _tmpToolCallId = _stmt.getText(_columnIndexOfToolCallId)
          }
          val _tmpContent: String
          _tmpContent = _stmt.getText(_columnIndexOfContent)
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfCreatedAt)
          }
          val _tmp_1: Instant? = InstantConverters.toInstant(_tmp)
          val _tmpCreatedAt: Instant
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
          } else {
            _tmpCreatedAt = _tmp_1
          }
          val _tmpRunId: String?
          if (_stmt.isNull(_columnIndexOfRunId)) {
            _tmpRunId = null
          } else {
            _tmpRunId = _stmt.getText(_columnIndexOfRunId)
          }
          val _tmpAssistantRunId: String?
          if (_stmt.isNull(_columnIndexOfAssistantRunId)) {
            _tmpAssistantRunId = null
          } else {
            _tmpAssistantRunId = _stmt.getText(_columnIndexOfAssistantRunId)
          }
          val _tmpReasoningDurationMillis: Long?
          if (_stmt.isNull(_columnIndexOfReasoningDurationMillis)) {
            _tmpReasoningDurationMillis = null
          } else {
            _tmpReasoningDurationMillis = _stmt.getLong(_columnIndexOfReasoningDurationMillis)
          }
          val _tmpSeq: Long?
          if (_stmt.isNull(_columnIndexOfSeq)) {
            _tmpSeq = null
          } else {
            _tmpSeq = _stmt.getLong(_columnIndexOfSeq)
          }
          val _tmpDisplayKind: String
          _tmpDisplayKind = _stmt.getText(_columnIndexOfDisplayKind)
          val _tmpDisplayKey: String?
          if (_stmt.isNull(_columnIndexOfDisplayKey)) {
            _tmpDisplayKey = null
          } else {
            _tmpDisplayKey = _stmt.getText(_columnIndexOfDisplayKey)
          }
          val _tmpDisplayParamsJson: String
          _tmpDisplayParamsJson = _stmt.getText(_columnIndexOfDisplayParamsJson)
          val _tmpContextRefsJson: String
          _tmpContextRefsJson = _stmt.getText(_columnIndexOfContextRefsJson)
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsLocalOnly).toInt()
          val _tmpIsLocalOnly: Boolean
          _tmpIsLocalOnly = _tmp_2 != 0
          _item = ChatMessageEntity(_tmpMessageId,_tmpChatId,_tmpSenderId,_tmpMessageType,_tmpMode,_tmpDirection,_tmpToolName,_tmpToolCallId,_tmpContent,_tmpCreatedAt,_tmpRunId,_tmpAssistantRunId,_tmpReasoningDurationMillis,_tmpSeq,_tmpDisplayKind,_tmpDisplayKey,_tmpDisplayParamsJson,_tmpContextRefsJson,_tmpIsLocalOnly)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reads the same rows as observeMessagesByChatIdAndMode, but once. The caller suspends until the
   * list is ready, and later table changes do not update the returned list.
   */
  public override suspend fun getMessagesByChatIdAndMode(chatId: String, mode: String): List<ChatMessageEntity> {
    val _sql: String = """
        |
        |        SELECT *
        |        FROM chat_messages
        |        WHERE chatId = ? AND mode = ?
        |        ORDER BY
        |            CASE WHEN seq IS NULL THEN 1 ELSE 0 END,
        |            seq ASC,
        |            createdAt ASC
        |        
        """.trimMargin()
    // Runs as a read (isReadOnly true) without a transaction (inTransaction false), and the result
    // list becomes the method's return value.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, chatId)
        _argIndex = 2
        _stmt.bindText(_argIndex, mode)
        val _columnIndexOfMessageId: Int = getColumnIndexOrThrow(_stmt, "messageId")
        val _columnIndexOfChatId: Int = getColumnIndexOrThrow(_stmt, "chatId")
        val _columnIndexOfSenderId: Int = getColumnIndexOrThrow(_stmt, "senderId")
        val _columnIndexOfMessageType: Int = getColumnIndexOrThrow(_stmt, "messageType")
        val _columnIndexOfMode: Int = getColumnIndexOrThrow(_stmt, "mode")
        val _columnIndexOfDirection: Int = getColumnIndexOrThrow(_stmt, "direction")
        val _columnIndexOfToolName: Int = getColumnIndexOrThrow(_stmt, "toolName")
        val _columnIndexOfToolCallId: Int = getColumnIndexOrThrow(_stmt, "toolCallId")
        val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfRunId: Int = getColumnIndexOrThrow(_stmt, "runId")
        val _columnIndexOfAssistantRunId: Int = getColumnIndexOrThrow(_stmt, "assistantRunId")
        val _columnIndexOfReasoningDurationMillis: Int = getColumnIndexOrThrow(_stmt, "reasoningDurationMillis")
        val _columnIndexOfSeq: Int = getColumnIndexOrThrow(_stmt, "seq")
        val _columnIndexOfDisplayKind: Int = getColumnIndexOrThrow(_stmt, "displayKind")
        val _columnIndexOfDisplayKey: Int = getColumnIndexOrThrow(_stmt, "displayKey")
        val _columnIndexOfDisplayParamsJson: Int = getColumnIndexOrThrow(_stmt, "displayParamsJson")
        val _columnIndexOfContextRefsJson: Int = getColumnIndexOrThrow(_stmt, "contextRefsJson")
        val _columnIndexOfIsLocalOnly: Int = getColumnIndexOrThrow(_stmt, "isLocalOnly")
        val _result: MutableList<ChatMessageEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ChatMessageEntity
          val _tmpMessageId: String
          _tmpMessageId = _stmt.getText(_columnIndexOfMessageId)
          val _tmpChatId: String
          _tmpChatId = _stmt.getText(_columnIndexOfChatId)
          val _tmpSenderId: String
          _tmpSenderId = _stmt.getText(_columnIndexOfSenderId)
          val _tmpMessageType: String
          _tmpMessageType = _stmt.getText(_columnIndexOfMessageType)
          val _tmpMode: String
          _tmpMode = _stmt.getText(_columnIndexOfMode)
          val _tmpDirection: String?
          if (_stmt.isNull(_columnIndexOfDirection)) {
            _tmpDirection = null
          } else {
            _tmpDirection = _stmt.getText(_columnIndexOfDirection)
          }
          val _tmpToolName: String?
          if (_stmt.isNull(_columnIndexOfToolName)) {
            _tmpToolName = null
          } else {
            _tmpToolName = _stmt.getText(_columnIndexOfToolName)
          }
          val _tmpToolCallId: String?
          if (_stmt.isNull(_columnIndexOfToolCallId)) {
            _tmpToolCallId = null
          } else {
            _tmpToolCallId = _stmt.getText(_columnIndexOfToolCallId)
          }
          val _tmpContent: String
          _tmpContent = _stmt.getText(_columnIndexOfContent)
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfCreatedAt)
          }
          // Same rule as the other readers: a createdAt that yields no Instant makes the whole
          // call fail rather than skipping the row.
          val _tmp_1: Instant? = InstantConverters.toInstant(_tmp)
          val _tmpCreatedAt: Instant
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
          } else {
            _tmpCreatedAt = _tmp_1
          }
          val _tmpRunId: String?
          if (_stmt.isNull(_columnIndexOfRunId)) {
            _tmpRunId = null
          } else {
            _tmpRunId = _stmt.getText(_columnIndexOfRunId)
          }
          val _tmpAssistantRunId: String?
          if (_stmt.isNull(_columnIndexOfAssistantRunId)) {
            _tmpAssistantRunId = null
          } else {
            _tmpAssistantRunId = _stmt.getText(_columnIndexOfAssistantRunId)
          }
          val _tmpReasoningDurationMillis: Long?
          if (_stmt.isNull(_columnIndexOfReasoningDurationMillis)) {
            _tmpReasoningDurationMillis = null
          } else {
            _tmpReasoningDurationMillis = _stmt.getLong(_columnIndexOfReasoningDurationMillis)
          }
          val _tmpSeq: Long?
          if (_stmt.isNull(_columnIndexOfSeq)) {
            _tmpSeq = null
          } else {
            _tmpSeq = _stmt.getLong(_columnIndexOfSeq)
          }
          val _tmpDisplayKind: String
          _tmpDisplayKind = _stmt.getText(_columnIndexOfDisplayKind)
          val _tmpDisplayKey: String?
          if (_stmt.isNull(_columnIndexOfDisplayKey)) {
            _tmpDisplayKey = null
          } else {
            _tmpDisplayKey = _stmt.getText(_columnIndexOfDisplayKey)
          }
          val _tmpDisplayParamsJson: String
          _tmpDisplayParamsJson = _stmt.getText(_columnIndexOfDisplayParamsJson)
          val _tmpContextRefsJson: String
          _tmpContextRefsJson = _stmt.getText(_columnIndexOfContextRefsJson)
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsLocalOnly).toInt()
          val _tmpIsLocalOnly: Boolean
          _tmpIsLocalOnly = _tmp_2 != 0
          _item = ChatMessageEntity(_tmpMessageId,_tmpChatId,_tmpSenderId,_tmpMessageType,_tmpMode,_tmpDirection,_tmpToolName,_tmpToolCallId,_tmpContent,_tmpCreatedAt,_tmpRunId,_tmpAssistantRunId,_tmpReasoningDurationMillis,_tmpSeq,_tmpDisplayKind,_tmpDisplayKey,_tmpDisplayParamsJson,_tmpContextRefsJson,_tmpIsLocalOnly)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Fetches up to limit messages of one chat and mode whose seq is below beforeSeq, newest seq
   * first. Rows with a NULL seq never qualify, because a comparison with NULL is not true in SQL.
   */
  public override suspend fun getMessagesBeforeSeq(
    chatId: String,
    mode: String,
    beforeSeq: Int,
    limit: Int,
  ): List<ChatMessageEntity> {
    // Sorts descending, so LIMIT keeps the rows nearest to beforeSeq. Example: seqs 5 to 12
    // stored, beforeSeq 10, limit 3 returns seq 9, 8, 7 in that order. createdAt DESC only orders
    // rows that share a seq.
    val _sql: String = """
        |
        |        SELECT *
        |        FROM chat_messages
        |        WHERE chatId = ? AND mode = ? AND seq < ?
        |        ORDER BY seq DESC, createdAt DESC
        |        LIMIT ?
        |        
        """.trimMargin()
    // A one-shot read, like getMessagesByChatIdAndMode, with no transaction around it.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, chatId)
        _argIndex = 2
        _stmt.bindText(_argIndex, mode)
        _argIndex = 3
        // beforeSeq and limit are Int parameters widened to Long, since SQLite binds integers as
        // 64-bit values; the widening cannot change the value.
        _stmt.bindLong(_argIndex, beforeSeq.toLong())
        _argIndex = 4
        // limit fills the LIMIT placeholder. A limit of 0 returns an empty list, and in SQLite a
        // negative limit means no upper bound.
        _stmt.bindLong(_argIndex, limit.toLong())
        val _columnIndexOfMessageId: Int = getColumnIndexOrThrow(_stmt, "messageId")
        val _columnIndexOfChatId: Int = getColumnIndexOrThrow(_stmt, "chatId")
        val _columnIndexOfSenderId: Int = getColumnIndexOrThrow(_stmt, "senderId")
        val _columnIndexOfMessageType: Int = getColumnIndexOrThrow(_stmt, "messageType")
        val _columnIndexOfMode: Int = getColumnIndexOrThrow(_stmt, "mode")
        val _columnIndexOfDirection: Int = getColumnIndexOrThrow(_stmt, "direction")
        val _columnIndexOfToolName: Int = getColumnIndexOrThrow(_stmt, "toolName")
        val _columnIndexOfToolCallId: Int = getColumnIndexOrThrow(_stmt, "toolCallId")
        val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfRunId: Int = getColumnIndexOrThrow(_stmt, "runId")
        val _columnIndexOfAssistantRunId: Int = getColumnIndexOrThrow(_stmt, "assistantRunId")
        val _columnIndexOfReasoningDurationMillis: Int = getColumnIndexOrThrow(_stmt, "reasoningDurationMillis")
        val _columnIndexOfSeq: Int = getColumnIndexOrThrow(_stmt, "seq")
        val _columnIndexOfDisplayKind: Int = getColumnIndexOrThrow(_stmt, "displayKind")
        val _columnIndexOfDisplayKey: Int = getColumnIndexOrThrow(_stmt, "displayKey")
        val _columnIndexOfDisplayParamsJson: Int = getColumnIndexOrThrow(_stmt, "displayParamsJson")
        val _columnIndexOfContextRefsJson: Int = getColumnIndexOrThrow(_stmt, "contextRefsJson")
        val _columnIndexOfIsLocalOnly: Int = getColumnIndexOrThrow(_stmt, "isLocalOnly")
        val _result: MutableList<ChatMessageEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ChatMessageEntity
          val _tmpMessageId: String
          _tmpMessageId = _stmt.getText(_columnIndexOfMessageId)
          val _tmpChatId: String
          _tmpChatId = _stmt.getText(_columnIndexOfChatId)
          val _tmpSenderId: String
          _tmpSenderId = _stmt.getText(_columnIndexOfSenderId)
          val _tmpMessageType: String
          _tmpMessageType = _stmt.getText(_columnIndexOfMessageType)
          val _tmpMode: String
          _tmpMode = _stmt.getText(_columnIndexOfMode)
          val _tmpDirection: String?
          if (_stmt.isNull(_columnIndexOfDirection)) {
            _tmpDirection = null
          } else {
            _tmpDirection = _stmt.getText(_columnIndexOfDirection)
          }
          val _tmpToolName: String?
          if (_stmt.isNull(_columnIndexOfToolName)) {
            _tmpToolName = null
          } else {
            _tmpToolName = _stmt.getText(_columnIndexOfToolName)
          }
          val _tmpToolCallId: String?
          if (_stmt.isNull(_columnIndexOfToolCallId)) {
            _tmpToolCallId = null
          } else {
            _tmpToolCallId = _stmt.getText(_columnIndexOfToolCallId)
          }
          val _tmpContent: String
          _tmpContent = _stmt.getText(_columnIndexOfContent)
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfCreatedAt)
          }
          val _tmp_1: Instant? = InstantConverters.toInstant(_tmp)
          val _tmpCreatedAt: Instant
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
          } else {
            _tmpCreatedAt = _tmp_1
          }
          val _tmpRunId: String?
          if (_stmt.isNull(_columnIndexOfRunId)) {
            _tmpRunId = null
          } else {
            _tmpRunId = _stmt.getText(_columnIndexOfRunId)
          }
          val _tmpAssistantRunId: String?
          if (_stmt.isNull(_columnIndexOfAssistantRunId)) {
            _tmpAssistantRunId = null
          } else {
            _tmpAssistantRunId = _stmt.getText(_columnIndexOfAssistantRunId)
          }
          val _tmpReasoningDurationMillis: Long?
          if (_stmt.isNull(_columnIndexOfReasoningDurationMillis)) {
            _tmpReasoningDurationMillis = null
          } else {
            _tmpReasoningDurationMillis = _stmt.getLong(_columnIndexOfReasoningDurationMillis)
          }
          val _tmpSeq: Long?
          if (_stmt.isNull(_columnIndexOfSeq)) {
            _tmpSeq = null
          } else {
            _tmpSeq = _stmt.getLong(_columnIndexOfSeq)
          }
          val _tmpDisplayKind: String
          _tmpDisplayKind = _stmt.getText(_columnIndexOfDisplayKind)
          val _tmpDisplayKey: String?
          if (_stmt.isNull(_columnIndexOfDisplayKey)) {
            _tmpDisplayKey = null
          } else {
            _tmpDisplayKey = _stmt.getText(_columnIndexOfDisplayKey)
          }
          val _tmpDisplayParamsJson: String
          _tmpDisplayParamsJson = _stmt.getText(_columnIndexOfDisplayParamsJson)
          val _tmpContextRefsJson: String
          _tmpContextRefsJson = _stmt.getText(_columnIndexOfContextRefsJson)
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsLocalOnly).toInt()
          val _tmpIsLocalOnly: Boolean
          _tmpIsLocalOnly = _tmp_2 != 0
          _item = ChatMessageEntity(_tmpMessageId,_tmpChatId,_tmpSenderId,_tmpMessageType,_tmpMode,_tmpDirection,_tmpToolName,_tmpToolCallId,_tmpContent,_tmpCreatedAt,_tmpRunId,_tmpAssistantRunId,_tmpReasoningDurationMillis,_tmpSeq,_tmpDisplayKind,_tmpDisplayKey,_tmpDisplayParamsJson,_tmpContextRefsJson,_tmpIsLocalOnly)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes every message of one chat across all its modes. It runs as a write in a transaction,
   * and if nothing matches, no row changes and no error is raised.
   */
  public override suspend fun deleteMessagesByChatId(chatId: String): Unit {
    val _sql: String = "DELETE FROM chat_messages WHERE chatId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, chatId)
        // A single step() executes the DELETE; the Boolean it returns is ignored because a DELETE
        // yields no rows.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes one chat's messages for one mode only, leaving that chat's other modes in place.
   */
  public override suspend fun deleteMessagesByChatIdAndMode(chatId: String, mode: String): Unit {
    val _sql: String = "DELETE FROM chat_messages WHERE chatId = ? AND mode = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, chatId)
        _argIndex = 2
        _stmt.bindText(_argIndex, mode)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes the messages whose ids appear in the list. Ids that match no row are ignored, and
   * duplicate ids have no extra effect.
   */
  public override suspend fun deleteMessagesByIds(messageIds: List<String>): Unit {
    // The SQL is built outside the database block because it depends only on the list size. It
    // needs one ? per id, so its text changes with each call.
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM chat_messages WHERE messageId IN (")
    val _inputSize: Int = messageIds.size
    // Appends as many comma-separated ? marks as there are ids; for three ids the statement reads
    // DELETE FROM chat_messages WHERE messageId IN (?,?,?). With an empty list nothing is
    // appended, and SQLite accepts the empty IN () as matching no rows.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Binds ids to placeholders 1, 2, 3 and so on in list order, so the number of binds always
        // equals the number of placeholders appended above.
        for (_item: String in messageIds) {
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
   * Empties chat_messages for every chat and mode in one write transaction; any active Flows from
   * this DAO then re-run and emit empty lists.
   */
  public override suspend fun deleteAllMessages(): Unit {
    val _sql: String = "DELETE FROM chat_messages"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Tells Room which converter classes this DAO needs supplied from outside; both lists are empty,
   * since InstantConverters is called directly.
   */
  public companion object {
    public fun getRequiredColumnConverters(): List<KClass<*>> = emptyList()

    public fun getRequiredDaoReturnTypeConverters(): List<KClass<*>> = emptyList()
  }
}
