/*
 * Holds one immutable snapshot of a story canvas: its phase, text and selection, review and action
 * flags, paging and pending counts, and the volume and chapter scopes.
 */

package com.dratebex.telleny.presentation.dashboard.chat.nativebridge

import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.chat_story_canvas_empty
import com.dratebex.telleny.clientchat.generated.resources.chat_story_canvas_loading
import com.dratebex.telleny.clientchat.generated.resources.chat_story_canvas_no_volume_title
import com.dratebex.telleny.clientchat.generated.resources.chat_story_canvas_pending_count
import com.dratebex.telleny.clientchat.generated.resources.chat_story_canvas_subtitle_chapter_short_format
import com.dratebex.telleny.clientchat.generated.resources.chat_story_canvas_subtitle_volume_short_format
import com.dratebex.telleny.feature.chat.domain.models.ChatMode
import com.dratebex.telleny.presentation.dashboard.chat.chatTitlePlainText
import com.dratebex.telleny.presentation.dashboard.chat.components.hasRenderableText
import com.dratebex.telleny.presentation.dashboard.chat.state.CanvasExpandMode
import com.dratebex.telleny.presentation.dashboard.chat.state.StoryCanvasState
import com.dratebex.telleny.presentation.dashboard.chat.state.StoryCanvasViewMode
import com.dratebex.telleny.presentation.dashboard.chat.state.pendingCount
import org.jetbrains.compose.resources.getPluralString
import org.jetbrains.compose.resources.getString

/**
 * Every field has a default, so a no-argument instance is an EMPTY canvas with blank strings, null
 * selection and ids, zero counts and no spans or scopes. hasSelection and wordCount are stored
 * values, not computed from the selection bounds or the text.
 */
data class NativeStoryCanvas(
    val phase: NativeStoryCanvasPhase = NativeStoryCanvasPhase.EMPTY,
    val message: String = "",
    val text: String = "",
    val revision: String = "",
    val documentIdentity: String = "",
    val selectionStart: Int? = null,
    val selectionEndExclusive: Int? = null,
    val chapterId: String? = null,
    val spans: List<NativeStoryCanvasSpan> = emptyList(),
    val reviewing: Boolean = false,
    val canAct: Boolean = false,
    val isMutating: Boolean = false,
    val pageIndex: Int = 0,
    val pendingCount: Int = 0,
    val pendingText: String = "",
    val wordCount: Int = 0,
    val hasSelection: Boolean = false,
    val isOpen: Boolean = false,
    val volumes: List<NativeStoryCanvasScope> = emptyList(),
    val chapters: List<NativeStoryCanvasScope> = emptyList(),
    val selectedVolumeId: String? = null,
    val selectedChapterId: String? = null,
    val volumeLabel: String = "",
    val chapterLabel: String = "",
    val title: String = "",
)

/*
 * Turns a StoryCanvasState and chat mode into a NativeStoryCanvas payload for the native view.
 * nativeStoryCanvasPhase picks the phase. nativeStoryCanvasCore then derives the text, cache keys,
 * clamped selection, review spans and flags without suspending. nativeStoryCanvas runs the core
 * first, because its message and pending text read the core's phase and pendingCount, and then
 * fills in localized strings and scope lists through suspending resource lookups.
 */

/**
 * Compares against the enum constant name that nativeStoryCanvasCore copies into each span's
 * state, so renaming that constant would make this always false.
 */
fun NativeStoryCanvasSpan.isPending(): Boolean = state == "PENDING"

/**
 * The order of checks matters: structure loading beats an error, and an error beats snapshot
 * loading. A snapshot that is still reloading while an older one is present falls through to READY
 * or EMPTY instead of LOADING.
 */
