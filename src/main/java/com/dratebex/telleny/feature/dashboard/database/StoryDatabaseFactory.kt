/*
 * Desktop builder source for the story database: the file lives at ~/.telleny/<DB_NAME> and the
 * instance comes from the generated constructor, without reflection.
 */
package com.dratebex.telleny.feature.dashboard.database

import androidx.room3.Room
import androidx.room3.RoomDatabase
import com.dratebex.telleny.database.platform.tellenyDatabaseFilePath
import com.dratebex.telleny.feature.dashboard.database.constructor.TellenyStoryDatabaseConstructor

class StoryDatabaseFactory {
    fun create(): RoomDatabase.Builder<TellenyStoryDatabase> =
        Room.databaseBuilder(
            name = tellenyDatabaseFilePath(TellenyStoryDatabase.DB_NAME),
            factory = TellenyStoryDatabaseConstructor::initialize,
        )
}
