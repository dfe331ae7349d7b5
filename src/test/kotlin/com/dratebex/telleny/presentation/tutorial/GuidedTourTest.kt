/*
 * Tests the guided tour through its view model.
 */
package com.dratebex.telleny.presentation.tutorial

import com.dratebex.telleny.StandInApp
import androidx.lifecycle.viewModelScope
import com.dratebex.telleny.contracts.user.UserSettingsContract.OnboardingTutorial
import com.dratebex.telleny.contracts.world.StoryEdgeUpsertRequestDTO
import com.dratebex.telleny.contracts.world.StoryNodeType
import com.dratebex.telleny.contracts.world.WorldEndpointKind
import com.dratebex.telleny.contracts.world.WorldEndpointRefDTO
import com.dratebex.telleny.core.data.di.coreDataModule
import com.dratebex.telleny.data.di.dataModule
import com.dratebex.telleny.database.di.databaseModule
import com.dratebex.telleny.domain.error_handler.Result
import com.dratebex.telleny.feature.auth.domain.SessionStorage
import com.dratebex.telleny.feature.auth.domain.repository.AuthRepository
import com.dratebex.telleny.feature.user.domain.repository.UserSettingsRepository
import com.dratebex.telleny.presentation.tutorial.chat.TourAwait
import com.dratebex.telleny.presentation.tutorial.di.tutorialModule
import com.dratebex.telleny.presentation.tutorial.script.TourChoice
import com.dratebex.telleny.presentation.tutorial.script.tourScriptCopy
import kotlin.test.AfterTest
import kotlin.test.BeforeTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertNotNull
import kotlin.test.assertTrue
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.koin.core.Koin