internal fun nativeStoryCanvasPhase(state: StoryCanvasState): NativeStoryCanvasPhase {
    val snapshot = state.snapshot
    return when {
        state.isLoadingStructure -> NativeStoryCanvasPhase.LOADING
        state.error != null -> NativeStoryCanvasPhase.ERROR
        snapshot == null && state.isLoadingSnapshot -> NativeStoryCanvasPhase.LOADING
        snapshot != null && snapshot.hasRenderableText() -> NativeStoryCanvasPhase.READY
        else -> NativeStoryCanvasPhase.EMPTY
    }
}

/** Builds the canvas payload without the localized labels and scope lists. */
internal fun nativeStoryCanvasCore(
    state: StoryCanvasState,
    mode: ChatMode,
): NativeStoryCanvas {
    val phase = nativeStoryCanvasPhase(state)
    val snapshot = state.snapshot
    // Text stays empty unless the phase is READY. Otherwise it prefers non-blank afterText, then
    // non-blank beforeText, then afterContentRef.
    val text = if (phase == NativeStoryCanvasPhase.READY && snapshot != null) {
        snapshot.afterText?.takeIf { it.isNotBlank() }
            ?: snapshot.beforeText?.takeIf { it.isNotBlank() }
            ?: snapshot.afterContentRef
    } else ""
    val isReview = state.viewMode == StoryCanvasViewMode.REVIEW
    // Unlike text, this is computed in every phase and falls back to beforeText even when it is
    // blank.
    val wordText = snapshot?.afterText?.takeIf { it.isNotBlank() }
        ?: snapshot?.beforeText
        ?: ""
    // Precise selection ranges clamped to the text; empty ranges are dropped.
    val selection = state.preciseSelectionTargets
        .map { it.startOffset.coerceIn(0, text.length) to it.endOffset.coerceIn(0, text.length) }
        .filter { (start, end) -> start < end }
    // Expansion is reported only in STORY mode; every other mode is always collapsed.
    val expanded = mode == ChatMode.STORY && state.expandMode != CanvasExpandMode.COLLAPSED
    // Both keys are empty without a snapshot. revision varies with text length and documentIdentity
    // with text hash, so an edit that keeps the length changes only documentIdentity. Several ranges merge
    // into one, from the smallest start to the largest end: (2,5) and (8,12) give 2..12.
    return NativeStoryCanvas(
        phase = phase,
        text = text,
        revision = snapshot?.let {
            "${it.chapterId}:${it.revision}:${it.reviewSpans.hashCode()}:${text.length}"
        }.orEmpty(),
        documentIdentity = snapshot?.let {
            "${it.chapterId}:${it.revision}:${it.reviewSpans.hashCode()}:${text.hashCode()}"
        }.orEmpty(),
        selectionStart = selection.minOfOrNull { it.first },
        selectionEndExclusive = selection.maxOfOrNull { it.second },
        chapterId = snapshot?.chapterId ?: state.selectedChapterId,
        spans = snapshot?.reviewSpans.orEmpty()
            .filter { it.startOffset < it.endOffset }
            .map {
                // Spans are filtered before and after clamping. With text length 10, span 8..15
                // becomes 8..10, while 12..15 clamps to 10..10 and is dropped.
                NativeStoryCanvasSpan(
                    start = it.startOffset.coerceIn(0, text.length),
                    end = it.endOffset.coerceIn(0, text.length),
                    state = it.state.name,
                )
            }
            .filter { it.start < it.end },
        reviewing = isReview,
        canAct = isReview &&
            !state.isMutatingSnapshot &&
            phase == NativeStoryCanvasPhase.READY,
        isMutating = state.isMutatingSnapshot,
        pageIndex = state.selectedPageIndex.coerceAtLeast(0),
        pendingCount = state.pendingCount,
        wordCount = wordText.split(WHITESPACE_REGEX).count { it.isNotEmpty() },
        hasSelection = state.preciseSelectionTargets.isNotEmpty(),
        isOpen = expanded,
        selectedVolumeId = state.selectedVolumeId,
        selectedChapterId = state.selectedChapterId,
    )
}

