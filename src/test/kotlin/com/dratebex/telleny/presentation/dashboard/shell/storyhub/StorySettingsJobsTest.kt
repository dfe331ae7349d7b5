package com.dratebex.telleny.presentation.dashboard.shell.storyhub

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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication

/**
 * Story settings and Story Bible jobs against the backend stand-in, through the settings view
 * model storyModule binds in the program's Koin graph. The story is seeded in the stand-in.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class StorySettingsJobsTest {
    private lateinit var backend: BackendStandIn
    private lateinit var app: KoinApplication
    private val previousHome = System.getProperty("user.home")
    private val home = Files.createTempDirectory("telleny-settings").toFile()
    private val viewModels = mutableListOf<ViewModel>()

    private class Seeded(val storyId: String, val heroId: String, val harbourId: String)

    private suspend fun start(): Seeded {
        backend = BackendStandIn.start(StandInSettings(port = 0))
        System.setProperty("user.home", home.absolutePath)
        Dispatchers.setMain(Dispatchers.Default.limitedParallelism(1))
        initializeAppConfig(backend.baseUrl, "desktop-test.apps.googleusercontent.com", "test-key")
        app = koinApplication { modules(coreDataModule, databaseModule, dataModule, storyModule) }
        val email = "bible@telleny.local"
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
            val story = state.createStory(owner.id, "chat_records", "The lighthouse keeper.")
            val hero = state.createWorldNode(story.id, StoryNodeType.CHARACTER, "Ines", "The keeper")
            val harbour = state.createWorldNode(story.id, StoryNodeType.LOCATION, "Harbour", null)
            Seeded(story.id, hero.id, harbour.id)
        }
    }

    @AfterTest
    fun tearDown() {
        viewModels.forEach { it.viewModelScope.cancel() }
        app.close()
        backend.stop()
        Dispatchers.resetMain()
        System.setProperty("user.home", previousHome)
        home.deleteRecursively()
    }

    private fun settings() = app.koin.get<StoryHubStorySettingsViewModel>().also { viewModels += it }

    private suspend fun <S> StateFlow<S>.await(predicate: (S) -> Boolean): S = withTimeout(15_000) { first(predicate) }

    @Test
    fun `edit story settings and the Bible`() = runBlocking<Unit> {
        val seeded = start()
        val vm = settings()
        vm.initialize(seeded.storyId, "The lighthouse keeper", null)
        vm.state.await { it.fields["storyTitle"] == "The lighthouse keeper" && !it.isSaving }

        vm.onIntent(StoryHubStorySettingsIntent.FieldChanged("storyTitle", "   "))
        vm.onIntent(StoryHubStorySettingsIntent.SaveSettings)
        assertEquals(StoryFormFieldError.Required, vm.state.value.validationErrors["storyTitle"])

        vm.onIntent(StoryHubStorySettingsIntent.FieldChanged("storyTitle", "The Last Light"))
        vm.onIntent(StoryHubStorySettingsIntent.FieldChanged("storySynopsis", "A keeper and a storm."))
        vm.onIntent(StoryHubStorySettingsIntent.FieldChanged("logline", "A keeper must keep the light through one night."))
        vm.onIntent(StoryHubStorySettingsIntent.FieldChanged("genre", "Gothic"))
        vm.onIntent(StoryHubStorySettingsIntent.SaveSettings)
        val saved = vm.state.await { it.storyTitle == "The Last Light" && !it.isSaving }
        assertNull(saved.error)

        // A fresh settings screen reads back what was saved.
        val again = settings()
        again.initialize(seeded.storyId, "The Last Light", "A keeper and a storm.")
        val loaded = again.state.await { it.fields["genre"] == "Gothic" }
        assertEquals("A keeper must keep the light through one night.", loaded.fields["logline"])
        assertEquals("A keeper and a storm.", loaded.fields["storySynopsis"])
    }
}
