/*
 * Room implementation of TellenyChatDatabase, in the form the Room compiler generates: it hands
 * Room the open delegate for the schema, tracks the three chat tables for invalidation and builds
 * each DAO once, on first use.
 */
package com.dratebex.telleny.feature.chat.database

import androidx.room3.InvalidationTracker
import androidx.room3.RoomOpenDelegateMarker
import androidx.room3.migration.AutoMigrationSpec
import androidx.room3.migration.Migration
import androidx.room3.util.performClear
import androidx.sqlite.SQLiteConnection
import com.dratebex.telleny.feature.chat.database.dao.ChatAttachmentDao
import com.dratebex.telleny.feature.chat.database.dao.ChatAttachmentDao_Impl
import com.dratebex.telleny.feature.chat.database.dao.ChatDao
import com.dratebex.telleny.feature.chat.database.dao.ChatDao_Impl
import com.dratebex.telleny.feature.chat.database.dao.ChatMessageDao
import com.dratebex.telleny.feature.chat.database.dao.ChatMessageDao_Impl
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass

@Generated(value = ["androidx.room3.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class TellenyChatDatabase_Impl : TellenyChatDatabase() {
  private val _chatDao: Lazy<ChatDao> = lazy {
    ChatDao_Impl(this)
  }

  private val _chatMessageDao: Lazy<ChatMessageDao> = lazy {
    ChatMessageDao_Impl(this)
  }

  private val _chatAttachmentDao: Lazy<ChatAttachmentDao> = lazy {
    ChatAttachmentDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegateMarker = TellenyChatOpenDelegate(this)

  /**
   * Lets the open delegate, a separate class, start the invalidation tracker on the opened
   * connection.
   */
  internal suspend fun initInvalidationTracker(connection: SQLiteConnection) {
    internalInitInvalidationTracker(connection)
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "chats", "chat_messages", "chat_attachments")
  }

  public override suspend fun clearAllTables() {
    performClear(this, true, "chats", "chat_messages", "chat_attachments")
  }

  protected override fun getRequiredColumnTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(ChatDao::class, ChatDao_Impl.getRequiredColumnConverters())
    _typeConvertersMap.put(ChatMessageDao::class, ChatMessageDao_Impl.getRequiredColumnConverters())
    _typeConvertersMap.put(ChatAttachmentDao::class, ChatAttachmentDao_Impl.getRequiredColumnConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override val chatDao: ChatDao
    get() = _chatDao.value

  public override val chatMessageDao: ChatMessageDao
    get() = _chatMessageDao.value

  public override val chatAttachmentDao: ChatAttachmentDao
    get() = _chatAttachmentDao.value
}