/**
 * The guided tour through the program's Koin graph (data-layer modules plus tutorialModule),
 * saving its outcome to the backend stand-in.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class GuidedTourTest {
    /**
     * Each test builds a new app in setUp, and koin and backend read through it on every access,
     * so they always point at the current test's instance; touching them before setUp throws
     * because app is lateinit.
     */
    private lateinit var app: StandInApp
    private val koin: Koin get() = app.koin
    private val backend get() = app.backend

    @BeforeTest
    fun setUp() {
        // A fresh graph per test keeps accounts, mail tokens and saved settings from leaking
        // between tests; tearDown closes it after each one.
        app = StandInApp(coreDataModule, databaseModule, dataModule, tutorialModule)
    }

    @AfterTest
    fun tearDown() = app.close()

    /** Registers, verifies through the mailed token and signs in, storing the session as the login screen does. */
    private suspend fun signIn(email: String, password: String = "Sturdy-pass1") {
        // The steps run in a fixed order: register, read the verification token the backend
        // recorded for this address, verify, then log in. Each step asserts success before the
        // next runs.
        val auth = koin.get<AuthRepository>()
        assertTrue(auth.register(email, password) is Result.OnSuccess)
        // assertNotNull hands back the non-null token, so a missing mail fails here instead of
        // passing null to verifyEmail.
        val token = assertNotNull(backend.state.lastMailToken(email, "verify-email"))
        assertTrue(auth.verifyEmail(token) is Result.OnSuccess)
        val session = auth.login(email, password)
        // The result goes into the failure message so a failed login shows its error, and the
        // is-check smart-casts session so session.data can be read below.
        assertTrue(session is Result.OnSuccess, "login: $session")
        koin.get<SessionStorage>().set(session.data)
    }

    private suspend fun savedTutorial(): String? {
        val remote = koin.get<UserSettingsRepository>().refreshSettings()
        assertTrue(remote is Result.OnSuccess, "settings: $remote")
        return remote.data.onboardingTutorial
    }

    @Test
    fun `skipping the tour saves the outcome once and settles the first-run offer`() = runBlocking {
        signIn("skipper@telleny.local")
        // A fresh account has no tutorial outcome, so the app would offer the tour.
        assertTrue(OnboardingTutorial.isUndecided(savedTutorial()))

        val tour = koin.get<TutorialViewModel>()
        // Collection starts before skip() so the emitted event cannot be missed. first() takes
        // exactly one event, and the 10 s timeout fails the test instead of hanging if nothing
        // arrives.
        val event = async { withTimeout(10_000) { tour.events.first() } }
        tour.skip()
        tour.finish() // only the first exit counts
        assertEquals(TutorialEvent.Close, event.await())
        assertTrue(tour.state.value.closing)
        // Read back from the backend, the outcome is still SKIPPED although finish() ran after
        // skip().
        val saved = savedTutorial()
        assertEquals(OnboardingTutorial.Outcome.SKIPPED, OnboardingTutorial.parse(saved)?.outcome)
        assertFalse(OnboardingTutorial.isUndecided(saved))
        // No lifecycle owner clears this view model, so its scope is cancelled by hand to stop its
        // coroutines before tearDown closes the app.
        tour.viewModelScope.cancel()
    }

    @Test
    fun `the tour walks its chat and map milestones and Start a story completes it`() = runBlocking {
        signIn("learner@telleny.local")
        // The same script copy is given to prepare() and used below to check the node summary the
        // seeded world receives.
        val copy = tourScriptCopy()
        // Reduce motion, as the writer may set it, gives the tour its short pacing.
        assertTrue(koin.get<UserSettingsRepository>().updateSetting("ui.reduce_motion", "true") is Result.OnSuccess)
        val tour = koin.get<TutorialViewModel>()
        // prepare() starts the tour; the test waits for the chat to appear before reading the
        // first step.
        tour.prepare(copy)
        withTimeout(10_000) { tour.state.first { it.chat != null } }
        assertEquals(TourStep.Welcome, tour.state.value.step)

        // Chat milestones: the writer's part is played for them, look-only beats are continued.
        withTimeout(30_000) {
            // The loop drives the whole chat part: Look beats are advanced with next(), every
            // other beat with doForWriter(). The short delay lets the view model's coroutines
            // react between calls, and the 30 s cap fails a tour that never reaches MapSelect.
            while (tour.state.value.step != TourStep.MapSelect) {
                val beat = tour.state.value.beat
                if (beat.kind == TourBeat.Kind.Look) tour.next() else tour.doForWriter()
                delay(10)
            }
        }
        // Once the chat part ends, its await is Finished, and more than ten rows show a real
        // conversation took place.
        val chat = assertNotNull(tour.state.value.chat)
        assertEquals(TourAwait.Finished, chat.await)
        assertTrue(chat.rows.size > 10)

        // The map opens on a world seeded from the learner's choices.
        val world = assertNotNull(tour.state.value.world)
        // The summary of tour-mara must equal option A's detail, so the answers played by
        // doForWriter are expected to choose option A.
        assertEquals(copy.character.option(TourChoice.A).detail, world.store.node("tour-mara")?.summary)
        assertTrue(world.store.connects("tour-mara", "tour-wren"))

        // Map milestones advance off the map's own state; a signal for another node does nothing.
        tour.onMapState(TourMapSignals(selectedNodeId = "tour-wren"))
        assertEquals(TourStep.MapSelect, tour.state.value.step)
        tour.onMapState(TourMapSignals(selectedNodeId = "tour-mara"))
        assertEquals(TourStep.MapCard, tour.state.value.step)
        // MapCard is passed with next(), not by a map signal.
        tour.next()
        tour.onMapState(TourMapSignals(menuNodeId = "tour-mara"))
        assertEquals(TourStep.MapConnect, tour.state.value.step)
        // From here the steps follow changes to the world store. Those reach the tour
        // asynchronously, so each wait uses state.first with a timeout rather than reading
        // state.value at once.
        world.store.createEdge(
            StoryEdgeUpsertRequestDTO(
                source = WorldEndpointRefDTO(WorldEndpointKind.NODE, "tour-mara"),
                target = WorldEndpointRefDTO(WorldEndpointKind.NODE, "tour-logbook"),
            ),
        )
        withTimeout(5_000) { tour.state.first { it.step == TourStep.MapCreate } }
        // Creating any node, here a LOCATION named "The harbour", moves MapCreate on to MapMove.
        world.store.createNode(StoryNodeType.LOCATION, "The harbour", null)
        withTimeout(5_000) { tour.state.first { it.step == TourStep.MapMove } }
        world.store.recordPositionSave("tour-wren")
        withTimeout(5_000) { tour.state.first { it.step == TourStep.MapExplore } }
        // MapExplore, like MapCard, is passed with next(), which brings the tour to Done.
        tour.next()
        assertEquals(TourStep.Done, tour.state.value.step)

        // The same collect-before-trigger pattern as the skip test: next() on Done emits
        // StartAStory and saves the COMPLETED outcome.
        val event = async { withTimeout(10_000) { tour.events.first() } }
        tour.next() // "Start a story"
        assertEquals(TutorialEvent.StartAStory, event.await())
        assertEquals(OnboardingTutorial.Outcome.COMPLETED, OnboardingTutorial.parse(savedTutorial())?.outcome)
        tour.viewModelScope.cancel()
    }
}
