/*
 * Drives the story hub's view models from end to end against a running BackendStandIn. Each test
 * first calls start(), which boots the backend on a free port, points user.home at a temporary
 * directory, and runs Main on one thread. It then builds a Koin application from the given
 * modules, registers, verifies and logs in a user, and seeds a story with one character and one
 * location. View models are taken from Koin through viewModel(), which records them so that
 * tearDown can cancel their scopes before closing Koin and stopping the backend. Tests send
 * intents and wait on the view models' StateFlow through await, which gives up after 15 seconds.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dratebex.telleny.contracts.world.StoryNodeType
import com.dratebex.telleny.core.config.initializeAppConfig
import com.dratebex.telleny.core.data.di.coreDataModule
import com.dratebex.telleny.data.di.dataModule
import com.dratebex.telleny.database.di.databaseModule
import com.dratebex.telleny.domain.error_handler.Result
import com.dratebex.telleny.feature.auth.domain.SessionStorage
import com.dratebex.telleny.feature.auth.domain.repository.AuthRepository
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.di.storyModule
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.state.StoryHubEntityFormMode
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.state.StoryHubSortOption
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.world.WorldRecordEffectCollector
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.world.WorldViewModel
import com.dratebex.telleny.stubs.backend.BackendStandIn
import com.dratebex.telleny.stubs.backend.StandInSettings
import com.dratebex.telleny.stubs.backend.createStory
import com.dratebex.telleny.stubs.backend.createWorldNode
import java.nio.file.Files
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNotNull
import kotlin.test.assertNull
import kotlin.test.assertTrue
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.koin.core.KoinApplication
import org.koin.core.module.Module
import org.koin.dsl.koinApplication

/**
 * Entity record jobs of the story hub (view, create, edit, delete, duplicate, history, the list by
 * type, the hub grid) and the story settings and Bible, against the backend stand-in, through the
 * view models storyModule binds in the program's Koin graph. The story (of chat [CHAT_ID]) and its
 * first entities are seeded in the stand-in.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class EntityRecordJobsTest {
    private lateinit var backend: BackendStandIn
    private lateinit var app: KoinApplication
    /**
     * Read when the instance is built, so tearDown can put user.home back after start() has
     * changed it.
     */
    private val previousHome = System.getProperty("user.home")
    /**
     * Deleted with its contents in tearDown.
     */
    private val home = Files.createTempDirectory("telleny-records").toFile()
    /**
     * Every view model taken through viewModel(), so tearDown can cancel their scopes.
     */
    private val viewModels = mutableListOf<ViewModel>()

    private class Seeded(val storyId: String, val heroId: String, val harbourId: String)

    /**
     * Takes the list of Koin modules to build from, defaulting to the program's data, database and
     * story hub modules.
     */
    private suspend fun start(
        graph: List<Module> = listOf(coreDataModule, databaseModule, dataModule, storyModule),
    ): Seeded {
        // Port 0 lets the system pick a free port. The URL the backend actually listens on is read
        // back through baseUrl.
        backend = BackendStandIn.start(StandInSettings(port = 0))
        // Paths that code resolves from user.home during the test land in the temporary directory.
        System.setProperty("user.home", home.absolutePath)
        // viewModelScope runs on Dispatchers.Main, which a JVM test has no UI thread for. A
        // one-wide view of Default takes its place and runs view model work one task at a time.
        Dispatchers.setMain(Dispatchers.Default.limitedParallelism(1))
        // The app config is set to this backend's URL before the Koin graph is built.
        initializeAppConfig(backend.baseUrl, "desktop-test.apps.googleusercontent.com", "test-key")
        app = koinApplication { modules(graph) }
        val email = "keeper@telleny.local"
        val password = "Sturdy-pass1"
        val auth = app.koin.get<AuthRepository>()
        assertTrue(auth.register(email, password) is Result.OnSuccess)
        // The verification token is taken from the mail the backend recorded for the new account.
        val token = assertNotNull(backend.state.lastMailToken(email, "verify-email"))
        assertTrue(auth.verifyEmail(token) is Result.OnSuccess)
        val session = auth.login(email, password)
        // The failure message carries the whole result. Because of the contract on assertTrue,
        // session is smart-cast to OnSuccess below, which is why session.data is reachable.
        assertTrue(session is Result.OnSuccess, "login: $session")
        app.koin.get<SessionStorage>().set(session.data)
        val state = backend.state
        // All seeding runs in one transaction on the backend state. The owner is looked up by the
        // email that was just registered.
        return state.tx {
            val owner = assertNotNull(state.accountByEmail(email))
            val story = state.createStory(owner.id, CHAT_ID, "The lighthouse keeper.")
            val hero = state.createWorldNode(story.id, StoryNodeType.CHARACTER, "Ines", "The keeper")
            val harbour = state.createWorldNode(story.id, StoryNodeType.LOCATION, "Harbour", null)
            Seeded(story.id, hero.id, harbour.id)
        }
    }

    @AfterTest
    fun tearDown() {
        // Scopes are cancelled first, so no view model coroutine outlives the Koin graph or the
        // backend it calls.
        viewModels.forEach { it.viewModelScope.cancel() }
        app.close()
        // The grid test stops the backend itself, so a second stop that throws is ignored here.
        runCatching { backend.stop() }
        Dispatchers.resetMain()
        System.setProperty("user.home", previousHome)
        home.deleteRecursively()
    }

    /**
     * Resolves the view model from this test's Koin application and records it for tearDown.
     */
    private inline fun <reified T : ViewModel> viewModel(): T = app.koin.get<T>().also { viewModels += it }

    /**
     * Suspends until the flow holds a state that matches, the current value included, and returns
     * that state. After 15 seconds it throws a timeout instead.
     */
    private suspend fun <S> StateFlow<S>.await(predicate: (S) -> Boolean): S = withTimeout(15_000) { first(predicate) }

    /**
     * A detail view model for the record of the given type; a null id opens the form for a new
     * record.
     */
    private suspend fun record(storyId: String, type: String, id: String?): StoryHubEntityDetailViewModel =
        viewModel<StoryHubEntityDetailViewModel>().also { it.initialize(storyId, type, id) }

    /** Waits until the entity list of [type], freshly loaded, shows exactly [titles]. */
    private suspend fun assertListed(storyId: String, type: String, vararg titles: String) {
        val list = viewModel<StoryHubEntityListViewModel>()
        list.initialize(storyId, type)
        // Titles are compared after sorting, so list order does not matter, but duplicates and
        // missing titles do.
        list.state.await { it.items.map { item -> item.title }.sorted() == titles.sorted() }
    }

    @Test
    fun `view an entity record with its history`() = runBlocking<Unit> {
        val seeded = start()
        val vm = record(seeded.storyId, "CHARACTER", seeded.heroId)
        // The history loads on its own, so the wait covers both the detail and the end of the
        // audit loading.
        val shown = vm.state.await { it.detail != null && !it.isAuditLoading }
        assertEquals("Ines", shown.detail!!.displayTitle)
        assertEquals("The keeper", shown.detail!!.summary)
        // A freshly seeded record has exactly one history event.
        assertEquals(listOf("created"), shown.auditEvents.map { it.eventType })
        assertNull(shown.detailError)
    }

    @Test
    fun `create an entity record, and an empty name is refused`() = runBlocking<Unit> {
        val seeded = start()
        val vm = record(seeded.storyId, "CHARACTER", null)
        // With no id, the record opens straight into the create form.
        assertEquals(StoryHubEntityFormMode.CREATE, vm.state.value.formMode)

        vm.onIntent(StoryHubEntityDetailIntent.SaveForm)
        // Read without waiting: a missing name is refused before any save starts, and the form
        // stays open in create mode.
        val refused = vm.state.value
        assertEquals(StoryFormFieldError.Required, refused.formValidationErrors["name"])
        assertTrue(!refused.isSaving)
        assertEquals(StoryHubEntityFormMode.CREATE, refused.formMode)

        vm.onIntent(StoryHubEntityDetailIntent.FieldChanged("name", "Mara"))
        vm.onIntent(StoryHubEntityDetailIntent.FieldChanged("description", "A smuggler"))
        vm.onIntent(StoryHubEntityDetailIntent.SaveForm)
        // After a successful save the form closes (formMode null) and the hint names the new
        // record.
        val saved = vm.state.await { it.formMode == null && !it.isSaving }
        assertNull(saved.formError)
        assertEquals("Created Mara", saved.hintMessage)
        assertNotNull(saved.entityId)
        // A freshly loaded list of the type shows the new record beside the seeded one.
        assertListed(seeded.storyId, "CHARACTER", "Ines", "Mara")
    }

    @Test
    fun `edit an entity record, and the change shows in its history`() = runBlocking<Unit> {
        val seeded = start()
        val vm = record(seeded.storyId, "CHARACTER", seeded.heroId)
        vm.state.await { it.detail != null && !it.isAuditLoading }

        vm.onIntent(StoryHubEntityDetailIntent.StartEdit("CHARACTER", seeded.heroId))
        // Edit mode fills the form from the current record.
        val editing = vm.state.await { it.formMode == StoryHubEntityFormMode.EDIT }
        assertEquals("Ines", editing.formFields["name"])
        vm.onIntent(StoryHubEntityDetailIntent.FieldChanged("name", "Ines Vale"))
        vm.onIntent(StoryHubEntityDetailIntent.FieldChanged("goal", "Keep the light burning"))
        vm.onIntent(StoryHubEntityDetailIntent.SaveForm)
        val saved = vm.state.await { it.formMode == null && !it.isSaving }
        assertNull(saved.formError)
        assertEquals("Updated Ines Vale", saved.hintMessage)

        // The edit is checked after a reload. The new property shows among the detail's
        // properties, and the history lists events newest first: updated, then created.
        vm.onIntent(StoryHubEntityDetailIntent.Refresh)
        val reloaded = vm.state.await { it.detail?.displayTitle == "Ines Vale" && !it.isAuditLoading }
        assertEquals("Keep the light burning", reloaded.detail!!.properties.single { it.key == "goal" }.value)
        assertEquals(listOf("updated", "created"), reloaded.auditEvents.map { it.eventType })
    }

    @Test
    fun `delete and duplicate an entity record`() = runBlocking<Unit> {
        val seeded = start()
        // The map is opened first because the record's effects are handed to it below.
        val world = viewModel<WorldViewModel>()
        world.initialize(seeded.storyId)
        world.state.await { it.graph != null && !it.loading }
        val hero = record(seeded.storyId, "CHARACTER", seeded.heroId)
        hero.state.await { it.detail != null && !it.isAuditLoading }
        // The record panel on the map hands the record's effects to the map, as WorldRecordPanel does.
        val panel = WorldRecordEffectCollector(world, hero, mutableStateOf(false), mutableStateOf(seeded.storyId))
        // Started undispatched, so the collector is already subscribed when DuplicateEntity is
        // sent and its effects are not missed.
        val collecting = launch(start = CoroutineStart.UNDISPATCHED) { hero.effects.collect(panel) }
        hero.onIntent(StoryHubEntityDetailIntent.DuplicateEntity)
        assertEquals("Duplicated Ines (copy)", hero.state.await { it.hintMessage != null }.hintMessage)
        // The copy shows on the map, and the panel opens its record.
        val copy = world.state.await { s -> s.graph?.nodes.orEmpty().any { it.ref.name == "Ines (copy)" } }
        world.state.await { it.recordNodeId == copy.graph!!.nodes.single { n -> n.ref.name == "Ines (copy)" }.ref.id }
        collecting.cancel()
        assertListed(seeded.storyId, "CHARACTER", "Ines", "Ines (copy)")

        val harbour = record(seeded.storyId, "LOCATION", seeded.harbourId)
        harbour.state.await { it.detail != null && !it.isAuditLoading }
        harbour.onIntent(StoryHubEntityDetailIntent.DeleteEntity)
        assertEquals("Deleted Harbour", harbour.state.await { it.hintMessage != null }.hintMessage)
        harbour.onIntent(StoryHubEntityDetailIntent.Refresh)
        // Once the record is deleted, reloading it ends in a detail error.
        assertNotNull(harbour.state.await { it.detailError != null }.detailError)
    }

    @Test
    fun `browse the entity list by type, search and sort it, and bulk delete a multi-selection`() = runBlocking<Unit> {
        val seeded = start()
        // The short pause gives Mara a later creation time than Ines, so the newest-first sort has
        // an order to check.
        delay(5) // Mara is created after Ines, for the newest-first sort.
        // Created directly in the backend, so the list sees it on its first load.
        val maraId = backend.state.tx { backend.state.createWorldNode(seeded.storyId, StoryNodeType.CHARACTER, "Mara", "A smuggler").id }
        val list = viewModel<StoryHubEntityListViewModel>()
        list.initialize(seeded.storyId, "CHARACTER")
        val loaded = list.state.await { it.items.size == 2 }
        assertEquals(setOf("Ines", "Mara"), loaded.items.map { it.title }.toSet())
        assertNull(loaded.error)

        list.onIntent(StoryHubEntityListIntent.SearchChanged("smug"))
        // "smug" matches Mara through her description, "A smuggler", not her title. Clearing the
        // search brings both records back.
        assertEquals(listOf("Mara"), list.state.await { it.filteredItems.size == 1 }.filteredItems.map { it.title })
        list.onIntent(StoryHubEntityListIntent.SearchChanged(""))
        list.state.await { it.filteredItems.size == 2 }

        // The sort is applied to filteredItems at once, so the state is read without waiting: A to
        // Z, then newest first.
        list.onIntent(StoryHubEntityListIntent.SortChanged(StoryHubSortOption.TITLE_ASC))
        assertEquals(listOf("Ines", "Mara"), list.state.value.filteredItems.map { it.title })
        list.onIntent(StoryHubEntityListIntent.SortChanged(StoryHubSortOption.CREATED_DESC))
        assertEquals(listOf("Mara", "Ines"), list.state.value.filteredItems.map { it.title })
        // The reload the sort change asks for (after its debounce) has run before the delete.
        delay(500)
        list.state.await { !it.isLoading }

        // Multi-select starts with Ines, and the toggle adds Mara, so the bulk delete covers both.
        list.onIntent(StoryHubEntityListIntent.StartMultiSelect(seeded.heroId))
        list.onIntent(StoryHubEntityListIntent.ToggleEntitySelection(maraId))
        list.onIntent(StoryHubEntityListIntent.BulkDeleteSelected)
        val deleted = list.state.await { it.hintMessage != null && !it.isLoading }
        assertEquals("Deleted 2 entities", deleted.hintMessage)
        // The delete leaves multi-select mode and clears the selection.
        assertTrue(!deleted.isMultiSelectMode && deleted.selectedIds.isEmpty())
        // The deleted entities leave the list without a manual refresh.
        list.state.await { it.items.isEmpty() && it.filteredItems.isEmpty() }
        list.onIntent(StoryHubEntityListIntent.Refresh)
        // An explicit refresh of the empty list also ends without an error.
        assertNull(list.state.await { it.items.isEmpty() && !it.isLoading }.error)

        // The bulk delete kept to its type: the places are still there.
        val places = viewModel<StoryHubEntityListViewModel>()
        places.initialize(seeded.storyId, "LOCATION")
        // A second list for places shows that only characters were deleted.
        assertEquals(listOf("Harbour"), places.state.await { it.items.isNotEmpty() }.items.map { it.title })
    }

    @Test
    fun `the story hub grid shows the story's entities by type, and reads from the cache when offline`() = runBlocking<Unit> {
        val seeded = start()
        val grid = viewModel<StoryHubGridViewModel>()
        val effects = mutableListOf<StoryHubGridEffect>()
        // Subscribed undispatched before initialize, so every navigation effect is recorded.
        val collecting = launch(start = CoroutineStart.UNDISPATCHED) { grid.effects.collect { effects += it } }
        grid.initialize(seeded.storyId, CHAT_ID)
        val shown = grid.state.await { it.groups.isNotEmpty() && !it.isLoading }
        assertEquals("The lighthouse keeper", shown.storyTitle)
        // Groups come with their labels, in this order, each listing its records by title.
        assertEquals(
            listOf("Characters" to listOf("Ines"), "Locations" to listOf("Harbour")),
            shown.groups.map { group -> group.label to group.items.map { it.title } },
        )

        // Picking a type opens its entity list; going back leads to the chat the hub was opened from.
        grid.onIntent(StoryHubGridIntent.SelectEntityType("CHARACTER"))
        // Back leads to the chat id given to initialize.
        grid.onIntent(StoryHubGridIntent.BackToLibrary)
        // Polls every 20 ms until both effects have arrived, for at most 15 seconds.
        withTimeout(15_000) { while (effects.size < 2) delay(20) }
        assertEquals(listOf(StoryHubGridEffect.NavigateToEntityList("CHARACTER"), StoryHubGridEffect.NavigateToChat(CHAT_ID)), effects)
        collecting.cancel()

        // With the backend stopped, a new grid view model can only get its data from what the
        // first load cached.
        backend.stop()
        val offline = viewModel<StoryHubGridViewModel>()
        offline.initialize(seeded.storyId)
        // Waits for either groups or an error, so a failing load ends the wait at once and fails
        // on the error assertion instead of timing out.
        val cached = offline.state.await { (it.groups.isNotEmpty() || it.error != null) && !it.isLoading }
        assertNull(cached.error)
        assertEquals(
            listOf("Characters" to listOf("Ines"), "Locations" to listOf("Harbour")),
            cached.groups.map { group -> group.label to group.items.map { it.title } },
        )
    }

    @Test
    fun `edit story settings and the Bible`() = runBlocking<Unit> {
        val seeded = start()
        val vm = viewModel<StoryHubStorySettingsViewModel>()
        // Opens the settings with a known title and no synopsis.
        vm.initialize(seeded.storyId, "The lighthouse keeper", null)
        // A field typed before the settings have loaded keeps what was typed.
        vm.onIntent(StoryHubStorySettingsIntent.FieldChanged("tone", "Bleak"))
        // Once loading has finished, the tone typed before it is still there.
        vm.state.await { it.fields["storyTitle"] == "The lighthouse keeper" && !it.isSaving }
        assertEquals("Bleak", vm.state.value.fields["tone"])

        // A title of only spaces counts as missing. The refusal shows at once, without waiting.
        vm.onIntent(StoryHubStorySettingsIntent.FieldChanged("storyTitle", "   "))
        vm.onIntent(StoryHubStorySettingsIntent.SaveSettings)
        assertEquals(StoryFormFieldError.Required, vm.state.value.validationErrors["storyTitle"])

        vm.onIntent(StoryHubStorySettingsIntent.FieldChanged("storyTitle", "The Last Light"))
        vm.onIntent(StoryHubStorySettingsIntent.FieldChanged("storySynopsis", "A keeper and a storm."))
        vm.onIntent(StoryHubStorySettingsIntent.FieldChanged("logline", "A keeper must keep the light through one night."))
        vm.onIntent(StoryHubStorySettingsIntent.FieldChanged("genre", "Gothic"))
        vm.onIntent(StoryHubStorySettingsIntent.SaveSettings)
        // The save is confirmed when the state carries the new title and is no longer saving.
        val saved = vm.state.await { it.storyTitle == "The Last Light" && !it.isSaving }
        assertNull(saved.error)

        // A fresh settings screen reads back what was saved.
        val again = viewModel<StoryHubStorySettingsViewModel>()
        again.initialize(seeded.storyId, "The Last Light", "A keeper and a storm.")
        val loaded = again.state.await { it.fields["genre"] == "Gothic" }
        assertEquals("A keeper must keep the light through one night.", loaded.fields["logline"])
        assertEquals("A keeper and a storm.", loaded.fields["storySynopsis"])
    }

    private companion object {
        /**
         * The chat the seeded story belongs to. The grid expects it back in NavigateToChat.
         */
        const val CHAT_ID = "chat_records"
    }
}
