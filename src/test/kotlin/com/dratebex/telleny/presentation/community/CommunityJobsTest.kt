package com.dratebex.telleny.presentation.community

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dratebex.telleny.contracts.chat.ChatContextMode
import com.dratebex.telleny.contracts.publishing.FeedMode
import com.dratebex.telleny.contracts.publishing.GenreCode
import com.dratebex.telleny.contracts.user.UpdateUserProfileRequest
import com.dratebex.telleny.contracts.dashboard.StoryNarrativeDTO
import com.dratebex.telleny.core.config.initializeAppConfig
import com.dratebex.telleny.core.data.di.coreDataModule
import com.dratebex.telleny.data.di.dataModule
import com.dratebex.telleny.database.di.databaseModule
import com.dratebex.telleny.domain.error_handler.Result
import com.dratebex.telleny.feature.auth.domain.SessionStorage
import com.dratebex.telleny.feature.auth.domain.repository.AuthRepository
import com.dratebex.telleny.feature.profile.domain.repository.ProfileRepository
import com.dratebex.telleny.platform.di.platformCapabilityModule
import com.dratebex.telleny.presentation.community.detail.DetailIntent
import com.dratebex.telleny.presentation.community.detail.PublicationDetailState
import com.dratebex.telleny.presentation.community.detail.PublicationDetailViewModel
import com.dratebex.telleny.presentation.community.detail.isBlurred
import com.dratebex.telleny.presentation.community.di.communityModule
import com.dratebex.telleny.presentation.community.publish.PublishIntent
import com.dratebex.telleny.presentation.community.publish.PublishOutcome
import com.dratebex.telleny.presentation.community.publish.PublishVolumeState
import com.dratebex.telleny.presentation.community.publish.PublishVolumeViewModel
import com.dratebex.telleny.presentation.community.reader.PublicationReaderViewModel
import com.dratebex.telleny.presentation.community.reader.ReaderIntent
import com.dratebex.telleny.stubs.backend.BackendStandIn
import com.dratebex.telleny.stubs.backend.ChapterRecord
import com.dratebex.telleny.stubs.backend.StandInSettings
import com.dratebex.telleny.stubs.backend.VolumeRecord
import com.dratebex.telleny.stubs.backend.createStory
import com.dratebex.telleny.stubs.backend.newChat
import java.nio.file.Files
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertNotNull
import kotlin.test.assertNull
import kotlin.test.assertTrue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication

