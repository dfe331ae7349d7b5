/*
 * The community library's jobs, one test each, through the program's Koin modules and view models against the
 * backend stand-in: publish and read, browse the feed, rate, comment, reply/edit/delete, report and block, the
 * author page, my publications, cover and presentation, reading progress, and spoilers across accounts.
 */
package com.dratebex.telleny.presentation.community

import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dratebex.telleny.contracts.auth.AdminTestingAccessUpsertRequest
import com.dratebex.telleny.contracts.chat.ChatContextMode
import com.dratebex.telleny.contracts.dashboard.StoryNarrativeDTO
import com.dratebex.telleny.contracts.privacy.PrivacyConsentState
import com.dratebex.telleny.contracts.publishing.FeedMode
import com.dratebex.telleny.contracts.publishing.GenreCode
import com.dratebex.telleny.contracts.publishing.PublicationStatus
import com.dratebex.telleny.contracts.publishing.ReportReason
import com.dratebex.telleny.contracts.publishing.ReportTargetType
import com.dratebex.telleny.contracts.user.UpdateUserProfileRequest
import com.dratebex.telleny.core.config.initializeAppConfig
import com.dratebex.telleny.core.data.di.coreDataModule
import com.dratebex.telleny.data.di.dataModule
import com.dratebex.telleny.database.di.databaseModule
import com.dratebex.telleny.domain.error_handler.Result
import com.dratebex.telleny.feature.auth.domain.SessionStorage
import com.dratebex.telleny.feature.auth.domain.repository.AdminAuthRepository
import com.dratebex.telleny.feature.auth.domain.repository.AuthRepository
import com.dratebex.telleny.feature.profile.domain.repository.ProfileRepository
import com.dratebex.telleny.platform.di.platformCapabilityModule
import com.dratebex.telleny.presentation.community.author.AuthorIntent
import com.dratebex.telleny.presentation.community.author.AuthorProfileViewModel
import com.dratebex.telleny.presentation.community.detail.CommentComposerState
import com.dratebex.telleny.presentation.community.detail.DetailIntent
import com.dratebex.telleny.presentation.community.detail.DetailNotice
import com.dratebex.telleny.presentation.community.detail.PublicationDetailState
import com.dratebex.telleny.presentation.community.detail.PublicationDetailViewModel
import com.dratebex.telleny.presentation.community.detail.isBlurred
import com.dratebex.telleny.presentation.community.detail.isTombstone
import com.dratebex.telleny.presentation.community.di.communityModule
import com.dratebex.telleny.presentation.community.mine.MyPublicationsIntent
import com.dratebex.telleny.presentation.community.mine.MyPublicationsViewModel
import com.dratebex.telleny.presentation.community.navigation.CommunityDestination
import com.dratebex.telleny.presentation.community.publish.PublishIntent
import com.dratebex.telleny.presentation.community.publish.PublishOutcome
import com.dratebex.telleny.presentation.community.publish.PublishVolumeState
import com.dratebex.telleny.presentation.community.publish.PublishVolumeViewModel
import com.dratebex.telleny.presentation.community.publish.VolumePresentationViewModel
import com.dratebex.telleny.presentation.community.reader.PublicationReaderViewModel
import com.dratebex.telleny.presentation.community.reader.ReaderIntent
import com.dratebex.telleny.presentation.community.ui.detail.PublicationDetailPane
import com.dratebex.telleny.stubs.backend.BackendStandIn
import com.dratebex.telleny.stubs.backend.ChapterRecord
import com.dratebex.telleny.stubs.backend.StandInSettings
import com.dratebex.telleny.stubs.backend.VolumeRecord
import com.dratebex.telleny.stubs.backend.createStory
import com.dratebex.telleny.stubs.backend.newChat
import com.dratebex.telleny.stubs.backend.publishing
import com.dratebex.telleny.systemdesign.theme.AppTheme
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.nio.file.Files
import javax.imageio.ImageIO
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
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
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
    /**
     * Started in start(), which every test calls first, so each test gets its own backend and
     * settings.
     */
    private lateinit var backend: BackendStandIn
    private lateinit var app: KoinApplication
    private val previousHome = System.getProperty("user.home")
    private val home = Files.createTempDirectory("telleny-community").toFile()
    /**
     * Every view model made through viewModel(), kept so tearDown can cancel their scopes.
     */
    private val viewModels = mutableListOf<ViewModel>()

    /**
     * Order matters: the backend starts first because the app config needs its baseUrl, and the
     * config and Main dispatcher are set before the Koin application is built.
     */
    private fun start(settings: StandInSettings = StandInSettings(port = 0)) {
        backend = BackendStandIn.start(settings)
        System.setProperty("user.home", home.absolutePath)
        Dispatchers.setMain(Dispatchers.Default.limitedParallelism(1))
        initializeAppConfig(backend.baseUrl, "desktop-test.apps.googleusercontent.com", "test-key")
        app = koinApplication {
            // No auth UI module here; accounts are created through AuthRepository, and
            // communityModule supplies the view models.
            modules(coreDataModule, databaseModule, dataModule, platformCapabilityModule, communityModule)
        }
    }

    @AfterTest
    fun tearDown() {
        // These view models come straight from Koin, not from a ViewModelStore, so nothing else
        // clears them; their scopes are cancelled before Koin and the backend go away.
        viewModels.forEach { it.viewModelScope.cancel() }
        app.close()
        backend.stop()
        Dispatchers.resetMain()
        System.setProperty("user.home", previousHome)
        home.deleteRecursively()
    }

    /**
     * Every view model goes through here so tearDown can cancel it.
     */
    private inline fun <reified T : ViewModel> viewModel(): T = app.koin.get<T>().also { viewModels += it }

    /** Registers, verifies and signs in [email]; an adult birthday lets the account rate, comment and publish. */
    private suspend fun signIn(email: String, password: String = "Sturdy-pass1", adult: Boolean = true) {
        // Registration and verification run only when the backend has no account for the address,
        // so signing in again as an existing account just logs in.
        val auth = app.koin.get<AuthRepository>()
        if (backend.state.accountByEmail(email) == null) {
            assertTrue(auth.register(email, password) is Result.OnSuccess)
            val token = assertNotNull(backend.state.lastMailToken(email, "verify-email"))
            assertTrue(auth.verifyEmail(token) is Result.OnSuccess)
        }
        val session = auth.login(email, password)
        assertTrue(session is Result.OnSuccess, "login: $session")
        // Storing the session makes this account the current one for every view model that
        // follows, which is how the tests switch accounts.
        app.koin.get<SessionStorage>().set(session.data)
        if (adult) {
            val profile = app.koin.get<ProfileRepository>()
                .updateProfile(
                    UpdateUserProfileRequest(displayName = email.substringBefore('@'), birthDate = "1990-04-02"),
                )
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
            chapters += ChapterRecord(backend.state.newId("chp_"), 1, "First Light", null)
                .apply { text = "The lamp was lit at dusk." }
            chapters += ChapterRecord(backend.state.newId("chp_"), 2, "Storm", null)
                .apply { text = "The storm came from the north." }
        }
        chat.id
    }

    /**
     * A StateFlow hands its current value to first, so a predicate that already holds returns at
     * once; otherwise it waits up to fifteen seconds.
     */
    private suspend fun <T> StateFlow<T>.await(predicate: (T) -> Boolean): T = withTimeout(15_000) { first(predicate) }

    /** Opens the community library and accepts the privacy policy through the consent gate. */
    private suspend fun openLibrary(): CommunityViewModel {
        val vm = viewModel<CommunityViewModel>()
        vm.onIntent(CommunityIntent.Appear)
        // Waits for whichever comes first: the consent sheet, or consent the account already
        // granted.
        vm.state.await { it.consent.sheetVisible || it.consent.isGranted }
        // Accepts only when not yet granted, so an account that accepted earlier is not asked
        // again.
        if (!vm.state.value.consent.isGranted) vm.onIntent(CommunityIntent.AcceptPrivacyPolicy)
        // Returns only once the library is open and its first feed page has finished loading.
        vm.state.await { it.libraryOpen && it.feed.hasLoaded && !it.feed.isLoading }
        return vm
    }

    /** Publishes the writer's first volume through the readiness checks and attestations. */
    private suspend fun publish(chatId: String): String {
        val vm = viewModel<PublishVolumeViewModel>()
        vm.onIntent(PublishIntent.Start(chatId, "The lighthouse keeper's daughter"))
        // Readiness checks load after Start; the form is read only once they are in.
        var state: PublishVolumeState = vm.state.await { it.checks.isNotEmpty() && !it.isLoadingReadiness }
        // With the checks in but no terms or attestations yet, publish must still be closed.
        assertFalse(state.canPublish, "terms and attestations are still open")
        vm.onIntent(PublishIntent.SetTerms(true))
        vm.onIntent(PublishIntent.SetRights(true))
        vm.onIntent(PublishIntent.SetSafety(true))
        state = vm.state.await { it.canPublish }
        // Language and genre come prefilled from the story's narrative that writeStory set.
        assertEquals("en", state.form.language)
        assertEquals(setOf(GenreCode.FANTASY), state.form.genres)
        vm.onIntent(PublishIntent.Publish)
        // Waits for either an outcome or a submit error; the error goes into the failure message.
        state = vm.state.await { it.outcome != null || it.submitError != null }
        assertEquals(PublishOutcome.PUBLISHED, state.outcome, "error: ${state.submitError}")
        return assertNotNull(state.publicationId)
    }

    /**
     * Signs in as the writer and opens the library first, which settles the writer's consent
     * before publishing.
     */
    private suspend fun writerPublishes(): String {
        signIn("writer@telleny.local")
        openLibrary()
        return publish(writeStory("writer@telleny.local"))
    }

    /**
     * Waits for both the detail and the first comments load, since they arrive separately.
     */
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
        // The reader's feed holds exactly the one publication.
        assertEquals(listOf(id), library.state.value.feed.items.map { it.id })

        val reader = viewModel<PublicationReaderViewModel>()
        reader.onIntent(ReaderIntent.Open(id, 1))
        val first = reader.state.await { it.markdown != null }
        assertTrue(first.markdown!!.contains("The lamp was lit at dusk."), first.markdown)
        reader.onIntent(ReaderIntent.NextChapter)
        val second = reader.state.await { it.position == 2 && it.markdown != null && !it.isLoading }
        assertTrue(second.markdown!!.contains("The storm came from the north."), second.markdown)

        // While the volume is withdrawn it fails to open; opened again once it is back, it loads.
        fun withdrawn(status: PublicationStatus) = backend.state.tx { backend.state.publishing().publications.getValue(id).status = status }
        withdrawn(PublicationStatus.UNPUBLISHED)
        // A fresh reader view model, so nothing from the first reader carries into the failed
        // open.
        val later = viewModel<PublicationReaderViewModel>()
        later.onIntent(ReaderIntent.Open(id, 1))
        later.state.await { it.error != null }
        withdrawn(PublicationStatus.PUBLISHED)
        // The same view model that failed opens the volume again once it is published.
        later.onIntent(ReaderIntent.Open(id, 1))
        assertTrue(later.state.await { it.markdown != null }.markdown!!.contains("The lamp was lit at dusk."))
    }

    @Test
    fun `a check failing keeps publish closed`() = runBlocking {
        start()
        // adult = false skips the profile update, so the account lacks the birthday that an adult
        // check needs.
        signIn("minor@telleny.local", adult = false)
        openLibrary()
        val vm = viewModel<PublishVolumeViewModel>()
        vm.onIntent(PublishIntent.Start(writeStory("minor@telleny.local"), "Story"))
        vm.state.await { it.checks.isNotEmpty() && !it.isLoadingReadiness }
        listOf(PublishIntent.SetTerms(true), PublishIntent.SetRights(true), PublishIntent.SetSafety(true))
            .forEach(vm::onIntent)
        // Waits on the form flags, not canPublish, which never opens here.
        val state = vm.state.await { it.form.termsAccepted && it.form.safetyPermitted }
        // A blocking check row keeps publish closed even with every attestation set.
        assertTrue(state.hasBlockingRow)
        assertFalse(state.canPublish)
        vm.onIntent(PublishIntent.Publish)
        // Read at once: the Publish intent must not start a submission.
        assertFalse(vm.state.value.isSubmitting)
    }

    @Test
    fun `browse the feed`() = runBlocking {
        start()
        val id = writerPublishes()
        signIn("reader@telleny.local")
        val vm = openLibrary()
        // Facets load beside the first page, so they are awaited on their own.
        val facets = vm.state.await { it.facets.genres.isNotEmpty() }.facets
        // The only published story is Fantasy, so that is the only facet genre.
        assertEquals(listOf(GenreCode.FANTASY), facets.genres.map { it.genreCode })

        vm.onIntent(CommunityIntent.SetMode(FeedMode.LATEST))
        vm.state.await { it.feed.mode == FeedMode.LATEST && it.feed.hasLoaded && !it.feed.isLoading }
        assertEquals(listOf(id), vm.state.value.feed.items.map { it.id })

        vm.onIntent(CommunityIntent.SetGenre(GenreCode.ROMANCE))
        // Filtering by Romance leaves the feed empty because the one publication is Fantasy.
        val filtered = vm.state.await { it.feed.genre == GenreCode.ROMANCE && !it.feed.isLoading }
        assertTrue(filtered.feed.items.isEmpty())

        vm.onIntent(CommunityIntent.OpenPublication(id))
        // Opening a publication pushes it onto the library's stack, read back at once from
        // state.value.
        assertEquals(id, (vm.state.value.stack.top as? CommunityDestination.Publication)?.publicationId)
    }

    @Test
    fun `rate and remove a rating`() = runBlocking {
        start()
        val id = writerPublishes()
        signIn("reader@telleny.local")
        val vm = viewModel<PublicationDetailViewModel>()
        assertTrue(vm.load(id).canRate)

        vm.onIntent(DetailIntent.Rate(4))
        // One four-star rating gives one reader and a mean of 4.0.
        val rated = vm.state.await { !it.rating.isSaving && it.panels.readers.count == 1L }
        assertEquals(4, rated.rating.stars)
        assertEquals(4.0, rated.panels.readers.mean)

        vm.onIntent(DetailIntent.RemoveRating)
        // Removing the rating empties the panel and clears the viewer's stars.
        val removed = vm.state.await { !it.rating.isSaving && it.panels.readers.count == 0L }
        assertNull(removed.rating.stars)
    }

    @Test
    fun `an empty comment is refused and a real one is posted under its author's name`() = runBlocking {
        start()
        val id = writerPublishes()
        signIn("reader@telleny.local")
        val vm = viewModel<PublicationDetailViewModel>()
        assertTrue(vm.load(id).canComment)

        // A comment of only spaces counts as empty, so sending it must not start a send.
        vm.onIntent(DetailIntent.ComposerChanged("   "))
        vm.onIntent(DetailIntent.SendComment)
        assertFalse(vm.state.value.composer.isSending)

        vm.onIntent(DetailIntent.ComposerChanged("The storm chapter is wonderful."))
        vm.onIntent(DetailIntent.SendComment)
        val posted = vm.state.await { it.comments.roots.isNotEmpty() && !it.composer.isSending }
        assertEquals("The storm chapter is wonderful.", posted.comments.roots.single().body)
        // The card's comment count follows the new comment, and the composer is cleared after
        // sending.
        assertEquals(1L, posted.detail!!.card.commentCount)
        assertEquals("", posted.composer.body)
        // Tall enough that the whole pane and its comment rows are laid out.
        val scene = ImageComposeScene(1440, 6000) {
            AppTheme(darkTheme = false) { PublicationDetailPane(posted, {}, {}, {}, null, null) }
        }
        try {
            var clock = 0L
            // Twenty frames 100 ms apart let the pane settle before its semantics are read.
            repeat(20) { clock += 100_000_000; scene.render(clock) }
            fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
            val row = scene.semanticsOwners.flatMap { it.rootSemanticsNode.all() }
                .single { it.config.getOrNull(SemanticsProperties.TestTag) == "community_comment_${posted.comments.roots.single().id}" }
            val texts = row.all().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
            // The row shows the author's display name, "reader", which signIn took from the
            // address.
            assertTrue("reader" in texts, "row texts: $texts")
        } finally {
            scene.close()
        }
    }

    @Test
    fun `declining the privacy policy keeps the library closed`() = runBlocking {
        start()
        writerPublishes()
        signIn("reader@telleny.local")
        val vm = viewModel<CommunityViewModel>()
        vm.onIntent(CommunityIntent.Appear)
        // The first visit shows the consent sheet and keeps the library closed.
        vm.state.await { it.consent.sheetVisible }
        assertFalse(vm.state.value.libraryOpen)

        vm.onIntent(CommunityIntent.DeclinePrivacyPolicy)
        // Waits until the decline is stored and no save is in flight.
        val declined = vm.state.await { it.consent.status?.state == PrivacyConsentState.DECLINED && it.consent.saving == null }
        assertFalse(declined.libraryOpen)
        // Declining also means the feed is never loaded.
        assertFalse(declined.feed.hasLoaded)

        // Publishing asks again: the sheet comes back and the action waits for consent.
        var started = false
        // requirePublishAccess holds the action back while consent is missing and shows the sheet
        // again instead.
        vm.requirePublishAccess { started = true }
        vm.state.await { it.consent.sheetVisible }
        assertFalse(started)
    }

    @Test
    fun `a spoiler revealed by one account stays covered for the next`() = runBlocking {
        start()
        val id = writerPublishes()
        // One detail view model serves the whole run, as in the app.
        val vm = viewModel<PublicationDetailViewModel>()
        // The writer, still signed in from writerPublishes, posts a comment marked as a spoiler.
        vm.load(id)
        vm.onIntent(DetailIntent.ComposerSpoiler(true))
        vm.onIntent(DetailIntent.ComposerChanged("The keeper's daughter survives the winter."))
        vm.onIntent(DetailIntent.SendComment)
        val spoiler = vm.state.await { it.comments.roots.isNotEmpty() && !it.composer.isSending }
            .comments.roots.single()

        signIn("first-reader@telleny.local")
        // A session change clears the loaded detail, so each account's load starts from nothing.
        vm.state.await { it.detail == null }
        // The spoiler is blurred for the first reader until revealed.
        assertTrue(vm.load(id).comments.roots.single().isBlurred(vm.state.value.comments.revealedSpoilers))
        vm.onIntent(DetailIntent.RevealSpoiler(spoiler.id))
        // After RevealSpoiler the comment id is in revealedSpoilers and the comment is no longer
        // blurred.
        assertFalse(vm.state.await { spoiler.id in it.comments.revealedSpoilers }.comments.roots.single()
            .isBlurred(vm.state.value.comments.revealedSpoilers))

        signIn("second-reader@telleny.local")
        // The second reader's load must show the spoiler blurred again, so reveals do not carry
        // across accounts in the same view model.
        vm.state.await { it.detail == null }
        val next = vm.load(id)
        assertTrue(next.comments.roots.single().isBlurred(next.comments.revealedSpoilers))
    }

    @Test
    fun `open the author's profile page`() = runBlocking {
        start()
        val id = writerPublishes()
        signIn("reader@telleny.local")
        // The author's id is taken from the publication card that the reader loads.
        val author = viewModel<PublicationDetailViewModel>().load(id).detail!!.card.author
        val vm = viewModel<AuthorProfileViewModel>()
        vm.onIntent(AuthorIntent.Load(author.id))
        val page = vm.state.await { !it.isLoading }
        // The author page shows the display name set in signIn and the one publication.
        assertEquals("writer", page.profile?.author?.displayName, "error: ${page.error}")
        assertEquals(listOf(id), page.profile!!.publications.map { it.id })
    }

    @Test
    fun `unpublish and republish from my publications`() = runBlocking {
        start()
        val id = writerPublishes()
        val vm = viewModel<MyPublicationsViewModel>()
        vm.onIntent(MyPublicationsIntent.Appear)
        // Only the writer's one publication is listed, published.
        val item = vm.state.await { it.hasLoaded && !it.isLoading }.items.single()
        assertEquals(PublicationStatus.PUBLISHED, item.status)

        // Unpublishing needs a request and then a confirmation.
        vm.onIntent(MyPublicationsIntent.RequestUnpublish(item))
        vm.onIntent(MyPublicationsIntent.ConfirmUnpublish)
        // Waits until no item is busy and the status has changed.
        vm.state.await { it.busyIds.isEmpty() && it.items.single().status == PublicationStatus.UNPUBLISHED }
        signIn("reader@telleny.local")
        // Once unpublished, the reader's feed is empty.
        assertTrue(openLibrary().state.value.feed.items.isEmpty())

        // Back as the writer, the same view model republishes.
        signIn("writer@telleny.local")
        vm.onIntent(MyPublicationsIntent.StartRepublish(vm.state.value.items.single()))
        vm.onIntent(MyPublicationsIntent.RepublishRights(true))
        vm.onIntent(MyPublicationsIntent.RepublishSafety(true))
        vm.onIntent(MyPublicationsIntent.RepublishTerms(true))
        // Republishing needs rights, safety and terms set before the confirmation.
        vm.onIntent(MyPublicationsIntent.ConfirmRepublish)
        // The republish step closes and no item stays busy; a failed republish shows up through
        // actionError.
        val back = vm.state.await { it.republish == null && it.busyIds.isEmpty() }
        assertEquals(PublicationStatus.PUBLISHED, back.items.single().status, "error: ${back.actionError}")
        signIn("reader@telleny.local")
        assertEquals(listOf(id), openLibrary().state.value.feed.items.map { it.id })
    }

    @Test
    fun `a volume's cover and presentation show on its card`() = runBlocking {
        start()
        signIn("writer@telleny.local")
        openLibrary()
        val publish = viewModel<PublishVolumeViewModel>()
        publish.onIntent(PublishIntent.Start(writeStory("writer@telleny.local"), "The lighthouse keeper's daughter"))
        // Waits until the publish view model has picked a volume and knows the story, which the
        // presentation calls need.
        val ready = publish.state.await { it.selectedVolume != null && it.storyId != null }
        val volume = ready.selectedVolume!!
        val presentation = viewModel<VolumePresentationViewModel>()
        // Points the presentation view model at the chosen volume and its current presentation.
        presentation.select(ready.storyId!!, volume.volumeId, volume.presentation)
        // A 60 by 90 image filled with one colour, enough for a cover upload.
        val image = BufferedImage(60, 90, BufferedImage.TYPE_INT_RGB).apply {
            createGraphics().apply { color = Color(30, 60, 140); fillRect(0, 0, 60, 90); dispose() }
        }
        presentation.upload(ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray())
        // Waits until the upload is no longer saving; a failed upload leaves the cover null and
        // shows the error in the message.
        val covered = presentation.state.await { !it.saving }
        assertNotNull(covered.presentation.cover, "error: ${covered.error}")
        // Sets only the hook field through a JSON patch.
        presentation.patch(buildJsonObject { put("hook", "One light against the winter.") })
        val saved = presentation.state.await { !it.saving }.presentation
        assertEquals("One light against the winter.", saved.hook)
        // Hands the saved presentation back to the publish view model for that volume.
        publish.onIntent(PublishIntent.PresentationSaved(volume.volumeId, saved))

        // publish() starts a new publish view model for the same chat; the card must still show
        // the hook and cover saved above.
        val id = publish(ready.chatId!!)
        signIn("reader@telleny.local")
        val card = openLibrary().state.value.feed.items.single { it.id == id }
        assertEquals("One light against the winter.", card.hook)
        assertNotNull(card.cover)
    }

    @Test
    fun `reading progress fills the continue-reading shelf`() = runBlocking {
        // Names an account that the backend settings treat as admin.
        start(StandInSettings(port = 0, admins = setOf("admin@telleny.local")))
        val id = writerPublishes()
        // The reader signs in once first so the account exists for the lookup by address below.
        signIn("reader@telleny.local")
        // Progress is an early feature: staff turn it on for the reader, who signs in again to get it.
        signIn("admin@telleny.local")
        val readerId = backend.state.accountByEmail("reader@telleny.local")!!.id
        val grant = app.koin.get<AdminAuthRepository>()
            .upsertTestingAccess(readerId, AdminTestingAccessUpsertRequest(false, false, betaFeaturesEnabled = true))
        assertTrue(grant is Result.OnSuccess, "grant: $grant")
        // The reader signs in again, so the new session carries the grant.
        signIn("reader@telleny.local")

        val library = openLibrary()
        val reader = viewModel<PublicationReaderViewModel>()
        reader.onIntent(ReaderIntent.Open(id, 1))
        reader.state.await { it.markdown != null && !it.isLoading }
        // Each chapter is reported as shown after it loads, which is what records progress.
        reader.onIntent(ReaderIntent.ChapterShown(id, 1))
        reader.onIntent(ReaderIntent.NextChapter)
        reader.state.await { it.position == 2 && it.markdown != null && !it.isLoading }
        reader.onIntent(ReaderIntent.ChapterShown(id, 2))
        reader.onIntent(ReaderIntent.Close)

        // Waits until the shelf holds one entry whose last chapter is 2, the last chapter shown.
        val shelf = library.state.await { it.continueReading.singleOrNull()?.lastChapterPosition == 2 }
            .continueReading.single()
        assertEquals(id, shelf.publication.id)
        library.onIntent(CommunityIntent.ResumeReading(shelf))
        // Resuming opens the reader at chapter 2, not at the start.
        assertEquals(CommunityDestination.Reader(id, 2), library.state.value.stack.top)
    }

    @Test
    fun `reply to, edit and delete a comment`() = runBlocking {
        start()
        val id = writerPublishes()
        signIn("reader@telleny.local")
        val vm = viewModel<PublicationDetailViewModel>()
        vm.load(id)
        vm.onIntent(DetailIntent.ComposerChanged("Does the light go out?"))
        vm.onIntent(DetailIntent.SendComment)
        val root = vm.state.await { it.comments.roots.isNotEmpty() && !it.composer.isSending }.comments.roots.single()

        vm.onIntent(DetailIntent.StartReply(root))
        vm.onIntent(DetailIntent.ComposerChanged("Never, not in this volume."))
        vm.onIntent(DetailIntent.SendComment)
        // The reply shows up under the root, not as a second root.
        val replied = vm.state.await { it.comments.roots.single().let { r -> it.comments.repliesOf(r).isNotEmpty() } }
        val reply = replied.comments.repliesOf(replied.comments.roots.single()).single()
        assertEquals("Never, not in this volume.", reply.body)

        // Editing reuses the composer; once sent, the composer returns to its default state.
        vm.onIntent(DetailIntent.StartEdit(reply))
        vm.onIntent(DetailIntent.ComposerChanged("Never, not even in the storm."))
        vm.onIntent(DetailIntent.SendComment)
        val edited = vm.state.await { s ->
            s.comments.repliesOf(s.comments.roots.single()).single().body == "Never, not even in the storm."
        }
        assertEquals(CommentComposerState(), edited.composer)

        // Deleting the root, which has a reply.
        vm.onIntent(DetailIntent.RequestDelete(edited.comments.roots.single()))
        vm.onIntent(DetailIntent.ConfirmDelete)
        val deleted = vm.state.await { it.notice == DetailNotice.COMMENT_DELETED }
        // The deleted root stays in place as a tombstone.
        assertTrue(deleted.comments.roots.single().isTombstone())
        // Read again from the stand-in, the root stays a tombstone above its reply.
        val again = viewModel<PublicationDetailViewModel>().load(id).comments
        assertTrue(again.roots.single().isTombstone())
        assertEquals("Never, not even in the storm.", again.repliesOf(again.roots.single()).single().body)
    }

    @Test
    fun `report a publication and block its author`() = runBlocking {
        start()
        val id = writerPublishes()
        // The writer posts a comment first, so there is an author comment for the block to hide.
        val writer = viewModel<PublicationDetailViewModel>()
        writer.load(id)
        writer.onIntent(DetailIntent.ComposerChanged("Thank you for reading."))
        writer.onIntent(DetailIntent.SendComment)
        writer.state.await { it.comments.roots.isNotEmpty() && !it.composer.isSending }

        signIn("reader@telleny.local")
        val vm = viewModel<PublicationDetailViewModel>()
        val detail = vm.load(id)
        vm.onIntent(DetailIntent.StartReport(ReportTargetType.PUBLICATION, id))
        vm.onIntent(DetailIntent.ReportReasonChanged(ReportReason.COPYRIGHT))
        vm.onIntent(DetailIntent.ReportNoteChanged("Copied from a published novel."))
        vm.onIntent(DetailIntent.SendReport)
        // Once the report is sent, the report form is closed.
        assertNull(vm.state.await { it.notice == DetailNotice.REPORT_SENT }.report)
        // single requires exactly one report in the backend, and it must target this publication
        // with the chosen reason.
        val report = backend.state.tx { backend.state.publishing().reports.values.single() }
        assertEquals(id to ReportReason.COPYRIGHT, report.targetId to report.reason)

        // Clears the report notice before the block flow.
        vm.onIntent(DetailIntent.ConsumeNotice)
        vm.onIntent(DetailIntent.RequestBlock(detail.detail!!.card.author))
        vm.onIntent(DetailIntent.ConfirmBlock)
        val blocked = vm.state.await { it.notice == DetailNotice.AUTHOR_BLOCKED }
        // After the block, none of the author's root comments stay visible, and the viewer can no
        // longer rate or comment.
        assertTrue(blocked.comments.visibleRoots.isEmpty())
        assertFalse(blocked.canRate || blocked.canComment)
        // The block holds on the stand-in too: a fresh detail says so.
        assertTrue(viewModel<PublicationDetailViewModel>().load(id).detail!!.viewer.isBlocked)
    }
}
