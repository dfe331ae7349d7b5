/*
 * Tests e-mail sign-up, verification, sign-in and password reset.
 */
package com.dratebex.telleny.presentation.auth

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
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
import com.dratebex.telleny.presentation.auth.navigation.AuthRoute
import com.dratebex.telleny.navigation.FeatureNavContributor
import com.dratebex.telleny.navigation.NavigationGraph
import com.dratebex.telleny.navigation.NavigationHost
import com.dratebex.telleny.presentation.dashboard.navigation.DashboardRoute
import com.dratebex.telleny.systemdesign.theme.AppTheme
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import org.koin.compose.KoinContext
import org.koin.core.Koin

/** E-mail sign-in jobs, each through the view models of the program's Koin modules, against the backend stand-in. */
@OptIn(ExperimentalCoroutinesApi::class)
class EmailSignInTest {
    /**
     * Set anew in setUp; koin and backend are getters over whichever app the current test built.
     */
    private lateinit var app: StandInApp
    private val koin: Koin get() = app.koin
    private val backend get() = app.backend

    @BeforeTest
    fun setUp() {
        // Adds uiModule to the auth test modules, which the test that draws the navigation host
        // and resolves MainViewModel relies on.
        app = StandInApp(coreDataModule, databaseModule, dataModule, navigationModule, authModule, uiModule)
    }

    @AfterTest
    fun tearDown() = app.close()

    /**
     * Selects the mode first, then enters fields; the password is skipped for FORGOT_PASSWORD and
     * the repeat is sent only for REGISTER, defaulting to the password so a matching pair needs no
     * extra argument.
     */
    private fun LoginAndRegisterViewModel.fill(mode: AuthFormMode, email: String, password: String, repeat: String = password) {
        onIntent(LoginAndRegisterIntent.SelectMode(mode))
        onIntent(LoginAndRegisterIntent.EnteredEmail(email))
        if (mode != AuthFormMode.FORGOT_PASSWORD) onIntent(LoginAndRegisterIntent.EnteredPassword(password))
        if (mode == AuthFormMode.REGISTER) onIntent(LoginAndRegisterIntent.EnteredRepeatPassword(repeat))
    }

    /**
     * Waits up to ten seconds for the first state that is not loading and passes check; requiring
     * !isLoading keeps an in-flight state from satisfying a check that the previous result already
     * met. A timeout throws and fails the test.
     */
    private suspend fun LoginAndRegisterViewModel.settled(check: (LoginAndRegisterState) -> Boolean) =
        withTimeout(10_000) { state.first { !it.isLoading && check(it) } }

    /**
     * The resource key of a UiText.Resource; null for a null value or any other UiText, which then
     * fails the equality checks.
     */
    private fun UiText?.key() = (this as? UiText.Resource)?.id?.key

    /**
     * Confirms the account the way a mail link would: takes the last verify-email token the
     * backend state recorded for the address and opens the verify URL, expecting HTTP 200. A
     * missing token fails at assertNotNull.
     */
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

        // The two passwords differ by their last digit, so the first submit must stop on the
        // mismatch before any account exists.
        vm.fill(AuthFormMode.REGISTER, email, "Sturdy-pass1", repeat = "Sturdy-pass2")
        vm.onIntent(LoginAndRegisterIntent.Submit)
        assertEquals("auth_error_passwords_dont_match", vm.settled { it.error != null }.error.key())

        // Only the repeat is corrected; the other fields stay as fill left them.
        vm.onIntent(LoginAndRegisterIntent.EnteredRepeatPassword("Sturdy-pass1"))
        vm.onIntent(LoginAndRegisterIntent.Submit)
        // A successful registration switches the form to LOGIN and shows the created-account
        // notice instead of an error.
        val registered = vm.settled { it.info != null }
        assertEquals(AuthFormMode.LOGIN, registered.mode)
        assertEquals("auth_info_account_created_verify_email", registered.info.key())

        // Not verified yet: the resend action appears and sends a new mail.
        vm.onIntent(LoginAndRegisterIntent.EnteredPassword("Sturdy-pass1"))
        vm.onIntent(LoginAndRegisterIntent.Submit)
        // Before verification the login is refused with not-verified, and only that error offers
        // the resend action.
        val unverified = vm.settled { it.error != null }
        assertEquals("auth_error_account_not_verified", unverified.error.key())
        assertTrue(unverified.canResendVerificationEmail)
        vm.onIntent(LoginAndRegisterIntent.ResendVerificationEmail)
        assertEquals("auth_info_verification_email_resent", vm.settled { it.info != null }.info.key())

        // Once verified, a wrong password gives invalid credentials, so the earlier refusal came
        // from the missing verification.
        verify(email)
        vm.onIntent(LoginAndRegisterIntent.EnteredPassword("wrong-Pass1"))
        vm.onIntent(LoginAndRegisterIntent.Submit)
        assertEquals("auth_error_invalid_credentials", vm.settled { it.error != null }.error.key())

