/*
 * Persists and reads chat attachment rows in the `chat_attachments` SQLite table through Room,
 * converting each row to and from ChatAttachmentEntity. Every method borrows a connection from the
 * shared RoomDatabase: writes go through performSuspending inside a transaction, one-shot reads
 * use a read-only connection, and observeAttachmentsByChatId builds a Flow that re-runs its query
 * when the table changes. Writes either upsert whole entities through one paired insert/update
 * adapter or delete by chat, message or mode. Each read binds its arguments, looks up the 13
 * columns by name, and maps every row field by field, turning `updatedAt` into an Instant.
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
import com.dratebex.telleny.feature.chat.database.entities.ChatAttachmentEntity

import kotlin.reflect.KClass
import kotlin.time.Instant

import kotlinx.coroutines.flow.Flow

/**
 * Silences cast warnings for the whole class body; it does not change how any query runs.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
public class ChatAttachmentDao_Impl(
  __db: RoomDatabase,
) : ChatAttachmentDao {
  /**
   * Single database handle shared by every method; each call obtains its own connection from it
   * rather than keeping one open.
   */
  private val __db: RoomDatabase

  /**
   * Upsert adapter that pairs an insert adapter and an update adapter; both upsert methods write
   * only through it.
   */
  private val __upsertAdapterOfChatAttachmentEntity: EntityUpsertAdapter<ChatAttachmentEntity>
  init {
    this.__db = __db
    // Room's upsert runs the INSERT first and falls back to the UPDATE when the insert fails on a
    // primary-key or unique conflict, so an existing attachmentId is overwritten in place rather
    // than deleted and re-added.
    this.__upsertAdapterOfChatAttachmentEntity = EntityUpsertAdapter<ChatAttachmentEntity>(object : EntityInsertAdapter<ChatAttachmentEntity>() {
      // The 13 column names here set the parameter order; `bind` must fill positions 1 to 13 in
      // exactly this order, or values land in the wrong columns.
      protected override fun createQuery(): String = "INSERT INTO `chat_attachments` (`attachmentId`,`chatId`,`messageId`,`kind`,`source`,`mimeType`,`fileName`,`sizeBytes`,`storageRef`,`width`,`height`,`checksum`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Positions are 1-based: attachmentId is 1 and updatedAt is 13. Non-null properties are
      // bound directly, and nullable ones are tested first.
      protected override fun bind(statement: SQLiteStatement, entity: ChatAttachmentEntity) {
        statement.bindText(1, entity.attachmentId)
        statement.bindText(2, entity.chatId)
        // Nullable text columns follow one pattern: a null property becomes SQL NULL, otherwise
        // its text is bound. For example, an attachment not yet tied to a message binds NULL at
        // position 3.
        val _tmpMessageId: String? = entity.messageId
        if (_tmpMessageId == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpMessageId)
        }
        statement.bindText(4, entity.kind)
        statement.bindText(5, entity.source)
        statement.bindText(6, entity.mimeType)
        val _tmpFileName: String? = entity.fileName
        if (_tmpFileName == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpFileName)
        }
        // sizeBytes is non-null, so it is always bound as a 64-bit integer.
        statement.bindLong(8, entity.sizeBytes)
        val _tmpStorageRef: String? = entity.storageRef
        if (_tmpStorageRef == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpStorageRef)
        }
        // Width and height are Int in the entity but bound as Long, because SQLite stores integers
        // as 64-bit. A width of 1080 is stored as 1080L.
        val _tmpWidth: Int? = entity.width
        if (_tmpWidth == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmpWidth.toLong())
        }
        val _tmpHeight: Int? = entity.height
        if (_tmpHeight == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmpHeight.toLong())
        }
        val _tmpChecksum: String? = entity.checksum
        if (_tmpChecksum == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpChecksum)
        }
        // updatedAt goes through InstantConverters, and whatever Long? it returns is bound. A null
        // result writes SQL NULL, which the read paths reject when they load the row.
        val _tmp: Long? = InstantConverters.fromInstant(entity.updatedAt)
        if (_tmp == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmp)
        }
      }
    }, object : EntityDeleteOrUpdateAdapter<ChatAttachmentEntity>() {
      // Every column is rewritten, including attachmentId itself, and rows are matched on the old
      // key. Because the upsert only reaches this after an insert conflict, the key in SET and in
      // WHERE are the same value.
      protected override fun createQuery(): String = "UPDATE `chat_attachments` SET `attachmentId` = ?,`chatId` = ?,`messageId` = ?,`kind` = ?,`source` = ?,`mimeType` = ?,`fileName` = ?,`sizeBytes` = ?,`storageRef` = ?,`width` = ?,`height` = ?,`checksum` = ?,`updatedAt` = ? WHERE `attachmentId` = ?"

      // Positions 1 to 13 are bound exactly as in the insert adapter; the only difference is the
      // extra key parameter at the end.
      protected override fun bind(statement: SQLiteStatement, entity: ChatAttachmentEntity) {
        statement.bindText(1, entity.attachmentId)
        statement.bindText(2, entity.chatId)
        val _tmpMessageId: String? = entity.messageId
        if (_tmpMessageId == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpMessageId)
        }
        statement.bindText(4, entity.kind)
        statement.bindText(5, entity.source)
        statement.bindText(6, entity.mimeType)
        val _tmpFileName: String? = entity.fileName
        if (_tmpFileName == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpFileName)
        }
        statement.bindLong(8, entity.sizeBytes)
        val _tmpStorageRef: String? = entity.storageRef
        if (_tmpStorageRef == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpStorageRef)
        }
        val _tmpWidth: Int? = entity.width
        if (_tmpWidth == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmpWidth.toLong())
        }
        val _tmpHeight: Int? = entity.height
        if (_tmpHeight == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmpHeight.toLong())
        }
        val _tmpChecksum: String? = entity.checksum
        if (_tmpChecksum == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpChecksum)
        }
        val _tmp: Long? = InstantConverters.fromInstant(entity.updatedAt)
        if (_tmp == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmp)
        }
        // Position 14 fills the WHERE clause. For an entity with attachmentId "a1", both
        // `attachmentId = ?` in SET and in WHERE receive "a1", so exactly that row is updated.
        statement.bindText(14, entity.attachmentId)
      }
    })
  }

  /**
   * Arguments are (not read-only, in transaction), so the insert-or-update for one entity commits
   * or fails as a unit.
   */
  public override suspend fun upsertAttachment(attachment: ChatAttachmentEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfChatAttachmentEntity.upsert(_connection, attachment)
  }

  /**
   * The whole list is written in one transaction, so an exception part-way rolls back the earlier
   * rows too. An empty list writes nothing.
   */
  public override suspend fun upsertAttachments(attachments: List<ChatAttachmentEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfChatAttachmentEntity.upsert(_connection, attachments)
  }

  /**
   * Returns a cold Flow rather than a snapshot; each collector gets the current rows for chatId
   * and a fresh list after every change to the table.
   */
  public override fun observeAttachmentsByChatId(chatId: String): Flow<List<ChatAttachmentEntity>> {
    val _sql: String = "SELECT * FROM chat_attachments WHERE chatId = ?"
    // Room re-runs this block whenever `chat_attachments` is invalidated by a write through this
    // database, including writes to rows of other chats. The false argument means the query is not
    // wrapped in a transaction.
    return createFlow(__db, false, arrayOf("chat_attachments")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The finally block closes the prepared statement even when binding, column lookup or row
      // mapping throws, so statements are not leaked on repeated emissions.
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, chatId)
        // Columns are found by name because the query uses SELECT *, so the mapping does not
        // depend on the order of columns in the table. A missing column throws here, before any
        // row is read.
        val _columnIndexOfAttachmentId: Int = getColumnIndexOrThrow(_stmt, "attachmentId")
        val _columnIndexOfChatId: Int = getColumnIndexOrThrow(_stmt, "chatId")
        val _columnIndexOfMessageId: Int = getColumnIndexOrThrow(_stmt, "messageId")
        val _columnIndexOfKind: Int = getColumnIndexOrThrow(_stmt, "kind")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfMimeType: Int = getColumnIndexOrThrow(_stmt, "mimeType")
        val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "fileName")
        val _columnIndexOfSizeBytes: Int = getColumnIndexOrThrow(_stmt, "sizeBytes")
        val _columnIndexOfStorageRef: Int = getColumnIndexOrThrow(_stmt, "storageRef")
        val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "width")
        val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "height")
        val _columnIndexOfChecksum: Int = getColumnIndexOrThrow(_stmt, "checksum")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _result: MutableList<ChatAttachmentEntity> = mutableListOf()
        // Each step() advances to the next row and returns false after the last. When no row
        // matches, the loop never runs and an empty list is emitted.
        while (_stmt.step()) {
          val _item: ChatAttachmentEntity
          val _tmpAttachmentId: String
          _tmpAttachmentId = _stmt.getText(_columnIndexOfAttachmentId)
          val _tmpChatId: String
          _tmpChatId = _stmt.getText(_columnIndexOfChatId)
          // Nullable columns are checked with isNull before reading, so SQL NULL becomes a Kotlin
          // null instead of a default text value.
          val _tmpMessageId: String?
          if (_stmt.isNull(_columnIndexOfMessageId)) {
            _tmpMessageId = null
          } else {
            _tmpMessageId = _stmt.getText(_columnIndexOfMessageId)
          }
          val _tmpKind: String
          _tmpKind = _stmt.getText(_columnIndexOfKind)
          val _tmpSource: String
          _tmpSource = _stmt.getText(_columnIndexOfSource)
          val _tmpMimeType: String
          _tmpMimeType = _stmt.getText(_columnIndexOfMimeType)
          val _tmpFileName: String?
          if (_stmt.isNull(_columnIndexOfFileName)) {
            _tmpFileName = null
          } else {
            _tmpFileName = _stmt.getText(_columnIndexOfFileName)
          }
          val _tmpSizeBytes: Long
          _tmpSizeBytes = _stmt.getLong(_columnIndexOfSizeBytes)
          val _tmpStorageRef: String?
          if (_stmt.isNull(_columnIndexOfStorageRef)) {
            _tmpStorageRef = null
          } else {
            _tmpStorageRef = _stmt.getText(_columnIndexOfStorageRef)
          }
          val _tmpWidth: Int?
          if (_stmt.isNull(_columnIndexOfWidth)) {
            _tmpWidth = null
          } else {
            // Stored dimensions are read as Long and narrowed to Int to match the entity property
            // type.
            _tmpWidth = _stmt.getLong(_columnIndexOfWidth).toInt()
          }
          val _tmpHeight: Int?
          if (_stmt.isNull(_columnIndexOfHeight)) {
            _tmpHeight = null
          } else {
            _tmpHeight = _stmt.getLong(_columnIndexOfHeight).toInt()
          }
          val _tmpChecksum: String?
          if (_stmt.isNull(_columnIndexOfChecksum)) {
            _tmpChecksum = null
          } else {
            _tmpChecksum = _stmt.getText(_columnIndexOfChecksum)
          }
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfUpdatedAt)
          }
          val _tmpUpdatedAt: Instant
          // If the converter yields null, for example when the stored value is NULL, checkNotNull
          // throws IllegalStateException with this message. That fails the whole query, not just
          // the one row.
          _tmpUpdatedAt = checkNotNull(InstantConverters.toInstant(_tmp)) {
            "Expected NON-NULL 'kotlin.time.Instant', but it was NULL."
          }
          _item = ChatAttachmentEntity(_tmpAttachmentId,_tmpChatId,_tmpMessageId,_tmpKind,_tmpSource,_tmpMimeType,_tmpFileName,_tmpSizeBytes,_tmpStorageRef,_tmpWidth,_tmpHeight,_tmpChecksum,_tmpUpdatedAt)
          _result.add(_item)
        }
        // The list is the block's result and becomes the Flow emission; rows keep the order SQLite
        // returned them in.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * One-shot counterpart of observeAttachmentsByChatId: it uses the same SQL and the same row
   * mapping but returns a single list.
   */
  public override suspend fun getAttachmentsByChatId(chatId: String): List<ChatAttachmentEntity> {
    val _sql: String = "SELECT * FROM chat_attachments WHERE chatId = ?"
    // Arguments are (read-only, no transaction), so this call can run on a reader connection
    // alongside other reads.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, chatId)
        val _columnIndexOfAttachmentId: Int = getColumnIndexOrThrow(_stmt, "attachmentId")
        val _columnIndexOfChatId: Int = getColumnIndexOrThrow(_stmt, "chatId")
        val _columnIndexOfMessageId: Int = getColumnIndexOrThrow(_stmt, "messageId")
        val _columnIndexOfKind: Int = getColumnIndexOrThrow(_stmt, "kind")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfMimeType: Int = getColumnIndexOrThrow(_stmt, "mimeType")
        val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "fileName")
        val _columnIndexOfSizeBytes: Int = getColumnIndexOrThrow(_stmt, "sizeBytes")
        val _columnIndexOfStorageRef: Int = getColumnIndexOrThrow(_stmt, "storageRef")
        val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "width")
        val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "height")
        val _columnIndexOfChecksum: Int = getColumnIndexOrThrow(_stmt, "checksum")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _result: MutableList<ChatAttachmentEntity> = mutableListOf()
        // Rows are mapped exactly as in the Flow version. A change to the entity's columns has to
        // be mirrored in every one of these mapping loops.
        while (_stmt.step()) {
          val _item: ChatAttachmentEntity
          val _tmpAttachmentId: String
          _tmpAttachmentId = _stmt.getText(_columnIndexOfAttachmentId)
          val _tmpChatId: String
          _tmpChatId = _stmt.getText(_columnIndexOfChatId)
          val _tmpMessageId: String?
          if (_stmt.isNull(_columnIndexOfMessageId)) {
            _tmpMessageId = null
          } else {
            _tmpMessageId = _stmt.getText(_columnIndexOfMessageId)
          }
          val _tmpKind: String
          _tmpKind = _stmt.getText(_columnIndexOfKind)
          val _tmpSource: String
          _tmpSource = _stmt.getText(_columnIndexOfSource)
          val _tmpMimeType: String
          _tmpMimeType = _stmt.getText(_columnIndexOfMimeType)
          val _tmpFileName: String?
          if (_stmt.isNull(_columnIndexOfFileName)) {
            _tmpFileName = null
          } else {
            _tmpFileName = _stmt.getText(_columnIndexOfFileName)
          }
          val _tmpSizeBytes: Long
          _tmpSizeBytes = _stmt.getLong(_columnIndexOfSizeBytes)
          val _tmpStorageRef: String?
          if (_stmt.isNull(_columnIndexOfStorageRef)) {
            _tmpStorageRef = null
          } else {
            _tmpStorageRef = _stmt.getText(_columnIndexOfStorageRef)
          }
          val _tmpWidth: Int?
          if (_stmt.isNull(_columnIndexOfWidth)) {
            _tmpWidth = null
          } else {
            _tmpWidth = _stmt.getLong(_columnIndexOfWidth).toInt()
          }
          val _tmpHeight: Int?
          if (_stmt.isNull(_columnIndexOfHeight)) {
            _tmpHeight = null
          } else {
            _tmpHeight = _stmt.getLong(_columnIndexOfHeight).toInt()
          }
          val _tmpChecksum: String?
          if (_stmt.isNull(_columnIndexOfChecksum)) {
            _tmpChecksum = null
          } else {
            _tmpChecksum = _stmt.getText(_columnIndexOfChecksum)
          }
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfUpdatedAt)
          }
          val _tmpUpdatedAt: Instant
          // As in the other reads, a NULL updatedAt aborts the call with IllegalStateException
          // instead of skipping the row.
          _tmpUpdatedAt = checkNotNull(InstantConverters.toInstant(_tmp)) {
            "Expected NON-NULL 'kotlin.time.Instant', but it was NULL."
          }
          _item = ChatAttachmentEntity(_tmpAttachmentId,_tmpChatId,_tmpMessageId,_tmpKind,_tmpSource,_tmpMimeType,_tmpFileName,_tmpSizeBytes,_tmpStorageRef,_tmpWidth,_tmpHeight,_tmpChecksum,_tmpUpdatedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Both conditions must hold, and the two values are bound at positions 1 and 2 in SQL order.
   * Rows whose messageId is NULL never match `messageId = ?`, so attachments not tied to a message
   * are never returned.
   */
  public override suspend fun findByMessageId(chatId: String, messageId: String): List<ChatAttachmentEntity> {
    val _sql: String = "SELECT * FROM chat_attachments WHERE chatId = ? AND messageId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, chatId)
        _argIndex = 2
        _stmt.bindText(_argIndex, messageId)
        val _columnIndexOfAttachmentId: Int = getColumnIndexOrThrow(_stmt, "attachmentId")
        val _columnIndexOfChatId: Int = getColumnIndexOrThrow(_stmt, "chatId")
        val _columnIndexOfMessageId: Int = getColumnIndexOrThrow(_stmt, "messageId")
        val _columnIndexOfKind: Int = getColumnIndexOrThrow(_stmt, "kind")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfMimeType: Int = getColumnIndexOrThrow(_stmt, "mimeType")
        val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "fileName")
        val _columnIndexOfSizeBytes: Int = getColumnIndexOrThrow(_stmt, "sizeBytes")
        val _columnIndexOfStorageRef: Int = getColumnIndexOrThrow(_stmt, "storageRef")
        val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "width")
        val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "height")
        val _columnIndexOfChecksum: Int = getColumnIndexOrThrow(_stmt, "checksum")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _result: MutableList<ChatAttachmentEntity> = mutableListOf()
        // An empty list means no attachment of this chat carries that messageId; it is not an
        // error.
        while (_stmt.step()) {
          val _item: ChatAttachmentEntity
          val _tmpAttachmentId: String
          _tmpAttachmentId = _stmt.getText(_columnIndexOfAttachmentId)
          val _tmpChatId: String
          _tmpChatId = _stmt.getText(_columnIndexOfChatId)
          val _tmpMessageId: String?
          if (_stmt.isNull(_columnIndexOfMessageId)) {
            _tmpMessageId = null
          } else {
            _tmpMessageId = _stmt.getText(_columnIndexOfMessageId)
          }
          val _tmpKind: String
          _tmpKind = _stmt.getText(_columnIndexOfKind)
          val _tmpSource: String
          _tmpSource = _stmt.getText(_columnIndexOfSource)
          val _tmpMimeType: String
          _tmpMimeType = _stmt.getText(_columnIndexOfMimeType)
          val _tmpFileName: String?
          if (_stmt.isNull(_columnIndexOfFileName)) {
            _tmpFileName = null
          } else {
            _tmpFileName = _stmt.getText(_columnIndexOfFileName)
          }
          val _tmpSizeBytes: Long
          _tmpSizeBytes = _stmt.getLong(_columnIndexOfSizeBytes)
          val _tmpStorageRef: String?
          if (_stmt.isNull(_columnIndexOfStorageRef)) {
            _tmpStorageRef = null
          } else {
            _tmpStorageRef = _stmt.getText(_columnIndexOfStorageRef)
          }
          val _tmpWidth: Int?
          if (_stmt.isNull(_columnIndexOfWidth)) {
            _tmpWidth = null
          } else {
            _tmpWidth = _stmt.getLong(_columnIndexOfWidth).toInt()
          }
          val _tmpHeight: Int?
          if (_stmt.isNull(_columnIndexOfHeight)) {
            _tmpHeight = null
          } else {
            _tmpHeight = _stmt.getLong(_columnIndexOfHeight).toInt()
          }
          val _tmpChecksum: String?
          if (_stmt.isNull(_columnIndexOfChecksum)) {
            _tmpChecksum = null
          } else {
            _tmpChecksum = _stmt.getText(_columnIndexOfChecksum)
          }
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfUpdatedAt)
          }
          val _tmpUpdatedAt: Instant
          // Same non-null rule for updatedAt as in the other reads.
          _tmpUpdatedAt = checkNotNull(InstantConverters.toInstant(_tmp)) {
            "Expected NON-NULL 'kotlin.time.Instant', but it was NULL."
          }
          _item = ChatAttachmentEntity(_tmpAttachmentId,_tmpChatId,_tmpMessageId,_tmpKind,_tmpSource,_tmpMimeType,_tmpFileName,_tmpSizeBytes,_tmpStorageRef,_tmpWidth,_tmpHeight,_tmpChecksum,_tmpUpdatedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Fetches rows by attachmentId. The SQL text is built per call because the number of
   * placeholders depends on the list size.
   */
  public override suspend fun findByAttachmentIds(attachmentIds: List<String>): List<ChatAttachmentEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM chat_attachments WHERE attachmentId IN (")
    val _inputSize: Int = attachmentIds.size
    // Appends one comma-separated placeholder per id. For three ids the text becomes `... IN
    // (?,?,?)`; for an empty list nothing is appended and no argument is bound.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Ids are bound in list order starting at position 1, so the n-th id fills the n-th
        // placeholder.
        for (_item: String in attachmentIds) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        val _columnIndexOfAttachmentId: Int = getColumnIndexOrThrow(_stmt, "attachmentId")
        val _columnIndexOfChatId: Int = getColumnIndexOrThrow(_stmt, "chatId")
        val _columnIndexOfMessageId: Int = getColumnIndexOrThrow(_stmt, "messageId")
        val _columnIndexOfKind: Int = getColumnIndexOrThrow(_stmt, "kind")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfMimeType: Int = getColumnIndexOrThrow(_stmt, "mimeType")
        val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "fileName")
        val _columnIndexOfSizeBytes: Int = getColumnIndexOrThrow(_stmt, "sizeBytes")
        val _columnIndexOfStorageRef: Int = getColumnIndexOrThrow(_stmt, "storageRef")
        val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "width")
        val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "height")
        val _columnIndexOfChecksum: Int = getColumnIndexOrThrow(_stmt, "checksum")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _result: MutableList<ChatAttachmentEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: ChatAttachmentEntity
          val _tmpAttachmentId: String
          _tmpAttachmentId = _stmt.getText(_columnIndexOfAttachmentId)
          val _tmpChatId: String
          _tmpChatId = _stmt.getText(_columnIndexOfChatId)
          val _tmpMessageId: String?
          if (_stmt.isNull(_columnIndexOfMessageId)) {
            _tmpMessageId = null
          } else {
            _tmpMessageId = _stmt.getText(_columnIndexOfMessageId)
          }
          val _tmpKind: String
          _tmpKind = _stmt.getText(_columnIndexOfKind)
          val _tmpSource: String
          _tmpSource = _stmt.getText(_columnIndexOfSource)
          val _tmpMimeType: String
          _tmpMimeType = _stmt.getText(_columnIndexOfMimeType)
          val _tmpFileName: String?
          if (_stmt.isNull(_columnIndexOfFileName)) {
            _tmpFileName = null
          } else {
            _tmpFileName = _stmt.getText(_columnIndexOfFileName)
          }
          val _tmpSizeBytes: Long
          _tmpSizeBytes = _stmt.getLong(_columnIndexOfSizeBytes)
          val _tmpStorageRef: String?
          if (_stmt.isNull(_columnIndexOfStorageRef)) {
            _tmpStorageRef = null
          } else {
            _tmpStorageRef = _stmt.getText(_columnIndexOfStorageRef)
          }
          val _tmpWidth: Int?
          if (_stmt.isNull(_columnIndexOfWidth)) {
            _tmpWidth = null
          } else {
            _tmpWidth = _stmt.getLong(_columnIndexOfWidth).toInt()
          }
          val _tmpHeight: Int?
          if (_stmt.isNull(_columnIndexOfHeight)) {
            _tmpHeight = null
          } else {
            _tmpHeight = _stmt.getLong(_columnIndexOfHeight).toInt()
          }
          val _tmpChecksum: String?
          if (_stmt.isNull(_columnIndexOfChecksum)) {
            _tmpChecksum = null
          } else {
            _tmpChecksum = _stmt.getText(_columnIndexOfChecksum)
          }
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfUpdatedAt)
          }
          val _tmpUpdatedAt: Instant
          // Same non-null rule for updatedAt as in the other reads.
          _tmpUpdatedAt = checkNotNull(InstantConverters.toInstant(_tmp)) {
            "Expected NON-NULL 'kotlin.time.Instant', but it was NULL."
          }
          _item_1 = ChatAttachmentEntity(_tmpAttachmentId,_tmpChatId,_tmpMessageId,_tmpKind,_tmpSource,_tmpMimeType,_tmpFileName,_tmpSizeBytes,_tmpStorageRef,_tmpWidth,_tmpHeight,_tmpChecksum,_tmpUpdatedAt)
          // Ids with no matching row are silently absent. A duplicated id yields its row once, and
          // the result follows SQLite's order rather than the input order.
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every attachment row whose chatId equals the argument, inside a write transaction.
   */
  public override suspend fun deleteByChatId(chatId: String) {
    val _sql: String = "DELETE FROM chat_attachments WHERE chatId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, chatId)
        // One step() runs the whole DELETE; the statement returns no rows, so nothing is read
        // back.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes attachments linked to messages of one chat that have the given mode. It reads
   * `chat_messages` in the same transaction as the delete.
   */
  public override suspend fun deleteByChatIdAndMessageMode(chatId: String, mode: String) {
    // The subquery gathers messageIds from `chat_messages` for the chat and mode, and attachments
    // are then matched only on messageId. Attachment rows with a NULL messageId never match IN, so
    // they survive.
    val _sql: String = "\n        DELETE FROM chat_attachments\n        WHERE messageId IN (\n            SELECT messageId\n            FROM chat_messages\n            WHERE chatId = ? AND mode = ?\n        )\n        "
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, chatId)
        _argIndex = 2
        // chatId and mode fill the two placeholders of the subquery in order.
        _stmt.bindText(_argIndex, mode)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes attachments for a batch of message ids, with one placeholder per id, in a single write
   * transaction.
   */
  public override suspend fun deleteByMessageIds(messageIds: List<String>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM chat_attachments WHERE messageId IN (")
    val _inputSize: Int = messageIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: String in messageIds) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        // Every id has been bound before this single step, so the DELETE covers the whole list at
        // once. Rows with a NULL messageId are never removed by this method.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Clears the table without a WHERE clause. Like every write here, it runs in a transaction and
   * invalidates any Flow from observeAttachmentsByChatId.
   */
  public override suspend fun deleteAll() {
    val _sql: String = "DELETE FROM chat_attachments"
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
   * Room calls these when building the database to learn which converter classes this DAO
   * requires; both lists are empty.
   */
  public companion object {
    public fun getRequiredColumnConverters(): List<KClass<*>> = emptyList()

    public fun getRequiredDaoReturnTypeConverters(): List<KClass<*>> = emptyList()
  }
}
