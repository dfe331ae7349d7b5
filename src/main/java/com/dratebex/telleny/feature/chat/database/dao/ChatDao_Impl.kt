package com.dratebex.telleny.feature.chat.database.dao

import androidx.room3.EntityDeleteOrUpdateAdapter
import androidx.room3.EntityInsertAdapter
import androidx.room3.EntityUpsertAdapter
import androidx.room3.RoomDatabase
import androidx.room3.coroutines.createFlow
import androidx.room3.util.getColumnIndexOrThrow
import androidx.room3.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.dratebex.telleny.feature.chat.database.converters.InstantConverters
import com.dratebex.telleny.feature.chat.database.entities.ChatEntity

import javax.`annotation`.processing.Generated

import kotlinx.coroutines.flow.Flow

import kotlin.reflect.KClass
import kotlin.time.Instant

@Generated(value = ["androidx.room3.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class ChatDao_Impl(
  __db: RoomDatabase,
) : ChatDao {
  private val db: RoomDatabase

  private val __upsertAdapterOfChatEntity: EntityUpsertAdapter<ChatEntity> =
      EntityUpsertAdapter<ChatEntity>(object : EntityInsertAdapter<ChatEntity>() {
    protected override fun createQuery(): String =
        "INSERT INTO `chats` (`chatId`,`conversationId`,`userId`,`title`,`titleKey`,`titleParamsJson`,`previewDisplayKey`,`previewDisplayParamsJson`,`subtitleKey`,`subtitleParamsJson`,`mode`,`storyId`,`storyTitle`,`lastVolume`,`lastChapter`,`archived`,`createdAt`,`lastActivityAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: ChatEntity) {
      statement.bindText(1, entity.chatId)
      statement.bindText(2, entity.conversationId)
      statement.bindText(3, entity.userId)
      val _tmpTitle: String? = entity.title
      if (_tmpTitle == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpTitle)
      }
      val _tmpTitleKey: String? = entity.titleKey
      if (_tmpTitleKey == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmpTitleKey)
      }
      statement.bindText(6, entity.titleParamsJson)
      val _tmpPreviewDisplayKey: String? = entity.previewDisplayKey
      if (_tmpPreviewDisplayKey == null) {
        statement.bindNull(7)
      } else {
        statement.bindText(7, _tmpPreviewDisplayKey)
      }
      statement.bindText(8, entity.previewDisplayParamsJson)
      val _tmpSubtitleKey: String? = entity.subtitleKey
      if (_tmpSubtitleKey == null) {
        statement.bindNull(9)
      } else {
        statement.bindText(9, _tmpSubtitleKey)
      }
      statement.bindText(10, entity.subtitleParamsJson)
      statement.bindText(11, entity.mode)
      val _tmpStoryId: String? = entity.storyId
      if (_tmpStoryId == null) {
        statement.bindNull(12)
      } else {
        statement.bindText(12, _tmpStoryId)
      }
      val _tmpStoryTitle: String? = entity.storyTitle
      if (_tmpStoryTitle == null) {
        statement.bindNull(13)
      } else {
        statement.bindText(13, _tmpStoryTitle)
      }
      val _tmpLastVolume: Int? = entity.lastVolume
      if (_tmpLastVolume == null) {
        statement.bindNull(14)
      } else {
        statement.bindLong(14, _tmpLastVolume.toLong())
      }
      val _tmpLastChapter: Int? = entity.lastChapter
      if (_tmpLastChapter == null) {
        statement.bindNull(15)
      } else {
        statement.bindLong(15, _tmpLastChapter.toLong())
      }
      val _tmp: Int = if (entity.archived) 1 else 0
      statement.bindLong(16, _tmp.toLong())
      val _tmp_1: Long? = InstantConverters.fromInstant(entity.createdAt)
      if (_tmp_1 == null) {
        statement.bindNull(17)
      } else {
        statement.bindLong(17, _tmp_1)
      }
      val _tmp_2: Long? = InstantConverters.fromInstant(entity.lastActivityAt)
      if (_tmp_2 == null) {
        statement.bindNull(18)
      } else {
        statement.bindLong(18, _tmp_2)
      }
    }
  }, object : EntityDeleteOrUpdateAdapter<ChatEntity>() {
    protected override fun createQuery(): String =
        "UPDATE `chats` SET `chatId` = ?,`conversationId` = ?,`userId` = ?,`title` = ?,`titleKey` = ?,`titleParamsJson` = ?,`previewDisplayKey` = ?,`previewDisplayParamsJson` = ?,`subtitleKey` = ?,`subtitleParamsJson` = ?,`mode` = ?,`storyId` = ?,`storyTitle` = ?,`lastVolume` = ?,`lastChapter` = ?,`archived` = ?,`createdAt` = ?,`lastActivityAt` = ? WHERE `chatId` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: ChatEntity) {
      statement.bindText(1, entity.chatId)
      statement.bindText(2, entity.conversationId)
      statement.bindText(3, entity.userId)
      val _tmpTitle: String? = entity.title
      if (_tmpTitle == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpTitle)
      }
      val _tmpTitleKey: String? = entity.titleKey
      if (_tmpTitleKey == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmpTitleKey)
      }
      statement.bindText(6, entity.titleParamsJson)
      val _tmpPreviewDisplayKey: String? = entity.previewDisplayKey
      if (_tmpPreviewDisplayKey == null) {
        statement.bindNull(7)
      } else {
        statement.bindText(7, _tmpPreviewDisplayKey)
      }
      statement.bindText(8, entity.previewDisplayParamsJson)
      val _tmpSubtitleKey: String? = entity.subtitleKey
      if (_tmpSubtitleKey == null) {
        statement.bindNull(9)
      } else {
        statement.bindText(9, _tmpSubtitleKey)
      }
      statement.bindText(10, entity.subtitleParamsJson)
      statement.bindText(11, entity.mode)
      val _tmpStoryId: String? = entity.storyId
      if (_tmpStoryId == null) {
        statement.bindNull(12)
      } else {
        statement.bindText(12, _tmpStoryId)
      }
      val _tmpStoryTitle: String? = entity.storyTitle
      if (_tmpStoryTitle == null) {
        statement.bindNull(13)
      } else {
        statement.bindText(13, _tmpStoryTitle)
      }
      val _tmpLastVolume: Int? = entity.lastVolume
      if (_tmpLastVolume == null) {
        statement.bindNull(14)
      } else {
        statement.bindLong(14, _tmpLastVolume.toLong())
      }
      val _tmpLastChapter: Int? = entity.lastChapter
      if (_tmpLastChapter == null) {
        statement.bindNull(15)
      } else {
        statement.bindLong(15, _tmpLastChapter.toLong())
      }
      val _tmp: Int = if (entity.archived) 1 else 0
      statement.bindLong(16, _tmp.toLong())
      val _tmp_1: Long? = InstantConverters.fromInstant(entity.createdAt)
      if (_tmp_1 == null) {
        statement.bindNull(17)
      } else {
        statement.bindLong(17, _tmp_1)
      }
      val _tmp_2: Long? = InstantConverters.fromInstant(entity.lastActivityAt)
      if (_tmp_2 == null) {
        statement.bindNull(18)
      } else {
        statement.bindLong(18, _tmp_2)
      }
      statement.bindText(19, entity.chatId)
    }
  })

  init {
    this.db = __db
  }

  public override suspend fun upsertChat(chat: ChatEntity): Unit = performSuspending(db, false,
      true) { _connection ->
    __upsertAdapterOfChatEntity.upsert(_connection, chat)
  }

  public override suspend fun upsertChats(chats: List<ChatEntity>): Unit = performSuspending(db,
      false, true) { _connection ->
    __upsertAdapterOfChatEntity.upsert(_connection, chats)
  }

  public override fun observeChats(): Flow<List<ChatEntity>> {
    val _sql: String =
        "SELECT * FROM chats ORDER BY lastActivityAt DESC"
    return createFlow(db, false, arrayOf("chats")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfChatId: Int = getColumnIndexOrThrow(_stmt, "chatId")
        val _columnIndexOfConversationId: Int = getColumnIndexOrThrow(_stmt, "conversationId")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfTitleKey: Int = getColumnIndexOrThrow(_stmt, "titleKey")
        val _columnIndexOfTitleParamsJson: Int = getColumnIndexOrThrow(_stmt, "titleParamsJson")
        val _columnIndexOfPreviewDisplayKey: Int = getColumnIndexOrThrow(_stmt, "previewDisplayKey")
        val _columnIndexOfPreviewDisplayParamsJson: Int =
            getColumnIndexOrThrow(_stmt, "previewDisplayParamsJson")
        val _columnIndexOfSubtitleKey: Int = getColumnIndexOrThrow(_stmt, "subtitleKey")
        val _columnIndexOfSubtitleParamsJson: Int = getColumnIndexOrThrow(_stmt, "subtitleParamsJson")
        val _columnIndexOfMode: Int = getColumnIndexOrThrow(_stmt, "mode")
        val _columnIndexOfStoryId: Int = getColumnIndexOrThrow(_stmt, "storyId")
        val _columnIndexOfStoryTitle: Int = getColumnIndexOrThrow(_stmt, "storyTitle")
        val _columnIndexOfLastVolume: Int = getColumnIndexOrThrow(_stmt, "lastVolume")
        val _columnIndexOfLastChapter: Int = getColumnIndexOrThrow(_stmt, "lastChapter")
        val _columnIndexOfArchived: Int = getColumnIndexOrThrow(_stmt, "archived")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfLastActivityAt: Int = getColumnIndexOrThrow(_stmt, "lastActivityAt")
        val _result: MutableList<ChatEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ChatEntity
          val _tmpChatId: String
          _tmpChatId = _stmt.getText(_columnIndexOfChatId)
          val _tmpConversationId: String
          _tmpConversationId = _stmt.getText(_columnIndexOfConversationId)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpTitleKey: String?
          if (_stmt.isNull(_columnIndexOfTitleKey)) {
            _tmpTitleKey = null
          } else {
            _tmpTitleKey = _stmt.getText(_columnIndexOfTitleKey)
          }
          val _tmpTitleParamsJson: String
          _tmpTitleParamsJson = _stmt.getText(_columnIndexOfTitleParamsJson)
          val _tmpPreviewDisplayKey: String?
          if (_stmt.isNull(_columnIndexOfPreviewDisplayKey)) {
            _tmpPreviewDisplayKey = null
          } else {
            _tmpPreviewDisplayKey = _stmt.getText(_columnIndexOfPreviewDisplayKey)
          }
          val _tmpPreviewDisplayParamsJson: String
          _tmpPreviewDisplayParamsJson = _stmt.getText(_columnIndexOfPreviewDisplayParamsJson)
          val _tmpSubtitleKey: String?
          if (_stmt.isNull(_columnIndexOfSubtitleKey)) {
            _tmpSubtitleKey = null
          } else {
            _tmpSubtitleKey = _stmt.getText(_columnIndexOfSubtitleKey)
          }
          val _tmpSubtitleParamsJson: String
          _tmpSubtitleParamsJson = _stmt.getText(_columnIndexOfSubtitleParamsJson)
          val _tmpMode: String
          _tmpMode = _stmt.getText(_columnIndexOfMode)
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
          val _tmpLastVolume: Int?
          if (_stmt.isNull(_columnIndexOfLastVolume)) {
            _tmpLastVolume = null
          } else {
            _tmpLastVolume = _stmt.getLong(_columnIndexOfLastVolume).toInt()
          }
          val _tmpLastChapter: Int?
          if (_stmt.isNull(_columnIndexOfLastChapter)) {
            _tmpLastChapter = null
          } else {
            _tmpLastChapter = _stmt.getLong(_columnIndexOfLastChapter).toInt()
          }
          val _tmpArchived: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfArchived).toInt()
          _tmpArchived = _tmp != 0
          val _tmpCreatedAt: Instant
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfCreatedAt)
          }
          val _tmp_2: Instant? = InstantConverters.toInstant(_tmp_1)
          if (_tmp_2 == null) {
            error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
          } else {
            _tmpCreatedAt = _tmp_2
          }
          val _tmpLastActivityAt: Instant
          val _tmp_3: Long?
          if (_stmt.isNull(_columnIndexOfLastActivityAt)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getLong(_columnIndexOfLastActivityAt)
          }
          val _tmp_4: Instant? = InstantConverters.toInstant(_tmp_3)
          if (_tmp_4 == null) {
            error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
          } else {
            _tmpLastActivityAt = _tmp_4
          }
          _item =
              ChatEntity(_tmpChatId,_tmpConversationId,_tmpUserId,_tmpTitle,_tmpTitleKey,_tmpTitleParamsJson,_tmpPreviewDisplayKey,_tmpPreviewDisplayParamsJson,_tmpSubtitleKey,
                  _tmpSubtitleParamsJson,_tmpMode,_tmpStoryId,_tmpStoryTitle,_tmpLastVolume,_tmpLastChapter,_tmpArchived,_tmpCreatedAt,_tmpLastActivityAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getChatById(chatId: String): ChatEntity? {
    val _sql: String = "SELECT * FROM chats WHERE chatId = ? LIMIT 1"
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, chatId)
        val _columnIndexOfChatId: Int = getColumnIndexOrThrow(_stmt, "chatId")
        val _columnIndexOfConversationId: Int = getColumnIndexOrThrow(_stmt, "conversationId")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfTitleKey: Int = getColumnIndexOrThrow(_stmt, "titleKey")
        val _columnIndexOfTitleParamsJson: Int = getColumnIndexOrThrow(_stmt, "titleParamsJson")
        val _columnIndexOfPreviewDisplayKey: Int = getColumnIndexOrThrow(_stmt, "previewDisplayKey")
        val _columnIndexOfPreviewDisplayParamsJson: Int =
            getColumnIndexOrThrow(_stmt, "previewDisplayParamsJson")
        val _columnIndexOfSubtitleKey: Int = getColumnIndexOrThrow(_stmt, "subtitleKey")
        val _columnIndexOfSubtitleParamsJson: Int = getColumnIndexOrThrow(_stmt, "subtitleParamsJson")
        val _columnIndexOfMode: Int = getColumnIndexOrThrow(_stmt, "mode")
        val _columnIndexOfStoryId: Int = getColumnIndexOrThrow(_stmt, "storyId")
        val _columnIndexOfStoryTitle: Int = getColumnIndexOrThrow(_stmt, "storyTitle")
        val _columnIndexOfLastVolume: Int = getColumnIndexOrThrow(_stmt, "lastVolume")
        val _columnIndexOfLastChapter: Int = getColumnIndexOrThrow(_stmt, "lastChapter")
        val _columnIndexOfArchived: Int = getColumnIndexOrThrow(_stmt, "archived")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfLastActivityAt: Int = getColumnIndexOrThrow(_stmt, "lastActivityAt")
        val _result: ChatEntity?
        if (_stmt.step()) {
          val _tmpChatId: String
          _tmpChatId = _stmt.getText(_columnIndexOfChatId)
          val _tmpConversationId: String
          _tmpConversationId = _stmt.getText(_columnIndexOfConversationId)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpTitleKey: String?
          if (_stmt.isNull(_columnIndexOfTitleKey)) {
            _tmpTitleKey = null
          } else {
            _tmpTitleKey = _stmt.getText(_columnIndexOfTitleKey)
          }
          val _tmpTitleParamsJson: String
          _tmpTitleParamsJson = _stmt.getText(_columnIndexOfTitleParamsJson)
          val _tmpPreviewDisplayKey: String?
          if (_stmt.isNull(_columnIndexOfPreviewDisplayKey)) {
            _tmpPreviewDisplayKey = null
          } else {
            _tmpPreviewDisplayKey = _stmt.getText(_columnIndexOfPreviewDisplayKey)
          }
          val _tmpPreviewDisplayParamsJson: String
          _tmpPreviewDisplayParamsJson = _stmt.getText(_columnIndexOfPreviewDisplayParamsJson)
          val _tmpSubtitleKey: String?
          if (_stmt.isNull(_columnIndexOfSubtitleKey)) {
            _tmpSubtitleKey = null
          } else {
            _tmpSubtitleKey = _stmt.getText(_columnIndexOfSubtitleKey)
          }
          val _tmpSubtitleParamsJson: String
          _tmpSubtitleParamsJson = _stmt.getText(_columnIndexOfSubtitleParamsJson)
          val _tmpMode: String
          _tmpMode = _stmt.getText(_columnIndexOfMode)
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
          val _tmpLastVolume: Int?
          if (_stmt.isNull(_columnIndexOfLastVolume)) {
            _tmpLastVolume = null
          } else {
            _tmpLastVolume = _stmt.getLong(_columnIndexOfLastVolume).toInt()
          }
          val _tmpLastChapter: Int?
          if (_stmt.isNull(_columnIndexOfLastChapter)) {
            _tmpLastChapter = null
          } else {
            _tmpLastChapter = _stmt.getLong(_columnIndexOfLastChapter).toInt()
          }
          val _tmpArchived: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfArchived).toInt()
          _tmpArchived = _tmp != 0
          val _tmpCreatedAt: Instant
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfCreatedAt)
          }
          val _tmp_2: Instant? = InstantConverters.toInstant(_tmp_1)
          if (_tmp_2 == null) {
            error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
          } else {
            _tmpCreatedAt = _tmp_2
          }
          val _tmpLastActivityAt: Instant
          val _tmp_3: Long?
          if (_stmt.isNull(_columnIndexOfLastActivityAt)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getLong(_columnIndexOfLastActivityAt)
          }
          val _tmp_4: Instant? = InstantConverters.toInstant(_tmp_3)
          if (_tmp_4 == null) {
            error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
          } else {
            _tmpLastActivityAt = _tmp_4
          }
          _result =
              ChatEntity(_tmpChatId,_tmpConversationId,_tmpUserId,_tmpTitle,_tmpTitleKey,_tmpTitleParamsJson,_tmpPreviewDisplayKey,_tmpPreviewDisplayParamsJson,_tmpSubtitleKey,
                  _tmpSubtitleParamsJson,_tmpMode,_tmpStoryId,_tmpStoryTitle,_tmpLastVolume,_tmpLastChapter,_tmpArchived,_tmpCreatedAt,_tmpLastActivityAt)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getSidebarChats(
    query: String?,
    archived: Boolean,
    limit: Int,
  ): List<ChatEntity> {
    val _sql: String =
        "\n        SELECT *\n        FROM chats\n        WHERE archived = ?\n            AND (\n                ? IS NULL\n                OR titleKey LIKE '%' || ? || '%'\n                OR title LIKE '%' || ? || '%'\n                OR storyTitle LIKE '%' || ? || '%'\n                OR previewDisplayKey LIKE '%' || ? || '%'\n            )\n        ORDER BY lastActivityAt DESC\n        LIMIT ?\n        "
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: Int = if (archived) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 2
        if (query == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, query)
        }
        _argIndex = 3
        if (query == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, query)
        }
        _argIndex = 4
        if (query == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, query)
        }
        _argIndex = 5
        if (query == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, query)
        }
        _argIndex = 6
        if (query == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, query)
        }
        _argIndex = 7
        _stmt.bindLong(_argIndex, limit.toLong())
        val _columnIndexOfChatId: Int = getColumnIndexOrThrow(_stmt, "chatId")
        val _columnIndexOfConversationId: Int = getColumnIndexOrThrow(_stmt, "conversationId")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfTitleKey: Int = getColumnIndexOrThrow(_stmt, "titleKey")
        val _columnIndexOfTitleParamsJson: Int = getColumnIndexOrThrow(_stmt, "titleParamsJson")
        val _columnIndexOfPreviewDisplayKey: Int = getColumnIndexOrThrow(_stmt, "previewDisplayKey")
        val _columnIndexOfPreviewDisplayParamsJson: Int =
            getColumnIndexOrThrow(_stmt, "previewDisplayParamsJson")
        val _columnIndexOfSubtitleKey: Int = getColumnIndexOrThrow(_stmt, "subtitleKey")
        val _columnIndexOfSubtitleParamsJson: Int = getColumnIndexOrThrow(_stmt, "subtitleParamsJson")
        val _columnIndexOfMode: Int = getColumnIndexOrThrow(_stmt, "mode")
        val _columnIndexOfStoryId: Int = getColumnIndexOrThrow(_stmt, "storyId")
        val _columnIndexOfStoryTitle: Int = getColumnIndexOrThrow(_stmt, "storyTitle")
        val _columnIndexOfLastVolume: Int = getColumnIndexOrThrow(_stmt, "lastVolume")
        val _columnIndexOfLastChapter: Int = getColumnIndexOrThrow(_stmt, "lastChapter")
        val _columnIndexOfArchived: Int = getColumnIndexOrThrow(_stmt, "archived")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfLastActivityAt: Int = getColumnIndexOrThrow(_stmt, "lastActivityAt")
        val _result: MutableList<ChatEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ChatEntity
          val _tmpChatId: String
          _tmpChatId = _stmt.getText(_columnIndexOfChatId)
          val _tmpConversationId: String
          _tmpConversationId = _stmt.getText(_columnIndexOfConversationId)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpTitleKey: String?
          if (_stmt.isNull(_columnIndexOfTitleKey)) {
            _tmpTitleKey = null
          } else {
            _tmpTitleKey = _stmt.getText(_columnIndexOfTitleKey)
          }
          val _tmpTitleParamsJson: String
          _tmpTitleParamsJson = _stmt.getText(_columnIndexOfTitleParamsJson)
          val _tmpPreviewDisplayKey: String?
          if (_stmt.isNull(_columnIndexOfPreviewDisplayKey)) {
            _tmpPreviewDisplayKey = null
          } else {
            _tmpPreviewDisplayKey = _stmt.getText(_columnIndexOfPreviewDisplayKey)
          }
          val _tmpPreviewDisplayParamsJson: String
          _tmpPreviewDisplayParamsJson = _stmt.getText(_columnIndexOfPreviewDisplayParamsJson)
          val _tmpSubtitleKey: String?
          if (_stmt.isNull(_columnIndexOfSubtitleKey)) {
            _tmpSubtitleKey = null
          } else {
            _tmpSubtitleKey = _stmt.getText(_columnIndexOfSubtitleKey)
          }
          val _tmpSubtitleParamsJson: String
          _tmpSubtitleParamsJson = _stmt.getText(_columnIndexOfSubtitleParamsJson)
          val _tmpMode: String
          _tmpMode = _stmt.getText(_columnIndexOfMode)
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
          val _tmpLastVolume: Int?
          if (_stmt.isNull(_columnIndexOfLastVolume)) {
            _tmpLastVolume = null
          } else {
            _tmpLastVolume = _stmt.getLong(_columnIndexOfLastVolume).toInt()
          }
          val _tmpLastChapter: Int?
          if (_stmt.isNull(_columnIndexOfLastChapter)) {
            _tmpLastChapter = null
          } else {
            _tmpLastChapter = _stmt.getLong(_columnIndexOfLastChapter).toInt()
          }
          val _tmpArchived: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfArchived).toInt()
          _tmpArchived = _tmp_1 != 0
          val _tmpCreatedAt: Instant
          val _tmp_2: Long?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfCreatedAt)
          }
          val _tmp_3: Instant? = InstantConverters.toInstant(_tmp_2)
          if (_tmp_3 == null) {
            error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
          } else {
            _tmpCreatedAt = _tmp_3
          }
          val _tmpLastActivityAt: Instant
          val _tmp_4: Long?
          if (_stmt.isNull(_columnIndexOfLastActivityAt)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getLong(_columnIndexOfLastActivityAt)
          }
          val _tmp_5: Instant? = InstantConverters.toInstant(_tmp_4)
          if (_tmp_5 == null) {
            error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
          } else {
            _tmpLastActivityAt = _tmp_5
          }
          _item =
              ChatEntity(_tmpChatId,_tmpConversationId,_tmpUserId,_tmpTitle,_tmpTitleKey,_tmpTitleParamsJson,_tmpPreviewDisplayKey,_tmpPreviewDisplayParamsJson,_tmpSubtitleKey,
                  _tmpSubtitleParamsJson,_tmpMode,_tmpStoryId,_tmpStoryTitle,_tmpLastVolume,_tmpLastChapter,_tmpArchived,_tmpCreatedAt,_tmpLastActivityAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun updateArchived(chatId: String, archived: Boolean): Unit {
    val _sql: String = "UPDATE chats SET archived = ? WHERE chatId = ?"
    return performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: Int = if (archived) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 2
        _stmt.bindText(_argIndex, chatId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteChatById(chatId: String): Unit {
    val _sql: String = "DELETE FROM chats WHERE chatId = ?"
    return performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, chatId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteAllChats(): Unit {
    val _sql: String = "DELETE FROM chats"
    return performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredColumnConverters(): List<KClass<*>> = emptyList()

    public fun getRequiredDaoReturnTypeConverters(): List<KClass<*>> = emptyList()
  }
}
