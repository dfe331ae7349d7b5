/*
 * Checks how the story canvas turns a text selection into review decisions, and how the review
 * panel reacts to clicks and to decisions that land. collectStoryCanvasSelectionRange reads a
 * TextSelectionState, shifts the page-local offsets by the start of that page, and emits
 * ChatIntent.StoryCanvasSelectionChanged. withSelectionRange then turns that range into
 * preciseSelectionTargets. The other two tests draw StoryCanvasInlinePanel in an off-screen
 * ImageComposeScene, find text through the semantics tree with textNode, and drive the panel with
 * pointer events. canvas() builds the shared review state, whose afterText is chapterText.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.dratebex.telleny.contracts.writing.StoryCanvasRangeStateDTO
import com.dratebex.telleny.contracts.writing.StoryCanvasReviewSpanDTO
import com.dratebex.telleny.contracts.writing.StoryCanvasDecisionTargetDTO
import com.dratebex.telleny.contracts.writing.StoryCanvasSnapshotDTO
import com.dratebex.telleny.presentation.dashboard.chat.intent.ChatIntent
import com.dratebex.telleny.presentation.dashboard.chat.state.StoryCanvasState
import com.dratebex.telleny.presentation.dashboard.chat.state.StoryCanvasViewMode
import com.dratebex.telleny.presentation.dashboard.chat.state.withSelectionRange
import com.dratebex.telleny.presentation.tutorial.TourBeat
import com.dratebex.telleny.presentation.tutorial.TutorialUiState
import com.dratebex.telleny.presentation.tutorial.spotlightFor
import com.dratebex.telleny.systemdesign.theme.AppTheme
import io.github.darkryh.spotlight.CalloutPreference
import io.github.darkryh.spotlight.SpotlightHost
import io.github.darkryh.textselection.driver.TextSelectionState
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNotNull
import kotlin.test.assertNull
import kotlin.test.assertTrue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout

/**
 * Review of AI edits: text selected on a later canvas page is reported in chapter offsets, so the
 * approve or reject decision targets the selected words of the chapter, and once it lands the
 * selection goes, so the next decision needs a new one; the guided tour's review step lets the
 * whole-draft decisions through.
 */
class StoryCanvasPreciseSelectionTest {
    /**
     * The first sentence plus its trailing space is 17 characters, so the second page starts at
     * chapter offset 17, matching pageStarts below. The whole chapter is 44 characters long.
     */
    private val chapterText = "First page text. " + "Second page holds the edit."

