/*
 * Runs the feature tour: a spotlight overlay over either the chat workspace or the story map,
 * driven entirely by TutorialViewModel state. TutorialScreen prepares the view model with the
 * script copy and forwards its close and start events to the caller. On every state change it
 * derives the lit targets (spotlightFor), the callout words (tourBeatCopy), the scrim label
 * (tourScrimAction) and the checklist (tourTaskList). The map runs inside the tour world's own
 * Koin context, reports its state back as TourMapSignals, and hands over a TourMapHands handle so
 * the callout can act on the map. spotlightFor and tourBeatWords switch exhaustively over
 * TourBeat, so each new beat must be added to both.
 */
package com.dratebex.telleny.presentation.tutorial

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dratebex.telleny.clienttutorial.generated.resources.*
import com.dratebex.telleny.core.presentation.PaneLayout
import com.dratebex.telleny.core.presentation.currentPaneLayout
import com.dratebex.telleny.core.presentation.currentSafeArea
import com.dratebex.telleny.core.presentation.currentTabletArrangement
import com.dratebex.telleny.platform.PlatformBackHandler
import com.dratebex.telleny.presentation.dashboard.chat.ChatTourTargets
import com.dratebex.telleny.presentation.dashboard.chat.ChatWorkspace
import com.dratebex.telleny.presentation.dashboard.chat.storycanvas.model.CanvasPlacement
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.world.WorldRoute
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.world.WorldTourTargets
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.world.WorldViewModel
import com.dratebex.telleny.presentation.tutorial.chat.TourChatUi
import com.dratebex.telleny.presentation.tutorial.script.rememberTourScriptCopy
import com.dratebex.telleny.presentation.tutorial.world.TourMapHands
import com.dratebex.telleny.systemdesign.component.TourCallout
import com.dratebex.telleny.systemdesign.component.TourProgress
import com.dratebex.telleny.systemdesign.component.TourSpotlight
import com.dratebex.telleny.systemdesign.component.TourTask
import com.dratebex.telleny.systemdesign.theme.Theme
import io.github.darkryh.spotlight.CalloutPreference
import io.github.darkryh.spotlight.Spotlight
import io.github.darkryh.spotlight.SpotlightMode
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.KoinIsolatedContext
import org.koin.compose.viewmodel.koinViewModel
import androidx.paging.ItemSnapshotList

/**
 * Corner radius large enough that ringFor's rings draw as pills.
 */
private val PILL = 999.dp

/**
 * The feature tour: a spotlight over either the chat workspace or the story map, the map living
 * in the tour world's own Koin context.
 */
