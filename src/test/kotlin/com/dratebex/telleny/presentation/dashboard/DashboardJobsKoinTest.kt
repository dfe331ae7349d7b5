package com.dratebex.telleny.presentation.dashboard

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation3.runtime.NavKey
import com.dratebex.telleny.contracts.privacy.PrivacyConsentDecision
import com.dratebex.telleny.contracts.privacy.PrivacyConsentDecisionRequest
import com.dratebex.telleny.core.config.initializeAppConfig
import com.dratebex.telleny.di.injectedModules
import com.dratebex.telleny.domain.error_handler.Result
import com.dratebex.telleny.feature.auth.domain.SessionStorage
import com.dratebex.telleny.feature.auth.domain.repository.AuthRepository
import com.dratebex.telleny.feature.chat.backend.ChatBackendGateway
import com.dratebex.telleny.feature.chat.backend.DashboardBackendGateway
import com.dratebex.telleny.feature.chat.sync.AccountSyncCoordinator
import com.dratebex.telleny.feature.dashboard.data.local.DashboardLocalDataSource
import com.dratebex.telleny.feature.privacy.data.PrivacyConsentStore
import com.dratebex.telleny.platform.PublicDownloads
import com.dratebex.telleny.presentation.dashboard.chat.ChatViewModel
import com.dratebex.telleny.presentation.dashboard.chat.model.ChatMessageContent
import com.dratebex.telleny.presentation.dashboard.chat.model.StoryEntityLink
import com.dratebex.telleny.presentation.dashboard.shell.DashboardLeafViewModel
import com.dratebex.telleny.presentation.dashboard.shell.DashboardViewModel
import com.dratebex.telleny.presentation.dashboard.shell.intent.DashboardIntent
import com.dratebex.telleny.presentation.dashboard.shell.state.DashboardMode
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.navigation.StoryHubRoute
import com.dratebex.telleny.presentation.settings.navigation.SettingsRoute
import com.dratebex.telleny.stubs.backend.BackendStandIn
import com.dratebex.telleny.stubs.backend.StandInSettings
import com.dratebex.telleny.systemdesign.theme.AppTheme
import java.io.File
import java.nio.file.Files
import java.util.UUID
import kotlin.test.AfterTest
import kotlin.test.BeforeTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNotNull
import kotlin.test.assertNull
import kotlin.test.assertTrue
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import org.koin.compose.KoinContext
import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication

/**
 * The dashboard's jobs from its Koin module against the backend stand-in: the latest work, the open
 * chat kept fresh by the session's live sync, the story library, downloaded chapter exports, an
 * entity link, the persisted canvas pane and the way to Settings.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class DashboardJobsKoinTest {
    /**
     * Started when the test instance is built, on a free port picked by the system; its baseUrl
     * goes into the app config in setUp.
     */
    private val backend = BackendStandIn.start(StandInSettings(port = 0))
    private lateinit var app: KoinApplication
    /**
     * Reads app on each access; the restart test replaces app, and later lookups must reach the
     * new graph.
     */
    private val koin: Koin get() = app.koin
    /**
     * Saved before setUp redirects user.home, so tearDown can restore it.
     */
    private val previousHome = System.getProperty("user.home")
    /**
     * Temporary home for the app's files, including the restart copy; tearDown deletes all of it.
     */
    private val home = Files.createTempDirectory("telleny-dashboard-jobs").toFile()
    /**
     * Background scope for effect collectors, cancelled first in tearDown.
     */
    private val scope = CoroutineScope(Dispatchers.Default)

    @BeforeTest
    fun setUp() {
        System.setProperty("user.home", home.absolutePath)
        // Gives view model work sent to Main a real single-threaded dispatcher in a JVM test.
        Dispatchers.setMain(Dispatchers.Default.limitedParallelism(1))
        initializeAppConfig(backend.baseUrl, "desktop-test.apps.googleusercontent.com", "test-key")
        app = startApp()
    }

    @AfterTest
    fun tearDown() {
        scope.cancel()
        app.close()
        backend.stop()
        Dispatchers.resetMain()
        System.setProperty("user.home", previousHome)
        home.deleteRecursively()
    }

    /**
     * Shared by setUp and the restart test, so both build the same graph.
     */
    private fun startApp(): KoinApplication = koinApplication { modules(injectedModules) }

    private suspend fun signIn(email: String, password: String = "Sturdy-pass1") {
        val auth = koin.get<AuthRepository>()
        assertTrue(auth.register(email, password) is Result.OnSuccess)
        val token = assertNotNull(backend.state.lastMailToken(email, "verify-email"))
        assertTrue(auth.verifyEmail(token) is Result.OnSuccess)
        val session = auth.login(email, password)
        assertTrue(session is Result.OnSuccess, "login: $session")
        koin.get<SessionStorage>().set(session.data)
        val consent = koin.get<PrivacyConsentStore>()
        val policy = assertNotNull(consent.refresh()).policy
        consent.decide(
            PrivacyConsentDecisionRequest(
                policy.version, policy.contentSha256, policy.locale, PrivacyConsentDecision.ACCEPTED, "consent-$email",
            ),
        )
    }

    /**
     * story picks createInitialStoryAiRun instead of createInitialChatAiRun; both run without
     * streaming and return the new chat's id.
     */
    private suspend fun startChat(firstMessage: String, story: Boolean = false): String {
        val gateway = koin.get<ChatBackendGateway>()
        val run = if (story) {
            gateway.createInitialStoryAiRun(content = firstMessage, clientRequestId = UUID.randomUUID().toString(), stream = false)
        } else {
            gateway.createInitialChatAiRun(content = firstMessage, clientRequestId = UUID.randomUUID().toString(), stream = false)
        }
        assertTrue(run is Result.OnSuccess, "run: $run")
        return run.data.chatId
    }

    /**
     * Calls read every 50 ms until it gives a non-null value, then returns it with a non-null
     * type; after 10 s it throws and fails the test.
     */
    private suspend fun <T> awaitValue(read: () -> T?): T =
        withTimeout(10_000) {
            var value = read()
            while (value == null) {
                delay(50)
                value = read()
            }
            value
        }

    @Test
    fun `open the latest work`() = runBlocking {
        signIn("nadia@telleny.local")
        val chatId = startChat("A ferry that only sails at night")
        val vm = koin.get<DashboardViewModel>()

        // The signed-in session loads the latest work; it is the chat just written in.
        val latest = awaitValue { vm.state.value.latestActivity }
        // The account has only one chat, so that chat must be the latest activity.
        assertEquals(chatId, latest.chatId)

        vm.onIntent(DashboardIntent.OpenLatestWork)
        // Checked straight after the intent with no waiting.
        assertEquals(chatId, vm.state.value.selectedChatId)
        assertEquals(DashboardMode.CHATS, vm.state.value.activeMode)
        assertTrue(!vm.state.value.isComposingNewChat)
    }

    @Test
    fun `a message posted from another login appears in the open chat, also after a username change`() = runBlocking<Unit> {
        signIn("mira@telleny.local")
        val chatId = startChat("A bell that rings under the lake")
        val gateway = koin.get<ChatBackendGateway>()
        withTimeout(15_000) {
            while ((gateway.getActiveAiRuns() as? Result.OnSuccess)?.data?.isEmpty() != true) delay(50)
        }
        // The dashboard starts the session's sync (a catch-up from the snapshot first); the chat view
        // opens the chat.
        val dashboard = koin.get<DashboardViewModel>()
        // Waits for the sync projection to become authoritative before the chat opens, so later
        // messages arrive through live sync.
        withTimeout(15_000) { koin.get<AccountSyncCoordinator>().projection.first { it.isAuthoritative } }
        val chat = koin.get<ChatViewModel>()
        chat.setActiveChat(chatId)
        // Waits for a message snapshot holding a text message with exactly this text.
        suspend fun awaitLine(text: String) = withTimeout(15_000) {
            chat.messageSnapshots.first { rows ->
                rows.items.any { (it.content as? ChatMessageContent.Text)?.text == text }
            }
        }
        awaitLine("A bell that rings under the lake")
        // A username change keeps the same account, and with it the session's live sync.
        val storage = koin.get<SessionStorage>()
        val session = assertNotNull(storage.observeAuthInfo().first())
        // Only the username changes; the account and tokens in the stored session stay the same.
        storage.set(session.copy(user = session.user.copy(username = "mira_writes")))
        // The dashboard showing the new name proves it saw the changed session before the next
        // post.
        withTimeout(10_000) { dashboard.state.first { it.userUsername == "mira_writes" } }

        // Posted by the same account outside this chat view, as another device does.
        val posted = gateway.createChatAiRun(
            chatId,
            content = "Who rings it?",
            clientRequestId = UUID.randomUUID().toString(),
            stream = false,
        )
        assertTrue(posted is Result.OnSuccess, "post: $posted")
        awaitLine("Who rings it?")
    }

    @Test
    fun `browse the story library and open a story`() = runBlocking {
        signIn("tomas@telleny.local")
        val chatId = startChat("Salt mines under the cathedral", story = true)
        val vm = koin.get<DashboardViewModel>()
        // The signed-in session loads the library.
        val story = awaitValue { vm.state.value.libraryStories.firstOrNull() }
        assertEquals(chatId, story.chatId)
        assertEquals("Salt mines under the cathedral", story.storyTitle)

        // The library as the dashboard draws it, opened from the sidebar: a card opens the story, its
        // gear the story's world in its root room, with the map appearance sheet.
        val routes = mutableListOf<NavKey>()
        // Gives the composition its own ViewModelStore, since the scene has no activity or window
        // to supply one.
        val owner = object : ViewModelStoreOwner { override val viewModelStore = ViewModelStore() }
        // Draws the screen offscreen at 1440 by 900; KoinContext hands this test's graph to
        // composables, and the view model is passed in directly.
        val scene = ImageComposeScene(1440, 900) {
            KoinContext(koin) {
                CompositionLocalProvider(LocalViewModelStoreOwner provides owner) {
                    AppTheme(darkTheme = false) { DashboardScreen(onNavigate = { routes += it }, dashboardViewModel = vm) }
                }
            }
        }
        // Flattens a semantics subtree depth-first, starting with the node itself.
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        // Frame time in nanoseconds, moved on by 100_000_000, which is 0.1 s, for each render, so
        // animations and recomposition progress between lookups.
        var clock = 0L
        // Renders a frame, searches every semantics owner for a clickable node that matches, and
        // retries every 50 ms for up to 30 s; then runs its click action, failing if the action is
        // null.
        suspend fun click(match: (SemanticsNode) -> Boolean) = withTimeout(30_000) {
            var target: SemanticsNode? = null
            while (target == null) {
                clock += 100_000_000
                scene.render(clock)
                target = scene.semanticsOwners.flatMap { it.rootSemanticsNode.all() }
                    .firstOrNull { SemanticsActions.OnClick in it.config && match(it) }
                if (target == null) delay(50)
            }
            assertNotNull(target.config[SemanticsActions.OnClick].action).invoke()
        }
        try {
            fun SemanticsNode.isGear() = config.getOrNull(SemanticsProperties.TestTag) == "library_card_settings"
            click { it.config.getOrNull(SemanticsProperties.TestTag) == "sidebar_mode_library" }
            // The card is the clickable that holds the gear.
            click { n -> !n.isGear() && n.all().any { it.isGear() } }
            // Opening the card records exactly one route, the story's grid.
            assertEquals(listOf<NavKey>(StoryHubRoute.Grid(story.storyId, chatId)), routes)
            click { it.isGear() }
            // The gear adds a World route opened at the room named Root.
            assertEquals(StoryHubRoute.World(story.storyId, chatId, openRoom = "Root"), routes.last())
        } finally {
            // Closed in finally, so the scene is released even when a click times out or an
            // assertion fails.
            scene.close()
        }
    }

    @Test
    fun `a library load still running at sign-out does not bring the signed-out library back`() = runBlocking {
        signIn("ines@telleny.local")
        startChat("Bells under the frozen lake", story = true)
        // The backend's library answer is held until the account has signed out.
        val gateway = koin.get<DashboardBackendGateway>()
        // asked signals that the library request has been sent; held keeps the reply back until
        // the test releases it.
        val asked = CompletableDeferred<Unit>()
        val held = CompletableDeferred<Unit>()
        // Must be declared before the view model is resolved, so the view model gets this wrapper.
        // Every call except getLibrary goes to the original gateway; getLibrary makes the real
        // call and then suspends until held completes.
        koin.declare<DashboardBackendGateway>(object : DashboardBackendGateway by gateway {
            override suspend fun getLibrary() = gateway.getLibrary().also { asked.complete(Unit); held.await() }
        })
        val vm = koin.get<DashboardViewModel>()
        withTimeout(10_000) { asked.await() }
        // A null session is the sign-out.
        koin.get<SessionStorage>().set(null)
        // The sign-out has reset the dashboard once its loading flag is down.
        awaitValue { vm.state.value.takeIf { !it.isLibraryLoading } }
        held.complete(Unit)
        // withTimeoutOrNull returns null when no state with library stories appears within 2 s,
        // which is the expected outcome.
        assertNull(withTimeoutOrNull(2_000) { vm.state.first { it.libraryStories.isNotEmpty() } })
        // The late reply was not cached locally either.
        assertNull(koin.get<DashboardLocalDataSource>().getLibrary())
    }

    @Test
    fun `see downloaded chapter exports from the Downloads folder`() = runBlocking {
        signIn("lea@telleny.local")
        val export = File(home, "chapter.pdf").apply { writeText("%PDF-1.4 stand-in chapter") }
        // The last argument is the folder path inside Downloads; the assertions below expect its
        // segments back as story "The Lantern", one volume and one chapter.
        val published = koin.get<PublicDownloads>().publishFile(
            export.absolutePath,
            "Chapter 1.pdf",
            "application/pdf",
            "telleny/The Lantern/Volume 1/Chapter 1",
        )
        assertTrue(published)

        val vm = koin.get<DashboardViewModel>()
        // Switches to the downloads mode before waiting for the list.
        vm.onIntent(DashboardIntent.SelectMode(DashboardMode.DOWNLOADS))
        val story = awaitValue { vm.state.value.downloads.firstOrNull() }
        assertEquals("The Lantern", story.storyTitle)
        assertEquals(1, story.totalFileCount)
        val file = story.volumes.single().chapters.single().files.single()
        assertEquals("Chapter 1.pdf", file.fileName)
        // The extension comes without the leading dot.
        assertEquals("pdf", file.extension)
    }

    @Test
    fun `open a story entity from a link`() = runBlocking {
        signIn("ravi@telleny.local")
        val chatId = startChat("A cartographer of vanishing islands", story = true)
        val vm = koin.get<DashboardViewModel>()
        // Library mode is selected before waiting for the library list.
        vm.onIntent(DashboardIntent.SelectMode(DashboardMode.LIBRARY))
        val story = awaitValue { vm.state.value.libraryStories.firstOrNull() }
        vm.onIntent(DashboardIntent.SelectChat(chatId))

        // A link from the chat names no story; it resolves through the selected chat's story.
        val state = vm.state.value
        // Builds the link with an empty story id, no preferred story and no canvas story; only the
        // selected chat id changes between the two calls.
        fun resolve(selectedChatId: String?) = buildNavigableStoryEntityLink(
            source = StoryEntityLink(storyId = "", entityType = "character", entityId = "node_1"),
            preferredStoryId = null,
            selectedChatId = selectedChatId,
            libraryStories = state.libraryStories,
            latestWork = state.latestActivity,
            storyCanvasStoryId = null,
        )
        // With the chat selected, the link takes the story id of that chat's library story.
        assertEquals(story.storyId, resolve(state.selectedChatId)?.storyId)

        // With no chat, library story or canvas to resolve it, the link has nowhere to go.
        assertNull(resolve(selectedChatId = null))
    }

    @Test
    fun `resize the side canvas pane and find it kept after a restart`() = runBlocking {
        // No sign-in: the pane fraction is kept without an account.
        val leaf = koin.get<DashboardLeafViewModel>()
        // setCanvasFraction holds an in-between value; only the committed 0.42 should be stored.
        leaf.setCanvasFraction(0.3f)
        leaf.commitCanvasFraction(0.42f)
        // Wait until the store holds it, then start the program again over the same home.
        withTimeout(10_000) {
            // Polls the layout store until it holds a fraction, so the write has finished before
            // the app closes.
            while (koin.get<com.dratebex.telleny.core.data.layout.TabletLayoutStore>().canvasPaneFraction.first() == null) delay(50)
        }
        // Start the program again with the saved files in a fresh home (DataStore allows one open
        // store per file in a process).
        app.close()
        val restartHome = File(home, "restart")
        // Copies the saved .telleny folder into a new home and points user.home there, so the new
        // graph reads the saved files from different paths.
        File(home, ".telleny").copyRecursively(File(restartHome, ".telleny"))
        System.setProperty("user.home", restartHome.absolutePath)
        // The new graph replaces app, so koin now resolves from it.
        app = startApp()

        val restarted = koin.get<DashboardLeafViewModel>()
        // Floats are compared with a 0.001 tolerance; the uncommitted 0.3 would not match.
        withTimeout(10_000) { while (kotlin.math.abs(restarted.canvasFraction.value - 0.42f) > 0.001f) delay(50) }
    }

    @Test
    fun `go to settings from the shell`() = runBlocking {
        signIn("ana@telleny.local")
        val vm = koin.get<DashboardViewModel>()
        val routes = mutableListOf<NavKey>()
        // Takes the first effect and handles it with a navigation callback that records routes and
        // a flag set to false.
        val handled = scope.launch {
            val effect = vm.effects.first()
            handleDashboardEffect(effect, vm, { routes += it }, mutableStateOf(false))
        }
        // Gives the collector time to start before the intent is sent.
        delay(100)
        vm.onIntent(DashboardIntent.OpenSettings)
        // Finishes once the effect has been handled, or fails after 10 s.
        withTimeout(10_000) { handled.join() }
        assertEquals(listOf<NavKey>(SettingsRoute.Home), routes)

        // On a tablet the settings open in place as a dashboard mode.
        val inPlace = scope.launch {
            // With the flag set to true, the same effect is expected to change the mode instead of
            // navigating.
            handleDashboardEffect(vm.effects.first(), vm, { routes += it }, mutableStateOf(true))
        }
        delay(100)
        vm.onIntent(DashboardIntent.OpenSettings)
        withTimeout(10_000) { inPlace.join() }
        assertEquals(DashboardMode.SETTINGS, vm.state.value.activeMode)
        // Still one route, so the second OpenSettings did not navigate.
        assertEquals(1, routes.size)
    }
}
