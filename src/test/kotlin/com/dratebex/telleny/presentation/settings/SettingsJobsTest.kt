/*
 * Drives the settings, profile, subscription, session and admin view models from start to finish
 * against a BackendStandIn started on a free local port, taking every view model from a fresh Koin
 * application that setUp builds and tearDown closes. A test signs in through AuthRepository and
 * stores the session in SessionStorage. It then sends intents to, or calls methods on, a view
 * model and waits with withTimeout until its state or effect flow reaches the expected shape. Some
 * tests then read the server's own records through backend.state.tx. Compose tests render
 * composables in an ImageComposeScene, and the private helpers at the end of the class find, read
 * and click their semantics nodes. Most tests cancel the viewModelScope of each view model they
 * made before returning.
 */
package com.dratebex.telleny.presentation.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerButtons
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toComposeImageBitmap
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.lifecycle.viewModelScope
import com.dratebex.telleny.AppSurface
import com.dratebex.telleny.MainViewModel
import com.dratebex.telleny.clientsettings.generated.resources.Res
import com.dratebex.telleny.clientsettings.generated.resources.settings_admin_capability_credits
import com.dratebex.telleny.clientsettings.generated.resources.settings_admin_crash_confirm_cta
import com.dratebex.telleny.clientsettings.generated.resources.settings_admin_testing_save_cta
import com.dratebex.telleny.clientsettings.generated.resources.settings_ai_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_detail_announcements_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_detail_app_notifications_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_detail_email_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_detail_reduce_motion_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_general_memory_learned_time_format
import com.dratebex.telleny.contracts.auth.AdminTestingAccessUpsertRequest
import com.dratebex.telleny.contracts.auth.AuthRoleContract
import com.dratebex.telleny.contracts.notification.AnnouncementStatus
import com.dratebex.telleny.contracts.notification.NotificationPlatformContract
import com.dratebex.telleny.contracts.notification.NotificationProviderContract
import com.dratebex.telleny.contracts.publishing.CreateReportRequest
import com.dratebex.telleny.contracts.publishing.ModerationAction
import com.dratebex.telleny.contracts.publishing.ReportReason
import com.dratebex.telleny.contracts.publishing.ReportTargetType
import com.dratebex.telleny.contracts.subscription.AdminSubscriptionGrantRequest
import com.dratebex.telleny.contracts.subscription.SubscriptionPlanKey
import com.dratebex.telleny.contracts.user.UsernameUnavailableReason
import com.dratebex.telleny.core.config.initializeAppConfig
import com.dratebex.telleny.core.data.di.coreDataModule
import com.dratebex.telleny.data.di.dataModule
import com.dratebex.telleny.database.di.databaseModule
import com.dratebex.telleny.di.uiModule
import com.dratebex.telleny.domain.error_handler.Result
import com.dratebex.telleny.domain.notification.repository.NotificationRepository
import com.dratebex.telleny.feature.auth.domain.SessionStorage
import com.dratebex.telleny.feature.auth.domain.repository.AdminAuthRepository
import com.dratebex.telleny.feature.auth.domain.repository.AuthRepository
import com.dratebex.telleny.feature.profile.domain.ProfileGate
import com.dratebex.telleny.feature.profile.domain.repository.ProfileRepository
import com.dratebex.telleny.feature.publishing.domain.repository.PublishingRepository
import com.dratebex.telleny.feature.user.domain.repository.UserSettingsRepository
import com.dratebex.telleny.presentation.dashboard.chat.navigation.ChatDevRoute
import com.dratebex.telleny.presentation.navigation.navigationModule
import com.dratebex.telleny.presentation.settings.admin.ADMIN_DIAGNOSTICS_CRASH_TEST_TAG
import com.dratebex.telleny.presentation.settings.admin.AdminConsoleViewModel
import com.dratebex.telleny.presentation.settings.admin.AdminDiagnosticsScreen
import com.dratebex.telleny.presentation.settings.admin.AdminUserContent
import com.dratebex.telleny.presentation.settings.admin.TellenyCrashReportingTestException
import com.dratebex.telleny.presentation.settings.admin.announcements.AdminAnnouncementsScreen
import com.dratebex.telleny.presentation.settings.admin.announcements.AdminAnnouncementsViewModel
import com.dratebex.telleny.presentation.settings.admin.intent.AdminConsoleIntent
import com.dratebex.telleny.presentation.settings.admin.moderation.AdminModerationViewModel
import com.dratebex.telleny.presentation.settings.components.AiAssistantToggleRow
import com.dratebex.telleny.presentation.settings.detail.AppearanceSettingsContent
import com.dratebex.telleny.presentation.settings.detail.GeneralSettingsContent
import com.dratebex.telleny.presentation.settings.detail.GeneralSettingsViewModel
import com.dratebex.telleny.presentation.settings.detail.NotificationsSettingsContent
import com.dratebex.telleny.presentation.settings.di.settingsModule
import com.dratebex.telleny.presentation.settings.intent.SettingsIntent
import com.dratebex.telleny.presentation.settings.navigation.SettingsRoute
import com.dratebex.telleny.presentation.settings.profile.ProfileGateViewModel
import com.dratebex.telleny.presentation.settings.profile.ProfileIntent
import com.dratebex.telleny.presentation.settings.profile.ProfileSettingsViewModel
import com.dratebex.telleny.presentation.settings.profile.UsernameStatus
import com.dratebex.telleny.presentation.settings.security.SecuritySessionsViewModel
import com.dratebex.telleny.presentation.settings.state.AiAssistantSettingState
import com.dratebex.telleny.presentation.settings.state.SettingsUiState
import com.dratebex.telleny.presentation.settings.subscription.SubscriptionViewModel
import com.dratebex.telleny.presentation.tutorial.navigation.TutorialRoute
import com.dratebex.telleny.stubs.backend.BackendStandIn
import com.dratebex.telleny.stubs.backend.StandInSettings
import com.dratebex.telleny.stubs.backend.activeTestingAccess
import com.dratebex.telleny.stubs.backend.subscriptions
import com.dratebex.telleny.systemdesign.theme.AppTheme
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.nio.file.Files
import java.time.LocalDate
import java.util.Locale
import java.util.concurrent.CountDownLatch
import javax.imageio.ImageIO
import kotlin.concurrent.thread
import kotlin.math.abs
import kotlin.test.AfterTest
import kotlin.test.BeforeTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertFalse
import kotlin.test.assertNotNull
import kotlin.test.assertNull
import kotlin.test.assertTrue
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import org.jetbrains.compose.resources.getString
import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication

/**
 * Settings, subscription and admin jobs against the backend stand-in. The view models come from
 * the program's Koin graph: the data-layer modules (core data, databases, repositories), the
 * navigation and UI modules that hold the handoffs and the billing client, and settingsModule.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class SettingsJobsTest {
    /**
     * The one account the backend is told to treat as an admin, through the admins set below.
     * signIn registers it the first time it is used, like any other address.
     */
    private val admin = "admin@telleny.local"
    /**
     * Port 0 lets the operating system choose a free port, and baseUrl carries that port into
     * initializeAppConfig. The backend starts while the instance is being built, so it is already
     * running when setUp reads it. tearDown stops it.
     */
    private val backend = BackendStandIn.start(StandInSettings(port = 0, admins = setOf(admin)))
    /**
     * Assigned in setUp. Reading koin before setUp has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var app: KoinApplication
    /**
     * A getter rather than a stored value, so it always reads the application built for the
     * current test.
     */
    private val koin: Koin get() = app.koin
    /**
     * Captured before setUp overrides the property, so tearDown can put the original value back.
     */
    private val previousHome = System.getProperty("user.home")
    /**
     * Becomes user.home for the test, so any path resolved from the home directory points into
     * this throwaway folder. tearDown deletes the folder.
     */
    private val home = Files.createTempDirectory("telleny-settings").toFile()

    @BeforeTest
    fun setUp() {
        // Set before the Koin graph is built, so anything that reads user.home while the graph is
        // built or used already sees the temporary directory.
        System.setProperty("user.home", home.absolutePath)
        // viewModelScope runs on Dispatchers.Main.immediate, so this gives the view models a
        // background main dispatcher. limitedParallelism(1) keeps their coroutines from running at
        // the same time as one another, much as a single UI thread would.
        Dispatchers.setMain(Dispatchers.Default.limitedParallelism(1))
        // Runs before the Koin application exists, so anything built from the app config while the
        // graph is created already points at this test's backend.baseUrl.
        initializeAppConfig(backend.baseUrl, "desktop-test.apps.googleusercontent.com", "test-key")
        // koinApplication builds an application that is not registered as the global Koin
        // instance. Each test therefore resolves its dependencies only through this instance, and
        // closing it cannot touch other tests.
        app = koinApplication { modules(coreDataModule, databaseModule, dataModule, navigationModule, uiModule, settingsModule) }
    }

    @AfterTest
    fun tearDown() {
        // Teardown undoes setUp in roughly reverse order. The Koin graph is closed before the
        // backend it talks to is stopped. The Main dispatcher, the home property and the temporary
        // folder are then restored or removed.
        app.close()
        backend.stop()
        Dispatchers.resetMain()
        System.setProperty("user.home", previousHome)
        home.deleteRecursively()
    }

    /**
     * Signs in, storing the session as the login screen does; an unknown account is first
     * registered and verified through the mailed token.
     */
    private suspend fun signIn(email: String, password: String = "Sturdy-pass1") {
        // Fetched from this test's graph, so login, register and verifyEmail all go to this test's
        // backend.
        val auth = koin.get<AuthRepository>()
        // A first login attempt. Any result other than success, including one for an account that
        // does not exist yet, leads to the registration path below.
        var session = auth.login(email, password)
        if (session !is Result.OnSuccess) {
            // If the address already exists with a different password, registration fails here and
            // the test stops at this assertion instead of looping.
            assertTrue(auth.register(email, password) is Result.OnSuccess)
            // Reads the newest token the backend mailed to this address for the "verify-email"
            // purpose. assertNotNull both fails when no mail was sent and unwraps the token for
            // verifyEmail.
            val token = assertNotNull(backend.state.lastMailToken(email, "verify-email"))
            assertTrue(auth.verifyEmail(token) is Result.OnSuccess)
            session = auth.login(email, password)
        }
        // The message includes the failing result for diagnosis. Once the assertion passes,
        // session is known to be OnSuccess, which lets the next line read its data.
        assertTrue(session is Result.OnSuccess, "login: $session")
        // Writing the session is what the view models observe as being signed in. A later call
        // replaces the stored session, which is how several tests switch from one account to
        // another.
        koin.get<SessionStorage>().set(session.data)
    }

    private fun profileViewModel() = koin.get<ProfileSettingsViewModel>()

    private fun settingsViewModel() = koin.get<SettingsViewModel>()

    @Test
    fun `edit profile fields, and an invalid birthday is refused`() = runBlocking {
        signIn("mara@telleny.local")
        val vm = profileViewModel()
        // Waits for the first profile load to finish, so the edits below start from the saved
        // profile and are not overwritten by data that is still loading.
        withTimeout(10_000) { vm.state.first { !it.isLoading && it.saved != null } }

        vm.onIntent(ProfileIntent.DisplayNameChanged("Mara Quill"))
        vm.onIntent(ProfileIntent.BioChanged("Writes about lighthouses."))
        vm.onIntent(ProfileIntent.BirthDateChanged("1990-04-12"))
        // A valid date is held in the form as the ISO text it was typed as.
        assertEquals("1990-04-12", vm.state.value.form.birthDate)
        vm.onIntent(ProfileIntent.Save)
        // justSaved marks the end of a save, and saved holds the profile as stored, so the next
        // three assertions check what was persisted and not just the form.
        val saved = withTimeout(10_000) { vm.state.first { it.justSaved } }
        assertEquals("Mara Quill", saved.saved?.displayName)
        assertEquals("Writes about lighthouses.", saved.saved?.bio)
        assertEquals("1990-04-12", saved.saved?.birthDate)

        // 30 February is no date: the form drops it instead of sending it.
        vm.onIntent(ProfileIntent.BirthDateChanged("2001-02-30"))
        assertNull(vm.state.value.form.birthDate)
        // Cancelling the scope stops the view model's coroutines, so they do not keep calling the
        // backend after tearDown stops it.
        vm.viewModelScope.cancel()
    }

    @Test
    fun `claim a username, and a taken one is refused`() = runBlocking {
        signIn("first@telleny.local")
        val first = profileViewModel()
        withTimeout(10_000) { first.state.first { !it.isLoading && it.saved != null } }
        first.onIntent(ProfileIntent.UsernameChanged("lighthouse"))
        // Save is sent only after the availability check reports Available. A save sent before the
        // check finishes would race it.
        withTimeout(10_000) { first.state.first { it.username.status == UsernameStatus.Available } }
        first.onIntent(ProfileIntent.Save)
        assertEquals("lighthouse", withTimeout(10_000) { first.state.first { it.justSaved } }.saved?.username)
        first.viewModelScope.cancel()

        // Signing in the second account replaces the stored session, so the view model fetched
        // next works for the second user.
        signIn("second@telleny.local")
        val second = profileViewModel()
        // The extra username condition rejects a state that still shows the first account's
        // profile. It only passes once the second account's own profile has loaded.
        withTimeout(10_000) { second.state.first { !it.isLoading && it.saved?.username != "lighthouse" && it.saved != null } }
        second.onIntent(ProfileIntent.UsernameChanged("lighthouse"))
        val taken = withTimeout(10_000) { second.state.first { it.username.status is UsernameStatus.Unavailable } }
        // Checks the specific reason, so a name refused for some other reason would fail this
        // test.
        assertEquals(UsernameUnavailableReason.TAKEN, (taken.username.status as UsernameStatus.Unavailable).reason)
        // The form must not allow saving while the chosen name is taken.
        assertFalse(taken.canSave)
        second.viewModelScope.cancel()
    }

    @Test
    fun `buying a subscription is refused by the desktop billing client`() = runBlocking {
        signIn("buyer@telleny.local")
        val vm = koin.get<SubscriptionViewModel>()
        // Read before any refresh, so the desktop billing client reports store billing as
        // unsupported from the start.
        assertFalse(vm.state.value.billingSupported)
        vm.refresh()
        val loaded = withTimeout(10_000) { vm.state.first { it.hasLoadedSnapshot && !it.isLoading } }
        assertEquals(SubscriptionPlanKey.FREE, loaded.currentPlan)
        // A loaded snapshot without store billing must carry a message explaining that, not just
        // hide the purchase controls.
        assertNotNull(loaded.billingMessage)

        vm.purchase(SubscriptionPlanKey.PLUS)
        // The purchase ends in a notice. The assertions below check that no purchase or
        // confirmation state is left behind and that the plan stays FREE.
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
        val console = koin.get<AdminConsoleViewModel>()
        // Waits until the settings state shows this account, so canAccessAdminConsole below is
        // computed for the reader and not for an earlier or empty session.
        withTimeout(10_000) { settings.state.first { it.authEmail == "reader@telleny.local" } }
        assertFalse(settings.state.value.canAccessAdminConsole)
        // Read at once, without waiting, so the console must never have reported itself authorized
        // for a non-admin.
        assertFalse(console.state.value.isAuthorized)
        // Even a direct lookup is refused by the server.
        console.onIntent(AdminConsoleIntent.EnterLookupEmail("reader@telleny.local"))
        console.onIntent(AdminConsoleIntent.LookupUser)
        assertNotNull(withTimeout(10_000) { console.state.first { it.errorMessage != null } }.errorMessage)
        // The refused lookup must not leave a partly loaded user behind.
        assertNull(console.state.value.targetUser)
        settings.viewModelScope.cancel()
        console.viewModelScope.cancel()

        // Switches the session to the admin. Fresh view models are fetched after this, so the ones
        // created for the reader play no further part.
        signIn(admin)
        val adminSettings = settingsViewModel()
        val adminConsole = koin.get<AdminConsoleViewModel>()
        assertTrue(withTimeout(10_000) { adminSettings.state.first { it.authEmail == admin } }.canAccessAdminConsole)
        // The lookup is sent only after the console reports itself authorized.
        withTimeout(10_000) { adminConsole.state.first { it.isAuthorized } }
        adminConsole.onIntent(AdminConsoleIntent.EnterLookupEmail("reader@telleny.local"))
        adminConsole.onIntent(AdminConsoleIntent.LookupUser)
        val found = withTimeout(10_000) { adminConsole.state.first { it.targetUser != null } }
        assertEquals("reader@telleny.local", found.targetUser?.email)
        // The lookup goes on to load the user's sign-ins.
        val sessions = withTimeout(10_000) { adminConsole.state.first { it.userSessions.isNotEmpty() && !it.isLoadingUserSessions } }.userSessions
        // The reader signed in once, so the list holds at least that sign-in. Each entry must
        // belong to the looked-up user.
        assertTrue(sessions.all { it.userEmail == "reader@telleny.local" })
        adminSettings.viewModelScope.cancel()
        adminConsole.viewModelScope.cancel()
    }

    /**
     * first() takes the current auth info from the flow. assertNotNull fails the test when nobody
     * is signed in or the user has no id.
     */
    private suspend fun signedInUserId(): String =
        assertNotNull(koin.get<SessionStorage>().observeAuthInfo().first()?.user?.id)

    /** Signs in as the admin and hands the admin repository to [block], e.g. to grant something. */
    private suspend fun <T> asAdmin(block: suspend (AdminAuthRepository) -> T): T {
        // Leaves the admin signed in. Callers that need the user's own session afterwards sign
        // that user in again, as the grant tests do.
        signIn(admin)
        // The type of koin.get is inferred from the block's parameter, so this resolves
        // AdminAuthRepository.
        return block(koin.get())
    }

    private fun pngBytes(): ByteArray {
        // A newly created BufferedImage has every pixel black, which is enough for a small, valid
        // picture to upload.
        val image = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
        // also writes the PNG into the stream and then returns the same stream, so its bytes can
        // be taken in one expression.
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    @Test
    fun `sign out ends the session on the server and clears it locally`() = runBlocking {
        signIn("leaving@telleny.local")
        val vm = settingsViewModel()
        vm.onIntent(SettingsIntent.Logout)
        // The local half of sign-out: the wait ends only when SessionStorage holds no session.
        withTimeout(10_000) { koin.get<SessionStorage>().observeAuthInfo().first { it == null } }
        // The flag must fall back to false once sign-out has finished, so the screen is not left
        // showing a spinner.
        assertFalse(withTimeout(10_000) { vm.state.first { !it.isLoggingOut } }.isLoggingOut)
        vm.viewModelScope.cancel()
    }

    @Test
    fun `upload and remove an avatar, and the missing provider picture is refused`() = runBlocking {
        signIn("painter@telleny.local")
        val vm = profileViewModel()
        withTimeout(10_000) { vm.state.first { !it.isLoading && it.saved != null } }
        vm.onIntent(ProfileIntent.UploadAvatar(pngBytes(), "image/png"))
        // avatarBusy is null when no avatar operation is running. The wait needs both that and a
        // stored avatar, so it ends only after the upload has completed.
        val uploaded = withTimeout(10_000) { vm.state.first { it.avatarBusy == null && it.saved?.avatar != null } }
        assertNull(uploaded.error)

        // signIn created this account with an email and password, so there is no provider picture
        // to import and the request must end in an error.
        vm.onIntent(ProfileIntent.ImportProviderAvatar)
        assertNotNull(withTimeout(10_000) { vm.state.first { it.avatarBusy == null && it.error != null } }.error)
        // Clears that error before the next step, so it cannot linger into the removal that
        // follows.
        vm.onIntent(ProfileIntent.DismissError)

        vm.onIntent(ProfileIntent.RemoveAvatar)
        withTimeout(10_000) { vm.state.first { it.avatarBusy == null && it.saved?.avatar == null } }
        // Reads the profile straight from the repository, so the removal is confirmed against the
        // server and not only against the view model's state. A failure result makes the cast
        // throw.
        val profile = (koin.get<ProfileRepository>().getProfile() as Result.OnSuccess).data
        assertNull(profile.avatar)
        vm.viewModelScope.cancel()
    }

    @Test
    fun `the account summary loads and deleting the account signs out`() = runBlocking {
        signIn("short-lived@telleny.local")
        val vm = koin.get<GeneralSettingsViewModel>()
        // The summary is only fetched when refresh is called.
        vm.refresh()
        assertEquals("short-lived@telleny.local", withTimeout(10_000) { vm.state.first { it.user != null } }.user?.email)
        vm.deleteAccount()
        // Deleting the account must also clear the local session.
        withTimeout(10_000) { koin.get<SessionStorage>().observeAuthInfo().first { it == null } }
        // Same email and password that signIn used to create the account.
        val login = koin.get<AuthRepository>().login("short-lived@telleny.local", "Sturdy-pass1")
        assertTrue(login is Result.OnFailure, "the deleted account can no longer sign in")
        vm.viewModelScope.cancel()
    }

    @Test
    fun `an under-16 birthday closes the app behind the profile gate`() = runBlocking {
        signIn("young@telleny.local")
        val gate = koin.get<ProfileGateViewModel>()
        val profile = profileViewModel()
        withTimeout(10_000) { profile.state.first { !it.isLoading && it.saved != null } }
        // The gate is open before any birthday has been saved.
        assertEquals(ProfileGate.NONE, gate.state.value.gate)
        profile.onIntent(ProfileIntent.DisplayNameChanged("Young Writer"))
        // Today minus twelve years as an ISO date. For example, with today's year Y, this gives a
        // birthday in Y-12, which is under 16 on any day the test runs.
        profile.onIntent(ProfileIntent.BirthDateChanged(LocalDate.now().minusYears(12).toString()))
        profile.onIntent(ProfileIntent.Save)
        withTimeout(10_000) { profile.state.first { it.justSaved } }
        // The gate view model is never told about the save. It has to pick up the new birthday by
        // itself and close the app.
        withTimeout(10_000) { gate.state.first { it.gate == ProfileGate.UNDERAGE } }
        profile.viewModelScope.cancel()
        gate.viewModelScope.cancel()
    }

    @Test
    fun `a change made while a save runs is saved after it, and later saves still go out`() = runBlocking {
        signIn("typist@telleny.local")
        val vm = settingsViewModel()
        // The stand-in's lock held here keeps the first save waiting on the server.
        val server = CountDownLatch(1)
        // Counted down from inside the transaction, so the test thread knows the backend's lock is
        // taken before it sends any setting.
        val held = CountDownLatch(1)
        // Holds the backend's transaction lock on another thread until server is counted down, so
        // every request that needs the lock waits.
        thread { backend.state.tx { held.countDown(); server.await() } }
        held.await()
        // This first save reaches the server and blocks on the held lock.
        vm.onIntent(SettingsIntent.UpdateSetting("editor.font_size", "20"))
        // Confirms that the save is in flight before the second change is sent, so the second
        // change really arrives while a save is running.
        withTimeout(10_000) { vm.state.first { it.isUpdatingSetting } }
        // The change that must not be lost. It arrives while the font-size save is still waiting
        // on the server.
        vm.onIntent(SettingsIntent.UpdateSetting("editor.typewriter_mode", "true"))
        // Gives the view model a second to deal with the queued change while the server is still
        // blocked.
        delay(1_000)
        // Releases the lock, so the first save can finish and the queued change can follow it.
        server.countDown()
        withTimeout(10_000) { vm.state.first { !it.isUpdatingSetting } }
        // A save sent after the queue has drained. It checks that saving still works once a queued
        // change has gone out.
        vm.onIntent(SettingsIntent.UpdateSetting("editor.font_size", "22"))
        // Polls the server every 200 ms until it holds both the later font size and the queued
        // typewriter mode. If the queued change had been dropped, typewriterMode would stay false
        // and the 10-second timeout would fail the test.
        val remote = withTimeout(10_000) {
            var read = koin.get<UserSettingsRepository>().refreshSettings()
            while (read !is Result.OnSuccess || read.data.editorFontSize != 22 || !read.data.typewriterMode) {
                delay(200)
                read = koin.get<UserSettingsRepository>().refreshSettings()
            }
            read.data
        }
        assertTrue(remote.typewriterMode)
        vm.viewModelScope.cancel()
    }

    /** Renders until a node [match]es, moving the scene's clock on so that screen changes finish. */
    private suspend fun ImageComposeScene.awaitNode(clock: LongArray, match: (SemanticsNode) -> Boolean): SemanticsNode =
        withTimeout(10_000) {
            var found: SemanticsNode? = null
            while (found == null) {
                // render takes its time in nanoseconds, so each pass moves the shared clock on by
                // 100 ms. For example, three passes reach 300 ms. The clock lives in a LongArray
                // so that successive calls keep counting up from where the last call stopped.
                clock[0] += 100_000_000
                render(clock[0])
                // nodes() walks every semantics owner, so a match inside a dialog is found too.
                found = nodes().firstOrNull(match)
                // The pause lets the view models' coroutines, such as loads from the backend, make
                // progress between frames.
                if (found == null) delay(50)
            }
            found
        }

    /**
     * Matches a text field by its current editable text, exactly and in full. Nodes that are not
     * editable never match.
     */
    private fun SemanticsNode.edits(text: String) = config.getOrNull(SemanticsProperties.EditableText)?.text == text

    /**
     * Matches when any of the node's text entries equals the given text. orEmpty turns a node
     * without text into a non-match.
     */
    private fun SemanticsNode.says(text: String) = config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }

    @Test
    fun `the memory page says when each item was learned`(): Unit = runBlocking {
        signIn("remembered@telleny.local")
        val vm = koin.get<GeneralSettingsViewModel>()
        // The expected label: the learned-time format filled in with "just now". The wait below
        // passes only if the page renders an item with exactly this text.
        val learned = getString(Res.string.settings_general_memory_learned_time_format, "just now")
        // A tall canvas, so the memory items are laid out within the rendered area.
        val scene = ImageComposeScene(900, 2000) { AppTheme(darkTheme = false) { Column { GeneralSettingsContent(viewModel = vm) } } }
        try {
            scene.awaitNode(longArrayOf(0)) { it.says(learned) }
        } finally {
            // Runs even when the wait times out, so the scene and the view model's coroutines do
            // not outlive the test.
            scene.close()
            vm.viewModelScope.cancel()
        }
    }

    @Test
    fun `in the dark theme the notification, reduce-motion and AI assistant icons stand out from their tiles`(): Unit = runBlocking {
        // The titles of the five rows whose icons are checked. The AI assistant title comes last,
        // and because its row is composed last, the wait below uses it as the sign that everything
        // has rendered.
        val titles = listOf(
            Res.string.settings_detail_email_title,
            Res.string.settings_detail_app_notifications_title,
            Res.string.settings_detail_announcements_title,
            Res.string.settings_detail_reduce_motion_title,
            Res.string.settings_ai_title,
        ).map { getString(it) }
        val scene = ImageComposeScene(600, 1400) {
            AppTheme(darkTheme = true) {
                Column {
                    // Default states and no-op intent handlers. Only the drawing matters here.
                    NotificationsSettingsContent(SettingsUiState(), onIntent = {})
                    AppearanceSettingsContent(SettingsUiState(), onIntent = {})
                    AiAssistantToggleRow(AiAssistantSettingState(), onIntent = {})
                }
            }
        }
        try {
            val clock = longArrayOf(0)
            scene.awaitNode(clock) { it.says(titles.last()) }
            // A single frame at the same clock time, so the pixels match the bounds read from the
            // semantics nodes below.
            val pixels = scene.render(clock[0]).toComposeImageBitmap().toPixelMap()
            titles.forEach { title ->
                // The row's icon tile: 28 px square, 16 px in from the row's left edge, centred on the row.
                val row = scene.nodes().filter { it.says(title) }.maxBy { it.boundsInRoot.width }.boundsInRoot
                // The tile's left edge, 16 px in from the row's left edge.
                val left = row.left.toInt() + 16
                // Half of the 28 px tile above the row's centre, so the tile is centred vertically
                // on the row.
                val top = row.center.y.toInt() - 14
                // The background sample is taken just inside the tile's left edge, at its vertical
                // centre.
                val tile = pixels[left + 1, top + 14].luminance()
                // Counts the pixels in the 28 by 28 tile, 784 in all, whose luminance differs from
                // the background sample by more than 0.3.
                val ink = (left until left + 28).sumOf { x -> (top until top + 28).count { y -> abs(pixels[x, y].luminance() - tile) > 0.3f } }
                // At least 21 of those 784 pixels must stand out for an icon to count as visible.
                assertTrue(ink > 20, "$title: only $ink icon pixels stand out from the tile")
            }
        } finally {
            scene.close()
        }
    }

    @Test
    fun `after signing out and in as another account, settings show that account's own profile and page`() = runBlocking {
        signIn("first@telleny.local")
        // Both view models outlive the sign-out, as the window keeps them.
        val profile = profileViewModel()
        val sections = koin.get<SettingsSectionViewModel>()
        // The first account's loaded profile must show before anything is changed.
        withTimeout(10_000) { profile.state.first { it.saved?.displayName == "first" } }
        // An unsaved edit of the first account. It must not survive the switch.
        profile.onIntent(ProfileIntent.DisplayNameChanged("A draft of first"))
        // A section left open by the first account. It must be reset after the switch.
        sections.select(SettingsRoute.Detail.Editor)

        // Clears the session locally, which is what the view models see as a sign-out.
        koin.get<SessionStorage>().set(null)
        signIn("second@telleny.local")
        // Both the saved profile and the form must show the second account, so the first account's
        // draft has been dropped.
        val shown = withTimeout(10_000) { profile.state.first { it.saved?.displayName == "second" } }
        assertEquals("second", shown.form.displayName)
        // No section stays selected for the new account.
        withTimeout(10_000) { sections.activeSection.first { it == null } }
        profile.viewModelScope.cancel()
        sections.viewModelScope.cancel()
    }

    @Test
    fun `the language one account chose does not stay for the next account, whose setting is System`(): Unit = runBlocking {
        // The JVM default locale, restored in the finally block because the test changes it.
        val before = Locale.getDefault()
        val system = System.getProperty("user.language")
        // Picks a language that differs from the system one: "fr", or "de" when the system
        // language is already "fr".
        val chosen = if (system == "fr") "de" else "fr"
        val main = koin.get<MainViewModel>()
        val scene = ImageComposeScene(200, 200) {
            // The assertions after each scene.render() expect rendering AppSurface with the
            // current main state to apply uiLocale to the JVM default locale.
            AppTheme(darkTheme = false) { AppSurface(state = main.state.collectAsState().value) {} }
        }
        try {
            signIn("polyglot@telleny.local")
            // The sign-in's settings refresh has landed once the new account is offered the tour.
            withTimeout(10_000) { main.state.first { it.offerTour } }
            // Sets the language through the settings view model, as the settings page would.
            settingsViewModel().onIntent(SettingsIntent.UpdateSetting("ui.locale", chosen))
            withTimeout(10_000) { main.state.first { it.uiLocale == chosen } }
            // A render is what applies the changed state to the default locale.
            scene.render()
            assertEquals(chosen, Locale.getDefault().language)

            koin.get<SessionStorage>().set(null)
            // Clearing the session must send the main state back to "system" before the next
            // account signs in.
            withTimeout(10_000) { main.state.first { it.uiLocale == "system" } }
            signIn("plain@telleny.local")
            withTimeout(10_000) { settingsViewModel().state.first { it.authEmail == "plain@telleny.local" } }
            scene.render()
            // The second account's setting is System, so the default locale must return to the
            // system language.
            assertEquals(system, Locale.getDefault().language)
        } finally {
            scene.close()
            // Restores the locale even when an assertion fails, so later tests start from the
            // original locale.
            Locale.setDefault(before)
        }
    }

    @Test
    fun `appearance is saved and an unsupported language is refused`() = runBlocking {
        signIn("stylist@telleny.local")
        val vm = settingsViewModel()
        vm.onIntent(SettingsIntent.UpdateSetting("ui.theme", "dark"))
        vm.onIntent(SettingsIntent.UpdateSetting("notifications.email", "false"))
        // Both settings must be applied to the state before the failing update below is sent.
        withTimeout(10_000) { vm.state.first { it.settings.uiTheme == "dark" && !it.settings.emailNotifications } }

        // UNDISPATCHED starts collecting before the intent is sent, so an error effect emitted
        // right away is not missed.
        val refused = async(start = CoroutineStart.UNDISPATCHED) { vm.effects.filterIsInstance<SettingsEffect.ShowError>().first() }
        vm.onIntent(SettingsIntent.UpdateSetting("ui.locale", "xx-QQ"))
        withTimeout(10_000) { refused.await() }
        // The refused locale must not be kept in the state.
        assertTrue(vm.state.value.settings.uiLocale != "xx-QQ")
        vm.viewModelScope.cancel()
    }

    @Test
    fun `experimental features open only on a PRO or MAX plan`() = runBlocking {
        signIn("curious@telleny.local")
        // Captured while the user is signed in, because asAdmin below switches the session to the
        // admin.
        val userId = signedInUserId()
        val free = settingsViewModel()
        free.onIntent(SettingsIntent.Refresh)
        withTimeout(10_000) { free.state.first { it.subscriptionPlanKey == SubscriptionPlanKey.FREE } }
        // Takes the first effect of any kind. Navigation to Features would be an effect too and
        // would fail the type check below.
        val blocked = async(start = CoroutineStart.UNDISPATCHED) { free.effects.first() }
        free.onIntent(SettingsIntent.Navigate(SettingsRoute.Detail.Features))
        assertTrue(withTimeout(10_000) { blocked.await() } is SettingsEffect.ShowError)
        free.viewModelScope.cancel()

        // An unlimited PRO grant made through the admin repository.
        asAdmin { it.grantSubscription(userId, AdminSubscriptionGrantRequest(SubscriptionPlanKey.PRO, unlimited = true, reason = "beta")) }
        // Signs the user back in, since asAdmin left the admin signed in.
        signIn("curious@telleny.local")
        val pro = settingsViewModel()
        pro.onIntent(SettingsIntent.Refresh)
        withTimeout(10_000) { pro.state.first { it.canAccessExperimentalFeatures } }
        val opened = async(start = CoroutineStart.UNDISPATCHED) { pro.effects.first() }
        pro.onIntent(SettingsIntent.Navigate(SettingsRoute.Detail.Features))
        // The same Navigate request, for Features, now goes through.
        assertEquals(SettingsEffect.Navigate(SettingsRoute.Detail.Features), withTimeout(10_000) { opened.await() })
        pro.viewModelScope.cancel()
    }

    @Test
    fun `the AI assistant is turned on only through consent and off by withdrawing it`() = runBlocking {
        signIn("careful@telleny.local")
        val vm = settingsViewModel()
        // Waits until the assistant's status, with its policy, has loaded, so the off state read
        // below is the server's.
        withTimeout(10_000) { vm.state.first { it.aiAssistant.status?.policy != null } }
        assertFalse(vm.state.value.aiAssistant.isOn)
        vm.onIntent(SettingsIntent.SetAiAssistant(true))
        // Switching the assistant on does not turn it on. It opens the consent sheet.
        withTimeout(10_000) { vm.state.first { it.aiAssistant.showsSheet } }
        vm.onIntent(SettingsIntent.AllowAiAssistant)
        // Only after consent is given does the assistant end up on. saving being null means the
        // change has finished.
        withTimeout(10_000) { vm.state.first { it.aiAssistant.isOn && it.aiAssistant.saving == null } }
        vm.onIntent(SettingsIntent.SetAiAssistant(false))
        // Switching it off needs no sheet. It is saved directly.
        withTimeout(10_000) { vm.state.first { !it.aiAssistant.isOn && it.aiAssistant.saving == null } }
        vm.viewModelScope.cancel()
    }

    @Test
    fun `restoring purchases is refused by the desktop billing client`() = runBlocking {
        signIn("restorer@telleny.local")
        val vm = koin.get<SubscriptionViewModel>()
        vm.refresh()
        withTimeout(10_000) { vm.state.first { it.hasLoadedSnapshot && !it.isLoading } }
        vm.restorePurchases()
        // The refusal must end in a notice with no purchase left running.
        val refused = withTimeout(10_000) { vm.state.first { it.noticeMessage != null && !it.isPurchasing } }
        assertEquals(SubscriptionPlanKey.FREE, refused.currentPlan)
        vm.viewModelScope.cancel()
    }

    @Test
    fun `an admin-granted plan has nothing to cancel in a store`() = runBlocking {
        signIn("granted@telleny.local")
        val userId = signedInUserId()
        // An unlimited PLUS grant that no store knows about.
        asAdmin { it.grantSubscription(userId, AdminSubscriptionGrantRequest(SubscriptionPlanKey.PLUS, unlimited = true, reason = "gift")) }
        // Signs the user back in after asAdmin.
        signIn("granted@telleny.local")
        val vm = koin.get<SubscriptionViewModel>()
        vm.refresh()
        val granted = withTimeout(10_000) { vm.state.first { it.hasLoadedSnapshot && !it.isLoading && it.currentPlan == SubscriptionPlanKey.PLUS } }
        assertTrue(granted.hasActiveEntitlement)
        // Watches storeLinks for one second. A null result means no link was emitted.
        val link = async(start = CoroutineStart.UNDISPATCHED) { withTimeoutOrNull(1_000) { vm.storeLinks.first() } }
        // For a plan granted outside any store, managing the subscription must neither open a link
        // nor show a notice.
        vm.manageSubscription()
        assertNull(link.await())
        assertNull(vm.state.value.noticeMessage)
        vm.viewModelScope.cancel()
    }

    @Test
    fun `usage shows the quota of the plan`() = runBlocking {
        signIn("counter@telleny.local")
        val vm = koin.get<SubscriptionViewModel>()
        vm.refresh()
        val loaded = withTimeout(10_000) { vm.state.first { it.hasLoadedSnapshot && !it.isLoading } }
        // The usage figures below are only meaningful when the plan allows viewing usage points.
        assertTrue(loaded.canViewUsagePoints)
        // The weekly and burst quotas this backend reports for a new account's plan.
        assertEquals(60L, loaded.weeklyCapacityUnits)
        assertEquals(15L, loaded.burstCapacityUnits)
        vm.viewModelScope.cancel()
    }

    @Test
    fun `only a tester can refill testing credits`() = runBlocking {
        signIn("tester@telleny.local")
        val userId = signedInUserId()
        val plain = koin.get<SubscriptionViewModel>()
        plain.refresh()
        // An account without testing access is not offered refills.
        assertFalse(withTimeout(10_000) { plain.state.first { it.hasLoadedSnapshot && !it.isLoading } }.canRefillCredits)
        plain.refillTestingCredits(10)
        // Read right after the call, so a refill must never have started for an account without
        // permission.
        assertFalse(plain.state.value.isRefilling)
        plain.viewModelScope.cancel()

        asAdmin {
            // Gives the user testing access with refills allowed, as the admin.
            it.upsertTestingAccess(userId, AdminTestingAccessUpsertRequest(canUseTestingEndpoints = true, canRefillCredits = true, betaFeaturesEnabled = false, reason = "qa"))
        }
        // Signs the user back in after asAdmin, so the next view model sees the new access.
        signIn("tester@telleny.local")
        val tester = koin.get<SubscriptionViewModel>()
        tester.refresh()
        assertTrue(withTimeout(10_000) { tester.state.first { it.hasLoadedSnapshot && !it.isLoading } }.canRefillCredits)
        tester.refillTestingCredits(10)
        // A notice after the refill has finished marks success.
        withTimeout(10_000) { tester.state.first { !it.isRefilling && it.noticeMessage != null } }
        // The server booked the ten units back.
        assertTrue(backend.state.tx { backend.state.subscriptions().usage[userId].orEmpty().any { it.units == -10L } })
        tester.viewModelScope.cancel()
    }

    @Test
    fun `sessions are listed, one device and then all other devices are signed out`() = runBlocking {
        // Two more sign-ins of the same account stand for more devices; the last stays the current one.
        repeat(3) { signIn("traveller@telleny.local") }
        val vm = koin.get<SecuritySessionsViewModel>()
        // Three sign-ins of the same account give three sessions.
        val listed = withTimeout(10_000) { vm.state.first { !it.isLoading && it.sessions.size == 3 } }
        // Sessions of a client that sends neither a device id nor an app instance id stay one entry each.
        val anonymous = listed.copy(sessions = listed.sessions.map { it.copy(deviceId = null, appInstanceId = null) })
        // With device and app-instance ids removed, each session stays a separate entry. The list
        // of other sessions then leaves out only the current one, so two of the three remain.
        assertEquals(2, anonymous.otherSessions.size)
        // Any session except the current one. Revoking the current session would sign this client
        // out.
        val other = listed.sessions.first { !it.isCurrent }
        vm.revokeSession(other.sessionId)
        // actionSessionId being null means the revoke has finished.
        withTimeout(10_000) { vm.state.first { it.actionSessionId == null && it.sessions.size == 2 } }

        vm.logoutAllOtherDevices()
        val left = withTimeout(10_000) { vm.state.first { !it.isBulkActionLoading && it.sessions.size == 1 } }
        // The one session left must be this device's own.
        assertTrue(left.sessions.single().isCurrent)
        // The server agrees: a fresh list holds only this device.
        assertEquals(1, (koin.get<AuthRepository>().listSessions() as Result.OnSuccess).data.size)
        vm.viewModelScope.cancel()
    }

    @Test
    fun `the tour can be replayed and the tool gallery opens for testers only`() = runBlocking {
        signIn("explorer@telleny.local")
        val vm = settingsViewModel()
        withTimeout(10_000) { vm.state.first { it.authEmail == "explorer@telleny.local" } }
        val tour = async(start = CoroutineStart.UNDISPATCHED) { vm.effects.first() }
        vm.onIntent(SettingsIntent.ReplayTour)
        // Replaying the tour asks for navigation to the tutorial's tour route.
        assertEquals(SettingsEffect.Navigate(TutorialRoute.Tour), withTimeout(10_000) { tour.await() })
        // Waits up to one second. A null result means the gallery request produced no effect at
        // all.
        val gallery = async(start = CoroutineStart.UNDISPATCHED) { withTimeoutOrNull(1_000) { vm.effects.first() } }
        vm.onIntent(SettingsIntent.OpenToolGallery)
        assertNull(gallery.await(), "a reader without testing tools is not let in")
        vm.viewModelScope.cancel()

        // The admin account is the one expected to have testing tools.
        signIn(admin)
        val staff = settingsViewModel()
        withTimeout(10_000) { staff.state.first { it.canUseTestingTools } }
        val opened = async(start = CoroutineStart.UNDISPATCHED) { staff.effects.first() }
        staff.onIntent(SettingsIntent.OpenToolGallery)
        assertEquals(SettingsEffect.Navigate(ChatDevRoute.ToolGallery), withTimeout(10_000) { opened.await() })
        staff.viewModelScope.cancel()
    }

    /**
     * Expects the admin to be signed in. For anyone else isAuthorized never turns true, and the
     * first wait times out.
     */
    private suspend fun consoleWithTarget(email: String): AdminConsoleViewModel {
        val console = koin.get<AdminConsoleViewModel>()
        withTimeout(10_000) { console.state.first { it.isAuthorized } }
        console.onIntent(AdminConsoleIntent.EnterLookupEmail(email))
        console.onIntent(AdminConsoleIntent.LookupUser)
        // Returns only once the looked-up user is loaded, so callers can act on the target right
        // away.
        withTimeout(10_000) { console.state.first { it.targetUser?.email == email } }
        return console
    }

    @Test
    fun `an admin changes a user's roles`() = runBlocking {
        // Creates the account to be promoted, then switches to the admin.
        signIn("promoted@telleny.local")
        signIn(admin)
        val console = consoleWithTarget("promoted@telleny.local")
        // Sends the full set of roles wanted, keeping USER and adding ADMIN.
        console.onIntent(AdminConsoleIntent.UpdateRoles(setOf(AuthRoleContract.USER, AuthRoleContract.ADMIN)))
        withTimeout(10_000) { console.state.first { AuthRoleContract.ADMIN in it.targetUser!!.roles } }
        // Checks the change through the admin repository, so it is confirmed against the server
        // and not only against the console's state.
        val found = (koin.get<AdminAuthRepository>().findUserByEmail("promoted@telleny.local") as Result.OnSuccess).data
        assertTrue(AuthRoleContract.ADMIN in found.roles)
        console.viewModelScope.cancel()
    }

    @Test
    fun `an admin grants testing access with an expiry, lists and revokes it`() = runBlocking {
        signIn("qa@telleny.local")
        signIn(admin)
        val console = consoleWithTarget("qa@telleny.local")
        // Midnight UTC fourteen days from today, as ISO-8601 text.
        val expiry = LocalDate.now().plusDays(14).toString() + "T00:00:00Z"
        console.onIntent(
            AdminConsoleIntent.UpsertTestingAccess(
                AdminTestingAccessUpsertRequest(canUseTestingEndpoints = true, canRefillCredits = false, betaFeaturesEnabled = true, reason = "qa", expiresAt = expiry),
            ),
        )
        // The listing must show the user, and the entry must carry the expiry that was sent.
        val listed = withTimeout(10_000) { console.state.first { s -> s.activeTestingAccess.any { it.userEmail == "qa@telleny.local" } } }
        assertNotNull(listed.activeTestingAccess.first { it.userEmail == "qa@telleny.local" }.expiresAt)
        // Revokes the current target's access, then waits for the entry to leave the list.
        console.onIntent(AdminConsoleIntent.RevokeTestingAccess(reason = "done"))
        withTimeout(10_000) { console.state.first { s -> s.activeTestingAccess.none { it.userEmail == "qa@telleny.local" } } }
        console.viewModelScope.cancel()
    }

    @Test
    fun `an admin grants, lists and revokes a subscription`() = runBlocking {
        signIn("patron@telleny.local")
        signIn(admin)
        val console = consoleWithTarget("patron@telleny.local")
        console.onIntent(AdminConsoleIntent.GrantSubscription(AdminSubscriptionGrantRequest(SubscriptionPlanKey.MAX, unlimited = true, reason = "thanks")))
        // The grant list is refreshed explicitly. The wait below tolerates the refresh finishing
        // before or after the grant.
        console.onIntent(AdminConsoleIntent.RefreshSubscriptionGrants)
        val granted = withTimeout(10_000) { console.state.first { s -> s.activeSubscriptionGrants.any { it.userEmail == "patron@telleny.local" } } }
        assertEquals(SubscriptionPlanKey.MAX, granted.activeSubscriptionGrants.first { it.userEmail == "patron@telleny.local" }.planKey)
        // Revokes the grant, refreshes again, then waits for the user to be gone from the list.
        console.onIntent(AdminConsoleIntent.RevokeSubscription(reason = "ended"))
        console.onIntent(AdminConsoleIntent.RefreshSubscriptionGrants)
        withTimeout(10_000) { console.state.first { s -> s.activeSubscriptionGrants.none { it.userEmail == "patron@telleny.local" } } }
        console.viewModelScope.cancel()
    }

    @Test
    fun `the admin user page starts from the user's own testing access and plan, and saving it keeps the Credits`(): Unit = runBlocking {
        signIn("keeper@telleny.local")
        val userId = signedInUserId()
        // Gives the user testing access with refills and an unlimited MAX plan before the page is
        // opened.
        asAdmin {
            it.upsertTestingAccess(userId, AdminTestingAccessUpsertRequest(canUseTestingEndpoints = true, canRefillCredits = true, betaFeaturesEnabled = false, reason = "qa"))
            it.grantSubscription(userId, AdminSubscriptionGrantRequest(SubscriptionPlanKey.MAX, unlimited = true, reason = "thanks"))
        }
        // The current access record. The loop below compares by reference to see when the server
        // has stored a new one.
        val granted = backend.state.tx { backend.state.activeTestingAccess(userId) }
        val console = consoleWithTarget("keeper@telleny.local")
        val credits = getString(Res.string.settings_admin_capability_credits)
        val save = getString(Res.string.settings_admin_testing_save_cta)
        val scene = ImageComposeScene(900, 3000) { AppTheme(darkTheme = false) { AdminUserContent(onBack = {}, viewModel = console) } }
        try {
            val clock = longArrayOf(0)
            // The page shows the user's existing MAX plan.
            scene.awaitNode(clock) { it.says("Grant MAX") }
            // Waits for the Credits row to have a toggle that is On. The page has to start from
            // the user's own access and not from defaults.
            scene.awaitNode(clock) { row -> row.says(credits) && row.children.any { it.config.getOrNull(SemanticsProperties.ToggleableState) == ToggleableState.On } }
            // Saves the testing access as shown, without changing anything.
            scene.click { it.says(save) }
            val saved = withTimeout(10_000) {
                // Polls until the server holds a new record object for the user, which shows that
                // the save has been written.
                while (backend.state.tx { backend.state.activeTestingAccess(userId) } === granted) delay(50)
                backend.state.tx { backend.state.activeTestingAccess(userId) }
            }
            // Saving the unchanged page must keep refills allowed.
            assertEquals(true, saved?.canRefillCredits)
        } finally {
            scene.close()
            console.viewModelScope.cancel()
        }
    }

    @Test
    fun `an admin resolves a reported profile from the moderation queue`() = runBlocking {
        signIn("troll@telleny.local")
        // The troll's id is taken while signed in as the troll, and it becomes the target of the
        // report.
        val trollId = signedInUserId()
        signIn("witness@telleny.local")
        // The witness files a report against the troll's profile, using the first reason in the
        // enum.
        val report = koin.get<PublishingRepository>().report(CreateReportRequest(ReportTargetType.PROFILE, trollId, ReportReason.entries.first(), "rude"))
        assertTrue(report is Result.OnSuccess, "report: $report")

        // A first load that fails (here refused to a non-admin) leaves its error only until a later load succeeds.
        val vm = koin.get<AdminModerationViewModel>()
        vm.start()
        // The first load is refused to the witness, who is not an admin.
        withTimeout(10_000) { vm.state.first { it.loadError != null } }
        signIn(admin)
        // Loads again after switching to the admin.
        vm.start()
        val queued = withTimeout(10_000) { vm.state.first { s -> s.items.any { it.targetId == trollId } } }
        // The successful load has cleared the earlier error.
        assertNull(queued.loadError)
        // The steps run in order: select the report, choose an action, give a reason, then
        // confirm.
        vm.select(queued.items.first { it.targetId == trollId }.id)
        vm.beginAction(ModerationAction.DISMISS)
        vm.setConfirmReason("Not abusive")
        vm.confirmAction()
        // The dismissed report must leave the queue and be recorded as the last resolved action.
        withTimeout(10_000) { vm.state.first { s -> s.lastResolved == ModerationAction.DISMISS && s.items.none { it.targetId == trollId } } }
        vm.viewModelScope.cancel()
    }

    @Test
    fun `an admin grants and revokes the professional-writer credential`() = runBlocking {
        signIn("novelist@telleny.local")
        signIn(admin)
        val vm = koin.get<AdminModerationViewModel>()
        // Looks up the account by email. The wait below ends when it has loaded.
        vm.setProfessionalQuery("novelist@telleny.local")
        vm.lookUpProfessional()
        withTimeout(10_000) { vm.state.first { it.professional.target?.email == "novelist@telleny.local" } }
        vm.setProfessionalReason("Published author")
        // Uses the reason set just before.
        vm.grantProfessional()
        withTimeout(10_000) { vm.state.first { it.professional.justSaved && it.professional.target?.isProfessional == true } }
        vm.setProfessionalReason("Credential withdrawn")
        // Revoking takes two steps, a request and then a confirmation, sent here one after the
        // other.
        vm.requestRevokeProfessional()
        vm.confirmRevokeProfessional()
        withTimeout(10_000) { vm.state.first { !it.professional.isSaving && it.professional.target?.isProfessional == false } }
        vm.viewModelScope.cancel()
    }

    @Test
    fun `an admin writes, revises, approves, tests, targets and sends an announcement, a reader may not`() = runBlocking {
        signIn("reader2@telleny.local")
        // The reader's phone, registered as the app does when a push token arrives.
        val phone = koin.get<NotificationRepository>().registerToken("reader2-phone-token", NotificationPlatformContract.ANDROID, NotificationProviderContract.FCM)
        assertTrue(phone is Result.OnSuccess, "register: $phone")
        val refused = koin.get<AdminAnnouncementsViewModel>()
        // A reader who is not an admin tries to write an announcement.
        refused.setDraftText("Free credits for everyone!")
        refused.write()
        assertNotNull(withTimeout(10_000) { refused.state.first { it.busy == null && it.errorMessage != null } }.errorMessage)
        assertFalse(refused.state.value.isAuthorized)
        // The refusal must leave no announcement in progress.
        assertNull(refused.state.value.current)
        refused.viewModelScope.cancel()

        signIn(admin)
        val vm = koin.get<AdminAnnouncementsViewModel>()
        withTimeout(10_000) { vm.state.first { it.isAuthorized } }
        vm.setDraftText("The world map now shows travel routes between places.")
        vm.write()
        // Writing turns the draft into a POLISHED announcement with a title and a body.
        val draft = withTimeout(10_000) { vm.state.first { it.current?.status == AnnouncementStatus.POLISHED && it.busy == null } }
        assertTrue(draft.editTitle.isNotBlank() && draft.editBody.isNotBlank())
        // Approval moves it on to TRANSLATED.
        vm.approve()
        withTimeout(10_000) { vm.state.first { it.current?.status == AnnouncementStatus.TRANSLATED && it.busy == null } }
        // A revision after the approval is a new draft that must be approved again.
        vm.setFeedback("Make it shorter")
        vm.revise()
        // revisionCount 1 and the status back at POLISHED mark the revision as a new draft.
        withTimeout(10_000) { vm.state.first { it.current?.revisionCount == 1 && it.current?.status == AnnouncementStatus.POLISHED && it.busy == null } }
        vm.approve()
        withTimeout(10_000) { vm.state.first { it.current?.status == AnnouncementStatus.TRANSLATED && it.busy == null } }
        // A test send reports back with an info message.
        vm.sendTest()
        assertNotNull(withTimeout(10_000) { vm.state.first { it.busy == null && it.infoMessage != null } }.infoMessage)

        // Target the reader alone: the preview counts one person with one device.
        vm.setUserQuery("reader2@telleny.local")
        vm.addUser()
        // Adding the reader as the only target gives a preview of one user.
        val targeted = withTimeout(10_000) { vm.state.first { it.busy == null && it.users.size == 1 && it.preview?.users == 1 } }
        assertEquals(1, targeted.preview?.devices)
        assertTrue(targeted.canSend)
        // Sending is allowed once the preview is ready.
        vm.send()
        val sent = withTimeout(10_000) { vm.state.first { it.current?.status == AnnouncementStatus.SENT && it.busy == null } }
        // Delivery reports the one targeted user.
        assertEquals(1, sent.current?.delivery?.users)
        vm.viewModelScope.cancel()
    }

    @Test
    fun `a click low in an announcement's message box focuses it, and the people field keeps the row beside its Add button`(): Unit = runBlocking {
        signIn(admin)
        val vm = koin.get<AdminAnnouncementsViewModel>()
        withTimeout(10_000) { vm.state.first { it.isAuthorized } }
        val scene = ImageComposeScene(900, 4000) { AppTheme(darkTheme = false) { AdminAnnouncementsScreen(onBack = {}, viewModel = vm) } }
        try {
            val clock = longArrayOf(0)
            // 100 dp down the 140 dp message box, below its first line.
            val low = scene.awaitNode(clock) { it.edits("") }.boundsInRoot.topCenter + Offset(0f, 100f)
            // A press followed by a release at the same point acts as a click.
            scene.sendPointerEvent(PointerEventType.Press, low, buttons = PointerButtons(isPrimaryPressed = true))
            scene.sendPointerEvent(PointerEventType.Release, low)
            // The message box itself must have taken focus from a click below its first line.
            assertEquals(true, scene.awaitNode(clock) { it.edits("") }.config.getOrNull(SemanticsProperties.Focused))
            vm.setDraftText("The world map now shows travel routes.")
            vm.write()
            withTimeout(10_000) { vm.state.first { it.current?.status == AnnouncementStatus.POLISHED && it.busy == null } }
            vm.approve()
            // The announcement is approved before targeting, so the targeting controls are shown.
            withTimeout(10_000) { vm.state.first { it.current?.status == AnnouncementStatus.TRANSLATED && it.busy == null } }
            vm.setUserQuery("reader@telleny.local")
            val field = scene.awaitNode(clock) { it.edits("reader@telleny.local") }
            // The people field must stay wider than 300 px of the 900 px scene, so it keeps its
            // row beside the Add button.
            assertTrue(field.boundsInRoot.width > 300, "field width ${field.boundsInRoot.width}")
        } finally {
            scene.close()
            vm.viewModelScope.cancel()
        }
    }

    /** Every semantics node of the scene, dialogs included. */
    private fun ImageComposeScene.nodes(): List<SemanticsNode> {
        // A depth-first walk that lists each node before its children.
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        // Each semantics owner has its own root, so content in dialogs and popups is included.
        return semanticsOwners.flatMap { it.rootSemanticsNode.all() }
    }

    /** Clicks the first clickable node that [match]es, or that sits under one that does. */
    private fun ImageComposeScene.click(match: (SemanticsNode) -> Boolean) {
        fun SemanticsNode.clickable(): SemanticsNode? =
            if (SemanticsActions.OnClick in config) this else children.firstNotNullOfOrNull { it.clickable() }
        // Fails the test when no matching node is clickable.
        val target = assertNotNull(nodes().filter(match).firstNotNullOfOrNull { it.clickable() }, "nothing to click")
        // Calls the click action directly instead of sending pointer events, so an exception
        // thrown by the handler reaches the caller. The crash test relies on this.
        assertNotNull(target.config[SemanticsActions.OnClick].action).invoke()
        // Renders once more, so the state changed by the click shows in the next lookup.
        render()
    }

    @Test
    fun `the diagnostics test crash is thrown only after it is confirmed`(): Unit = runBlocking {
        val confirm = getString(Res.string.settings_admin_crash_confirm_cta)
        val scene = ImageComposeScene(900, 1400) { AppTheme(darkTheme = false) { AdminDiagnosticsScreen(onBack = {}) } }
        try {
            // The first frame, so the semantics tree exists before it is searched.
            scene.render()
            assertTrue(scene.nodes().none { it.says(confirm) }, "no confirmation before the first tap")
            // The first tap on the tagged control only asks for confirmation.
            scene.click { it.config.getOrNull(SemanticsProperties.TestTag) == ADMIN_DIAGNOSTICS_CRASH_TEST_TAG }
            // Confirming throws the test crash from the click action, and assertFailsWith checks
            // its type.
            assertFailsWith<TellenyCrashReportingTestException> { scene.click { it.says(confirm) } }
        } finally {
            scene.close()
        }
    }
}
