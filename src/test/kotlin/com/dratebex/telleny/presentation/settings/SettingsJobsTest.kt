package com.dratebex.telleny.presentation.settings

import androidx.lifecycle.viewModelScope
import com.dratebex.telleny.contracts.subscription.SubscriptionPlanKey
import com.dratebex.telleny.contracts.user.UsernameUnavailableReason
import com.dratebex.telleny.core.config.initializeAppConfig
import com.dratebex.telleny.core.data.di.coreDataModule
import com.dratebex.telleny.data.di.dataModule
import com.dratebex.telleny.database.di.databaseModule
import com.dratebex.telleny.domain.error_handler.Result
import com.dratebex.telleny.feature.auth.domain.SessionStorage
import com.dratebex.telleny.feature.auth.domain.repository.AuthRepository
import com.dratebex.telleny.feature.subscription.billing.config.BillingConfig
import com.dratebex.telleny.feature.subscription.billing.createBillingClient
import com.dratebex.telleny.presentation.settings.admin.AdminConsoleViewModel
import com.dratebex.telleny.presentation.settings.admin.intent.AdminConsoleIntent
import com.dratebex.telleny.presentation.settings.navigation.SettingsRoute
import com.dratebex.telleny.presentation.settings.navigation.ToolGalleryHandoff
import com.dratebex.telleny.presentation.settings.navigation.TourHandoff
import com.dratebex.telleny.presentation.settings.profile.ProfileIntent
import com.dratebex.telleny.presentation.settings.profile.ProfileSettingsViewModel
import com.dratebex.telleny.presentation.settings.profile.UsernameStatus
import com.dratebex.telleny.presentation.settings.subscription.SubscriptionViewModel
import com.dratebex.telleny.stubs.backend.BackendStandIn
import com.dratebex.telleny.stubs.backend.StandInSettings
import java.nio.file.Files
import kotlin.test.AfterTest
import kotlin.test.BeforeTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertNotNull
import kotlin.test.assertNull
import kotlin.test.assertTrue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication

