/*
 * Remembers, per run id, how many characters of a message's text have been revealed, so that a
 * reveal can resume where it stopped instead of starting over. The record method is the only
 * writer. It stores one mark per run and moves that run to the end of an insertion-ordered map.
 * When there are more than four marks, it evicts the oldest. Every reader goes through
 * matchingMark, which ignores a mark once the text no longer begins with the prefix stored in it.
 * A snapshot-backed set of run ids with unfinished reveals mirrors the marks, so composables that
 * read isRevealing recompose when that set changes.
 */
package com.dratebex.telleny.presentation.dashboard.chat.markdown

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlin.time.TimeSource

internal object AssistantRevealProgress {
    // Maximum number of runs whose reveal progress is remembered; older
    // marks are evicted and their reveal restarts at 0.
    private const val CAPACITY = 4

    // Length of the text prefix kept to recognise the text a mark was taken
    // against, without retaining the whole string.
    private const val PREFIX_LENGTH = 64

    private data class Mark(
        val revealed: Int,
        val prefix: String,
        // Monotonic time of the last record that changed [revealed].
        val advancedAtMillis: Long,
    )

    // Insertion-ordered: an entry is removed and re-inserted on every change,
    // so the first key is always the stalest.
    private val marks = LinkedHashMap<String, Mark>()

    // Origin captured once, so [nowMillis] is immune to later changes of the
    // wall clock.
    private val clockOrigin = TimeSource.Monotonic.markNow()

    /**
     * This is assignable, so another clock can be substituted. Every stored timestamp and the
     * recentlyCaughtUp comparison read the time through it.
     */
    internal var nowMillis: () -> Long = { clockOrigin.elapsedNow().inWholeMilliseconds }

    // Snapshot-backed membership, so readers recompose when a mark appears
    // or completes.
    private var revealing by mutableStateOf(setOf<String>())

    /** The character count to start revealing from — 0 for a message we
     *  have never revealed, or whose text no longer matches the recorded
     *  identity. Never exceeds the current length. */
    fun resumeAt(
        runId: String?,
        text: String,
    ): Int {
        val mark = matchingMark(runId, text) ?: return 0
        // The text can be shorter than the recorded count while its prefix still matches. For
        // example, with 120 recorded and an 80-character text, this returns 80.
        return mark.revealed.coerceAtMost(text.length)
    }

    /** Whether [runId]'s text still has characters left to reveal. */
    fun hasUnfinishedReveal(
        runId: String?,
        text: String,
    ): Boolean {
        val mark = matchingMark(runId, text) ?: return false
        return mark.revealed < text.length
    }

    /** Whether [runId] currently has an unfinished reveal. */
    fun isRevealing(runId: String?): Boolean = runId != null && runId in revealing

    /** Whether [runId]'s reveal has reached the end of [text] and its last
     *  advance happened within [withinMillis] of now, by monotonic time. */
    fun recentlyCaughtUp(
        runId: String?,
        text: String,
        withinMillis: Long,
    ): Boolean {
        val mark = matchingMark(runId, text) ?: return false
        if (mark.revealed < text.length) return false
        // For example, with the last advance at 1000 ms, now at 1300 ms and withinMillis 500, the
        // difference is 300, so this returns true.
        return nowMillis() - mark.advancedAtMillis <= withinMillis
    }

    /** Records how far [runId]'s text has been revealed, replacing any
     *  stored mark for that run. */
    fun record(
        runId: String?,
        revealed: Int,
        text: String,
    ) {
        val key = runId ?: return
        // Negative counts are ignored and leave any existing mark untouched. Counts past the end
        // are clamped to text.length on the next line.
        if (revealed < 0) return
        val clamped = revealed.coerceAtMost(text.length)
        val existing = marks[key]
        val next =
            Mark(
                revealed = clamped,
                prefix = text.take(PREFIX_LENGTH),
                // Keep the timestamp while the revealed count is unchanged.
                advancedAtMillis =
                    if (existing?.revealed == clamped) existing.advancedAtMillis else nowMillis(),
            )
        val nowRevealing = next.revealed < text.length
        val flagUnchanged = (key in revealing) == nowRevealing
        // When nothing changed, the run keeps its place in the eviction order and the snapshot
        // state is not written.
        if (existing == next && flagUnchanged) return
        // Remove first so re-insertion moves the key to the end of the
        // insertion order.
        marks.remove(key)
        marks[key] = next
        // Drop the oldest entries beyond capacity.
        val evicted = mutableListOf<String>()
        while (marks.size > CAPACITY) {
            val stalest = marks.keys.first()
            marks.remove(stalest)
            evicted += stalest
        }
        // Evicted runs are also dropped from the set, so the set never names a run that has no
        // mark.
        val flag =
            (if (nowRevealing) revealing + key else revealing - key) - evicted.toSet()
        if (flag != revealing) revealing = flag
    }

    /**
     * After clearing, every run resumes at 0 and no run reports as revealing.
     */
    fun clear() {
        marks.clear()
        revealing = emptySet()
    }

    private fun matchingMark(
        runId: String?,
        text: String,
    ): Mark? {
        val key = runId ?: return null
        val mark = marks[key] ?: return null
        // The prefix check rejects text that differs from the recorded text, including text
        // shorter than the stored prefix. For example, a 64-character prefix never matches a
        // 30-character text.
        return if (text.startsWith(mark.prefix)) mark else null
    }
}
