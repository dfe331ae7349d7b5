/*
 * Tests that the data layer's Koin modules resolve.
 */
package com.dratebex.telleny.data.di

import com.dratebex.telleny.core.config.initializeAppConfig
import com.dratebex.telleny.core.data.di.coreDataModule
import com.dratebex.telleny.database.di.databaseModule
import com.dratebex.telleny.feature.auth.domain.SessionStorage
import com.dratebex.telleny.feature.auth.domain.repository.AuthRepository
import com.dratebex.telleny.feature.user.domain.repository.UserSettingsRepository
import java.nio.file.Files
import kotlin.test.Test
import kotlin.test.assertTrue
import org.koin.core.annotation.KoinInternalApi
import org.koin.dsl.koinApplication

/**
 * Starts the data layer's own Koin modules (core data, databases, repositories) with the home
 * folder moved to a temp dir, and resolves every definition they declare.
 */
class DataKoinGraphTest {
    @OptIn(KoinInternalApi::class)
    @Test
    fun everyDataDefinitionResolves() {
        val home = Files.createTempDirectory("telleny-home").toFile()
        val previousHome = System.getProperty("user.home")
        System.setProperty("user.home", home.absolutePath)
        // A port nothing listens on; resolving definitions sends no request.
        initializeAppConfig("http://127.0.0.1:9/api", "test.apps.googleusercontent.com", "test-key")
        val app = koinApplication { modules(coreDataModule, databaseModule, dataModule) }
        try {
            val definitions = app.koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
            definitions.forEach { definition ->
                app.koin.get<Any>(definition.primaryType, definition.qualifier, null)
            }
            // The session, sign-in and settings every job starts from resolve by the types their users ask for.
            app.koin.get<SessionStorage>()
            app.koin.get<AuthRepository>()
            app.koin.get<UserSettingsRepository>()
            assertTrue(home.resolve(".telleny").isDirectory)
        } finally {
            app.close()
            System.setProperty("user.home", previousHome)
            home.deleteRecursively()
        }
    }
}
