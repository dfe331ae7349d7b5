/*
 * Desktop platformDatabaseModule, registering one no-argument instance of each database factory
 * used by the shared database module.
 */
package com.dratebex.telleny.database.di

import com.dratebex.telleny.feature.chat.database.ChatDatabaseFactory
import com.dratebex.telleny.feature.dashboard.database.StoryDatabaseFactory
import org.koin.dsl.module

val platformDatabaseModule = module {
    single { ChatDatabaseFactory() }
    single { StoryDatabaseFactory() }
}
