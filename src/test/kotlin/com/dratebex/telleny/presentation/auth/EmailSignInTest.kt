/*
 * Tests e-mail sign-up, verification, sign-in and password reset.
 */
package com.dratebex.telleny.presentation.auth

import com.dratebex.telleny.StandInApp
import com.dratebex.telleny.core.data.di.coreDataModule
import com.dratebex.telleny.data.di.dataModule
import com.dratebex.telleny.database.di.databaseModule
import com.dratebex.telleny.presentation.auth.di.authModule
import com.dratebex.telleny.presentation.navigation.navigationModule
import com.dratebex.telleny.di.uiModule
import com.dratebex.telleny.MainViewModel
import com.dratebex.telleny.core.presentation.UiText
import com.dratebex.telleny.feature.auth.domain.SessionStorage
import com.dratebex.telleny.presentation.auth.login_and_register.LoginAndRegisterEffect
import com.dratebex.telleny.presentation.auth.login_and_register.LoginAndRegisterViewModel
import com.dratebex.telleny.presentation.auth.login_and_register.intent.LoginAndRegisterIntent
import com.dratebex.telleny.presentation.auth.login_and_register.state.AuthFormMode
import com.dratebex.telleny.presentation.auth.login_and_register.state.LoginAndRegisterState
import com.dratebex.telleny.presentation.dashboard.navigation.DashboardRoute
import java.net.URI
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
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.koin.core.Koin

/** E-mail sign-in jobs, each through the view models of the program's Koin modules, against the backend stand-in. */
@OptIn(ExperimentalCoroutinesApi::class)
class EmailSignInTest {
    private lateinit var app: StandInApp
    private val koin: Koin get() = app.koin
    private val backend get() = app.backend

    @BeforeTest
    fun setUp() {
        app = StandInApp(coreDataModule, databaseModule, dataModule, navigationModule, authModule, uiModule)
    }

    @AfterTest
    fun tearDown() = app.close()

    private fun LoginAndRegisterViewModel.fill(mode: AuthFormMode, email: String, password: String, repeat: String = password) {
        onIntent(LoginAndRegisterIntent.SelectMode(mode))
        onIntent(LoginAndRegisterIntent.EnteredEmail(email))
        if (mode != AuthFormMode.FORGOT_PASSWORD) onIntent(LoginAndRegisterIntent.EnteredPassword(password))
        if (mode == AuthFormMode.REGISTER) onIntent(LoginAndRegisterIntent.EnteredRepeatPassword(repeat))
    }

    private suspend fun LoginAndRegisterViewModel.settled(check: (LoginAndRegisterState) -> Boolean) =
        withTimeout(10_000) { state.first { !it.isLoading && check(it) } }

    private fun UiText?.key() = (this as? UiText.Resource)?.id?.key

    private fun verify(email: String) {
        val token = assertNotNull(backend.state.lastMailToken(email, "verify-email"))
        val response = HttpClient.newHttpClient().send(
            HttpRequest.newBuilder(URI.create("${backend.baseUrl}/auth/verify?token=$token")).build(),
            HttpResponse.BodyHandlers.ofString(),
        )
        assertEquals(200, response.statusCode())
    }

    @Test
    fun `register, verify and log in`() = runBlocking {
        val vm = koin.get<LoginAndRegisterViewModel>()
        val email = "writer@telleny.local"

        vm.fill(AuthFormMode.REGISTER, email, "Sturdy-pass1", repeat = "Sturdy-pass2")
        vm.onIntent(LoginAndRegisterIntent.Submit)
        assertEquals("auth_error_passwords_dont_match", vm.settled { it.error != null }.error.key())

        vm.onIntent(LoginAndRegisterIntent.EnteredRepeatPassword("Sturdy-pass1"))
        vm.onIntent(LoginAndRegisterIntent.Submit)
        val registered = vm.settled { it.info != null }
        assertEquals(AuthFormMode.LOGIN, registered.mode)
        assertEquals("auth_info_account_created_verify_email", registered.info.key())

        // Not verified yet: the resend action appears and sends a new mail.
        vm.onIntent(LoginAndRegisterIntent.EnteredPassword("Sturdy-pass1"))
        vm.onIntent(LoginAndRegisterIntent.Submit)
        val unverified = vm.settled { it.error != null }
        assertEquals("auth_error_account_not_verified", unverified.error.key())
        assertTrue(unverified.canResendVerificationEmail)
        vm.onIntent(LoginAndRegisterIntent.ResendVerificationEmail)
        assertEquals("auth_info_verification_email_resent", vm.settled { it.info != null }.info.key())

        verify(email)
        vm.onIntent(LoginAndRegisterIntent.EnteredPassword("wrong-Pass1"))
        vm.onIntent(LoginAndRegisterIntent.Submit)
        assertEquals("auth_error_invalid_credentials", vm.settled { it.error != null }.error.key())

        val navigation = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(10_000) { vm.effects.first() } }
        vm.onIntent(LoginAndRegisterIntent.EnteredPassword("Sturdy-pass1"))
        vm.onIntent(LoginAndRegisterIntent.Submit)
        assertEquals(LoginAndRegisterEffect.Navigate(DashboardRoute.Home), navigation.await())
        assertEquals(email, koin.get<SessionStorage>().observeAuthInfo().firstOrNull()?.user?.email)
        assertTrue(withTimeout(10_000) { koin.get<MainViewModel>().state.first { !it.isCheckingAuth } }.isLoggedIn)
    }

    @Test
    fun `password reset is requested once per cooldown`() = runBlocking {
        val vm = koin.get<LoginAndRegisterViewModel>()
        vm.fill(AuthFormMode.FORGOT_PASSWORD, "reader@telleny.local", "")
        vm.onIntent(LoginAndRegisterIntent.Submit)
        val sent = vm.settled { it.info != null && it.resetCooldownSeconds > 0 }
        assertEquals("auth_info_reset_link_sent", sent.info.key())
        assertEquals(false, sent.canSubmit)
        // A second submit inside the cooldown does nothing.
        vm.onIntent(LoginAndRegisterIntent.Submit)
        assertNull(vm.state.value.error)
        assertTrue(vm.state.value.resetCooldownSeconds in 1..60)
    }
}
