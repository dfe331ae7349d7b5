/*
 * Runs the onboarding tour as one state machine whose single [state] flow is written by the host
 * callbacks, the chat engine's collector and the map watcher. [prepare] must come first: it keeps
 * the script copy, reads the reduce-motion setting, builds the engine and mirrors its UI into
 * state. [start] and [openMap] do nothing until that copy exists. After the chat finishes,
 * [openMap] seeds a private store, and the map steps advance either from gesture signals in
 * [onMapState] or from count rises that [watchMap] checks against [stepBaseline]. [record] ends
 * the tour once, persists the outcome and then emits one event.
 */
package com.dratebex.telleny.presentation.tutorial

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dratebex.telleny.contracts.chat.InteractionQuestionAnswerDTO
import com.dratebex.telleny.contracts.user.UserSettingsContract
import com.dratebex.telleny.data.logging.KermitLogger
import com.dratebex.telleny.domain.error_handler.Result
import com.dratebex.telleny.domain.logger.TellenyLogger
import com.dratebex.telleny.feature.user.domain.repository.UserSettingsRepository
import com.dratebex.telleny.presentation.dashboard.chat.components.interactionAnswerBubbleText
import com.dratebex.telleny.presentation.dashboard.chat.intent.ChatIntent
import com.dratebex.telleny.presentation.dashboard.chat.state.CanvasExpandMode
import com.dratebex.telleny.presentation.dashboard.chat.state.InteractionPromptState
import com.dratebex.telleny.presentation.dashboard.chat.storycanvas.model.CanvasPlacement
import com.dratebex.telleny.presentation.tutorial.chat.TourAwait
import com.dratebex.telleny.presentation.tutorial.chat.TourChatEngine
import com.dratebex.telleny.presentation.tutorial.chat.TourPacing
import com.dratebex.telleny.presentation.tutorial.script.TourScriptCopy
import com.dratebex.telleny.presentation.tutorial.world.TourWorldGateway
import com.dratebex.telleny.presentation.tutorial.world.TourWorldMap
import com.dratebex.telleny.presentation.tutorial.world.TourWorldSeed
import com.dratebex.telleny.presentation.tutorial.world.TourWorldStore
import com.dratebex.telleny.presentation.tutorial.world.tourWorldKoin
import kotlin.time.Clock
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Drives the onboarding tour as one state machine: the [TourStep] cursor and canvas lesson flags, the [TourChatEngine] behind the chat
 * surface, and a [TourWorldSession] over a seeded, tour-private map whose steps advance off the map's own state. It persists the outcome
 * through the onboarding-tutorial setting and emits one [TutorialEvent] on exit.
 */
