/*
 * Drives a chapter reader: opening a publication fetches its detail, has the loader validate its
 * chapter list into a manifest, then fetches one chapter's markdown, while later intents switch
 * chapters, track paging and report reading progress. All loading runs in a single job, and each
 * new open or chapter load cancels it before starting another, with every result landing in one
 * state flow. Progress reporting depends on call order: a chapter must be reported as shown before
 * its end can count, and closing or clearing flushes whatever was recorded.
 */
package com.dratebex.telleny.presentation.community.reader

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dratebex.telleny.contracts.publishing.ChapterManifestDTO
import com.dratebex.telleny.domain.error_handler.DataError
import com.dratebex.telleny.domain.error_handler.Result
import com.dratebex.telleny.feature.publishing.data.repository.PublicationChapterLoader
import com.dratebex.telleny.feature.publishing.domain.ReadingProgressRecorder
import com.dratebex.telleny.feature.publishing.domain.repository.PublishingRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The reader's state: fetch the publication detail → validate the chapter
 * manifest via the loader → load the current chapter → page within it. Each
 * chapter is fetched only when it is navigated to.
 */
class PublicationReaderViewModel(
    private val repository: PublishingRepository,
    private val loader: PublicationChapterLoader,
    private val progress: ReadingProgressRecorder? = null,
) : ViewModel() {

    private val _state = MutableStateFlow(PublicationReaderState())
    val state: StateFlow<PublicationReaderState> = _state.asStateFlow()

    /**
     * The one in-flight load; open and loadChapter cancel it first so two loads never update the
     * state at the same time.
     */
    private var job: Job? = null

    /** The chapter last reported as shown — the end of the publication is reported only for it. */
    private var displayed: Pair<String, Int>? = null

    fun onIntent(intent: ReaderIntent) {
        when (intent) {
            is ReaderIntent.Open -> {
                val s = _state.value
                // A different publication restarts from scratch; for the same one, only a changed
                // position or an earlier error triggers a reload, so repeating a successful Open
                // does nothing.
                if (s.publicationId != intent.publicationId) {
                    open(intent.publicationId, intent.position)
                } else if (s.position != intent.position || s.error != null) {
                    if (s.manifest.isEmpty()) open(intent.publicationId, intent.position) else loadChapter(intent.position)
                }
            }
            is ReaderIntent.SelectChapter -> {
                if (intent.position != _state.value.position) loadChapter(intent.position)
            }
            ReaderIntent.NextChapter -> _state.value.next?.let { loadChapter(it.position) }
            ReaderIntent.PreviousChapter -> _state.value.previous?.let { loadChapter(it.position) }
            is ReaderIntent.PageChanged -> _state.update {
                // Keeping pageCount at least 1 keeps the last page at index pageCount - 1 ≥ 0; a
                // reported count of 0 becomes 1, so index 0 is the last page.
                it.copy(pageIndex = intent.pageIndex, pageCount = intent.pageCount.coerceAtLeast(1))
            }
            is ReaderIntent.ChapterShown -> {
                // Reports for a chapter that is not the loaded, finished one are dropped, so a
                // late report from the previous chapter is ignored.
                if (isCurrent(intent.publicationId, intent.position)) {
                    displayed = intent.publicationId to intent.position
                    progress?.chapterShown(intent.publicationId, intent.position)
                }
            }
            is ReaderIntent.EndReached -> {
                val s = _state.value
                // The end counts only on the final chapter's last page, after that chapter was
                // reported shown; with pageCount 5, pageIndex must be 4.
                if (
                    isCurrent(intent.publicationId, intent.position) &&
                    displayed == intent.publicationId to intent.position &&
                    s.next == null &&
                    s.pageIndex == s.pageCount - 1
                ) {
                    progress?.endReached(intent.publicationId, intent.position)
                }
            }
            ReaderIntent.Close -> flushProgress()
            ReaderIntent.Retry -> {
                val s = _state.value
                val id = s.publicationId ?: return
                // An empty manifest means open failed at the detail or validation step, so the
                // whole open is repeated, at position 1 if none is set; otherwise only the current
                // chapter is fetched again.
                if (s.manifest.isEmpty()) open(id, s.position ?: 1) else s.position?.let(::loadChapter)
            }
        }
    }

    private fun isCurrent(id: String, position: Int): Boolean {
        val s = _state.value
        return s.publicationId == id && s.position == position && s.markdown != null && !s.isLoading
    }

    /** Flushes the recorded progress for the current publication and forgets the displayed chapter. */
    private fun flushProgress() {
        _state.value.publicationId?.let { progress?.flush(it) }
        displayed = null
    }

    override fun onCleared() = flushProgress()

    private fun open(id: String, position: Int) {
        // Flushing before the state is replaced writes the previous publication's progress under
        // its own id.
        flushProgress()
        job?.cancel()
        _state.value = PublicationReaderState(publicationId = id, position = position, isLoading = true)
        job = viewModelScope.launch {
            val detail = when (val result = repository.detail(id)) {
                is Result.OnSuccess -> result.data
                is Result.OnFailure -> {
                    fail(result.error)
                    return@launch
                }
            }
            val validation = when (val result = loader.validate(id, detail.chapters)) {
                is Result.OnSuccess -> result.data
                is Result.OnFailure -> {
                    fail(result.error)
                    return@launch
                }
            }
            // A requested position missing from the manifest falls back to the first entry: asking
            // for 7 when the manifest holds 1 to 5 opens 1.
            val target = validation.manifest.firstOrNull { it.position == position }
                ?: validation.manifest.firstOrNull()
            _state.update {
                it.copy(
                    title = detail.card.title,
                    volumeNumber = detail.card.volumeNumber,
                    manifest = validation.manifest,
                    cachedPositions = validation.cachedPositions,
                    position = target?.position,
                )
            }
            // An empty manifest leaves the reader with no position, no markdown and no error.
            if (target == null) {
                _state.update { it.copy(isLoading = false) }
                return@launch
            }
            fetch(id, target)
        }
    }

    private fun loadChapter(position: Int) {
        val s = _state.value
        val id = s.publicationId ?: return
        val entry = s.manifest.firstOrNull { it.position == position } ?: return
        // Clearing this blocks EndReached until the new chapter is reported as shown.
        displayed = null
        job?.cancel()
        _state.update {
            // Paging restarts at a single page with index 0 until the new chapter reports its own
            // count.
            it.copy(position = position, markdown = null, isLoading = true, error = null, pageIndex = 0, pageCount = 1)
        }
        job = viewModelScope.launch { fetch(id, entry) }
    }

    private suspend fun fetch(id: String, entry: ChapterManifestDTO) {
        // The loader is told whether this position is already cached; a successful fetch adds it
        // to the cached set.
        val chapterLoaded = entry.position in _state.value.cachedPositions
        when (val result = loader.chapter(id, entry, chapterLoaded)) {
            is Result.OnSuccess -> {
                _state.update { s ->
                    // Guard against a fast next/prev racing a slow fetch.
                    if (s.position != entry.position) s
                    else s.copy(isLoading = false, markdown = result.data, cachedPositions = s.cachedPositions + entry.position)
                }
            }
            is Result.OnFailure -> fail(result.error)
        }
    }

    /**
     * Setting an error also lets a later Open at the same position reload that chapter.
     */
    private fun fail(error: DataError.Remote) {
        _state.update { it.copy(isLoading = false, error = error) }
    }
}
