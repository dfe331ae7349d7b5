/*
 * Registers Koin singletons for the chat and story Room databases and the attachment DAO, each
 * database built from a platform-supplied factory.
 */
package com.dratebex.telleny.database.di

import androidx.sqlite.driver.bundled.BundledSQLiteDriver
import com.dratebex.telleny.feature.chat.database.ChatDatabaseFactory
import com.dratebex.telleny.feature.chat.database.TellenyChatDatabase
import com.dratebex.telleny.feature.chat.database.dao.ChatAttachmentDao
import com.dratebex.telleny.feature.dashboard.database.StoryDatabaseFactory
import com.dratebex.telleny.feature.dashboard.database.TellenyStoryDatabase
import kotlinx.coroutines.Dispatchers
import org.koin.dsl.module

val databaseModule = module {
    // Supplies the ChatDatabaseFactory and StoryDatabaseFactory that get() resolves below.
    includes(platformDatabaseModule)

    single<TellenyChatDatabase> {
        // Uses the bundled SQLite driver and runs queries on Dispatchers.IO; a schema change with
        // no migration drops all tables, losing stored data.
        get<ChatDatabaseFactory>().create()
            .setDriver(BundledSQLiteDriver())
            .setQueryCoroutineContext(Dispatchers.IO)
            .fallbackToDestructiveMigration(true)
            .build()
    }

    single<TellenyStoryDatabase> {
        get<StoryDatabaseFactory>().create()
            .setDriver(BundledSQLiteDriver())
            .setQueryCoroutineContext(Dispatchers.IO)
            .fallbackToDestructiveMigration(true)
            .build()
    }

    // The DAO comes from the single chat database instance.
    single<ChatAttachmentDao> {
        get<TellenyChatDatabase>().chatAttachmentDao
    }
}
