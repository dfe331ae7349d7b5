/*
 * Exercises the story world map against a running BackendStandIn. start() boots the backend and
 * Koin, logs a user in, and seeds a story of chat "chat_world" with a character and a location.
 * openMap then returns a WorldViewModel whose graph has loaded. Most tests call the view model's
 * methods and wait on its state through awaitState. The rest draw WorldRoute or a part of it in an
 * off-screen ImageComposeScene, drive it through semantics actions, pointer and key events, and
 * advance it frame by frame with settle. tearDown closes Koin and stops the backend but cancels no
 * view model, so each test cancels the scopes of the view models it made.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toComposeImageBitmap
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.pointer.PointerButtons
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation3.runtime.NavKey
import androidx.navigation3.runtime.entryProvider
import com.dratebex.telleny.clientstory.generated.resources.Res
import com.dratebex.telleny.clientstory.generated.resources.world_record_open_character
import com.dratebex.telleny.clientstory.generated.resources.world_story_notes_add_button
import com.dratebex.telleny.clientstory.generated.resources.world_story_save_button_idle
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_containment_body
import com.dratebex.telleny.contracts.world.ContinuityKind
import com.dratebex.telleny.contracts.world.EdgeCategory
import com.dratebex.telleny.contracts.world.NodeStatus
import com.dratebex.telleny.contracts.world.StoryNodeType
import com.dratebex.telleny.contracts.world.WorldProvenance
import com.dratebex.telleny.core.config.initializeAppConfig
import com.dratebex.telleny.core.data.di.coreDataModule
import com.dratebex.telleny.data.di.dataModule
import com.dratebex.telleny.database.di.databaseModule
import com.dratebex.telleny.di.speechToTextModule
import com.dratebex.telleny.domain.error_handler.Result
import com.dratebex.telleny.feature.auth.domain.SessionStorage
import com.dratebex.telleny.feature.auth.domain.repository.AuthRepository
import com.dratebex.telleny.navigation.AppNavigator
import com.dratebex.telleny.navigation.FeatureNavContributor
import com.dratebex.telleny.navigation.NavigationGraph
import com.dratebex.telleny.platform.di.platformCapabilityModule
import com.dratebex.telleny.presentation.dashboard.chat.di.chatModule
import com.dratebex.telleny.presentation.dashboard.di.dashboardModule
import com.dratebex.telleny.presentation.dashboard.navigation.DashboardRoute
import com.dratebex.telleny.presentation.dashboard.shell.DashboardViewModel
import com.dratebex.telleny.presentation.dashboard.shell.state.DashboardMode
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.StoryHubStorySettingsIntent
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.StoryHubStorySettingsViewModel
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.di.storyModule
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.navigation.StoryHubRoute
import com.dratebex.telleny.presentation.navigation.navigationModule
import com.dratebex.telleny.presentation.settings.di.settingsModule
import com.dratebex.telleny.stubs.backend.BackendStandIn
import com.dratebex.telleny.stubs.backend.ChapterRecord
import com.dratebex.telleny.stubs.backend.StandInSettings
import com.dratebex.telleny.stubs.backend.VolumeRecord
import com.dratebex.telleny.stubs.backend.createStory
import com.dratebex.telleny.stubs.backend.createWorldNode
import com.dratebex.telleny.stubs.backend.stories
import com.dratebex.telleny.stubs.backend.world
import com.dratebex.telleny.systemdesign.foundation.color.tellenyLightColors
import com.dratebex.telleny.systemdesign.theme.AppTheme
import io.github.darkryh.spotlight.CalloutPreference
import io.github.darkryh.spotlight.Spotlight
import io.github.darkryh.spotlight.SpotlightHost
import io.github.darkryh.spotlight.SpotlightMode
import io.github.darkryh.spotlight.SpotlightState
import org.jetbrains.compose.resources.getString
import org.koin.compose.KoinIsolatedContext
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.KoinApplication
import org.koin.core.qualifier.named
import org.koin.dsl.koinApplication
import java.awt.event.KeyEvent as AwtKeyEvent
import java.net.URI
import java.nio.file.Files
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNotNull
import kotlin.test.assertNull
import kotlin.test.assertTrue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject

/**
 * World map jobs against the backend stand-in. WorldViewModel comes from storyModule in the
 * program's Koin graph (core data, databases, repositories); the story and its first entities are
 * seeded in the stand-in, as a story chat would have made them.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class WorldMapJobsTest {
    private lateinit var backend: BackendStandIn
    private lateinit var app: KoinApplication
    /**
     * Read when the instance is built, so tearDown can restore user.home.
     */
    private val previousHome = System.getProperty("user.home")
    private val home = Files.createTempDirectory("telleny-world").toFile()

    private class Seeded(val storyId: String, val heroId: String, val harbourId: String)

    /**
     * Same sequence as the story hub tests: backend on a free port, temporary user.home,
     * one-thread Main, app config, Koin graph, then register, verify, log in and seed in one
     * transaction. navigationModule is added here for the Back test.
     */
    private suspend fun start(): Seeded {
        backend = BackendStandIn.start(StandInSettings(port = 0))
        System.setProperty("user.home", home.absolutePath)
        // viewModelScope needs a Main dispatcher, and this one runs view model work one task at a
        // time.
        Dispatchers.setMain(Dispatchers.Default.limitedParallelism(1))
        initializeAppConfig(backend.baseUrl, "desktop-test.apps.googleusercontent.com", "test-key")
        app = koinApplication { modules(coreDataModule, databaseModule, dataModule, storyModule, navigationModule) }
        val email = "mapper@telleny.local"
        val password = "Sturdy-pass1"
        val auth = app.koin.get<AuthRepository>()
        assertTrue(auth.register(email, password) is Result.OnSuccess)
        val token = assertNotNull(backend.state.lastMailToken(email, "verify-email"))
        assertTrue(auth.verifyEmail(token) is Result.OnSuccess)
        val session = auth.login(email, password)
        assertTrue(session is Result.OnSuccess, "login: $session")
        app.koin.get<SessionStorage>().set(session.data)
        val state = backend.state
        return state.tx {
            val owner = assertNotNull(state.accountByEmail(email))
            val story = state.createStory(owner.id, "chat_world", "The lighthouse keeper.")
            val hero = state.createWorldNode(story.id, StoryNodeType.CHARACTER, "Ines", "The keeper")
            val harbour = state.createWorldNode(story.id, StoryNodeType.LOCATION, "Harbour", null)
            Seeded(story.id, hero.id, harbour.id)
        }
    }

    @AfterTest
    fun tearDown() {
        // View model scopes are not cancelled here, so each test cancels its own.
        app.close()
        backend.stop()
        Dispatchers.resetMain()
        System.setProperty("user.home", previousHome)
        home.deleteRecursively()
    }

    /**
     * Waits up to 15 seconds for a state that matches, the current value included.
     */
    private suspend fun WorldViewModel.awaitState(predicate: (WorldUiState) -> Boolean): WorldUiState =
        withTimeout(15_000) { state.first(predicate) }

    /**
     * Takes a view model from this test's Koin application, starts it on the story, and returns
     * once a graph is loaded and loading has ended.
     */
    private suspend fun openMap(seeded: Seeded): WorldViewModel = app.koin.get<WorldViewModel>().also { vm ->
        vm.initialize(seeded.storyId)
        vm.awaitState { it.graph != null && !it.loading }
    }

    /** The map screen as the app draws it, in an off-screen scene over [vm]; every frame lets the effects run. */
    private fun mapScene(vm: WorldViewModel, storyId: String): ImageComposeScene {
        // Composables inside WorldRoute that look up view models need a store owner.
        // KoinIsolatedContext makes Koin lookups in the scene resolve from this test's app.
        val owner = object : ViewModelStoreOwner { override val viewModelStore = ViewModelStore() }
        return ImageComposeScene(1440, 900) {
            KoinIsolatedContext(app) {
                CompositionLocalProvider(LocalViewModelStoreOwner provides owner) {
                    AppTheme(darkTheme = false) { WorldRoute(storyId = storyId, onNavigate = {}, onBack = {}, viewModel = vm) }
                }
            }
        }
    }

    /**
     * One frame clock for every scene in a test. It only moves forward, so each render is a later
     * frame and animations advance.
     */
    private var frameNanos = 0L

    /**
     * Draws ten frames, each 50 ms later on the frame clock, so one call moves it on by
     * 500_000_000 ns. A real 50 ms pause between frames lets the view model's coroutines and
     * effects run.
     */
    private suspend fun ImageComposeScene.settle() = repeat(10) { frameNanos += 50_000_000L; render(frameNanos); delay(50) }

    private fun ImageComposeScene.nodes(): List<SemanticsNode> {
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        return semanticsOwners.flatMap { it.rootSemanticsNode.all() }
    }

    /**
     * Matches by substring, so a label counts even when it is only part of a longer text.
     */
    private fun ImageComposeScene.says(text: String): Boolean =
        nodes().any { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { text in it.text } }

    @OptIn(InternalComposeUiApi::class)
    private fun ImageComposeScene.type(char: Char, key: Key, code: Int) {
        val source = object : java.awt.Component() {}
        val at = System.currentTimeMillis()
        fun send(id: Int, type: KeyEventType, keyCode: Int) =
            sendKeyEvent(KeyEvent(key, type, char.code, false, false, false, false, AwtKeyEvent(source, id, at, 0, keyCode, char)))
        send(AwtKeyEvent.KEY_PRESSED, KeyEventType.KeyDown, code)
        send(AwtKeyEvent.KEY_TYPED, KeyEventType.Unknown, AwtKeyEvent.VK_UNDEFINED)
        send(AwtKeyEvent.KEY_RELEASED, KeyEventType.KeyUp, code)
    }

    /**
     * Names of every node in the loaded graph, whatever the lens, scope or hidden set.
     */
    private fun WorldUiState.nodeNames(): Set<String?> = graph?.nodes.orEmpty().map { it.ref.name }.toSet()

    /** What the canvas draws for this state (lens, scope and hidden nodes applied), as WorldRoute draws it. */
    private fun WorldUiState.drawnNames(): Set<String?> = worldCanvasContent(this)?.nodes.orEmpty().map { it.ref.name }.toSet()

    @Test
    fun `open a story's world map`() = runBlocking {
        val seeded = start()
        val vm = openMap(seeded)
        val opened = vm.awaitState { it.storyTitle != null }
        assertEquals("The lighthouse keeper", opened.storyTitle)
        // Both seeded nodes are on the map. In this state error is a Boolean flag.
        assertEquals(setOf<String?>("Ines", "Harbour"), opened.nodeNames())
        assertTrue(!opened.error)
        vm.viewModelScope.cancel()
    }

    @Test
    fun `create an entity, and an empty name is refused`() = runBlocking {
        val seeded = start()
        val vm = openMap(seeded)

        vm.openCreateAt(40f, 60f)
        // An empty name is refused. The create position is cleared at once, and no node is made.
        vm.createEntityAt(StoryNodeType.CHARACTER, "", null)
        assertNull(vm.state.value.createAt)
        // The pauses before and after the refresh give a wrongly sent create time to reach the
        // graph, so the unchanged names prove that none was sent.
        delay(500)
        vm.refresh()
        delay(500)
        assertEquals(setOf<String?>("Ines", "Harbour"), vm.awaitState { !it.loading }.nodeNames())

        vm.openCreateAt(40f, 60f)
        // The name and the summary are given, and the position comes from openCreateAt.
        vm.createEntityAt(StoryNodeType.CHARACTER, "Mara", "A smuggler")
        val created = vm.awaitState { "Mara" in it.nodeNames() }
        val mara = created.graph!!.nodes.single { it.ref.name == "Mara" }
        assertEquals(StoryNodeType.CHARACTER, mara.ref.type)
        // The new node is selected, and its place on the map is kept for this lens.
        vm.awaitState { it.selectedNodeId == mara.ref.id }
        // The position given to openCreateAt, 40 by 60, is kept as the new node's position.
        assertEquals(40f to 60f, vm.persistedPositions()[mara.ref.id])
        vm.viewModelScope.cancel()
    }

    @Test
    fun `connect two nodes, then delete the edge and a node`() = runBlocking {
        val seeded = start()
        val vm = openMap(seeded)

        vm.startConnect(seeded.heroId)
        vm.onConnectDrop(seeded.harbourId)
        // Dropping the drag on the second node opens the edge composer for this pair, source
        // first.
        assertEquals(EdgeComposerState(seeded.heroId, seeded.harbourId), vm.state.value.edgeComposer)
        // Category, label, intensity 7 and the secret flag are sent as given. The composer closes
        // once the edge lands.
        vm.submitEdge(seeded.heroId, seeded.harbourId, EdgeCategory.PLACEMENT, "lives at", 7, secret = false)
        val connected = vm.awaitState { s ->
            s.graph?.edges.orEmpty().any { it.source.id == seeded.heroId && it.target.id == seeded.harbourId }
        }
        assertNull(connected.edgeComposer)
        val edge = connected.graph!!.edges.single { it.source.id == seeded.heroId }
        assertEquals("lives at", edge.label)
        assertEquals(7, edge.intensity)

        vm.selectEdge(edge.id)
        // The edge's history is loaded before it is deleted.
        vm.awaitState { it.edgeHistory != null }
        vm.deleteEdge(edge.id)
        val unlinked = vm.awaitState { s -> s.graph?.edges.orEmpty().none { it.id == edge.id } }
        // Deleting the selected edge also clears the edge selection.
        assertNull(unlinked.selectedEdgeId)

        // A node delete is asked for first and only runs on confirmation. The pending request is
        // cleared afterwards.
        vm.requestDeleteNode(seeded.harbourId)
        vm.confirmDeleteNode()
        val removed = vm.awaitState { "Harbour" !in it.nodeNames() }
        assertEquals(setOf<String?>("Ines"), removed.nodeNames())
        assertNull(removed.pendingDeleteNodeId)
        vm.viewModelScope.cancel()
    }

    @Test
    fun `bulk delete the multi-selection`() = runBlocking {
        val seeded = start()
        val vm = openMap(seeded)
        // Starting multi-select with Ines and toggling Harbour selects both seeded nodes.
        vm.startMultiSelect(seeded.heroId)
        vm.toggleSelected(seeded.harbourId)
        vm.bulkDelete()
        // The deleted nodes leave the map; they are not merely hidden, to come back through "Show them".
        val emptied = vm.awaitState { it.graph?.nodes.orEmpty().isEmpty() }
        assertTrue(emptied.hiddenNodeIds.isEmpty())
        assertNull(emptied.multiSelect)
        vm.viewModelScope.cancel()
    }

    @Test
    fun `bookmarks and the camera are kept`() = runBlocking {
        val seeded = start()
        val vm = openMap(seeded)
        // Scale, then position. The scale 1.5 is read back below.
        vm.persistCamera(1.5f, -40f, 25f)
        vm.setShowMinimap(false)
        vm.saveBookmark("Harbour view", 0.8f, 10f, 20f)
        val marked = vm.awaitState { s -> s.bookmarks.any { it.name == "Harbour view" } }
        vm.goToBookmark(marked.bookmarks.single())
        // The token is copied from the actual target, so only scale and position are compared.
        assertEquals(BookmarkTarget(0.8f, 10f, 20f, vm.state.value.bookmarkTarget!!.token), vm.state.value.bookmarkTarget)
        // A second opening of the map reads the kept camera and bookmarks back.
        val again = openMap(seeded)
        assertEquals(1.5f, assertNotNull(again.persistedCamera()).scale)
        again.awaitState { !it.showMinimap }
        // Bookmarks are loaded on request, so they are loaded explicitly before waiting for them.
        again.loadBookmarks()
        again.awaitState { s -> s.bookmarks.map { it.name } == listOf("Harbour view") }
        vm.viewModelScope.cancel()
        again.viewModelScope.cancel()
    }

    @Test
    fun `filter the map by lens and find a node by search`() = runBlocking {
        val seeded = start()
        val vm = openMap(seeded)
        // The lens is applied to what is drawn at once, so the state is read without waiting. Only
        // the location remains, while the graph still holds both nodes.
        vm.setLens(WorldLens.Places)
        assertEquals(setOf<String?>("Harbour"), vm.state.value.drawnNames())
        vm.setSearchOpen(true)
        vm.setSearchQuery("Har")
        // Picking a result selects the node, closes the search, and aims the camera at that node
        // alone.
        vm.pickSearchResult(seeded.harbourId)
        val picked = vm.awaitState { it.selectedNodeId == seeded.harbourId }
        assertTrue(!picked.searchOpen)
        assertEquals(listOf(seeded.harbourId), picked.cameraTarget?.nodeIds)
        vm.viewModelScope.cancel()
    }

    @Test
    fun `inspect a node with its connections and history`() = runBlocking {
        val seeded = start()
        val vm = openMap(seeded)
        vm.selectNode(seeded.heroId)
        // Selecting a node loads its connections and its history, and the wait covers both.
        val inspected = vm.awaitState { it.connections != null && it.nodeHistory != null }
        assertEquals(seeded.heroId, inspected.selectedNodeId)
        vm.viewModelScope.cancel()
    }

    @Test
    fun `move a node and nest it in a place`() = runBlocking {
        val seeded = start()
        // Created before the map opens, so it is part of the first load.
        val room = backend.state.let { st -> st.tx { st.createWorldNode(seeded.storyId, StoryNodeType.LOCATION, "Lamp room", null) } }
        val vm = openMap(seeded)
        vm.persistPosition(room.id, 120f, -30f)
        // The position is written asynchronously, so the test polls every 50 ms for up to 5
        // seconds.
        withTimeout(5_000) { while (vm.persistedPositions()[room.id] == null) delay(50) }
        assertEquals(120f to -30f, vm.persistedPositions()[room.id])
        // Nesting runs in two steps: a request, then its confirmation. It yields a CONTAINMENT
        // edge from the child to the place.
        vm.requestContainmentChange(PendingContainment(childId = room.id, intoParentId = seeded.harbourId))
        vm.confirmContainment()
        val nested = vm.awaitState { s ->
            s.graph?.edges.orEmpty()
                .any { it.category == EdgeCategory.CONTAINMENT && it.source.id == room.id && it.target.id == seeded.harbourId }
        }
        assertNull(nested.pendingContainment)
        // Opened inside the place with the nested room in focus, as a link to the room does, the room stays selected.
        val scoped = app.koin.get<WorldViewModel>()
        // Opened with a focus node inside a scope, the map enters the scope and selects the focus
        // node.
        scoped.initialize(seeded.storyId, focusNodeId = room.id, scopeNodeId = seeded.harbourId)
        assertEquals(room.id, scoped.awaitState { it.scopeStack.isNotEmpty() && it.selectedNodeId != null }.selectedNodeId)
        vm.viewModelScope.cancel()
        scoped.viewModelScope.cancel()
    }

    @Test
    fun `fork a what-if continuity from an event`() = runBlocking {
        val seeded = start()
        val event = backend.state.let { st -> st.tx { st.createWorldNode(seeded.storyId, StoryNodeType.EVENT, "The storm", null) } }
        val vm = openMap(seeded)
        // Opens the what-if panel about the event. The new continuity is then forked from that
        // same event.
        vm.setWhatIfOpen(true, aboutNodeId = event.id)
        vm.createContinuity("If the lamp failed", ContinuityKind.BRANCH, event.id)
        // The panel closes at once. Asynchronously, a FORK edge to the event appears, along with a
        // node named after the continuity.
        assertTrue(!vm.state.value.whatIfOpen)
        val forked = vm.awaitState { s ->
            s.graph?.edges.orEmpty().any { it.category == EdgeCategory.FORK && it.target.id == event.id }
        }
        assertTrue("If the lamp failed" in forked.nodeNames())
        vm.viewModelScope.cancel()
    }

    @Test
    fun `approve and reject proposed nodes`() = runBlocking {
        val seeded = start()
        // Two nodes with CHAT_AGENT provenance, created in one transaction.
        val (kept, dropped) = backend.state.let { st ->
            st.tx {
                st.createWorldNode(seeded.storyId, StoryNodeType.CHARACTER, "Tomas", null, WorldProvenance.CHAT_AGENT) to
                    st.createWorldNode(seeded.storyId, StoryNodeType.ARTIFACT, "Lens", null, WorldProvenance.CHAT_AGENT)
            }
        }
        val vm = openMap(seeded)
        vm.decideNodeProposal(kept.id, approve = true)
        // An approved proposal stays on the map with status CANON. A rejected one leaves the map.
        vm.awaitState { s -> s.graph?.nodes.orEmpty().any { it.ref.id == kept.id && it.status == NodeStatus.CANON } }
        vm.decideNodeProposal(dropped.id, approve = false)
        vm.awaitState { s -> s.graph?.nodes.orEmpty().none { it.ref.id == dropped.id } }
        vm.viewModelScope.cancel()
    }


    @Test
    fun `map style is kept for the story`() = runBlocking {
        val seeded = start()
        val vm = openMap(seeded)
        vm.openMapAppearance(WorldRoomLevel.Story)
        vm.setMapStyle("midnight")
        // Gives the style save time to reach the backend before a second map reads it.
        delay(500)
        val again = openMap(seeded)
        again.awaitState { it.mapStyleKey == "midnight" }
        vm.viewModelScope.cancel()
        again.viewModelScope.cancel()
    }

    @Test
    fun `annotate the map`() = runBlocking {
        val seeded = start()
        val vm = openMap(seeded)
        // Sets the position that the note placed by addAnnotationAt takes: 300 by 80.
        vm.openCreateAt(300f, 80f)
        vm.addAnnotationAt("Fog every morning")
        val noted = vm.awaitState { s -> s.annotations.any { it.text == "Fog every morning" } }
        // single() also checks that exactly one note exists.
        val note = noted.annotations.single()
        assertEquals(300f to 80f, note.x to note.y)
        vm.deleteAnnotation(note.id)
        vm.awaitState { it.annotations.isEmpty() }
        vm.viewModelScope.cancel()
    }

    @Test
    fun `trace a path and the other analysis modes`() = runBlocking {
        val seeded = start()
        val vm = openMap(seeded)
        // Tracing a path needs a link between the two nodes, so one is made first.
        vm.submitEdge(seeded.heroId, seeded.harbourId, EdgeCategory.PLACEMENT, "lives at", null, secret = false)
        vm.awaitState { s -> s.graph?.edges.orEmpty().isNotEmpty() }
        vm.startPathTrace(seeded.heroId)
        vm.completePathTrace(seeded.harbourId)
        // The traced path lists the node ids from start to end: Ines, then Harbour.
        assertEquals(listOf(seeded.heroId, seeded.harbourId), vm.state.value.pathNodeIds)
        vm.cancelPathTrace()
        // Hidden and the usage of a node in the told story.
        vm.hideNode(seeded.harbourId)
        assertEquals(setOf<String?>("Ines"), vm.state.value.drawnNames())
        vm.showHiddenNodes()
        vm.selectNode(seeded.heroId)
        vm.setUsageOpen(true)
        // The usage panel loads for the selected node, and the wait runs until it has finished
        // loading.
        val used = vm.awaitState { it.nodeUsage != null && !it.nodeUsageLoading }
        assertEquals(seeded.heroId, used.nodeUsage!!.node.id)
        vm.viewModelScope.cancel()
    }

    @Test
    fun `hide the multi-selection`() = runBlocking {
        val seeded = start()
        val vm = openMap(seeded)
        vm.startMultiSelect(seeded.heroId)
        // Multi-select holds only Ines, so hiding the selection leaves Harbour drawn. Showing the
        // hidden nodes brings back both.
        vm.bulkHide()
        assertEquals(setOf<String?>("Harbour"), vm.state.value.drawnNames())
        vm.showHiddenNodes()
        assertEquals(setOf<String?>("Ines", "Harbour"), vm.state.value.drawnNames())
        vm.viewModelScope.cancel()
    }

    @Test
    fun `fold an organization onto its members, and what they own stays on the map`() = runBlocking {
        val seeded = start()
        val guild = backend.state.let { st -> st.tx { st.createWorldNode(seeded.storyId, StoryNodeType.ORGANIZATION, "Keepers", null) } }
        val vm = openMap(seeded)
        // Ines joins the guild through MEMBERSHIP and owns Harbour through OWNERSHIP.
        vm.submitEdge(seeded.heroId, guild.id, EdgeCategory.MEMBERSHIP, "member", null, secret = false)
        vm.submitEdge(seeded.heroId, seeded.harbourId, EdgeCategory.OWNERSHIP, "owns", null, secret = false)
        vm.awaitState { it.graph?.edges.orEmpty().size == 2 }
        // Folded, the guild hides its member Ines, while Harbour, which Ines owns, stays drawn
        // beside the guild.
        vm.collapseContainer(guild.id)
        assertEquals(setOf<String?>("Keepers", "Harbour"), vm.state.value.drawnNames())
        vm.viewModelScope.cancel()
    }

    @Test
    fun `merge two nodes`() = runBlocking {
        val seeded = start()
        val twin = backend.state.let { st -> st.tx { st.createWorldNode(seeded.storyId, StoryNodeType.CHARACTER, "Ines Vidal", null) } }
        val vm = openMap(seeded)
        // Gives the node to be merged a link of its own, so the rewiring can be checked.
        vm.submitEdge(twin.id, seeded.harbourId, EdgeCategory.PLACEMENT, "lives at", null, secret = false)
        vm.awaitState { s -> s.graph?.edges.orEmpty().isNotEmpty() }
        vm.startMerge(twin.id)
        vm.onMergeDrop(seeded.heroId)
        // Dragging the twin onto Ines proposes merging the twin into Ines, who is kept.
        assertEquals(PendingMerge(mergedId = twin.id, keepId = seeded.heroId), vm.state.value.pendingMerge)
        vm.confirmMerge()
        // After the merge the twin is gone and the kept node is selected.
        val merged = vm.awaitState { "Ines Vidal" !in it.nodeNames() && it.selectedNodeId == seeded.heroId }
        assertNull(merged.pendingMerge)
        // The merged node's link now starts at the kept node.
        assertEquals(seeded.heroId, merged.graph!!.edges.single().source.id)
        vm.viewModelScope.cancel()
    }

    @Test
    fun `scrub and play the timeline`() = runBlocking {
        val seeded = start()
        val (first, second) = backend.state.let { st ->
            st.tx {
                // A volume with two chapters is added straight to the story record, with fresh
                // ids. The first chapter's text names Ines, and the second names the Harbour.
                val volume = VolumeRecord(st.newId("vol_"), 1, "Volume 1", null).also { st.stories()[seeded.storyId]!!.volumes += it }
                val arrival = ChapterRecord(st.newId("chp_"), 1, "Arrival", null).also { it.text = "Ines lights the lamp." }
                val storm = ChapterRecord(st.newId("chp_"), 2, "Storm", null).also { it.text = "The boats run for the Harbour." }
                volume.chapters += listOf(arrival, storm)
                arrival.id to storm.id
            }
        }
        val vm = openMap(seeded)
        vm.openTimeline()
        val opened = vm.awaitState { it.structure != null }
        assertTrue(opened.timelineOpen)
        // The structure lists the chapters in volume and chapter order.
        assertEquals(listOf(first, second), opened.structure!!.volumes.flatMap { it.chapters }.map { it.id })
        vm.scrubTo(first)
        val atFirst = vm.awaitState { it.worldAt != null && !it.timelineLoading }
        // At the first chapter, the world holds only Ines, the one node its text names.
        assertEquals(setOf("Ines"), atFirst.worldAt!!.nodes.map { it.ref.name }.toSet())
        vm.togglePlayback()
        // Playback moves the anchor to the second chapter, where both nodes are present.
        vm.awaitState { it.timelineAnchorId == second && it.worldAt?.nodes?.size == 2 }
        // Playback ends back at the present.
        vm.awaitState { !it.playing && it.timelineAnchorId == null && it.worldAt == null }
        vm.viewModelScope.cancel()
    }

    @Test
    fun `set a character's cover and presentation`() = runBlocking {
        val seeded = start()
        val vm = openMap(seeded)
        // A short byte array, sent below as image/png.
        val image = byteArrayOf(0x89.toByte(), 0x50, 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A, 1, 2, 3)
        vm.openAppearance(seeded.heroId)
        vm.uploadCover("image/png", image)
        // The upload sets the node's cover path and closes the appearance panel.
        val covered = vm.awaitState { s -> s.graph?.nodes.orEmpty().any { it.ref.id == seeded.heroId && it.cover != null } }
        assertNull(covered.appearanceNodeId)
        val cover = covered.graph!!.nodes.single { it.ref.id == seeded.heroId }.cover!!
        // The map shows the cover from the backend at the returned path.
        assertTrue(URI(backend.baseUrl.trimEnd('/') + "/" + cover).toURL().readBytes().contentEquals(image))

        vm.openAppearance(seeded.heroId)
        vm.removeCover()
        vm.awaitState { s -> s.graph?.nodes.orEmpty().any { it.ref.id == seeded.heroId && it.cover == null } }
        // The removed cover's file is released too.
        withTimeout(5_000) { while (backend.state.tx { backend.state.world().media.isNotEmpty() }) delay(50) }
        vm.openAppearance(seeded.heroId)
        vm.setPresentation("fem")
        vm.awaitState { s -> s.graph?.nodes.orEmpty().any { it.ref.id == seeded.heroId && it.presentation == "fem" } }
        vm.viewModelScope.cancel()
    }

    @Test
    fun `opening the map again shows what the chat changed meanwhile`() = runBlocking {
        val seeded = start()
        val vm = openMap(seeded)
        // Created in the backend after the map has loaded.
        backend.state.let { st -> st.tx { st.createWorldNode(seeded.storyId, StoryNodeType.CHARACTER, "Mara", null) } }
        // Initializing the same view model again reloads the graph, and the new node appears.
        vm.initialize(seeded.storyId)
        vm.awaitState { "Mara" in it.nodeNames() }
        vm.viewModelScope.cancel()
    }

    @Test
    fun `a node selected again shows its detail again`() = runBlocking {
        val seeded = start()
        val vm = openMap(seeded)
        // The inspector's facets load the detail whenever the selected node or the detail's node changes.
        val scene = mapScene(vm, seeded.storyId)
        // Draws frames until a detail is present, for at most 15 seconds.
        suspend fun detailShown() = withTimeout(15_000) { while (vm.state.value.nodeDetail == null) scene.settle() }
        try {
            vm.selectNode(seeded.heroId)
            detailShown()
            assertEquals("The keeper", vm.state.value.nodeDetail!!.summary)
            // Selected again, as a second click or the reload after approving a proposal does.
            vm.selectNode(seeded.heroId)
            detailShown()
            assertEquals("The keeper", vm.state.value.nodeDetail!!.summary)
        } finally {
            scene.close()
            vm.viewModelScope.cancel()
        }
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun `a node the tour lights takes a click through the spotlight`() = runBlocking {
        val seeded = start()
        val vm = openMap(seeded)
        val owner = object : ViewModelStoreOwner { override val viewModelStore = ViewModelStore() }
        // Records the on-screen bounds of each tour target, which the test reads back to aim its
        // click.
        val spots = SpotlightState()
        // A map step of the tour lights one node and lets touches through it, as TutorialScreen asks.
        val step = Spotlight(setOf(WorldTourTargets.node(seeded.heroId)), SpotlightMode.Do)
        val scene = ImageComposeScene(1440, 900) {
            KoinIsolatedContext(app) {
                CompositionLocalProvider(LocalViewModelStoreOwner provides owner) {
                    AppTheme(darkTheme = false) {
                        SpotlightHost(step, CalloutPreference.Beside, onScrimTap = {}, state = spots, callout = {}) {
                            WorldRoute(storyId = seeded.storyId, onNavigate = {}, onBack = {}, viewModel = vm)
                        }
                    }
                }
            }
        }
        try {
            // Draws frames until the seeded character's name is on screen.
            withTimeout(15_000) { while (!scene.says("Ines")) scene.settle() }
            // The tour frames the whole map before its map steps, as TutorialScreen does.
            vm.showWholeGraph(src = "tour", animate = false)
            // The bounds of the hero's tour target, or null when that target has not been placed.
            fun lit() = spots.boundsOf(WorldTourTargets.node(seeded.heroId))
            // Draws frames until the bounds stay the same across a settle, so the framing has come
            // to rest before aiming.
            withTimeout(15_000) { do { val before = lit(); scene.settle() } while (lit() != before) }
            val at = assertNotNull(lit(), "the node is no tour target").center
            // Press with the primary button, then release, at the target's centre. The node is
            // selected only if the spotlight passes the touch to the map.
            scene.sendPointerEvent(PointerEventType.Press, at, buttons = PointerButtons(isPrimaryPressed = true))
            scene.sendPointerEvent(PointerEventType.Release, at)
            withTimeout(5_000) { while (vm.state.value.selectedNodeId == null) scene.settle() }
            assertEquals(seeded.heroId, vm.state.value.selectedNodeId)
        } finally {
            scene.close()
            vm.viewModelScope.cancel()
        }
    }

    @Test
    fun `a title saved in the map's story room shows in its title pill`() = runBlocking {
        val seeded = start()
        val vm = openMap(seeded)
        // Opens the story room's appearance panel, where the title can be edited.
        vm.openMapAppearance(WorldRoomLevel.Story)
        val scene = mapScene(vm, seeded.storyId)
        // The editable field that holds the current title, or null until it is drawn.
        fun field() = scene.nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "The lighthouse keeper" }
        try {
            withTimeout(15_000) { while (field() == null) scene.settle() }
            // Sets the field's text through its semantics action, as typing would.
            assertNotNull(field()!!.config[SemanticsActions.SetText].action).invoke(AnnotatedString("The harbour light"))
            scene.settle()
            val label = getString(Res.string.world_story_save_button_idle)
            // The save button is the clickable node whose text is the idle label of the save
            // button.
            val save = scene.nodes().first { n ->
                SemanticsActions.OnClick in n.config && n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label }
            }
            assertNotNull(save.config[SemanticsActions.OnClick].action).invoke()
            // Draws frames until the saved title reaches the map's state.
            withTimeout(15_000) { while (vm.state.value.storyTitle != "The harbour light") scene.settle() }
        } finally {
            scene.close()
            vm.viewModelScope.cancel()
        }
    }

    @Test
    fun `a note added in the story room keeps the notes already kept`() = runBlocking {
        val seeded = start()
        // Notes already kept on the story, with a nested object.
        val kept = """{"mood":"grim","cast":{"lead":"Ines"}}"""
        backend.state.let { st -> st.tx { st.stories()[seeded.storyId]!!.properties = Json.parseToJsonElement(kept).jsonObject } }
        val settings = app.koin.get<StoryHubStorySettingsViewModel>()
        settings.initialize(seeded.storyId, "The lighthouse keeper", null)
        // Waits until the settings have loaded the kept notes.
        withTimeout(15_000) { settings.state.first { it.fields["propertiesJson"].orEmpty().isNotEmpty() } }
        val scene = ImageComposeScene(1440, 900) {
            // Draws only the notes part of the story room, fed by the settings view model's state
            // and intents.
            AppTheme(darkTheme = false) { WorldStoryNotesContent(settings.state.collectAsState().value, settings::onIntent) }
        }
        try {
            scene.settle()
            // The first two editable fields are the new note's key and value. The destructuring
            // needs at least two fields.
            val (key, value) = scene.nodes().filter { SemanticsActions.SetText in it.config }
            assertNotNull(key.config[SemanticsActions.SetText].action).invoke(AnnotatedString("season"))
            assertNotNull(value.config[SemanticsActions.SetText].action).invoke(AnnotatedString("winter"))
            scene.settle()
            val label = getString(Res.string.world_story_notes_add_button)
            val add = scene.nodes().first { n ->
                SemanticsActions.OnClick in n.config && n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label }
            }
            assertNotNull(add.config[SemanticsActions.OnClick].action).invoke()
            // The note is added in the panel, then saved through the view model, and a hint marks
            // the end of the save.
            settings.onIntent(StoryHubStorySettingsIntent.SaveSettings)
            withTimeout(15_000) { settings.state.first { it.hintMessage != null } }
            val stored = assertNotNull(backend.state.tx { backend.state.stories()[seeded.storyId]!!.properties })
            // The stored notes hold the new key beside both kept ones. The nested value still
            // names Ines.
            assertEquals(setOf("mood", "cast", "season"), stored.keys)
            assertTrue("Ines" in stored.getValue("cast").toString())
        } finally {
            scene.close()
            settings.viewModelScope.cancel()
        }
    }

    @Test
    fun `on the Midnight style the Back pill's light ink reads on its glass`() = runBlocking {
        val seeded = start()
        val vm = openMap(seeded)
        // The Midnight style is set before the scene is drawn.
        vm.setMapStyle(WorldMapStyle.Midnight.key)
        val scene = mapScene(vm, seeded.storyId)
        try {
            scene.settle()
            // The Back pill, found through its test tag.
            val pill = scene.nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == "world_back" }.boundsInRoot
            // Renders the current frame again and samples one pixel of the pill: centred across
            // it, 15% of its height down from the top.
            val glass = scene.render(frameNanos).toComposeImageBitmap().toPixelMap()[pill.center.x.toInt(), (pill.top + pill.height * 0.15f).toInt()]
            val ink = worldSkinValues(WorldMapStyle.Midnight, tellenyLightColors).furnitureInk
            // Contrast between the ink and the glass, lighter over darker, each luminance plus
            // 0.05. For example, ink at 0.9 on glass at 0.1 gives 0.95 / 0.15 ≈ 6.3. The test
            // requires at least 3.
            val contrast = (ink.luminance() + 0.05f) / (glass.luminance() + 0.05f)
            assertTrue(contrast >= 3f, "ink on glass $glass contrasts $contrast:1")
        } finally {
            scene.close()
            vm.viewModelScope.cancel()
        }
    }

    @Test
    fun `typing in a map field types, and its letters arm no shortcut`() = runBlocking {
        val seeded = start()
        val vm = openMap(seeded)
        vm.selectNode(seeded.heroId)
        // With a node selected and the search group open, the first editable field on the screen
        // is the search field.
        vm.setRailGroup(WorldRailGroup.Search)
        val scene = mapScene(vm, seeded.storyId)
        try {
            scene.settle()
            val field = assertNotNull(scene.nodes().firstOrNull { SemanticsActions.SetText in it.config }, "no search field")
            // Focus is asked for through semantics, so the keys sent next go to the field.
            assertNotNull(field.config[SemanticsActions.RequestFocus].action).invoke()
            scene.settle()
            // Each letter is sent as a full keystroke: key down, typed and key up.
            scene.type('h', Key.H, AwtKeyEvent.VK_H)
            scene.type('c', Key.C, AwtKeyEvent.VK_C)
            scene.settle()
            // The letters went into the field: "h" hid nothing and "c" armed no connect.
            assertEquals("hc", vm.state.value.searchQuery)
            assertTrue(vm.state.value.hiddenNodeIds.isEmpty())
            assertNull(vm.state.value.connectFromId)
        } finally {
            scene.close()
            vm.viewModelScope.cancel()
        }
    }

    @Test
    fun `the dossier's Open opens the selected node's record`() = runBlocking {
        val seeded = start()
        val vm = openMap(seeded)
        vm.selectNode(seeded.heroId)
        val scene = mapScene(vm, seeded.storyId)
        try {
            scene.settle()
            // The label of the Open button, read from the string resources.
            val open = getString(Res.string.world_record_open_character)
            // The button in the inspector's properties deck (the node menu, composed but hidden, has its own).
            fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
            val deck = scene.nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == "world_inspector_deck_properties" }
            val button = deck.all().first { n ->
                SemanticsActions.OnClick in n.config && n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == open }
            }
            // No record is open before the click.
            assertNull(vm.state.value.recordNodeId)
            assertNotNull(button.config[SemanticsActions.OnClick].action).invoke()
            // The first record the click opens is the node's own, not one named after its type.
            assertEquals(seeded.heroId, vm.awaitState { it.recordNodeId != null }.recordNodeId)
        } finally {
            scene.close()
            vm.viewModelScope.cancel()
        }
    }

    @Test
    fun `Back on a map opened from the Library returns to the story's chat`() = runBlocking {
        val seeded = start()
        // Adds the modules that the nav contributor and the dashboard need.
        app.koin.loadModules(listOf(platformCapabilityModule, speechToTextModule, settingsModule, chatModule, dashboardModule))
        // The story hub destination as the app's graph registers it, over a stack of Home and the map.
        val graph = NavigationGraph(listOf(app.koin.get<FeatureNavContributor>(named("nav.storyhub"))))
        // A map opened with a source chat, the same chat the seeded story belongs to.
        val route = StoryHubRoute.World(seeded.storyId, sourceChatId = "chat_world")
        // The back stack holds Home with the map on top.
        val stack = mutableStateListOf<NavKey>(DashboardRoute.Home, route)
        val owner = object : ViewModelStoreOwner { override val viewModelStore = ViewModelStore() }
        // Captured from inside the composition, so its state can be checked after Back.
        var dashboard: DashboardViewModel? = null
        val scene = ImageComposeScene(1440, 900) {
            KoinIsolatedContext(app) {
                CompositionLocalProvider(LocalViewModelStoreOwner provides owner) {
                    dashboard = koinViewModel()
                    // Registers every destination of the graph over the stack, then draws the
                    // entry of the map route.
                    val entries = entryProvider<NavKey> { with(graph) { registerAll(AppNavigator(stack)) } }
                    AppTheme(darkTheme = false) { entries(route).Content() }
                }
            }
        }
        try {
            withTimeout(15_000) { while (!scene.says("Ines")) scene.settle() }
            fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
            val pill = scene.nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == "world_back" }
            // The clickable node inside the Back pill.
            val back = pill.all().first { SemanticsActions.OnClick in it.config }
            assertNotNull(back.config[SemanticsActions.OnClick].action).invoke()
            scene.settle()
            // Back pops the map off the stack, leaving Home. The dashboard then shows the chat the
            // map was opened from, in chat mode.
            assertEquals(listOf<NavKey>(DashboardRoute.Home), stack.toList())
            val shown = assertNotNull(dashboard).state.value
            assertEquals("chat_world", shown.selectedChatId)
            assertEquals(DashboardMode.CHATS, shown.activeMode)
        } finally {
            scene.close()
            // Clearing the store clears the view models made in the composition, which cancels
            // their scopes.
            owner.viewModelStore.clear()
        }
    }

    @Test
    fun `a note stays on the map after another entity is made`() = runBlocking {
        val seeded = start()
        val vm = openMap(seeded)
        val scene = mapScene(vm, seeded.storyId)
        try {
            scene.settle()
            // Places the note at 300 by 80 and waits until it is in the state and on screen.
            vm.openCreateAt(300f, 80f)
            vm.addAnnotationAt("Fog every morning")
            vm.awaitState { it.annotations.isNotEmpty() }
            scene.settle()
            assertTrue(scene.says("Fog every morning"))
            // A new entity re-arranges the map; the note is placed again afterwards.
            vm.openCreateAt(40f, 60f)
            vm.createEntityAt(StoryNodeType.CHARACTER, "Mara", null)
            vm.awaitState { "Mara" in it.nodeNames() }
            scene.settle()
            assertTrue(scene.says("Mara"))
            assertTrue(scene.says("Fog every morning"))
        } finally {
            scene.close()
            vm.viewModelScope.cancel()
        }
    }

    @Test
    fun `the nesting confirmation names the place it nests into`() = runBlocking {
        val seeded = start()
        val vm = openMap(seeded)
        // The nesting request is made before the scene, so the confirmation shows on the first
        // frames.
        vm.requestContainmentChange(PendingContainment(childId = seeded.heroId, intoParentId = seeded.harbourId))
        val scene = mapScene(vm, seeded.storyId)
        try {
            scene.settle()
            // The expected text is the confirmation string filled with the child's name and the
            // place's name.
            assertTrue(scene.says(getString(Res.string.world_whatif_containment_body, "Ines", "Harbour")))
        } finally {
            scene.close()
            vm.viewModelScope.cancel()
        }
    }

    @Test
    fun `the display options change what the map draws`() = runBlocking {
        val seeded = start()
        val vm = openMap(seeded)
        // Created after the map loaded, so the map is refreshed until the boat shows.
        val boat = backend.state.let { st -> st.tx { st.createWorldNode(seeded.storyId, StoryNodeType.ARTIFACT, "Boat", null) } }
        vm.refresh()
        vm.awaitState { "Boat" in it.nodeNames() }
        // Two links from Ines, with intensities 2 and 9.
        vm.submitEdge(seeded.heroId, seeded.harbourId, EdgeCategory.PLACEMENT, "lives at", 2, secret = false)
        vm.submitEdge(seeded.heroId, boat.id, EdgeCategory.PLACEMENT, "rows", 9, secret = false)
        vm.awaitState { it.graph?.edges.orEmpty().size == 2 }
        vm.setEdgeReach(WorldEdgeReach.Everywhere)
        vm.setEdgeDensity(WorldEdgeDensity.Spine)
        // The spine keeps the strongest link only.
        val state = vm.state.value
        // Maps the edges that are shown back to the graph's edges through their id value. With
        // density set to Spine, only the link with intensity 9, labelled "rows", remains.
        val shown = worldShownEdges(state, worldCanvasContent(state)!!)
        assertEquals(listOf("rows"), shown.map { e -> state.graph!!.edges.single { it.id == e.id.value }.label })
        // Usage heat stamps each node with its use in the told story.
        vm.setHeatOn(true)
        val scene = mapScene(vm, seeded.storyId)
        try {
            scene.settle()
            assertTrue(scene.says("×0"))
        } finally {
            scene.close()
            vm.viewModelScope.cancel()
        }
    }
}