class TutorialViewModel(
    private val settings: UserSettingsRepository,
    private val clock: () -> Long = { Clock.System.now().toEpochMilliseconds() },
    private val pacingFor: (reduceMotion: Boolean) -> TourPacing = { reduce -> if (reduce) TourPacing.Reduced else TourPacing.Natural },
    private val logger: TellenyLogger = KermitLogger,
    /** Produces the answer bubble text for an interaction; handed to the engine. */
    private val answerBubble: suspend (InteractionPromptState, List<InteractionQuestionAnswerDTO>) -> String = ::interactionAnswerBubbleText,
) : ViewModel() {

    // Every change goes through update, so the engine collector, the map watcher and the host
    // callbacks each change only their own fields and keep the others' changes.
    private val _state = MutableStateFlow(TutorialUiState())
    val state: StateFlow<TutorialUiState> = _state.asStateFlow()

    // The buffered channel lets the send in record go ahead without waiting for a collector, and
    // receiveAsFlow hands each event to a single collector once.
    private val _events = Channel<TutorialEvent>(Channel.BUFFERED)
    val events: Flow<TutorialEvent> = _events.receiveAsFlow()

    // A non-null copy means prepare has already run, and start and openMap bail while it is null.
    private var copy: TourScriptCopy? = null
    // This stays null until the pacing read in prepare completes, and calls that forward to it,
    // such as fillRequest and onChatIntent, are dropped until then.
    private var engine: TourChatEngine? = null
    private var engineJob: Job? = null
    // watchMap cancels and replaces this job, so only one store collector advances steps at a
    // time.
    private var mapWatch: Job? = null
    // Only the first of finish, startAStory or skip persists an outcome and emits an event, and
    // later calls return at once.
    private var recorded = false

    /** The current map step's advance baseline — what the graph held when it began. Re-measured by the [mapWatch] collector. */
    internal var stepBaseline: WorldMeasure? = null

    /** True once the learner has started the tour — gates running the engine and moving out of Welcome. */
    internal var started: Boolean = false

    /**
     * Stores the copy and, once the reduce-motion setting has been read for pacing, creates the engine and mirrors its presentation into
     * [state]. A start requested before the engine exists is remembered in [started] and honored as soon as the engine comes up.
     */
    fun prepare(copy: TourScriptCopy) {
        // Repeat calls are ignored, so the first copy passed in is the one kept.
        if (this.copy != null) return
        this.copy = copy
        viewModelScope.launch {
            // Only the first settings emission is read, and if the flow ends empty, reduce is
            // false.
            val reduce = settings.observeSettings().firstOrNull()?.reduceMotion ?: false
            // The engine reads canvasFolds through a lambda, so it always sees the latest layout
            // reported by onLayout rather than a value captured here.
            val newEngine = TourChatEngine(viewModelScope, copy, pacingFor(reduce), { _state.value.canvasFolds }, clock, answerBubble)
            engine = newEngine
            engineJob = launch {
                // For example, when started is true and the step is Welcome, the engine's step
                // replaces it; once the step is on the map surface, engine emissions only refresh
                // the chat field.
                newEngine.ui.collect { engineUi ->
                    // Adopt the engine's presentation; once started, the engine owns the step while the chat surface (or Welcome) is showing.
                    _state.update { current ->
                        val step = if (started && (current.step.surface == TourSurface.Chat || current.step == TourStep.Welcome)) engineUi.step else current.step
                        // Re-derive the canvas lesson on every update.
                        withCanvasLessonFollowed(current.copy(step = step, chat = engineUi))
                    }
                }
            }
            // This covers a start() that arrived during the pacing read, which set started but
            // returned early because the engine was still null.
            if (started) newEngine.start()
        }
    }

    /** The host reporting whether the canvas folds — adopted as presentation, with the canvas lesson following it. */
    fun onLayout(canvasFolds: Boolean) {
        // Skipping identical reports avoids re-deriving the lesson and emitting an unchanged
        // state.
        if (_state.value.canvasFolds != canvasFolds) {
            _state.update { withCanvasLessonFollowed(it.copy(canvasFolds = canvasFolds)) }
        }
    }

    /** Forwards a fill request to the engine. */
    fun fillRequest() {
        engine?.fillRequest()
    }

    /** Begin the tour from Welcome — start the engine and move out of Welcome onto its current step. */
    fun start() {
        val newEngine = engine
        // A null copy means prepare has not run, and the step check rejects a start once the tour
        // has left Welcome.
        if (copy == null || started || _state.value.step != TourStep.Welcome) return
        started = true
        if (newEngine == null) return // pacing still pending; prepare honors [started] once the engine is up
        newEngine.start()
        // Move eagerly out of Welcome rather than waiting for the engine's next emission.
        _state.update { it.copy(step = newEngine.ui.value.step) }
    }

    /** A scrim tap advances a look-only beat, or fills a request that is still unwritten. */
    fun onScrimTap() {
        // When a look-only beat is showing and the request is also unwritten, only next() runs.
        val current = _state.value
        when {
            current.beat.kind == TourBeat.Kind.Look -> next()
            current.requestUnwritten -> fillRequest()
        }
    }

    /** Route a raw chat intent through the engine. */
    fun onChatIntent(intent: ChatIntent) {
        engine?.onIntent(intent)
    }

    /** Stage the map over the seeded graph and move out of the chat. */
    fun openMap() {
        val copy = this.copy ?: return
        val chat = _state.value.chat ?: return
        // The map opens only after the chat's await reaches Finished, and only once, because a
        // second call while world is set does nothing.
        if (chat.await != TourAwait.Finished || _state.value.world != null) return

        // One timestamp is shared by the node and edge seeds so their stamps agree.
        val now = clock()
        // Without an engine, the seed is built from the copy alone with no choices.
        val choices = engine?.chosen ?: emptyMap()
        // Seed a tour-private store with the graph built from the learner's choices, and wire it into its own Koin container.
        val store = TourWorldStore(clock)
        store.seed(TourWorldSeed.nodes(copy, choices, now), TourWorldSeed.edges(copy, choices, now))
        val gateway = TourWorldGateway(store, { copy.chatTitle })
        val koin = tourWorldKoin(gateway, TourWorldMap(store))
        val session = TourWorldSession(store, koin)

        // This sets the step directly rather than through advanceFrom, so it does not depend on
        // which step was current.
        _state.update { it.copy(world = session, step = TourStep.MapSelect) }
        // Baseline the first step too, so later steps only react to changes made after the map opened.
        stepBaseline = measure(store)
        // The baseline is set before the watcher starts, so the collector's first emission has
        // something to compare against instead of being skipped as null.
        watchMap(store)
    }

    /** Mirror the map's own gesture state and advance the map steps off it. */
    fun onMapState(signals: TourMapSignals) {
        if (_state.value.map != signals) _state.update { it.copy(map = signals) }
        // This reads the state after the update above, and advanceFrom only moves when the step
        // still matches, so repeated signals naming the same node advance only once.
        when (_state.value.step) {
            // Selecting Mara ends the select step; opening her menu ends the menu step.
            TourStep.MapSelect -> if (signals.selectedNodeId == "tour-mara") advanceFrom(TourStep.MapSelect)
            TourStep.MapMenu -> if (signals.menuNodeId == "tour-mara") advanceFrom(TourStep.MapMenu)
            else -> Unit
        }
    }

    /** Advance a lesson beat — look-only (Continue), or acknowledge the lifted card. */
    fun next() {
        val c = _state.value
        // The closing flag is set by record, so beats are ignored once an exit has begun.
        if (c.closing) return
        when (c.beat) {
            TourBeat.Welcome -> start()
            // The engine advances itself, and the step changes when its next UI emission is
            // adopted by the prepare collector.
            TourBeat.SeeCard, TourBeat.SeePlace, TourBeat.SeeArtifact, TourBeat.SeeBond -> engine?.acknowledge()
            // The beat is derived from state that includes these canvas flags, so setting a flag
            // is what moves the lesson past this beat.
            TourBeat.ReadDraft -> _state.update { it.copy(canvas = it.canvas.copy(draftRead = true)) }
            TourBeat.ReadOrReview -> _state.update { it.copy(canvas = it.canvas.copy(modesSeen = true)) }
            TourBeat.ToMap -> openMap()
            TourBeat.SeeMaraCard -> advanceFrom(TourStep.MapCard)
            TourBeat.Tools -> advanceFrom(TourStep.MapExplore)
            TourBeat.Done -> startAStory()
            else -> Unit
        }
    }

    /** "Do it for me" — performs the current chat beat's action for the writer. */
    fun doForWriter() {
        val engine = engine ?: return
        // Off the chat surface this does nothing, so map steps cannot be done for the writer.
        if (_state.value.step.surface != TourSurface.Chat) return
        when (_state.value.beat) {
            // Canvas beats are performed with the same intents a gesture would send, so the canvas
            // change reaches withCanvasLessonFollowed and sets the lesson flags.
            TourBeat.FoldDraft -> engine.onIntent(ChatIntent.CloseStoryCanvasExpanded)
            TourBeat.DockPen -> engine.onIntent(ChatIntent.OpenStoryCanvasFullView)
            TourBeat.OpenDraft -> engine.onIntent(ChatIntent.OpenStoryCanvasSplitView)
            else -> engine.doForWriter()
        }
    }

    fun leaveMap() {
        // Any map step jumps straight to Done, skipping the remaining map steps; outside the map
        // it does nothing.
        if (_state.value.step.surface == TourSurface.Map) _state.update { it.copy(step = TourStep.Done) }
    }

    /** End the tour and record the completion. Persists the outcome and emits Close. */
    fun finish() = record(UserSettingsContract.OnboardingTutorial.Outcome.COMPLETED)

    /** "Start a story" — record the completion and emit StartAStory. */
    fun startAStory() = record(UserSettingsContract.OnboardingTutorial.Outcome.COMPLETED, then = TutorialEvent.StartAStory)

    /** Skip the tour from any step, recording the skip and emitting Close. */
    fun skip() = record(UserSettingsContract.OnboardingTutorial.Outcome.SKIPPED)

    /** Watch the tour-private store and advance the connect / create / move steps once their count rises past the step's baseline. */
    private fun watchMap(store: TourWorldStore) {
        mapWatch?.cancel()
        mapWatch = viewModelScope.launch {
            // The combine emits whenever any of the three flows changes, and measure then re-reads
            // all three counts from the store instead of using the combined values.
            combine(store.nodes, store.edges, store.moves) { _, _, _ -> measure(store) }.collect { measure ->
                val baseline = stepBaseline ?: return@collect
                // The step is read at each emission, so a count rise only counts toward the step
                // that is current when it lands.
                val watched = _state.value.step
                when {
                    // The counts must rise strictly: with a baseline of 3 edges, 3 does nothing,
                    // but 4 advances MapConnect, and advanceFrom then rebaselines at 4.
                    watched == TourStep.MapConnect && measure.edges > baseline.edges -> advanceFrom(TourStep.MapConnect)
                    watched == TourStep.MapCreate && measure.placed > baseline.placed -> advanceFrom(TourStep.MapCreate)
                    watched == TourStep.MapMove && measure.moves > baseline.moves -> advanceFrom(TourStep.MapMove)
                }
            }
        }
    }

    /** The graph counts the map watchers compare against a step's baseline: edges, the writer-placed count, and move count. */
    internal data class WorldMeasure(val edges: Int, val placed: Int, val moves: Int)

    /** Move to the next step if [step] is current, then baseline the graph for the new step. */
    internal fun advanceFrom(step: TourStep) {
        /**
         * The flag is set inside the update lambda, so the rebaseline happens only when this call
         * actually moved the step.
         */
        var advanced = false
        _state.update { current ->
            if (current.step != step) {
                // A stale or repeated call leaves the state untouched, so one achievement cannot
                // skip two steps.
                current
            } else {
                advanced = true
                current.copy(step = step.next())
            }
        }
        // Rebaseline from the store's current counts so changes made before this step are not counted as its achievement. Null when no map is open.
        if (advanced) stepBaseline = _state.value.world?.store?.let(::measure)
    }

    /** Advances the canvas lesson flags for the current beat until they settle, following the canvas's expand mode and placement. */
    private fun withCanvasLessonFollowed(state: TutorialUiState): TutorialUiState {
        // Without a story canvas in the chat state, the lesson flags are left unchanged.
        val canvasState = state.chat?.state?.storyCanvas ?: return state
        var lesson = state.canvas
        val collapsed = canvasState.expandMode == CanvasExpandMode.COLLAPSED
        val floating = canvasState.overlayPlacement == CanvasPlacement.FLOATING
        // The loop repeats because setting one beat's flag changes the derived beat, and the next
        // canvas beat may already be met by the current canvas.
        while (true) {
            val next = when (state.copy(canvas = lesson).beat) {
                TourBeat.FoldDraft -> if (collapsed) lesson.copy(folded = true) else lesson
                TourBeat.DockPen -> when {
                    !floating -> lesson.copy(docked = true)
                    // A floating, expanded canvas meets both the dock and the open lessons at
                    // once, so both flags are set in one pass.
                    !collapsed -> lesson.copy(docked = true, opened = true)
                    else -> lesson
                }
                TourBeat.OpenDraft -> if (!collapsed) lesson.copy(opened = true) else lesson
                else -> lesson
            }
            // Each pass only turns flags on, so the loop reaches a fixed point; the original
            // instance is returned when nothing changed.
            if (next == lesson) {
                return if (lesson == state.canvas) state else state.copy(canvas = lesson)
            }
            lesson = next
        }
    }

    /** The tour-private store's current graph measure. */
    internal fun measure(store: TourWorldStore): WorldMeasure =
        WorldMeasure(edges = store.edges.value.size, placed = store.placedByWriter().size, moves = store.moves.value.toInt())

    // Only a map session creates a Koin container, so closing it here ends the container when the
    // view model goes away.
    override fun onCleared() {
        // Close the Koin container the map session opened.
        _state.value.world?.koin?.close()
        super.onCleared()
    }

    /** Persist the onboarding-tutorial outcome, then emit the one-shot [then] event. */
    private fun record(outcome: UserSettingsContract.OnboardingTutorial.Outcome, then: TutorialEvent = TutorialEvent.Close) {
        if (recorded) return
        recorded = true
        // Closing is set synchronously, so next() ignores beats while the settings write is in
        // flight.
        _state.update { it.copy(closing = true) }
        viewModelScope.launch {
            // A failed write is only logged; the event is still emitted so the exit always happens.
            val result = settings.updateSetting(
                "onboarding.tutorial",
                UserSettingsContract.OnboardingTutorial.encode(outcome),
            )
            when (result) {
                is Result.OnFailure -> logger.warn("tour_status_write_failed outcome=${outcome.wire} error=${result.error}")
                is Result.OnSuccess -> Unit
            }
            // The event is sent only after the write has returned, so the host's exit follows the
            // persisted outcome.
            _events.send(then)
        }
    }
}
