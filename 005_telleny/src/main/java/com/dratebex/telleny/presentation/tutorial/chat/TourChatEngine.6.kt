/*
 * Runs a scripted tutorial chat by holding one TourChatUi in a state flow and changing it only
 * through atomic update calls, so collectors see every step. A chosen script option seeds a
 * one-volume, one-chapter story canvas holding a pending draft in review mode, and approve or
 * reject intents then advance that draft through TourDraft.decide. Assistant lines stream into a
 * placeholder row word by word before the shared transcript mapper replaces it, while user lines
 * go straight through that mapper. All rows carry the current runId and take sequential ids.
 */
package com.dratebex.telleny.presentation.tutorial.chat

import com.dratebex.telleny.contracts.writing.StoryChapterDTO
import com.dratebex.telleny.contracts.writing.StoryVolumeDTO
import com.dratebex.telleny.feature.chat.domain.models.ChatMessage
import com.dratebex.telleny.feature.chat.domain.models.ChatMessageRole
import com.dratebex.telleny.presentation.dashboard.chat.intent.ChatIntent
import com.dratebex.telleny.presentation.dashboard.chat.model.MessageUiModel
import com.dratebex.telleny.presentation.dashboard.chat.persistedTranscriptRows
import com.dratebex.telleny.presentation.dashboard.chat.state.CanvasExpandMode
import com.dratebex.telleny.presentation.dashboard.chat.state.ChatState
import com.dratebex.telleny.presentation.dashboard.chat.state.StoryCanvasState
import com.dratebex.telleny.presentation.dashboard.chat.state.StoryCanvasViewMode
import com.dratebex.telleny.presentation.dashboard.chat.state.withExpanded
import com.dratebex.telleny.presentation.dashboard.chat.state.withMultiSelectionExited
import com.dratebex.telleny.presentation.tutorial.script.TourChoice
import com.dratebex.telleny.presentation.tutorial.script.TourScriptCopy
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlin.time.Instant

/**
 * clock supplies epoch milliseconds for draft and message timestamps; canvasFolds decides whether
 * the seeded canvas stays as built or opens split.
 */
