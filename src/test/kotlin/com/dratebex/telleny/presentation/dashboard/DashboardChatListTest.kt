package com.dratebex.telleny.presentation.dashboard

import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import com.dratebex.telleny.contracts.privacy.PrivacyConsentDecision
import com.dratebex.telleny.contracts.privacy.PrivacyConsentDecisionRequest
import com.dratebex.telleny.core.config.initializeAppConfig
import com.dratebex.telleny.core.data.di.coreDataModule
import com.dratebex.telleny.data.di.dataModule
import com.dratebex.telleny.database.di.databaseModule
import com.dratebex.telleny.domain.error_handler.Result
import com.dratebex.telleny.feature.auth.domain.SessionStorage
import com.dratebex.telleny.feature.auth.domain.repository.AuthRepository
import com.dratebex.telleny.feature.chat.backend.ChatBackendGateway
import com.dratebex.telleny.feature.privacy.data.PrivacyConsentStore
import com.dratebex.telleny.platform.di.platformCapabilityModule
import com.dratebex.telleny.presentation.dashboard.chat.di.chatModule
import com.dratebex.telleny.presentation.dashboard.chat.model.SidebarRow
import com.dratebex.telleny.presentation.dashboard.di.dashboardModule
import com.dratebex.telleny.presentation.dashboard.shell.DashboardViewModel
import com.dratebex.telleny.presentation.dashboard.shell.intent.DashboardIntent
import com.dratebex.telleny.stubs.backend.BackendStandIn
import com.dratebex.telleny.stubs.backend.StandInSettings
import java.nio.file.Files
import java.util.UUID
import kotlin.test.AfterTest
import kotlin.test.BeforeTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNotNull
import kotlin.test.assertTrue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication

/**
 * The dashboard's chat list against the backend stand-in: the view model comes from the program's
 * Koin graph (data layer and dashboardModule), and its sidebar pages are read the way the
 * sidebar's list reads them, refreshing whenever the view model asks for it.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class DashboardChatListTest {
    /**
     * Started when the test instance is built, with port 0 so the system picks a free port;
     * baseUrl then carries that port into the app config.
     */
    private val backend = BackendStandIn.start(StandInSettings(port = 0))
    private lateinit var app: KoinApplication
    /**
     * A getter rather than a stored value, so Koin is only reached after setUp has assigned app;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    private val koin: Koin get() = app.koin
    /**
     * Read before setUp changes the property, so tearDown can put back the real home.
     */
    private val previousHome = System.getProperty("user.home")
    /**
     * Throwaway home for anything the app keeps under user.home; tearDown deletes it.
     */
    private val home = Files.createTempDirectory("telleny-dashboard").toFile()
    /**
     * Runs the sidebar collectors on Default, apart from the runBlocking test thread, so they keep
     * feeding the presenter while the test polls.
     */
    private val scope = CoroutineScope(Dispatchers.Default)

    @BeforeTest
    fun setUp() {
        // Set before the Koin graph is built, so components that resolve user.home see the
        // temporary folder.
        System.setProperty("user.home", home.absolutePath)
        // Gives Dispatchers.Main a real single-threaded dispatcher in a JVM test that has no UI
        // thread, so view model work sent to Main runs one task at a time.
        Dispatchers.setMain(Dispatchers.Default.limitedParallelism(1))
        initializeAppConfig(backend.baseUrl, "desktop-test.apps.googleusercontent.com", "test-key")
        // A standalone Koin application rather than the global one, so each test has its own
        // graph, which tearDown closes.
        app = koinApplication {
            modules(coreDataModule, databaseModule, dataModule, platformCapabilityModule, chatModule, dashboardModule)
        }
    }

    @AfterTest
    fun tearDown() {
        // Collectors are cancelled first, so nothing is still reading from the graph or the server
        // when they are closed and stopped.
        scope.cancel()
        app.close()
        backend.stop()
        Dispatchers.resetMain()
        System.setProperty("user.home", previousHome)
        home.deleteRecursively()
    }

    /**
     * Each step is asserted, so a test fails at the first sign-in step that goes wrong rather than
     * later with an unsigned session.
     */
    private suspend fun signIn(email: String, password: String = "Sturdy-pass1") {
        val auth = koin.get<AuthRepository>()
        assertTrue(auth.register(email, password) is Result.OnSuccess)
        val token = assertNotNull(backend.state.lastMailToken(email, "verify-email"))
        assertTrue(auth.verifyEmail(token) is Result.OnSuccess)
        val session = auth.login(email, password)
        // The result goes into the failure message, and the smart cast lets session.data be read
        // on the next line.
        assertTrue(session is Result.OnSuccess, "login: $session")
        koin.get<SessionStorage>().set(session.data)
        // Accept the privacy policy, as the chat screen's consent sheet does, so the AI may run.
        val consent = koin.get<PrivacyConsentStore>()
        // Fails if refresh returns null; the policy's version, hash and locale are sent back
        // unchanged in the decision.
        val policy = assertNotNull(consent.refresh()).policy
        val accepted = consent.decide(
            PrivacyConsentDecisionRequest(policy.version, policy.contentSha256, policy.locale, PrivacyConsentDecision.ACCEPTED, "consent-$email"),
        )
        // Comparing with true also fails when decide returned null.
        assertTrue(accepted?.permitsAiDataSharing == true)
    }

    /** The dashboard view model as dashboardModule provides it. */
    private fun dashboardViewModel() = koin.get<DashboardViewModel>()

    /** Starts a chat by sending its first message, as the composer does; returns its id. */
    private suspend fun startChat(firstMessage: String): String {
        // Runs without streaming, so the call returns once the run result is known; every call
        // sends a fresh random clientRequestId.
        val run = koin.get<ChatBackendGateway>().createInitialChatAiRun(
            content = firstMessage,
            clientRequestId = UUID.randomUUID().toString(),
            stream = false,
        )
        assertTrue(run is Result.OnSuccess, "run: $run")
        return run.data.chatId
    }

    /** Presents the view model's sidebar pages and refreshes them on each sidebarRefresh signal. */
    private fun DashboardViewModel.presentSidebar(): PagingDataPresenter<SidebarRow> {
        // The event hook does nothing because the tests read snapshot() instead of UI events.
        val presenter = object : PagingDataPresenter<SidebarRow>() {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<SidebarRow>) = Unit
        }
        // collectLatest drops the previous PagingData each time the view model emits a new one,
        // for example after a search or view change, and the presenter switches to the new one.
        scope.launch { sidebarRows.collectLatest { presenter.collectFrom(it) } }
        // Forwards each refresh signal to refresh(), which reloads the current PagingData as the
        // list UI would.
        scope.launch { sidebarRefresh.collect { presenter.refresh() } }
        return presenter
    }

    /**
     * Date headers are filtered out; a chat's title is its titleParams "value" entry, or null if
     * that key is missing.
     */
    private fun PagingDataPresenter<SidebarRow>.chatTitles(): List<String?> =
        snapshot().items.filterIsInstance<SidebarRow.Chat>().map { it.item.titleParams["value"] }

    /**
     * Checks every 50 ms and throws TimeoutCancellationException after 10 s; comparing as sets
     * ignores order, so order is checked separately.
     */
    private suspend fun PagingDataPresenter<SidebarRow>.awaitTitles(expected: Set<String>) {
        withTimeout(10_000) {
            while (chatTitles().toSet() != expected) delay(50)
        }
    }

    @Test
    fun `browse and search the chat list, archive, unarchive and delete a chat`() = runBlocking {
        // The chat started second is the newer one, so it is expected first in the list.
        signIn("ines@telleny.local")
        val lighthouse = startChat("A lighthouse keeper finds a map")
        startChat("Recipes for a winter market")
        val vm = dashboardViewModel()
        val sidebar = vm.presentSidebar()

        // Browse: both chats, newest first, under a date header.
        sidebar.awaitTitles(setOf("A lighthouse keeper finds a map", "Recipes for a winter market"))
        // The list opens with a date header before any chat row.
        assertTrue(sidebar.snapshot().items.first() is SidebarRow.DateHeader)
        assertEquals("Recipes for a winter market", sidebar.chatTitles().first())

        // Search, then a search with no match, then clearing the search.
        vm.onIntent(DashboardIntent.SidebarSearchChanged("lighthouse"))
        sidebar.awaitTitles(setOf("A lighthouse keeper finds a map"))
        vm.onIntent(DashboardIntent.SidebarSearchChanged("submarine"))
        sidebar.awaitTitles(emptySet())
        // A search of only spaces brings back both chats, the same as clearing the search.
        vm.onIntent(DashboardIntent.SidebarSearchChanged("  "))
        sidebar.awaitTitles(setOf("A lighthouse keeper finds a map", "Recipes for a winter market"))

        // Archive: the chat leaves the list and shows in the archived view.
        vm.onIntent(DashboardIntent.SelectChat(lighthouse))
        vm.onIntent(DashboardIntent.ArchiveChat(lighthouse))
        sidebar.awaitTitles(setOf("Recipes for a winter market"))
        // Selection is cleared asynchronously, so the state is polled until selectedChatId becomes
        // null.
        withTimeout(10_000) { while (vm.state.value.selectedChatId != null) delay(50) }
        vm.onIntent(DashboardIntent.SetArchivedVisible(true))
        sidebar.awaitTitles(setOf("A lighthouse keeper finds a map"))

        // Unarchive: back in the main list.
        vm.onIntent(DashboardIntent.UnarchiveChat(lighthouse))
        // After unarchiving, the archived view is empty.
        sidebar.awaitTitles(emptySet())
        vm.onIntent(DashboardIntent.SetArchivedVisible(false))
        sidebar.awaitTitles(setOf("A lighthouse keeper finds a map", "Recipes for a winter market"))

        // Delete: gone from the list and from the backend.
        vm.onIntent(DashboardIntent.DeleteChat(lighthouse))
        sidebar.awaitTitles(setOf("Recipes for a winter market"))
        // A failing getChat confirms the delete reached the backend and did not only hide the chat
        // locally.
        assertTrue(koin.get<ChatBackendGateway>().getChat(lighthouse) is Result.OnFailure)
    }

    @Test
    fun `a failed archive leaves the chat where it was`() = runBlocking {
        signIn("oren@telleny.local")
        val chat = startChat("Notes on a clockwork orchard")
        val vm = dashboardViewModel()
        val sidebar = vm.presentSidebar()
        sidebar.awaitTitles(setOf("Notes on a clockwork orchard"))
        vm.onIntent(DashboardIntent.SelectChat(chat))

        // An id the backend does not know: the archive fails and nothing changes locally.
        vm.onIntent(DashboardIntent.ArchiveChat("no-such-chat"))
        // No state change is expected, so there is nothing to wait for; a fixed pause gives the
        // failed call time to finish.
        delay(500)
        assertEquals(chat, vm.state.value.selectedChatId)
        // An exact list comparison: the one chat is still there and no rows were added.
        assertEquals(listOf<String?>("Notes on a clockwork orchard"), sidebar.chatTitles())
    }
}