    /**
     * Walks every semantics owner's tree depth-first and returns the first node with any Text
     * entry that satisfies the predicate. Returns null when none does.
     */
    private fun ImageComposeScene.textNode(text: (String) -> Boolean): SemanticsNode? {
        // Lists the node itself first, then its children in order, recursively.
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        return semanticsOwners.flatMap { it.rootSemanticsNode.all() }.firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { text(it.text) } }
    }

    /**
     * A chapter under review that can be both approved and rejected, with no review spans. Tests
     * that need spans add them with copy.
     */
    private fun canvas() = StoryCanvasState(
        snapshot = StoryCanvasSnapshotDTO(
            storyId = "story", chapterId = "chapter", chapterNumber = 1, chapterTitle = "One",
            volumeNumber = 1, volumeTitle = "Volume", status = "PENDING_REVIEW",
            beforeContentRef = "before", afterContentRef = "after", afterText = chapterText,
            revision = 1, createdAtEpochMillis = 0, updatedAtEpochMillis = 0,
            canApprove = true, canReject = true,
        ),
    )

    @Test
    fun `a selection on the second page targets the same words of the chapter`() = runBlocking {
        val selection = TextSelectionState()
        // The channel is unlimited, so trySend from the collector never fails, even while the test
        // is not yet receiving.
        val intents = Channel<ChatIntent>(Channel.UNLIMITED)
        // Maps a selection session id to the chapter offset where its page starts: session 0
        // starts at 0 and session 1 starts at 17.
        val pageStarts = mapOf(0 to 0, 1 to 17)
        val collector = launch(Dispatchers.Default) {
            // An id that is not an Int, or that has no entry in pageStarts, falls back to offset
            // 0.
            collectStoryCanvasSelectionRange(selection, { intents.trySend(it) }) { id -> (id as? Int)?.let { pageStarts[it] } ?: 0 }
        }
        // The first emission reports the selection as it stands before anything is selected, which
        // is no range.
        val first = withTimeout(5_000) { intents.receive() } as ChatIntent.StoryCanvasSelectionChanged
        assertEquals(null, first.range)

        // "holds the edit" on page 1 starts at 12 within the page.
        Snapshot.withMutableSnapshot { selection.select(sessionId = 1, anchor = 12, focus = 26) }
        val changed = withTimeout(5_000) { intents.receive() } as ChatIntent.StoryCanvasSelectionChanged
        // runBlocking waits for its child coroutines, so the endless collector is cancelled and
        // joined before the assertions.
        collector.cancelAndJoin()

        // The range is inclusive. The words sit at page offsets 12 to 26 on session 1, so they
        // become chapter offsets 17+12 = 29 through 42, and substring(29, 43) yields "holds the
        // edit".
        val range = requireNotNull(changed.range)
        assertEquals("holds the edit", chapterText.substring(range.first, range.last + 1))
        // The inclusive range 29..42 becomes a decision target whose end is exclusive: 29 to 43.
        assertEquals(
            listOf(StoryCanvasDecisionTargetDTO(startOffset = 29, endOffset = 43)),
            canvas().withSelectionRange(range).preciseSelectionTargets,
        )
    }

    @Test
    fun `in the tour's review step Approve all takes a click`() {
        // One review span, with the canvas in review mode, so the panel shows the whole-draft
        // decisions.
        val pending = canvas().let { it.copy(snapshot = it.snapshot!!.copy(reviewSpans = listOf(StoryCanvasReviewSpanDTO("s1", 0, 16, 0))), viewMode = StoryCanvasViewMode.REVIEW) }
        val intents = mutableListOf<ChatIntent>()
        val scene = ImageComposeScene(800, 900) {
            AppTheme(darkTheme = false) {
                // Wraps the panel in the spotlight of the ApproveDraft beat of a fresh tutorial
                // state, as the tour's review step shows it. Any intent the panel sends is
                // recorded.
                SpotlightHost(spotlightFor(TutorialUiState(), TourBeat.ApproveDraft), CalloutPreference.Beside, {}, callout = {}) {
                    StoryCanvasInlinePanel(pending, { intents += it })
                }
            }
        }
        scene.render()
        scene.render()
        val approveAll = assertNotNull(scene.textNode { it == "Approve all" })
        // Pressing and releasing at the centre of the label's bounds reaches the button only if
        // the spotlight lets the touch through.
        val at = approveAll.boundsInRoot.center
        scene.sendPointerEvent(PointerEventType.Press, at)
        scene.sendPointerEvent(PointerEventType.Release, at)
        scene.close()
        assertTrue(ChatIntent.StoryCanvasApproveAll in intents)
    }

    @Test
    fun `a decision from the selection toolbar drops the selection, so the next decision needs a new one`() {
        // Two spans that together cover the chapter: 0 to 16 and 17 to 44.
        val spans = listOf(StoryCanvasReviewSpanDTO("x", 0, 16, 0), StoryCanvasReviewSpanDTO("y", 17, 44, 0))
        // Kept in a mutable state, so replacing it later recomposes the running scene.
        val state = mutableStateOf(canvas().let { it.copy(snapshot = it.snapshot!!.copy(reviewSpans = spans), viewMode = StoryCanvasViewMode.REVIEW) })
        val scene = ImageComposeScene(800, 900) { AppTheme(darkTheme = false) { StoryCanvasInlinePanel(state.value, {}) } }
        scene.render()
        // Five pixels inside the top-left corner of the first sentence's text.
        val start = assertNotNull(scene.textNode { it.startsWith("First") }).boundsInRoot.topLeft + Offset(5f, 5f)
        scene.sendPointerEvent(PointerEventType.Press, start)
        (1..10).forEach { scene.sendPointerEvent(PointerEventType.Move, start + Offset(it * 20f, 0f)) }
        scene.sendPointerEvent(PointerEventType.Release, start + Offset(200f, 0f))
        scene.render()
        // A selection shows the toolbar with its Reject action.
        assertNotNull(scene.textNode { it == "Reject" })

        Snapshot.withMutableSnapshot {
            // Marks the first span JUST_REJECTED, as the state after a decision from the toolbar.
            // The second span stays as it was.
            state.value = state.value.copy(snapshot = state.value.snapshot!!.copy(reviewSpans = listOf(spans[0].copy(state = StoryCanvasRangeStateDTO.JUST_REJECTED), spans[1])))
        }
        scene.render()
        scene.render()
        // Once the decision has landed, the toolbar is gone, because the selection was dropped.
        assertNull(scene.textNode { it == "Reject" })
        scene.close()
    }
}