class TourChatEngine(
  private val copy: TourScriptCopy,
  private val pacing: TourPacing,
  private val canvasFolds: () -> Boolean,
  private val clock: () -> Long,
  initialState: ChatState,
) {
  private val _ui = MutableStateFlow(TourChatUi(state = initialState))
  val ui: StateFlow<TourChatUi> = _ui.asStateFlow()

  private var sequence = 0
  /**
   * Stamped on every user and assistant row and set as activeRunId while a line streams.
   */
  private var runId = "tour-run-0"

  private fun openDraft(choice: TourChoice) {
    val now = clock()
    val chapterTitle = copy.chapterTitle(choice)
    _ui.update { ui ->
      val canvas = StoryCanvasState(
        volumes = listOf(StoryVolumeDTO(id = "tour-volume-1", number = 1, title = copy.volumeTitle)),
        chapters = listOf(
          StoryChapterDTO(id = "tour-chapter-1", number = 1, title = chapterTitle),
        ),
        selectedVolumeId = "tour-volume-1",
        selectedChapterId = "tour-chapter-1",
        snapshot = TourDraft.pending(
          draft = copy.draft(choice),
          chapterTitle = chapterTitle,
          volumeTitle = copy.volumeTitle,
          createdAt = now,
        ),
        viewMode = StoryCanvasViewMode.REVIEW,
        // Keep the current overlay placement.
        overlayPlacement = ui.state.storyCanvas.overlayPlacement,
      )
      val state = ui.state.copy(
        storyCanvas = if (canvasFolds()) canvas else canvas.withExpanded(CanvasExpandMode.SPLIT),
      )
      ui.copy(state = state)
    }
  }

  private fun applyDecision(intent: ChatIntent) {
    val canvas = _ui.value.state.storyCanvas
    // With no pending snapshot there is nothing to decide, so the intent is ignored.
    val snapshot = canvas.snapshot ?: return
    // Any intent outside these three, including Discard, is treated as a rejection.
    val approve = intent == ChatIntent.StoryCanvasApproveSelected ||
      intent == ChatIntent.StoryCanvasApproveSelectedSpans ||
      intent == ChatIntent.StoryCanvasApproveAll
    // A null target list applies the decision to the whole draft, while a list restricts it to
    // those spans.
    val targets = when (intent) {
      ChatIntent.StoryCanvasApproveAll,
      ChatIntent.StoryCanvasRejectAll,
      ChatIntent.StoryCanvasDiscard,
      -> null
      ChatIntent.StoryCanvasApproveSelectedSpans,
      ChatIntent.StoryCanvasRejectSelectedSpans,
      -> canvas.selectedSpanIndexes.mapNotNull { index ->
        snapshot.reviewSpans.getOrNull(index)?.toTarget()
      }
      else -> {
        // Precise selections win; otherwise the single selected span is used, e.g. index 2 with
        // three spans gives one target and with two spans gives none.
        val precise = canvas.preciseSelectionTargets
        if (precise.isNotEmpty()) {
          precise
        } else {
          listOfNotNull(snapshot.reviewSpans.getOrNull(canvas.selectedSpanIndex)?.toTarget())
        }
      }
    }
    // An empty list means no valid span was selected, so no decision is recorded, unlike the null
    // whole-draft case.
    if (targets != null && targets.isEmpty()) return

    val step = TourDraft.decide(snapshot, targets, approve, clock())
    _ui.update { ui ->
      val state = ui.state.copy(
        storyCanvas = ui.state.storyCanvas.copy(snapshot = step).withMultiSelectionExited(),
      )
      ui.copy(state = state)
    }
  }

  // Streams an assistant line into the chat in word chunks, then settles it as a transcript row.
  private suspend fun say(text: String) {
    // Read before switching to Listening so the earlier await state can be restored once the line
    // settles.
    val previousAwait = _ui.value.await
    setAwait(TourAwait.Listening)
    val rowId = "tour-assistant-${nextSequence()}"
    // Captured once so every chunk and the settled row share one run even if runId changes during
    // the delays.
    val run = runId
    val streamed: (String) -> MessageUiModel.AssistantMessage = { body ->
      MessageUiModel.AssistantMessage(id = rowId, runId = run, text = body)
    }

    _ui.update { ui ->
      ui.copy(
        state = ui.state.copy(isStreaming = true, activeRunId = run),
        rows = ui.rows + streamed(""),
        streamingRowId = rowId,
      )
    }

    // With chunkMillis at 0 the placeholder stays empty and the full text appears only when the
    // row settles.
    if (pacing.chunkMillis > 0L) {
      val words = text.split(' ')
      var shown = 0
      while (shown < words.size) {
        delay(pacing.chunkMillis)
        // The last chunk is capped at the word count, e.g. 5 words at 2 per chunk show 2, 4, then
        // 5 words.
        shown = (shown + pacing.wordsPerChunk).coerceAtMost(words.size)
        val body = words.subList(0, shown).joinToString(" ")
        _ui.update { ui ->
          ui.copy(rows = ui.rows.replaceRow(rowId, streamed(body)))
        }
      }
    }

    // The settled row is built by the shared transcript mapper.
    val settledRow = persistedTranscriptRows(
      ChatMessage(
        id = rowId,
        chatId = "tour-chat",
        role = ChatMessageRole.ASSISTANT,
        chatMode = _ui.value.state.currentMode,
        runId = run,
        persistedInstructionText = text,
        createdAt = Instant.fromEpochMilliseconds(clock()),
      ),
      null,
    ).single()
    // The placeholder is swapped in place, so the row keeps its position; streamingRowId still
    // points at it.
    _ui.update { ui ->
      ui.copy(
        state = ui.state.copy(isStreaming = false, activeRunId = null),
        rows = ui.rows.replaceRow(rowId, settledRow),
        streamingRowId = rowId,
      )
    }

    // If the await state was already Listening before the line, it is left unchanged.
    if (previousAwait != TourAwait.Listening) {
      setAwait(previousAwait)
    }
  }

  private fun appendUser(text: String) {
    // User rows skip streaming and come straight from the shared mapper, the same path the settled
    // assistant rows take.
    appendRows(
      persistedTranscriptRows(
        ChatMessage(
          id = "tour-user-${nextSequence()}",
          chatId = "tour-chat",
          role = ChatMessageRole.USER,
          chatMode = _ui.value.state.currentMode,
          runId = runId,
          persistedInstructionText = text,
          createdAt = Instant.fromEpochMilliseconds(clock()),
        ),
        null,
      ),
    )
  }

  private companion object
}