        // Collector started undispatched so it is already waiting on effects when the final submit
        // emits the navigation.
        val navigation = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(10_000) { vm.effects.first() } }
        vm.onIntent(LoginAndRegisterIntent.EnteredPassword("Sturdy-pass1"))
        vm.onIntent(LoginAndRegisterIntent.Submit)
        assertEquals(LoginAndRegisterEffect.Navigate(DashboardRoute.Home), navigation.await())
        // The navigation alone is not enough: the session must be stored with this e-mail.
        assertEquals(email, koin.get<SessionStorage>().observeAuthInfo().firstOrNull()?.user?.email)
        // MainViewModel must report logged in once it has finished checking the stored session.
        assertTrue(withTimeout(10_000) { koin.get<MainViewModel>().state.first { !it.isCheckingAuth } }.isLoggedIn)
    }

    @Test
    fun `password reset is requested once per cooldown`() = runBlocking {
        val vm = koin.get<LoginAndRegisterViewModel>()
        // The password argument is unused here because fill skips passwords in FORGOT_PASSWORD
        // mode.
        vm.fill(AuthFormMode.FORGOT_PASSWORD, "reader@telleny.local", "")
        vm.onIntent(LoginAndRegisterIntent.Submit)
        // Waits for both the sent notice and a running cooldown, since the cooldown is what closes
        // submit.
        val sent = vm.settled { it.info != null && it.resetCooldownSeconds > 0 }
        assertEquals("auth_info_reset_link_sent", sent.info.key())
        // While the cooldown runs, canSubmit is false.
        assertEquals(false, sent.canSubmit)
        // A second submit inside the cooldown does nothing.
        vm.onIntent(LoginAndRegisterIntent.Submit)
        // Read straight from state.value without waiting: the ignored submit must neither raise an
        // error nor restart past the sixty-second range.
        assertNull(vm.state.value.error)
        assertTrue(vm.state.value.resetCooldownSeconds in 1..60)
    }

    @Test
    fun `the e-mail form opens empty after a sign-out`() = runBlocking {
        // The host's entries keep their lifecycles on the main thread, so the scene runs on the real one.
        Dispatchers.resetMain()
        withContext(Dispatchers.Main) { emailFormAfterSignOut() }
    }

    private suspend fun emailFormAfterSignOut() {
        // The auth routes as the app's navigation host draws them, with the window's view model store.
        val stack = NavBackStack<NavKey>(AuthRoute.Login, AuthRoute.LoginWithEmail)
        // The graph is built from every FeatureNavContributor registered in Koin, the same way the
        // host would get its routes.
        val graph = NavigationGraph(koin.getAll<FeatureNavContributor>())
        // One ViewModelStore for the whole scene, standing for the window that owns the entries'
        // view models.
        val window = object : ViewModelStoreOwner { override val viewModelStore = ViewModelStore() }
        val scene = ImageComposeScene(1440, 900) {
            KoinContext(koin) {
                CompositionLocalProvider(LocalViewModelStoreOwner provides window) {
                    AppTheme(darkTheme = false) { NavigationHost(stack, graph, restoreLaunchSubLocation = false) }
                }
            }
        }
        // Frame clock in nanoseconds, advanced by hand because ImageComposeScene has no clock of
        // its own.
        var clock = 0L
        // Ten frames 100 ms apart, one second of frame time, with a 20 ms real pause after each so
        // coroutines on Main can run between frames.
        suspend fun settle() = repeat(10) { clock += 100_000_000; scene.render(clock); delay(20) }
        // Flattens the semantics tree depth-first, parent before children.
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        // The first node with EditableText is taken as the e-mail field; none at all fails the
        // test.
        fun emailField() = assertNotNull(
            scene.semanticsOwners.flatMap { it.rootSemanticsNode.all() }.firstOrNull { SemanticsProperties.EditableText in it.config },
        )
        try {
            settle()
            // Types through the SetText semantics action, as input would, instead of calling the
            // view model directly.
            assertNotNull(emailField().config[SemanticsActions.SetText].action).invoke(AnnotatedString("writer@telleny.local"))
            settle()
            // The field must show the typed text before the sign-out step, or the empty check at
            // the end would prove nothing.
            assertEquals("writer@telleny.local", emailField().config[SemanticsProperties.EditableText].text)
            // Signing in leaves the form for Home, and signing out sets the stack to Login as App does;
            // then Continue with email.
            stack.clear()
            stack.add(AuthRoute.Login)
            settle()
            stack.add(AuthRoute.LoginWithEmail)
            settle()
            // The reopened form must start with an empty e-mail field.
            assertEquals("", emailField().config[SemanticsProperties.EditableText].text)
        } finally {
            // Closing in finally frees the scene even when an assertion fails.
            scene.close()
        }
    }
}