/**
 * Community library jobs against the backend stand-in, through the program's Koin graph
 * (core data, databases, repositories, platform and communityModule). A writer's story is
 * written into the stand-in directly (the AI writing flow is the chat's job); everything
 * after that goes through the community view models.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class CommunityJobsTest {
    private lateinit var backend: BackendStandIn
    private lateinit var app: KoinApplication
    private val previousHome = System.getProperty("user.home")
    private val home = Files.createTempDirectory("telleny-community").toFile()
    private val viewModels = mutableListOf<ViewModel>()

    private fun start() {
        backend = BackendStandIn.start(StandInSettings(port = 0))
        System.setProperty("user.home", home.absolutePath)
        Dispatchers.setMain(Dispatchers.Default.limitedParallelism(1))
        initializeAppConfig(backend.baseUrl, "desktop-test.apps.googleusercontent.com", "test-key")
        app = koinApplication {
            modules(coreDataModule, databaseModule, dataModule, platformCapabilityModule, communityModule)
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

    private inline fun <reified T : ViewModel> viewModel(): T = app.koin.get<T>().also { viewModels += it }

    /** Registers, verifies and signs in [email]; an adult birthday lets the account rate, comment and publish. */
    private suspend fun signIn(email: String, password: String = "Sturdy-pass1", adult: Boolean = true) {
        val auth = app.koin.get<AuthRepository>()
        if (backend.state.accountByEmail(email) == null) {
            assertTrue(auth.register(email, password) is Result.OnSuccess)
            val token = assertNotNull(backend.state.lastMailToken(email, "verify-email"))
            assertTrue(auth.verifyEmail(token) is Result.OnSuccess)
        }
        val session = auth.login(email, password)
        assertTrue(session is Result.OnSuccess, "login: $session")
        app.koin.get<SessionStorage>().set(session.data)
        if (adult) {
            val profile = app.koin.get<ProfileRepository>()
                .updateProfile(UpdateUserProfileRequest(displayName = email.substringBefore('@'), birthDate = "1990-04-02"))
            assertTrue(profile is Result.OnSuccess, "profile: $profile")
        }
    }

    /** The writer's story as the writing flow leaves it: a chat with one volume of two chapters. */
    private fun writeStory(email: String): String = backend.state.tx {
        val owner = assertNotNull(backend.state.accountByEmail(email)).id
        val chat = backend.state.newChat(owner, ChatContextMode.STORY)
        val story = backend.state.createStory(owner, chat.id, "The lighthouse keeper's daughter.")
        chat.storyId = story.id
        story.synopsis = "A keeper's daughter keeps the light through a winter of storms."
        story.narrative = StoryNarrativeDTO(genre = "Fantasy", language = "en")
        story.volumes += VolumeRecord(backend.state.newId("vol_"), 1, "The Long Winter", null).apply {
            chapters += ChapterRecord(backend.state.newId("chp_"), 1, "First Light", null).apply { text = "The lamp was lit at dusk." }
            chapters += ChapterRecord(backend.state.newId("chp_"), 2, "Storm", null).apply { text = "The storm came from the north." }
        }
        chat.id
    }

    private suspend fun <T> StateFlow<T>.await(predicate: (T) -> Boolean): T = withTimeout(15_000) { first(predicate) }

    /** Opens the community library and accepts the privacy policy through the consent gate. */
    private suspend fun openLibrary(): CommunityViewModel {
        val vm = viewModel<CommunityViewModel>()
        vm.onIntent(CommunityIntent.Appear)
        vm.state.await { it.consent.sheetVisible || it.consent.isGranted }
        if (!vm.state.value.consent.isGranted) vm.onIntent(CommunityIntent.AcceptPrivacyPolicy)
        vm.state.await { it.libraryOpen && it.feed.hasLoaded && !it.feed.isLoading }
        return vm
    }

    /** Publishes the writer's first volume through the readiness checks and attestations. */
    private suspend fun publish(chatId: String): String {
        val vm = viewModel<PublishVolumeViewModel>()
        vm.onIntent(PublishIntent.Start(chatId, "The lighthouse keeper's daughter"))
        var state: PublishVolumeState = vm.state.await { it.checks.isNotEmpty() && !it.isLoadingReadiness }
        assertFalse(state.canPublish, "terms and attestations are still open")
        vm.onIntent(PublishIntent.SetTerms(true))
        vm.onIntent(PublishIntent.SetRights(true))
        vm.onIntent(PublishIntent.SetSafety(true))
        state = vm.state.await { it.canPublish }
        assertEquals("en", state.form.language)
        assertEquals(setOf(GenreCode.FANTASY), state.form.genres)
        vm.onIntent(PublishIntent.Publish)
        state = vm.state.await { it.outcome != null || it.submitError != null }
        assertEquals(PublishOutcome.PUBLISHED, state.outcome, "error: ${state.submitError}")
        return assertNotNull(state.publicationId)
    }

    private suspend fun writerPublishes(): String {
        signIn("writer@telleny.local")
        openLibrary()
        return publish(writeStory("writer@telleny.local"))
    }

    private suspend fun PublicationDetailViewModel.load(id: String): PublicationDetailState {
        onIntent(DetailIntent.Load(id))
        return state.await { it.detail != null && it.comments.hasLoaded }
    }

    @Test
    fun `publish a volume that another account can read`() = runBlocking {
        start()
        val id = writerPublishes()

        signIn("reader@telleny.local")
        val library = openLibrary()
        assertEquals(listOf(id), library.state.value.feed.items.map { it.id })

        val reader = viewModel<PublicationReaderViewModel>()
        reader.onIntent(ReaderIntent.Open(id, 1))
        val first = reader.state.await { it.markdown != null }
        assertTrue(first.markdown!!.contains("The lamp was lit at dusk."), first.markdown)
        reader.onIntent(ReaderIntent.NextChapter)
        val second = reader.state.await { it.position == 2 && it.markdown != null && !it.isLoading }
        assertTrue(second.markdown!!.contains("The storm came from the north."), second.markdown)
    }

    @Test
    fun `a check failing keeps publish closed`() = runBlocking {
        start()
        signIn("minor@telleny.local", adult = false)
        openLibrary()
        val vm = viewModel<PublishVolumeViewModel>()
        vm.onIntent(PublishIntent.Start(writeStory("minor@telleny.local"), "Story"))
        vm.state.await { it.checks.isNotEmpty() && !it.isLoadingReadiness }
        listOf(PublishIntent.SetTerms(true), PublishIntent.SetRights(true), PublishIntent.SetSafety(true)).forEach(vm::onIntent)
        val state = vm.state.await { it.form.termsAccepted && it.form.safetyPermitted }
        assertTrue(state.hasBlockingRow)
        assertFalse(state.canPublish)
        vm.onIntent(PublishIntent.Publish)
        delay(300)
        assertNull(vm.state.value.outcome)
    }

    @Test
    fun `browse the feed`() = runBlocking {
        start()
        val id = writerPublishes()
        signIn("reader@telleny.local")
        val vm = openLibrary()
        assertEquals(listOf(id), vm.state.value.feed.items.map { it.id })
        // Facets load beside the first page, so they are awaited on their own.
        val facets = vm.state.await { it.facets.genres.isNotEmpty() }.facets
        assertEquals(listOf(GenreCode.FANTASY), facets.genres.map { it.genreCode })

        vm.onIntent(CommunityIntent.SetMode(FeedMode.LATEST))
        vm.state.await { it.feed.mode == FeedMode.LATEST && it.feed.hasLoaded && !it.feed.isLoading }
        assertEquals(listOf(id), vm.state.value.feed.items.map { it.id })

        vm.onIntent(CommunityIntent.SetGenre(GenreCode.ROMANCE))
        val filtered = vm.state.await { it.feed.genre == GenreCode.ROMANCE && !it.feed.isLoading }
        assertTrue(filtered.feed.items.isEmpty())

        vm.onIntent(CommunityIntent.OpenPublication(id))
        assertEquals(id, (vm.state.value.stack.top as? com.dratebex.telleny.presentation.community.navigation.CommunityDestination.Publication)?.publicationId)
    }

    @Test
    fun `rate and remove a rating`() = runBlocking {
        start()
        val id = writerPublishes()
        signIn("reader@telleny.local")
        val vm = viewModel<PublicationDetailViewModel>()
        assertTrue(vm.load(id).canRate)

        vm.onIntent(DetailIntent.Rate(4))
        val rated = vm.state.await { !it.rating.isSaving && it.panels.readers.count == 1L }
        assertEquals(4, rated.rating.stars)
        assertEquals(4.0, rated.panels.readers.mean)

        vm.onIntent(DetailIntent.RemoveRating)
        val removed = vm.state.await { !it.rating.isSaving && it.panels.readers.count == 0L }
        assertNull(removed.rating.stars)
    }

    @Test
    fun `an empty comment is refused and a real one is posted`() = runBlocking {
        start()
        val id = writerPublishes()
        signIn("reader@telleny.local")
        val vm = viewModel<PublicationDetailViewModel>()
        assertTrue(vm.load(id).canComment)

        vm.onIntent(DetailIntent.ComposerChanged("   "))
        vm.onIntent(DetailIntent.SendComment)
        delay(300)
        assertFalse(vm.state.value.composer.isSending)
        assertTrue(vm.state.value.comments.roots.isEmpty())
        assertEquals(0L, vm.state.value.detail!!.card.commentCount)

        vm.onIntent(DetailIntent.ComposerChanged("The storm chapter is wonderful."))
        vm.onIntent(DetailIntent.SendComment)
        val posted = vm.state.await { it.comments.roots.isNotEmpty() && !it.composer.isSending }
        assertEquals("The storm chapter is wonderful.", posted.comments.roots.single().body)
        assertEquals(1L, posted.detail!!.card.commentCount)
        assertEquals("", posted.composer.body)
    }

    @Test
    fun `declining the privacy policy keeps the library closed`() = runBlocking {
        start()
        writerPublishes()
        signIn("reader@telleny.local")
        val vm = viewModel<CommunityViewModel>()
        vm.onIntent(CommunityIntent.Appear)
        vm.state.await { it.consent.sheetVisible }
        assertFalse(vm.state.value.libraryOpen)

        vm.onIntent(CommunityIntent.DeclinePrivacyPolicy)
        val declined = vm.state.await { it.consent.status != null && it.consent.saving == null && !it.consent.isLoading }
        delay(300)
        assertFalse(declined.consent.isGranted)
        assertFalse(vm.state.value.libraryOpen)
        assertFalse(vm.state.value.feed.hasLoaded)
        assertTrue(vm.state.value.feed.items.isEmpty())

        var started = false
        vm.requirePublishAccess { started = true }
        delay(200)
        assertFalse(started)
    }

    @Test
    fun `a spoiler revealed by one account stays covered for the next`() = runBlocking {
        start()
        val id = writerPublishes()
        // One detail view model serves the whole run, as in the app.
        val vm = viewModel<PublicationDetailViewModel>()
        vm.load(id)
        vm.onIntent(DetailIntent.ComposerSpoiler(true))
        vm.onIntent(DetailIntent.ComposerChanged("The keeper's daughter survives the winter."))
        vm.onIntent(DetailIntent.SendComment)
        val spoiler = vm.state.await { it.comments.roots.isNotEmpty() && !it.composer.isSending }.comments.roots.single()

        signIn("first-reader@telleny.local")
        vm.state.await { it.detail == null }
        assertTrue(vm.load(id).comments.roots.single().isBlurred(vm.state.value.comments.revealedSpoilers))
        vm.onIntent(DetailIntent.RevealSpoiler(spoiler.id))
        assertFalse(vm.state.await { spoiler.id in it.comments.revealedSpoilers }.comments.roots.single()
            .isBlurred(vm.state.value.comments.revealedSpoilers))

        signIn("second-reader@telleny.local")
        vm.state.await { it.detail == null }
        val next = vm.load(id)
        assertTrue(next.comments.roots.single().isBlurred(next.comments.revealedSpoilers))
    }
}