/**
 * Settings, subscription and admin jobs against the backend stand-in. Every dependency of the
 * view models comes from the program's data-layer Koin graph (core data, databases, repositories),
 * with the view models built the way settingsModule builds them.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class SettingsJobsTest {
    private val admin = "admin@telleny.local"
    private val backend = BackendStandIn.start(StandInSettings(port = 0, admins = setOf(admin)))
    private lateinit var app: KoinApplication
    private val koin: Koin get() = app.koin
    private val previousHome = System.getProperty("user.home")
    private val home = Files.createTempDirectory("telleny-settings").toFile()

    @BeforeTest
    fun setUp() {
        System.setProperty("user.home", home.absolutePath)
        Dispatchers.setMain(Dispatchers.Default.limitedParallelism(1))
        initializeAppConfig(backend.baseUrl, "desktop-test.apps.googleusercontent.com", "test-key")
        app = koinApplication { modules(coreDataModule, databaseModule, dataModule) }
    }

    @AfterTest
    fun tearDown() {
        app.close()
        backend.stop()
        Dispatchers.resetMain()
        System.setProperty("user.home", previousHome)
        home.deleteRecursively()
    }

    /** Registers, verifies through the mailed token and signs in, storing the session as the login screen does. */
    private suspend fun signIn(email: String, password: String = "Sturdy-pass1") {
        val auth = koin.get<AuthRepository>()
        assertTrue(auth.register(email, password) is Result.OnSuccess)
        val token = assertNotNull(backend.state.lastMailToken(email, "verify-email"))
        assertTrue(auth.verifyEmail(token) is Result.OnSuccess)
        val session = auth.login(email, password)
        assertTrue(session is Result.OnSuccess, "login: $session")
        koin.get<SessionStorage>().set(session.data)
    }

    private fun profileViewModel() = ProfileSettingsViewModel(repository = koin.get(), store = koin.get())

    private fun settingsViewModel() = SettingsViewModel(
        repository = koin.get(),
        sessionStorage = koin.get(),
        subscriptionState = koin.get(),
        authRepository = koin.get(),
        toolGalleryHandoff = ToolGalleryHandoff { SettingsRoute.Home },
        tourHandoff = TourHandoff { SettingsRoute.Home },
        privacyConsent = koin.get(),
        currentProfile = koin.get(),
    )

    @Test
    fun `edit profile fields, and an invalid birthday is refused`() = runBlocking {
        signIn("mara@telleny.local")
        val vm = profileViewModel()
        withTimeout(10_000) { vm.state.first { !it.isLoading && it.saved != null } }

        vm.onIntent(ProfileIntent.DisplayNameChanged("Mara Quill"))
        vm.onIntent(ProfileIntent.BioChanged("Writes about lighthouses."))
        vm.onIntent(ProfileIntent.BirthDateChanged("1990-04-12"))
        assertEquals("1990-04-12", vm.state.value.form.birthDate)
        vm.onIntent(ProfileIntent.Save)
        val saved = withTimeout(10_000) { vm.state.first { it.justSaved } }
        assertEquals("Mara Quill", saved.saved?.displayName)
        assertEquals("Writes about lighthouses.", saved.saved?.bio)
        assertEquals("1990-04-12", saved.saved?.birthDate)

        // 30 February is no date: the form drops it instead of sending it.
        vm.onIntent(ProfileIntent.BirthDateChanged("2001-02-30"))
        assertNull(vm.state.value.form.birthDate)
        vm.viewModelScope.cancel()
    }

    @Test
    fun `claim a username, and a taken one is refused`() = runBlocking {
        signIn("first@telleny.local")
        val first = profileViewModel()
        withTimeout(10_000) { first.state.first { !it.isLoading && it.saved != null } }
        first.onIntent(ProfileIntent.UsernameChanged("lighthouse"))
        withTimeout(10_000) { first.state.first { it.username.status == UsernameStatus.Available } }
        first.onIntent(ProfileIntent.Save)
        assertEquals("lighthouse", withTimeout(10_000) { first.state.first { it.justSaved } }.saved?.username)
        first.viewModelScope.cancel()

        signIn("second@telleny.local")
        val second = profileViewModel()
        withTimeout(10_000) { second.state.first { !it.isLoading && it.saved?.username != "lighthouse" && it.saved != null } }
        second.onIntent(ProfileIntent.UsernameChanged("lighthouse"))
        val taken = withTimeout(10_000) { second.state.first { it.username.status is UsernameStatus.Unavailable } }
        assertEquals(UsernameUnavailableReason.TAKEN, (taken.username.status as UsernameStatus.Unavailable).reason)
        assertFalse(taken.canSave)
        second.viewModelScope.cancel()
    }

    @Test
    fun `buying a subscription is refused by the desktop billing client`() = runBlocking {
        signIn("buyer@telleny.local")
        val vm = SubscriptionViewModel(
            subscriptionRepository = koin.get(),
            sessionStorage = koin.get(),
            billingClient = createBillingClient(BillingConfig("test-key")),
            subscriptionState = koin.get(),
        )
        assertFalse(vm.state.value.billingSupported)
        vm.refresh()
        val loaded = withTimeout(10_000) { vm.state.first { it.hasLoadedSnapshot && !it.isLoading } }
        assertEquals(SubscriptionPlanKey.FREE, loaded.currentPlan)
        assertNotNull(loaded.billingMessage)

        vm.purchase(SubscriptionPlanKey.PLUS)
        val refused = withTimeout(10_000) { vm.state.first { it.noticeMessage != null } }
        assertFalse(refused.isPurchasing)
        assertFalse(refused.isConfirmingPurchase)
        assertEquals(SubscriptionPlanKey.FREE, refused.currentPlan)
        vm.viewModelScope.cancel()
    }

    @Test
    fun `a non-admin never reaches the admin console, an admin does`() = runBlocking {
        signIn("reader@telleny.local")
        val settings = settingsViewModel()
        val console = AdminConsoleViewModel(koin.get(), koin.get(), koin.get())
        withTimeout(10_000) { settings.state.first { it.authEmail == "reader@telleny.local" } }
        assertFalse(settings.state.value.canAccessAdminConsole)
        assertFalse(console.state.value.isAuthorized)
        // Even a direct lookup is refused by the server.
        console.onIntent(AdminConsoleIntent.EnterLookupEmail("reader@telleny.local"))
        console.onIntent(AdminConsoleIntent.LookupUser)
        assertNotNull(withTimeout(10_000) { console.state.first { it.errorMessage != null } }.errorMessage)
        assertNull(console.state.value.targetUser)
        settings.viewModelScope.cancel()
        console.viewModelScope.cancel()

        signIn(admin)
        val adminSettings = settingsViewModel()
        val adminConsole = AdminConsoleViewModel(koin.get(), koin.get(), koin.get())
        assertTrue(withTimeout(10_000) { adminSettings.state.first { it.authEmail == admin } }.canAccessAdminConsole)
        withTimeout(10_000) { adminConsole.state.first { it.isAuthorized } }
        adminConsole.onIntent(AdminConsoleIntent.EnterLookupEmail("reader@telleny.local"))
        adminConsole.onIntent(AdminConsoleIntent.LookupUser)
        val found = withTimeout(10_000) { adminConsole.state.first { it.targetUser != null } }
        assertEquals("reader@telleny.local", found.targetUser?.email)
        adminSettings.viewModelScope.cancel()
        adminConsole.viewModelScope.cancel()
    }
}