@Composable
public fun TutorialScreen(
    onClose: () -> Unit,
    onStartAStory: () -> Unit,
    viewModel: TutorialViewModel = koinViewModel(),
) {
    // Remembered, so prepare below runs again only when a new copy instance is produced.
    val copy = rememberTourScriptCopy()

    // Keyed on copy, so the view model is prepared before the beats need their words and again if
    // the copy changes.
    LaunchedEffect(copy) { viewModel.prepare(copy) }

    // Navigation requested by the tour is forwarded to the caller.
    LaunchedEffect(viewModel) {
        // The collection lives as long as this effect, and restarts only if a different view model
        // instance is supplied.
        viewModel.events.collect { event ->
            when (event) {
                TutorialEvent.Close -> onClose()
                TutorialEvent.StartAStory -> onStartAStory()
            }
        }
    }

    // Lifecycle-aware collection, so updates pause while the screen is below the started state.
    val state by viewModel.state.collectAsStateWithLifecycle()

    // System back skips the tour while it is not already closing.
    PlatformBackHandler(enabled = !state.closing) { viewModel.skip() }

    val layout = currentPaneLayout()
    // Every layout except ExpandedPointer counts as touch; tourBeatCopy uses this to pick tap
    // wording over click wording.
    val touch = layout != PaneLayout.ExpandedPointer

    // Re-reported on each layout change, such as rotation or window resize, so the view model
    // always knows whether only one pane is visible.
    LaunchedEffect(layout) { viewModel.onLayout(layout.isSinglePane) }

    // Reported by the map surface, so the tour can act on the map for the writer.
    var mapHands by remember { mutableStateOf<TourMapHands?>(null) }
    // Tied to this screen's composition, so hand jobs launched from the callout are cancelled when
    // the tour leaves.
    val actionScope = rememberCoroutineScope()

    val beat = state.beat
    // While closing nothing is lit, and the back handler and busy flag below keep further input
    // from stacking up.
    val spotlight = if (state.closing) null else spotlightFor(state, beat)

    TourSpotlight(
        spotlight = spotlight,
        preference = if (layout == PaneLayout.Compact) CalloutPreference.CenterEnd else CalloutPreference.Beside,
        scrimActionLabel = stringResource(tourScrimAction(state, beat)),
        onScrimTap = { viewModel.onScrimTap() },
        modifier = Modifier
            .fillMaxSize()
            .background(Theme.colors.cream),
        reduceMotion = state.chat?.state?.reduceMotion ?: false,
        callout = {
            val keyboardUp = WindowInsets.ime.getBottom(LocalDensity.current) > 0
            val words = tourBeatCopy(state, beat, touch)
            TourCallout(
                text = words.text.resolve(),
                caption = words.caption?.resolve(),
                progress = state.place?.let {
                    // Progress is shown only when the state has a place, and it carries its own
                    // accessibility label built from the same numbers.
                    TourProgress(
                        current = it.number,
                        total = it.total,
                        description = stringResource(Res.string.tour_progress_a11y, it.number, it.total),
                    )
                },
                // The checklist is hidden while the keyboard is up.
                tasks = if (keyboardUp) emptyList() else tourTaskList(state).map { (text, taskState) ->
                    TourTask(text = stringResource(text), state = taskState)
                },
                onTask = { viewModel.fillRequest() },
                skipLabel = words.skip?.resolve(),
                onSkip = { viewModel.skip() },
                actionLabel = words.action?.resolve(),
                onAction = { viewModel.next() },
                actionLoading = state.closing,
                secondaryLabel = words.secondary?.resolve(),
                onSecondary = {
                    when {
                        // ToMap is checked first, so its "finish here" button always finishes,
                        // whatever surface is showing; other beats reach the map hands or the view
                        // model's do-it-for-me.
                        beat == TourBeat.ToMap -> viewModel.finish()
                        // On the map the hands act on the map's own state.
                        state.step.surface == TourSurface.Map -> mapHands?.let { hands ->
                            actionScope.launch { runBeat(hands, beat) }
                        }
                        else -> viewModel.doForWriter()
                    }
                },
            )
        },
        content = {
            val world = state.world
            // The map stays up through Done; without a world the chat is shown instead.
            if ((state.step.surface == TourSurface.Map || state.step.surface == TourSurface.Done) && world != null) {
                // The callback stores the map's hands in this screen's state, where the secondary
                // action can read them.
                TourMapSurface(world, state.step, viewModel) { mapHands = it }
            } else {
                // With neither a map world nor a chat state, the content area stays empty.
                state.chat?.let { TourChatSurface(it, viewModel) }
            }
        },
    )
}

/** The chat workspace over the tour's chat state. */
@Composable
private fun TourChatSurface(chat: TourChatUi, viewModel: TutorialViewModel) {
    // Wraps the rows as a paging snapshot with no placeholders before or after; it is rebuilt only
    // when the rows list changes.
    val reader = remember(chat.rows) { ItemSnapshotList(0, 0, chat.rows) }
    // On tablets the workspace keeps clear of the safe-area chrome.
    val chrome = if (currentTabletArrangement().isTablet) {
        Modifier.windowInsetsPadding(currentSafeArea().chrome)
    } else {
        Modifier
    }
    // The test tag lets UI tests find the chat surface.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .then(chrome)
            .testTag("tour_chat_surface"),
    ) {
        // Chat intents go straight to the tour view model, and the sidebar entry is a no-op
        // during the tour.
        ChatWorkspace(
            state = chat.state,
            messageSnapshot = reader,
            onIntent = viewModel::onChatIntent,
            onOpenSidebar = {},
        )
    }
}

