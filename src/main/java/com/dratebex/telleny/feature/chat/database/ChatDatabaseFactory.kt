/*
 * Desktop builder source for the chat database: the file lives at ~/.telleny/<DB_NAME> and the
 * instance comes from the generated constructor, without reflection.
 */
package com.dratebex.telleny.feature.chat.database

import androidx.room3.Room
import androidx.room3.RoomDatabase
import com.dratebex.telleny.database.platform.tellenyDatabaseFilePath
import com.dratebex.telleny.feature.chat.database.constructor.TellenyChatDatabaseConstructor

class ChatDatabaseFactory {
    fun create(): RoomDatabase.Builder<TellenyChatDatabase> =
        Room.databaseBuilder(
            name = tellenyDatabaseFilePath(TellenyChatDatabase.DB_NAME),
            factory = TellenyChatDatabaseConstructor::initialize,
        )
}
