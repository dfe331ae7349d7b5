/*
 * The setup the job tests share: the backend stand-in, a fresh home folder, a one-thread main
 * dispatcher and the program's own Koin modules pointed at the stand-in.
 */
package com.dratebex.telleny

import com.dratebex.telleny.core.config.initializeAppConfig
import com.dratebex.telleny.stubs.backend.BackendStandIn
import java.nio.file.Files
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.koin.core.Koin
import org.koin.core.module.Module
import org.koin.dsl.koinApplication

/** Starts everything on construction; [close] stops it and puts the home folder back. */
@OptIn(ExperimentalCoroutinesApi::class)
class StandInApp(vararg modules: Module) : AutoCloseable {
    val backend = BackendStandIn.start()
    private val previousHome = System.getProperty("user.home")
    private val home = Files.createTempDirectory("telleny-home").toFile()
    private val app = run {
        System.setProperty("user.home", home.absolutePath)
        Dispatchers.setMain(Dispatchers.Default.limitedParallelism(1))
        initializeAppConfig(backend.baseUrl, "desktop-test.apps.googleusercontent.com", "test-key")
        koinApplication { modules(*modules) }
    }
    val koin: Koin get() = app.koin

    override fun close() {
        app.close()
        backend.stop()
        Dispatchers.resetMain()
        System.setProperty("user.home", previousHome)
        home.deleteRecursively()
    }
}