/**
 * Builds the complete canvas payload, resolving the localized status message,
 * volume/chapter labels and the volume and chapter scope lists.
 */
suspend fun nativeStoryCanvas(state: StoryCanvasState, mode: ChatMode): NativeStoryCanvas {
    val core = nativeStoryCanvasCore(state, mode)
    val snapshot = state.snapshot
    val untitled = getString(Res.string.chat_story_canvas_no_volume_title)
    val chapter = state.chapters.find { it.chapterId == state.selectedChapterId }
    val volume = state.volumes.find { it.volumeId == state.selectedVolumeId }
    // Numbers from the loaded snapshot take precedence over those of the selected list entries.
    val volumeNo = snapshot?.volumeNumber ?: volume?.volumeNumber
    val chapterNo = snapshot?.chapterNumber ?: chapter?.chapterNumber
    // A missing number yields the fixed "V—" (or "C—" below) instead of a localized format.
    val volumeLabel = volumeNo?.let {
        getString(Res.string.chat_story_canvas_subtitle_volume_short_format, it)
    } ?: "V—"
    val chapterLabel = chapterNo?.let {
        getString(Res.string.chat_story_canvas_subtitle_chapter_short_format, it)
    } ?: "C—"
    // Title priority is list chapter, snapshot chapter, snapshot volume, then list volume; null
    // leaves headerTitle to fall back to volumeLabel.
    val label = chapter?.title?.let(::chatTitlePlainText)?.takeIf { it.isNotBlank() }
        ?: snapshot?.chapterTitle?.let(::chatTitlePlainText)?.takeIf { it.isNotBlank() }
        ?: snapshot?.volumeTitle?.let(::chatTitlePlainText)?.takeIf { it.isNotBlank() }
        ?: volume?.title?.let(::chatTitlePlainText)?.takeIf { it.isNotBlank() }
    val message = when (core.phase) {
        NativeStoryCanvasPhase.LOADING -> getString(Res.string.chat_story_canvas_loading)
        // An ERROR phase with a null error is impossible here, since the phase was chosen from
        // state.error, but orEmpty still guards the call.
        NativeStoryCanvasPhase.ERROR -> state.error?.asStringAsync().orEmpty()
        NativeStoryCanvasPhase.EMPTY -> getString(Res.string.chat_story_canvas_empty)
        NativeStoryCanvasPhase.READY -> ""
    }

    // copy keeps every core field and only adds the localized ones.
    return core.copy(
        message = message,
        pendingText = when {
            // Zero or negative counts give empty text rather than a plural string.
            core.pendingCount <= 0 -> ""
            else -> getPluralString(
                Res.plurals.chat_story_canvas_pending_count,
                core.pendingCount,
                core.pendingCount,
            )
        },
        volumeLabel = volumeLabel,
        chapterLabel = chapterLabel,
        title = label ?: volumeLabel,
        volumes = state.volumes.map { item ->
            val number = getString(Res.string.chat_story_canvas_subtitle_volume_short_format, item.volumeNumber)
            // Volumes without a usable title show the untitled resource, whereas chapters below
            // show the number alone.
            val title = item.title?.let(::chatTitlePlainText)?.takeIf { it.isNotBlank() } ?: untitled
            NativeStoryCanvasScope(item.volumeId, "$number · $title")
        },
        chapters = state.chapters.map { item ->
            val number = getString(Res.string.chat_story_canvas_subtitle_chapter_short_format, item.chapterNumber)
            val title = item.title?.let(::chatTitlePlainText)?.takeIf { it.isNotBlank() }
            NativeStoryCanvasScope(item.chapterId, title?.let { "$number · $it" } ?: number)
        },
    )
}

/**
 * Splitting "  a  b " on this pattern yields "", "a", "b", "", so the isNotEmpty filter in the
 * word count gives 2.
 */
private val WHITESPACE_REGEX = Regex("\\s+")