/** The story map of the tour's world, inside that world's isolated Koin context. */
@Composable
fun TourMapSurface(
    world: TourWorldSession,
    step: TourStep,
    viewModel: TutorialViewModel,
    onHands: (TourMapHands) -> Unit,
) {
    // Resolved outside the isolated context so it can key the effect that builds the hands.
    val placedName = stringResource(Res.string.tour_placed_name)
    Box(
        modifier = Modifier
            .fillMaxSize()
            .testTag("tour_map_surface"),
    ) {
        // Everything in this block, including koinViewModel, resolves from the tour world's Koin
        // instance rather than the app's.
        KoinIsolatedContext(world.koin) {
            val worldViewModel = koinViewModel<WorldViewModel>()

            // The hands are rebuilt and re-reported whenever the world view model or the placed
            // name changes.
            LaunchedEffect(worldViewModel, placedName) { onHands(TourMapHands(worldViewModel, placedName)) }

            val worldState by worldViewModel.state.collectAsStateWithLifecycle()

            // Beat advance follows the map's own state.
            val signals = TourMapSignals(
                selectedNodeId = worldState.selectedNodeId,
                menuNodeId = worldState.quickActionsNodeId,
                pickingATarget = worldState.connectFromId != null && !worldState.connectArmedByDrag,
                describingAConnection = worldState.edgeComposer != null,
                placingByHand = worldState.createAt != null,
            )
            // Keyed on the signals value, so the view model hears about the map again whenever a
            // new value is unequal to the last.
            LaunchedEffect(signals) { viewModel.onMapState(signals) }

            // Reframing runs once per step: an empty framing list shows the whole graph, otherwise
            // only the listed nodes are framed, animated as the step asks.
            LaunchedEffect(step) {
                if (step.framingNodeIds.isNotEmpty()) {
                    worldViewModel.frameNodes(step.framingNodeIds, src = "tour", animate = step.animateFraming)
                } else {
                    worldViewModel.showWholeGraph(src = "tour", animate = step.animateFraming)
                }
            }

            // The map's navigation requests go nowhere during the tour, and back from the map
            // skips the tour.
            WorldRoute(
                storyId = "tour-story",
                onNavigate = {},
                onBack = viewModel::skip,
            )
        }
    }
}

/** The spotlight for a beat: what is lit, how it is ringed, and what it yields to. */
fun spotlightFor(state: TutorialUiState, beat: TourBeat): Spotlight {
    // The spotlight targets for each beat are looked up by tag strings; an empty set means nothing
    // is found to light.
    val find = when (beat) {
        TourBeat.Welcome -> setOf("chat.composer")
        TourBeat.RequestCharacter,
        TourBeat.RequestPlace,
        TourBeat.RequestArtifact,
        TourBeat.RequestBond,
        TourBeat.RequestDraft,
        -> setOf("chat.composer")
        TourBeat.PickCharacter,
        TourBeat.ApprovePlan,
        TourBeat.PickPlace,
        TourBeat.PickArtifact,
        TourBeat.PickBond,
        TourBeat.PickOpening,
        -> setOf("chat.picker")
        // See beats light the messages built last; with no chat or nothing built the set is empty,
        // and the fallback below applies.
        TourBeat.SeeCard,
        TourBeat.SeePlace,
        TourBeat.SeeArtifact,
        TourBeat.SeeBond,
        -> state.chat?.lastBuilt.orEmpty().map { ChatTourTargets.message(it) }.toSet()
        TourBeat.SwitchToStory -> setOf("chat.mode_switch")
        TourBeat.ReadDraft -> setOf("chat.story_canvas")
        TourBeat.ApproveDraft -> setOf("chat.story_canvas.page")
        TourBeat.ReadOrReview -> setOf("chat.story_canvas.modes")
        TourBeat.FoldDraft -> setOf("chat.story_canvas.fold")
        TourBeat.DockPen -> setOf(
            "chat.story_canvas.open",
            "chat.story_canvas.pen",
            "chat.story_canvas.dock_zone",
        )
        TourBeat.OpenDraft -> setOf(
            "chat.story_canvas.docked",
            "chat.story_canvas.open",
            "chat.story_canvas.pen",
        )
        // These beats light nothing.
        TourBeat.ToMap,
        TourBeat.Done,
        -> emptySet()
        TourBeat.SelectMara,
        TourBeat.OpenMenu,
        -> setOf(WorldTourTargets.node("tour-mara"))
        TourBeat.SeeMaraCard -> setOf("world.dossier")
        // The Connect target follows the map: while picking a target it is the logbook node, with
        // the menu open it is the menu, otherwise the Mara node.
        TourBeat.Connect -> setOf(
            when {
                state.map.pickingATarget -> WorldTourTargets.node("tour-logbook")
                state.map.menuNodeId != null -> "world.menu"
                else -> WorldTourTargets.node("tour-mara")
            },
        )
        TourBeat.DescribeConnection -> setOf("world.edge_panel")
        TourBeat.PlaceByHand,
        TourBeat.Move,
        -> setOf("world.canvas")
        TourBeat.NamePlaced -> setOf("world.create_panel")
        TourBeat.Tools -> setOf("world.tools")
    }

    // A "do" beat lets touches through, unless the request still has to be written.
    val mode = if (beat.kind == TourBeat.Kind.Do && !state.requestUnwritten) {
        SpotlightMode.Do
    } else {
        SpotlightMode.Look
    }

    // Only DockPen yields to the dock zone.
    val yieldsTo = if (beat == TourBeat.DockPen) setOf("chat.story_canvas.dock_zone") else emptySet()
    // The teacher is the agent's last reply message on request, pick and see-built beats;
    // setOfNotNull leaves it empty when there is no reply yet.
    val teacher = if (beat.isRequest || beat.isPick || beat.isSeeBuilt) {
        setOfNotNull(state.chat?.lastReply?.let { ChatTourTargets.message(it) })
    } else {
        emptySet()
    }
    // When a see-built beat finds nothing built, the teacher's reply is lit instead; for example,
    // SeeCard with no built message lights the last reply. Other beats keep their empty set.
    val glows = find.ifEmpty { if (beat.isSeeBuilt) teacher else find }
    val style = ringFor(beat)

    // Arguments are positional. Subtracting glows keeps the teacher reply from being passed again
    // when it is already lit.
    return Spotlight(
        glows,
        mode,
        style.padding,
        style.cornerRadius,
        beat to glows,
        yieldsTo,
        teacher - glows,
    )
}

