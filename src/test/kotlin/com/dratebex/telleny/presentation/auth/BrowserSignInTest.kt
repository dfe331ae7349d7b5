/*
 * Tests the Google and Apple browser sign-in against the backend stand-in.
 */
package com.dratebex.telleny.presentation.auth

import com.dratebex.telleny.StandInApp
import com.dratebex.telleny.core.data.di.coreDataModule
import com.dratebex.telleny.data.di.dataModule
import com.dratebex.telleny.database.di.databaseModule
import com.dratebex.telleny.presentation.auth.di.authModule
import com.dratebex.telleny.presentation.navigation.navigationModule
import com.dratebex.telleny.auth.browser.BrowserAuthApi
import com.dratebex.telleny.contracts.auth.BrowserAuthProvider
import com.dratebex.telleny.feature.auth.domain.SessionStorage
import com.dratebex.telleny.feature.auth.domain.service.AuthServiceContainerType
import com.dratebex.telleny.presentation.auth.login.LoginEffect
import com.dratebex.telleny.presentation.auth.login.LoginViewModel
import com.dratebex.telleny.presentation.auth.login.intent.LoginIntent
import com.dratebex.telleny.presentation.dashboard.navigation.DashboardRoute
import java.net.URI
import java.net.URLEncoder
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import kotlin.test.AfterTest
import kotlin.test.BeforeTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNotNull
import kotlin.test.assertNull
import kotlin.test.assertTrue
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.koin.core.Koin

/**
 * Browser sign-in (Google, Apple) through the app's BrowserAuthApi and LoginViewModel against the
 * stand-in; the test plays the part of the system browser that the macOS helper opens.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class BrowserSignInTest {
    /**
     * Set anew in setUp for each test; koin and backend are getters, so they read whichever app
     * the current test built.
     */
    private lateinit var app: StandInApp
    private val koin: Koin get() = app.koin
    private val backend get() = app.backend

    @BeforeTest
    fun setUp() {
        // Builds the app from the core data, database, data, navigation and auth modules, which
        // supply the LoginViewModel and SessionStorage the tests resolve.
        app = StandInApp(coreDataModule, databaseModule, dataModule, navigationModule, authModule)
    }

    @AfterTest
    fun tearDown() = app.close()

    /** Submits the stand-in's sign-in page and returns the callback URL it redirects to. */
    private fun browser(authorizationUrl: String, email: String, action: String = "continue"): String {
        // Takes everything after the first "attempt=" in the authorization URL's query as the
        // attempt id that the sign-in page expects back.
        val attempt = URI(authorizationUrl).query.substringAfter("attempt=")
        // The e-mail is URL-encoded because it holds '@'; action is passed through as given,
        // continue by default and cancel in the second test.
        val form = "attempt=$attempt&email=${URLEncoder.encode(email, Charsets.UTF_8)}&action=$action"
        // A client from newHttpClient does not follow redirects, so the response is the redirect
        // itself and its Location header is the callback URL; the body is discarded.
        val response = HttpClient.newHttpClient().send(
            HttpRequest.newBuilder(URI.create("${backend.baseUrl}/auth/browser/authorize"))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form))
                .build(),
            HttpResponse.BodyHandlers.discarding(),
        )
        // orElseThrow fails the test with NoSuchElementException when the page answers without a
        // Location header.
        return response.headers().firstValue("Location").orElseThrow()
    }

    @Test
    fun `Google and Apple browser sign-in store the session and go home`() = runBlocking {
        // Each provider is paired with the AuthServiceContainerType that OnLoggedIn takes for it;
        // both runs share one app and one SessionStorage, and the check at the end of each run
        // reads that run's e-mail.
        for ((provider, type) in listOf(
            BrowserAuthProvider.GOOGLE to AuthServiceContainerType.GOOGLE,
            BrowserAuthProvider.APPLE to AuthServiceContainerType.APPLE,
        )) {
            // The local part comes from the enum name, so GOOGLE gives google and APPLE gives
            // apple.
            val email = "${provider.name.lowercase()}@telleny.local"
            // A fresh view model per provider, so the effect awaited below comes from this run.
            val vm = koin.get<LoginViewModel>()
            // Waits up to ten seconds for a state that reports Google services as available, then
            // requires Apple services in that same state.
            assertTrue(withTimeout(10_000) { vm.state.first { it.isGoogleServicesAvailable } }.isAppleServicesAvailable)

            // use closes the API once redeem returns; redeem yields null when the browser step
            // ended without a sign-in, as the second test shows.
            val user = BrowserAuthApi(koin).use { api ->
                val start = api.start(provider, web = false, locale = "en")
                val callback = browser(start.authorizationUrl, email)
                // The callback must carry the start's state, URL-encoded as it appears in a query,
                // which ties the redirect to this attempt.
                assertTrue(callback.contains("state=${URLEncoder.encode(start.state, Charsets.UTF_8)}"))
                api.redeem(start, "en")
            }
            // Started undispatched, the coroutine runs to its first suspension inside
            // effects.first(), so it is already collecting when onIntent runs below.
            val navigation = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(10_000) { vm.effects.first() } }
            // assertNotNull fails on a null user and otherwise hands the non-null user to the
            // intent.
            vm.onIntent(LoginIntent.OnLoggedIn(assertNotNull(user), type))
            assertEquals(LoginEffect.Navigate(DashboardRoute.Home), navigation.await())
            // The stored session must now hold this run's e-mail.
            assertEquals(email, koin.get<SessionStorage>().observeAuthInfo().first()?.user?.email)
        }
    }

    @Test
    fun `a browser sign-in cancelled in the browser ends without a session`() = runBlocking {
        // Same start as the first test, but the page is submitted with cancel, so redeem has no
        // user to return.
        val user = BrowserAuthApi(koin).use { api ->
            val start = api.start(BrowserAuthProvider.GOOGLE, web = false, locale = "en")
            browser(start.authorizationUrl, "cancel@telleny.local", action = "cancel")
            api.redeem(start, "en")
        }
        assertNull(user)
        // No session may be stored after a cancelled sign-in.
        assertNull(koin.get<SessionStorage>().observeAuthInfo().first())
    }
}
