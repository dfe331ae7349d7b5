/*
 * Tests of the signed-in start: settings, roles, session end and the first-run tour offer.
 */
package com.dratebex.telleny

import com.dratebex.telleny.core.data.di.coreDataModule
import com.dratebex.telleny.data.di.dataModule
import com.dratebex.telleny.database.di.databaseModule
import com.dratebex.telleny.di.uiModule
import com.dratebex.telleny.contracts.auth.AuthRoleContract
import com.dratebex.telleny.domain.error_handler.DataError
import com.dratebex.telleny.domain.error_handler.Result
import com.dratebex.telleny.feature.auth.domain.AuthInfo
import com.dratebex.telleny.feature.auth.domain.SessionStorage
import com.dratebex.telleny.feature.auth.domain.repository.AuthRepository
import com.dratebex.telleny.feature.user.domain.repository.UserSettingsRepository
import com.dratebex.telleny.stubs.backend.createAccount
import java.time.Instant
import kotlin.test.AfterTest
import kotlin.test.BeforeTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertIs
import kotlin.test.assertNull
import kotlin.test.assertTrue
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import org.koin.core.Koin

/** Signed-in jobs of the start: restore, settings, roles, session end; through MainViewModel from the program's Koin modules. */
@OptIn(ExperimentalCoroutinesApi::class)
class SessionJobsTest {
    private lateinit var app: StandInApp
    private val koin: Koin get() = app.koin
    private val backend get() = app.backend
    private val email = "author@telleny.local"
    private lateinit var stored: AuthInfo

    @BeforeTest
    fun setUp() = runBlocking {
        app = StandInApp(coreDataModule, databaseModule, dataModule, uiModule)
        backend.state.tx {
            val account = backend.state.createAccount(email, "Author", verified = true, provider = "password")
            backend.state.setPassword(account, "Sturdy-pass1")
        }
        val session = assertIs<Result.OnSuccess<*>>(koin.get<AuthRepository>().login(email, "Sturdy-pass1"))
        stored = session.data as AuthInfo
        koin.get<SessionStorage>().set(stored)
    }

    @AfterTest
    fun tearDown() = app.close()

    private suspend fun MainViewModel.ready(check: (MainState) -> Boolean = { true }) =
        withTimeout(10_000) { state.first { !it.isCheckingAuth && check(it) } }

    /** Signed in, and the start-up refresh has replaced the stored session (a claims sync racing it may be lost). */
    private suspend fun MainViewModel.signedInAndRefreshed() {
        ready { it.isLoggedIn }
        withTimeout(10_000) {
            koin.get<SessionStorage>().observeAuthInfo().first { it != null && it.refreshToken != stored.refreshToken }
        }
    }

    /** Asks for a claims sync until [done]: the app drops the request while another sync is in flight. */
    private suspend fun MainViewModel.syncClaimsUntil(done: suspend () -> Boolean) = withTimeout(10_000) {
        while (!done()) {
            ensureFreshUserClaims(reason = "test", force = true)
            delay(100)
        }
    }

    @Test
    fun `theme, language and reduce-motion from settings reach the app state`() = runBlocking {
        val main = koin.get<MainViewModel>()
        main.ready { it.isLoggedIn }
        val settings = koin.get<UserSettingsRepository>()
        settings.updateSetting("ui.theme", "dark")
        settings.updateSetting("ui.locale", "de")
        settings.updateSetting("ui.reduce_motion", "true")
        val state = main.ready { it.uiTheme == "dark" && it.uiLocale == "de" && it.reduceMotion }
        assertTrue(state.isLoggedIn)
    }

    @Test
    fun `roles granted on the server are picked up by a claims sync`() = runBlocking {
        val main = koin.get<MainViewModel>()
        main.signedInAndRefreshed()
        assertFalse(koin.get<SessionStorage>().observeAuthInfo().first()!!.user.canAccessAdminConsole)
        backend.state.tx { backend.state.accountByEmail(email)!!.grantedRoles += AuthRoleContract.ADMIN }
        main.syncClaimsUntil { koin.get<SessionStorage>().observeAuthInfo().first()?.user?.canAccessAdminConsole == true }
    }

    @Test
    fun `a session ended on the server sends the app back to Login`() = runBlocking {
        val main = koin.get<MainViewModel>()
        main.signedInAndRefreshed()
        val expired = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(10_000) { main.events.first() } }
        backend.state.tx {
            val account = backend.state.accountByEmail(email)!!
            backend.state.sessions.values.filter { it.userId == account.id }.toList().forEach(backend.state::closeSession)
        }
        main.syncClaimsUntil { expired.isCompleted }
        assertEquals(MainEvent.OnSessionExpired, expired.await())
        assertFalse(main.ready { !it.isLoggedIn }.isLoggedIn)
        assertNull(koin.get<SessionStorage>().observeAuthInfo().firstOrNull())
    }

    @Test
    fun `a sign-out while the start-up session check is still running stays signed out`() = runBlocking {
        // The start-up refresh is refused with an error that is neither an auth failure nor
        // transient, so the app asks for the current session; that answer is held past a sign-out.
        val auth = koin.get<AuthRepository>()
        val asked = CompletableDeferred<Unit>()
        val held = CompletableDeferred<Unit>()
        koin.declare<AuthRepository>(object : AuthRepository by auth {
            override suspend fun refreshSession(refreshToken: String) = Result.OnFailure(DataError.Remote.BAD_REQUEST)
            override suspend fun currentSession() = auth.currentSession().also { asked.complete(Unit); held.await() }
        })
        koin.get<MainViewModel>()
        withTimeout(10_000) { asked.await() }
        val storage = koin.get<SessionStorage>()
        storage.set(null)
        held.complete(Unit)
        assertNull(withTimeoutOrNull(2_000) { storage.observeAuthInfo().first { it != null } })
    }

    @Test
    fun `the first-run tour is offered, and a token refresh while it runs fetches the settings again`() = runBlocking {
        val main = koin.get<MainViewModel>()
        main.ready { it.isLoggedIn && it.offerTour }
        main.onTourOfferHandled()
        // A rotated refresh token makes the app fetch its settings again while the tour is open;
        // a theme changed on the server shows when that fetch has landed.
        backend.state.tx { backend.state.accountByEmail(email)!!.settings["ui.theme"] = "dark" to Instant.now() }
        val storage = koin.get<SessionStorage>()
        val session = storage.observeAuthInfo().first()!!
        storage.set(session.copy(refreshToken = session.refreshToken + "-rotated"))
        main.ready { it.uiTheme == "dark" }
    }
}
