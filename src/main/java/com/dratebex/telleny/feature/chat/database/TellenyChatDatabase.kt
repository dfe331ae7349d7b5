/*
 * Declares the Room database that holds chats, their messages and attachments. It stores Instant
 * columns as epoch milliseconds and exposes one DAO per table.
 */
package com.dratebex.telleny.feature.chat.database

import androidx.room3.ColumnTypeConverters
import androidx.room3.ConstructedBy
import androidx.room3.Database
import androidx.room3.RoomDatabase
import com.dratebex.telleny.feature.chat.database.constructor.TellenyChatDatabaseConstructor
import com.dratebex.telleny.feature.chat.database.converters.InstantConverters
import com.dratebex.telleny.feature.chat.database.dao.ChatAttachmentDao
import com.dratebex.telleny.feature.chat.database.dao.ChatDao
import com.dratebex.telleny.feature.chat.database.dao.ChatMessageDao
import com.dratebex.telleny.feature.chat.database.entities.ChatAttachmentEntity
import com.dratebex.telleny.feature.chat.database.entities.ChatEntity
import com.dratebex.telleny.feature.chat.database.entities.ChatMessageEntity

/**
 * The version must go up whenever a listed entity's columns change, because Room checks it against
 * the schema already stored in the file.
 */
@Database(
    entities = [
        ChatEntity::class,
        ChatMessageEntity::class,
        ChatAttachmentEntity::class
    ],
    version = 3
)
/**
 * Registers the Instant and Long conversions so that entity Instant fields map to nullable integer
 * columns.
 */
@ColumnTypeConverters(InstantConverters::class)
@ConstructedBy(TellenyChatDatabaseConstructor::class)
abstract class TellenyChatDatabase : RoomDatabase() {
    abstract val chatDao: ChatDao
    abstract val chatMessageDao: ChatMessageDao
    abstract val chatAttachmentDao: ChatAttachmentDao

    companion object {
        /**
         * Shared file name for the chat database.
         */
        const val DB_NAME = "telleny_chat.db"
    }
}
