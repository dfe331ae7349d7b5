/*
 * Tests that a start with no stored session lands on the login screen.
 */
package com.dratebex.telleny

import com.dratebex.telleny.di.initKoinWithConfig
import com.dratebex.telleny.navigation.FeatureNavContributor
import com.dratebex.telleny.navigation.NavigationGraph
import com.dratebex.telleny.presentation.auth.navigation.AuthRoute
import com.dratebex.telleny.stubs.backend.BackendStandIn
import java.nio.file.Files
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin

@OptIn(ExperimentalCoroutinesApi::class)
class StartLandsOnLoginTest {
    private val backend = BackendStandIn.start()
    private val previousHome = System.getProperty("user.home")
    private val home = Files.createTempDirectory("telleny-home").toFile()

    @AfterTest
    fun tearDown() {
        stopKoin()
        backend.stop()
        Dispatchers.resetMain()
        System.clearProperty("telleny.backend.url")
        System.clearProperty("telleny.google.serverClientId")
        System.setProperty("user.home", previousHome)
        home.deleteRecursively()
    }

    @Test
    fun `start with no stored session lands on Login`() = runBlocking {
        // A fresh home holds no stored session; the launch settings point the app at the stand-in.
        System.setProperty("user.home", home.absolutePath)
        System.setProperty("telleny.backend.url", backend.baseUrl)
        System.setProperty("telleny.google.serverClientId", "desktop-test.apps.googleusercontent.com")
        Dispatchers.setMain(Dispatchers.Default.limitedParallelism(1))

        initKoinWithConfig(
            DesktopLaunchSettings.backendBaseUrl,
            DesktopLaunchSettings.googleServerClientId,
            DesktopLaunchSettings.revenueCatApiKey,
        )
        val koin = GlobalContext.get()

        val state = withTimeout(10_000) { koin.get<MainViewModel>().state.first { !it.isCheckingAuth } }
        assertFalse(state.isLoggedIn)

        // App starts the back stack on Login when signed out; the graph the contributors build
        // routes the Login path to that key.
        val graph = NavigationGraph(koin.getAll<FeatureNavContributor>())
        assertEquals(AuthRoute.Login, graph.urls.decode("/login"))
    }
}