/** The ring drawn around the lit targets of a beat. */
private fun ringFor(beat: TourBeat): Ring = when (beat) {
    // Only the canvas controls and the tools get pill rings with tight padding; every other beat
    // uses Ring's defaults.
    TourBeat.ReadOrReview -> Ring(padding = 2.dp, cornerRadius = PILL)
    TourBeat.FoldDraft -> Ring(padding = 4.dp, cornerRadius = PILL)
    TourBeat.DockPen, TourBeat.OpenDraft -> Ring(padding = 4.dp, cornerRadius = PILL)
    TourBeat.Tools -> Ring(padding = 4.dp, cornerRadius = PILL)
    else -> Ring()
}

/** Number of counted beats on the map part of the tour. */
private fun mapStepCount(): Int = TourBeat.entries.count { it.part == TourBeat.Part.Map && it.counted }

/**
 * The story checklist shown during the request beats, each task marked done, current or upcoming.
 * Labels are resolved at the draw site.
 */
internal fun tourTaskList(state: TutorialUiState): List<Pair<StringResource, TourTask.State>> {
    // Outside the request beats there is no checklist.
    if (!state.beat.isRequest) return emptyList()

    val steps = listOf(
        TourBeat.RequestCharacter to Res.string.tour_task_character,
        TourBeat.RequestPlace to Res.string.tour_task_place,
        TourBeat.RequestArtifact to Res.string.tour_task_artifact,
        TourBeat.RequestBond to Res.string.tour_task_bond,
        TourBeat.RequestDraft to Res.string.tour_task_story,
        TourBeat.ApproveDraft to Res.string.tour_task_review,
    )

    // indexOfFirst gives -1 for a beat not in the list, which marks every task Upcoming. For
    // example, RequestArtifact is at index 2: character and place are Done, artifact is Current,
    // and bond, story and review are Upcoming.
    val current = steps.indexOfFirst { it.first == state.beat }
    return steps.mapIndexed { index, (_, label) ->
        val taskState = when {
            index < current -> TourTask.State.Done
            index == current -> TourTask.State.Current
            else -> TourTask.State.Upcoming
        }
        label to taskState
    }
}

/** The label for what a tap on the scrim does. */
fun tourScrimAction(state: TutorialUiState, beat: TourBeat): StringResource = when {
    // Look beats advance on a scrim tap. On other beats the label says either to write the request
    // or to show the hint again.
    beat.kind == TourBeat.Kind.Look -> Res.string.tour_next
    state.requestUnwritten -> Res.string.tour_scrim_write_request_a11y
    else -> Res.string.tour_scrim_show_again_a11y
}

