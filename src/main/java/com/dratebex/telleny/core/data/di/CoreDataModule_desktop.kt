/*
 * Registers singleton platform dependencies that Koin builds lazily on first request and then
 * shares with every consumer of the data layer.
 */
package com.dratebex.telleny.core.data.di

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.dratebex.telleny.core.data.auth.createDataStore
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.java.Java
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Koin module — desktop JVM data-layer implementations.
 *
 * Bindings provided here:
 *  • [HttpClientEngine]         → Java (java.net.http)
 *  • [DataStore<Preferences>]   → [createDataStore]
 */
val platformCoreDataModule: Module = module {
    single<HttpClientEngine> { Java.create() }
    // Because this is single, all consumers read and write through one shared DataStore instance.
    single<DataStore<Preferences>> { createDataStore() }
}