/**
 * Builds the full callout copy by adding the skip and secondary buttons to the beat's own words
 * from tourBeatWords.
 */
fun tourBeatCopy(state: TutorialUiState, beat: TourBeat, touch: Boolean): TourBeatCopy {
    // No skip on ToMap or Done, because both already offer their own way out of the tour.
    val skip = if (beat == TourBeat.Done || beat == TourBeat.ToMap) {
        null
    } else {
        TourText(Res.string.tour_skip)
    }
    // The "do it for me" offer is withheld while the agent is replying, and it appears only on Do
    // beats.
    val secondary = when {
        beat == TourBeat.ToMap -> TourText(Res.string.tour_finish_here)
        state.agentReplying -> null
        beat.kind == TourBeat.Kind.Do -> TourText(Res.string.tour_do_it_for_me)
        else -> null
    }
    val words = tourBeatWords(state, beat, touch)
    // Only the text, action and caption are kept from the words; the secondary and skip come from
    // above.
    return TourBeatCopy(words.text, words.action, words.caption, secondary, skip)
}

private fun tourBeatText(res: StringResource): TourText = TourText(res)

/**
 * Once an answer is ready the callout asks to send it, whatever was being chosen.
 */
private fun tourBeatChoose(answerReady: Boolean, choosing: StringResource): TourText = tourBeatText(
    if (answerReady) Res.string.tour_beat_send_answer else choosing,
)

/**
 * Picks the touch or the pointer wording of a hint.
 */
private fun tourBeatPick(touch: Boolean, touchRes: StringResource, pointerRes: StringResource): TourText = tourBeatText(
    if (touch) touchRes else pointerRes,
)

private fun tourBeatWords(state: TutorialUiState, beat: TourBeat, touch: Boolean): TourBeatCopy {
    // While the agent is replying every beat shows only the listening text, with no action button.
    if (state.agentReplying) return TourBeatCopy(tourBeatText(Res.string.tour_beat_listening))

    val next = tourBeatText(Res.string.tour_next)
    // Treats a missing chat as no answer ready.
    val answerReady = state.chat?.answerReady == true

    return when (beat) {
        TourBeat.Welcome -> TourBeatCopy(
            text = tourBeatText(Res.string.tour_welcome_body),
            action = tourBeatText(Res.string.tour_welcome_start),
        )

        TourBeat.RequestCharacter,
        TourBeat.RequestPlace,
        TourBeat.RequestArtifact,
        TourBeat.RequestBond,
        TourBeat.RequestDraft,
        -> {
            // Once the composer has content, the hint switches from asking for the request to
            // asking to send it.
            val typing = state.chat?.state?.composerHasContent == true
            TourBeatCopy(
                text = tourBeatText(
                    if (typing) Res.string.tour_beat_send else Res.string.tour_beat_request,
                ),
            )
        }

        TourBeat.PickCharacter -> TourBeatCopy(
            tourBeatChoose(
                answerReady = answerReady,
                choosing = Res.string.tour_beat_pick_character,
            ),
        )

        TourBeat.ApprovePlan -> TourBeatCopy(
            tourBeatChoose(
                answerReady = answerReady,
                choosing = if (state.chat?.planDeclined == true) Res.string.tour_beat_plan_declined else Res.string.tour_beat_approve_plan,
            ),
        )

        TourBeat.PickPlace -> TourBeatCopy(tourBeatChoose(answerReady, Res.string.tour_beat_pick_place))

        TourBeat.PickArtifact -> TourBeatCopy(tourBeatChoose(answerReady, Res.string.tour_beat_pick_artifact))

        TourBeat.PickBond -> TourBeatCopy(tourBeatChoose(answerReady, Res.string.tour_beat_pick_bond))

        TourBeat.PickOpening -> TourBeatCopy(tourBeatChoose(answerReady, Res.string.tour_beat_pick_opening))

        TourBeat.SeeCard -> TourBeatCopy(tourBeatText(Res.string.tour_beat_see_card), action = next)

        TourBeat.SeePlace, TourBeat.SeeArtifact, TourBeat.SeeBond ->
            TourBeatCopy(tourBeatText(Res.string.tour_beat_see_saved), action = next)

        TourBeat.SwitchToStory -> TourBeatCopy(tourBeatText(Res.string.tour_beat_switch_story))

        TourBeat.ReadDraft -> TourBeatCopy(tourBeatText(Res.string.tour_beat_read_draft), action = next)

        TourBeat.ApproveDraft -> TourBeatCopy(
            text = tourBeatPick(
                touch = touch,
                touchRes = Res.string.tour_beat_approve_draft_touch,
                pointerRes = Res.string.tour_beat_approve_draft_pointer,
            ),
        )

        TourBeat.ReadOrReview -> TourBeatCopy(
            text = tourBeatText(Res.string.tour_beat_read_or_review),
            action = next,
        )

        TourBeat.FoldDraft -> TourBeatCopy(tourBeatText(Res.string.tour_beat_fold))

        TourBeat.DockPen -> TourBeatCopy(text = tourBeatText(Res.string.tour_beat_dock_pen))

        TourBeat.OpenDraft -> {
            // The reopen hint differs when the story canvas is floating instead of docked.
            val floating = state.chat?.state?.storyCanvas?.overlayPlacement == CanvasPlacement.FLOATING
            TourBeatCopy(
                text = tourBeatText(
                    if (floating) {
                        Res.string.tour_beat_open_again_floating
                    } else {
                        Res.string.tour_beat_open_again
                    },
                ),
            )
        }

        TourBeat.ToMap -> TourBeatCopy(
            text = TourText(Res.string.tour_beat_to_map, listOf(mapStepCount())),
            action = tourBeatText(Res.string.tour_open_map),
        )

        TourBeat.Done -> TourBeatCopy(
            text = tourBeatText(Res.string.tour_beat_done),
            action = tourBeatText(Res.string.tour_done_start),
            caption = tourBeatText(Res.string.tour_done_caption),
        )

        TourBeat.SelectMara -> TourBeatCopy(
            text = tourBeatPick(
                touch = touch,
                touchRes = Res.string.tour_beat_select_mara_touch,
                pointerRes = Res.string.tour_beat_select_mara_pointer,
            ),
        )
        TourBeat.OpenMenu -> TourBeatCopy(
            text = tourBeatPick(
                touch = touch,
                touchRes = Res.string.tour_beat_open_menu_touch,
                pointerRes = Res.string.tour_beat_open_menu_pointer,
            ),
        )
        TourBeat.SeeMaraCard -> TourBeatCopy(text = tourBeatText(Res.string.tour_beat_see_mara_card), action = next)
        // Mirrors spotlightFor's Connect branches, so the words always match the lit target; the
        // fallback reuses the open-menu hints.
        TourBeat.Connect -> TourBeatCopy(
            text = when {
                state.map.pickingATarget -> tourBeatPick(
                    touch = touch,
                    touchRes = Res.string.tour_beat_connect_pick_touch,
                    pointerRes = Res.string.tour_beat_connect_pick_pointer,
                )
                state.map.menuNodeId != null -> tourBeatPick(
                    touch = touch,
                    touchRes = Res.string.tour_beat_connect_menu_touch,
                    pointerRes = Res.string.tour_beat_connect_menu_pointer,
                )
                else -> tourBeatPick(
                    touch = touch,
                    touchRes = Res.string.tour_beat_open_menu_touch,
                    pointerRes = Res.string.tour_beat_open_menu_pointer,
                )
            },
        )
        TourBeat.DescribeConnection -> TourBeatCopy(text = tourBeatText(Res.string.tour_beat_describe_connection))
        TourBeat.PlaceByHand -> TourBeatCopy(
            text = tourBeatPick(
                touch = touch,
                touchRes = Res.string.tour_beat_place_touch,
                pointerRes = Res.string.tour_beat_place_pointer,
            ),
        )
        TourBeat.Move -> TourBeatCopy(
            text = tourBeatPick(
                touch = touch,
                touchRes = Res.string.tour_beat_move_touch,
                pointerRes = Res.string.tour_beat_move_pointer,
            ),
        )
        TourBeat.NamePlaced -> TourBeatCopy(text = tourBeatText(Res.string.tour_beat_name_placed))
        TourBeat.Tools -> TourBeatCopy(text = tourBeatText(Res.string.tour_beat_tools), action = next)
    }
}

/**
 * Uses the same string and argument order as the progress label in TutorialScreen, so both read
 * the same.
 */
fun tourProgressText(place: TourPlace): TourText = TourText(Res.string.tour_progress_a11y, listOf(place.number, place.total))
