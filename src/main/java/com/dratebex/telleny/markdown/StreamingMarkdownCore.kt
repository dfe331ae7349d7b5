/*
 * Buffers streamed markdown text as it arrives and reveals it progressively into an incremental
 * document, paced either by a suspending loop or by per-frame calls. Arrivals enter through
 * append, setText, complete or seedInto, which replace the RevealTarget held in a state flow. Each
 * driver pass reconciles the cursor and document with that target, asks the pacing for a new
 * cursor end, then publishes the prefix up to the cursor as a snapshot. The fields applied,
 * revealed and pendingSeed are shared by both drivers, while frameTick and frameDueAt carry
 * frame-mode state between calls. reset returns all of it to an empty target.
 */
package com.dratebex.telleny.markdown

import com.dratebex.telleny.streamrender.client.DefaultMarkdownStreamDocument
import com.dratebex.telleny.streamrender.client.MarkdownSnapshot
import com.dratebex.telleny.streamrender.client.MarkdownStreamDocument
import com.dratebex.telleny.streamrender.client.MarkdownStreamMode
import kotlin.math.round
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.yield

/**
 * The headless core of a streaming markdown document: the arrival buffer, the reveal cursor,
 * the incremental [MarkdownStreamDocument], and the arrival-rate model.
 *
 * Two drivers pace the same core: [run] suspends between ticks, while [advanceFrame] is called
 * once per frame with the frame time. All reveal *policy* lives in the [MarkdownPacing] passed
 * in; the core only keeps the cursor within the arrived text and rebuilds the document instead
 * of feeding it text that does not extend what it holds.
 */
open class StreamingMarkdownCore(
    private val document: MarkdownStreamDocument = DefaultMarkdownStreamDocument(),
    /** Injectable clock for arrival and completion timestamps. */
    private val nowMillis: () -> Long = { System.currentTimeMillis() },
    private val arrivalRate: StreamArrivalRate = StreamArrivalRate(),
    /**
     * How many leading characters count as already revealed once the arrived text covers
     * them; applied by [seedInto] or by the next reconcile.
     */
    startRevealedAt: Int = 0,
) {
    /** The newest arrived source. [completed] freezes the document once the text is final. */
    private data class RevealTarget(
        val text: String,
        val completed: Boolean,
        /** Clock reading when the text first became complete, for tail pacing; 0 while still streaming. */
        val completedAtMillis: Long,
    )

    // Waiters such as awaitReceived, awaitFrameWork and the caught-up branch of run resume when a
    // new RevealTarget is assigned here. RevealTarget is a data class and a StateFlow drops a
    // value equal to its current one, so assigning an identical target keeps the old instance and
    // wakes no one.
    private val target = MutableStateFlow(RevealTarget(text = "", completed = false, completedAtMillis = 0L))

    /** Source fed to the document so far. */
    private var applied: String = ""

    /** The reveal cursor: first source index NOT yet displayed. Monotonic during a stream. */
    private var revealed: Int = 0

    /**
     * Characters to reveal at once when the arrived text first covers them —
     * see [seedInto]. 0 = inactive.
     */
    private var pendingSeed: Int = startRevealedAt.coerceAtLeast(0)

    /** Accumulated markdown AST + styled snapshot. */
    open var snapshot: MarkdownSnapshot = document.snapshot
        protected set

    /** Whether the last applied pacing animates the reveal (anything but [MarkdownPacing.Immediate]). */
    open var revealIsAnimated: Boolean = false
        protected set

    /**
     * The running caret pace (EMA of reveal glyphs/sec) — a [StreamPace] input. `0` until a
     * paced reveal has been measured.
     */
    open var revealCharsPerSecond: Float = 0f
        protected set

    /**
     * The not-yet-revealed tail of the word currently being revealed, at most 32 characters.
     * Empty when the cursor does not stand inside a word.
     */
    open var lookahead: String = ""
        protected set

    /** Current arrival speed in characters per second. */
    internal fun arrivalCharsPerSecond(): Float = arrivalRate.charsPerSecondAt(nowMillis())

    /** Characters per rendered line, passed on to [StreamPace]; `-1` until set. */
    var lineCharacters: Float = -1f
        internal set

    /** Source revealed by the last frame step. */
    internal var lastStepChars: Int = 0
        private set

    /** Pending tick of the frame-mode driver. */
    private var frameTick: FrameTick? = null

    /** Frame time at which the frame-mode driver may start its next tick. */
    private var frameDueAt: Double? = null

    /** Characters currently visible. */
    val revealedCharacters: Int get() = snapshot.source.length

    /** Whether the caret belongs on screen: while the snapshot is still streaming. */
    val caretVisible: Boolean get() = snapshot.mode == MarkdownStreamMode.Streaming

    /** The reveal cursor. */
    internal val revealedChars: Int get() = revealed

    /** Received-but-unrevealed characters. */
    val backlog: Int get() = (target.value.text.length - revealed).coerceAtLeast(0)

    /** Appends [delta] to the arrived text and records its arrival. */
    fun append(delta: String) {
        // A zero-length chunk returns before it is recorded, so it neither counts as an arrival
        // event nor replaces the target.
        if (delta.isEmpty()) return
        // Arrival is recorded before the target changes, so a driver woken by the new target
        // already sees the updated rate.
        arrivalRate.record(delta.length, nowMillis())
        val current = target.value
        target.value = current.copy(text = current.text + delta)
    }

    /**
     * Set the full arrived text. Pass [completed] in the same call when the text is already
     * final (a shorter or diverged text resets reconciliation and the reveal cursor to zero).
     */
    fun setText(text: String, completed: Boolean = false) {
        val previous = target.value
        // A non-extension rewrite is a fresh document, not arrival growth.
        if (!text.startsWith(previous.text)) {
            arrivalRate.reset()
        } else if (text.length > previous.text.length) {
            arrivalRate.record(text.length - previous.text.length, nowMillis())
        }
        // stampFor keeps the first completion time when an already completed target is set again.
        target.value = RevealTarget(text, completed, stampFor(completed, previous))
    }

    /** The source is final; null [finalText] means "what has arrived so far". */
    fun complete(finalText: String? = null) {
        val previous = target.value
        // Nothing is recorded in the arrival rate here, even when finalText is longer than what
        // has arrived.
        val text = finalText ?: previous.text
        target.value = RevealTarget(text, completed = true, completedAtMillis = stampFor(true, previous))
    }

    /** First completion stamps the clock (the tail pace measures from it); re-completes keep it. */
    private fun stampFor(completed: Boolean, previous: RevealTarget): Long = when {
        // For example, a first completion at clock 5000 stamps 5000, and a later re-complete at
        // 7000 still carries 5000. Any non-completed target carries 0.
        !completed -> 0L
        previous.completed -> previous.completedAtMillis
        else -> nowMillis()
    }

    /**
     * Applies [pendingSeed] when [text] first covers it: the seeded prefix is revealed at once
     * and fed to the document.
     */
    internal fun seedInto(text: String, completed: Boolean = false) {
        // The seed stays pending until some text is long enough. For example, a seed of 10 against
        // 6 arrived characters returns here and is retried later.
        if (pendingSeed <= 0 || text.length < pendingSeed) return
        revealed = pendingSeed
        pendingSeed = 0
        // The whole seeded prefix reaches the document in one append, which assumes the document
        // holds nothing yet.
        applied = text.substring(0, revealed)
        // A completed text that the seed covers entirely settles immediately.
        if (completed && revealed == text.length) {
            // This path stamps completion with the current clock instead of using stampFor.
            target.value = RevealTarget(text, completed = true, completedAtMillis = nowMillis())
            snapshot = document.complete(text)
            return
        }
        // The completed flag is carried into the target when the seed covers only part of the
        // text.
        target.value = RevealTarget(text, completed, stampFor(completed, target.value))
        snapshot = document.append(applied)
        lookahead = lookaheadAt(text, revealed)
    }

    /** Suspends until the arrived text covers [length] characters and returns it. */
    internal suspend fun awaitReceived(length: Int): String = target.first {
        // first returns at once when the current text already covers length.
        it.text.length >= length
    }.text

    // Clears the document first, so the snapshot read at the end reflects the emptied document.
    // Both drivers then start from cursor 0 with no pending tick.
    fun reset() {
        document.reset()
        frameTick = null
        frameDueAt = null
        applied = ""
        revealed = 0
        pendingSeed = 0
        lookahead = ""
        lastStepChars = 0
        revealCharsPerSecond = 0f
        arrivalRate.reset()
        target.value = RevealTarget("", completed = false, completedAtMillis = 0L)
        snapshot = document.snapshot
    }

    /**
     * The suspending reveal driver: the [MarkdownPacing] interpreter. Each wake reconciles with
     * whatever arrived, takes [MarkdownPacing.nextRevealEnd] for the new cursor, publishes it,
     * then sleeps [MarkdownPacing.tickDelayMillis] (or yields when there is no delay).
     */
    internal open suspend fun run(pacing: MarkdownPacing) {
        revealIsAnimated = pacing !is MarkdownPacing.Immediate
        while (true) {
            val goal = target.value
            reconcile(goal)
            val pace = paceFor(goal)
            val before = revealed
            // Clamping keeps the cursor monotonic and inside the text. For example, with before =
            // 5 on a 12-character text, a pacing result of 3 becomes 5 and 20 becomes 12.
            revealed = pacing.nextRevealEnd(goal.text, before, pace).coerceIn(before, goal.text.length)
            // The document is completed only once the target is final and fully revealed.
            // Otherwise the prefix is appended or replaced.
            publish(goal.text, finished = goal.completed && revealed == goal.text.length)
            if (revealed >= goal.text.length) {
                // Caught up: wait for more source or completion, then run a fresh pass.
                target.first { it !== goal }
                continue
            }
            // The delay and strike time are both asked for the range just revealed
            // (before..revealed). The strike time feeds the caret-pace average.
            val waitMillis = pacing.tickDelayMillis(goal.text, before, revealed, pace)
            trackRevealRate(revealed - before, pacing.strikeMillis(goal.text, before, revealed, pace))
            if (waitMillis > 0L) delay(waitMillis) else yield()
        }
    }

    /**
     * The frame-mode reveal driver, called once per frame with the frame time. `Immediate`
     * pacing reveals everything in the current frame. Otherwise each tick reveals its range
     * progressively over its strike time and then waits out the rest of its cadence.
     *
     * A wake that is late by more than [MAX_FRAME_DEBT_MILLIS] shifts the due time and the
     * pending tick forward by the excess, so time older than that is forgiven.
     */
    internal fun advanceFrame(pacing: MarkdownPacing, frameTimeMillis: Double) {
        // Immediate pacing drops any pending tick and due time, then shows the whole arrived text
        // in this frame.
        revealIsAnimated = pacing !is MarkdownPacing.Immediate
        if (!revealIsAnimated) {
            val goal = target.value
            reconcile(goal)
            revealed = goal.text.length
            frameTick = null
            frameDueAt = null
            publish(goal.text, finished = goal.completed)
            return
        }
        val idleGoal = target.value
        val revealedBeforeIdle = revealed
        reconcile(idleGoal)
        // A rewrite that moved the cursor back leaves the pending tick describing the old text.
        if (revealed < revealedBeforeIdle) frameTick = null
        // Nothing is left to reveal and no tick is in flight, so the frame only republishes and
        // clears the due time. The next tick therefore starts at that later frame's time.
        if (revealed >= idleGoal.text.length && frameTick == null) {
            publish(idleGoal.text, finished = idleGoal.completed)
            lastStepChars = 0
            frameDueAt = null
            return
        }

        var tick = frameTick
        var due = frameDueAt
        val now = frameTimeMillis
        val current = target.value
        val revealedBeforeFrame = revealed
        reconcile(current)
        // If reconcile moved the cursor back after a rewrite, the pending tick describes the old
        // text and is dropped.
        if (revealed < revealedBeforeFrame) tick = null

        // With no due time, a new tick may start on this very frame.
        var nextStartedAt = due ?: now
        run start@{
            // For example, due 100 and now 180 give a debt of 80. The 30 beyond the cap is
            // forgiven, so ticks resume from 130 and any pending tick starts 30 later.
            val frameDebt = now - nextStartedAt
            if (frameDebt > MAX_FRAME_DEBT_MILLIS) {
                val forgiven = frameDebt - MAX_FRAME_DEBT_MILLIS
                nextStartedAt += forgiven
                tick = tick?.shiftedBy(forgiven)
            }
            while (true) {
                if (tick == null) {
                    // Stop starting ticks once the cursor reaches the text end, or while the next
                    // start time is still ahead of this frame.
                    if (revealed >= current.text.length) return@start
                    if (nextStartedAt > now) return@start

                    val pace = paceFor(current)
                    val beforeTick = revealed
                    val afterTick = pacing
                        .nextRevealEnd(current.text, beforeTick, pace)
                        .coerceIn(beforeTick, current.text.length)
                    // The strike time is clamped into [0, cadence]. For example, cadence 40 and
                    // strike 25.4 give waitFraction 40 − 25 = 15 and waitMillis 40.4. When both
                    // are 0, the 0.5 floor still advances nextStartedAt, so the loop cannot spin
                    // forever on one frame time.
                    val cadenceMillis = pacing.tickDelayMillis(current.text, beforeTick, afterTick, pace)
                    val strikeMillis = pacing.strikeMillis(current.text, beforeTick, afterTick, pace)
                        .coerceIn(0f, cadenceMillis.toFloat())
                    val waitFraction = (cadenceMillis - round(strikeMillis).toLong()).coerceAtLeast(0L)
                    val waitMillis = (strikeMillis.toDouble() + waitFraction).coerceAtLeast(0.5)
                    trackRevealRate(afterTick - beforeTick, strikeMillis)
                    tick = FrameTick(
                        from = beforeTick,
                        to = afterTick,
                        startMillis = nextStartedAt,
                        strikeMillis = strikeMillis.toDouble(),
                        waitMillis = waitMillis,
                    )
                    // The next start is measured from this tick's start, not from the frame time,
                    // so cadence is kept even when frames arrive unevenly.
                    nextStartedAt += tick.waitMillis
                }
                // The strike is over, so the whole range is shown. If the full wait has also
                // elapsed, the loop starts the next tick within the same frame, catching up on
                // several ticks within the debt cap.
                if (now >= tick.startMillis + tick.strikeMillis) {
                    revealed = maxOf(revealed, tick.to)
                    if (now >= tick.startMillis + tick.waitMillis) {
                        tick = null
                        continue
                    }
                } else {
                    // Linear progress through the strike. For example, from 10 to 30 with strike
                    // 20 and 5 ms elapsed gives progress 0.25 and intermediate 15.
                    val progress = ((now - tick.startMillis) / tick.strikeMillis).coerceIn(0.0, 1.0)
                    val intermediate = tick.from + ((tick.to - tick.from) * progress).toInt()
                    if (intermediate > revealed) {
                        // Only reveal up to a safe boundary, never past the tick's end.
                        val guarded = MarkdownReveal.safeEnd(current.text, revealed, intermediate)
                            .coerceAtMost(tick.to)
                        revealed = maxOf(revealed, guarded)
                    }
                }
                // At most one partially struck tick is advanced per frame; the loop repeats only
                // after a tick fully finishes.
                return@start
            }
        }
        due = nextStartedAt
        lastStepChars = (revealed - revealedBeforeFrame).coerceAtLeast(0)
        // Finishing also requires the last tick to be gone, so completion waits out the final
        // tick's cadence.
        publish(current.text, finished = current.completed && revealed == current.text.length && tick == null)
        frameTick = tick
        frameDueAt = due
    }

    /** No reveal debt and no live tick remains. */
    internal fun isFrameIdle(): Boolean = revealed >= target.value.text.length && frameTick == null

    /** Suspends until the arrived target changes from the one current at the call. */
    internal suspend fun awaitFrameWork() {
        val goal = target.value
        target.first { candidate ->
            candidate !== goal
        }
    }

    /** Reconcile the document and reveal cursor with [goal], whether text grew or was rewritten. */
    private fun reconcile(goal: RevealTarget) {
        // Unlike seedInto, this only moves the cursor. The seeded prefix reaches the document
        // through the next publish.
        if (pendingSeed > 0 && goal.text.length >= pendingSeed) {
            revealed = pendingSeed
            pendingSeed = 0
        }
        // For example, applied "Hello" with a new target "Help" is not a prefix, so the document
        // and cursor restart from zero.
        if (revealed > goal.text.length || !goal.text.startsWith(applied)) {
            // Not an append-only continuation (rewrite, shorter text): rebuild the document
            // from scratch instead of feeding it text that does not extend what it holds.
            document.reset()
            applied = ""
            revealed = 0
        }
    }

    /** The current [StreamPace] inputs for a reveal pass over [goal]. */
    private fun paceFor(goal: RevealTarget): StreamPace {
        // settledForMillis is the time elapsed since completion. For example, completed at 1000
        // and now 1250 gives 250. An unmeasured caret pace is passed as -1, like an unset
        // lineCharacters.
        val now = nowMillis()
        return StreamPace(
            arrivalCharsPerSecond = arrivalRate.charsPerSecondAt(now),
            streamComplete = goal.completed,
            settledForMillis = if (goal.completed) (now - goal.completedAtMillis).coerceAtLeast(0L) else 0L,
            lineCharacters = lineCharacters,
            revealCharsPerSecond = revealCharsPerSecond.takeIf { it > 0f } ?: -1f,
        )
    }

    /** Fold one pass's reveal speed into the caret-pace EMA (skips no-op and instant reveals). */
    private fun trackRevealRate(chars: Int, strikeMillis: Float) {
        if (chars <= 0 || strikeMillis <= 0f) return

        // For example, 12 characters over 60 ms is 200 cps. With a previous pace of 100, the new
        // pace is 100 + (200 − 100) × 0.2 = 120. The first sample is taken as-is.
        val cps = chars * 1000f / strikeMillis
        revealCharsPerSecond = if (revealCharsPerSecond <= 0f) cps else revealCharsPerSecond + (cps - revealCharsPerSecond) * RATE_SMOOTHING
    }

    /**
     * Render the first [revealed] characters into [snapshot]: the document is completed once
     * [finished], appended to while the visible text extends what it holds, and replaced
     * otherwise.
     */
    private fun publish(text: String, finished: Boolean) {
        // A finished publish clears the lookahead. Otherwise the lookahead is recomputed at the
        // cursor and assigned only when it changes.
        val pendingLookahead = if (finished) "" else lookaheadAt(text, revealed)
        if (pendingLookahead != lookahead) lookahead = pendingLookahead

        val content = text.substring(0, revealed)
        val nextSnapshot = when {
            // An already final document holding the same text is kept rather than completed again.
            finished && applied == text && snapshot.mode == MarkdownStreamMode.Final -> snapshot
            finished -> {
                applied = text
                // Completion passes the full text, not just the revealed prefix.
                document.complete(text)
            }
            // Nothing new is visible, so the document's current snapshot is reused.
            content == applied -> document.snapshot
            content.startsWith(applied) -> {
                // For example, applied "ab" and content "abcd" append only "cd".
                val delta = content.substring(applied.length)
                applied = content
                document.append(delta)
            }
            else -> {
                // The visible text is shorter than, or diverges from, what the document holds, so
                // the accumulated text is replaced wholesale.
                applied = content
                document.replaceAccumulated(content)
            }
        }
        snapshot = nextSnapshot
    }

    /**
     * The word's not-yet-revealed tail, when [head] stands mid-word — needs BOTH the
     * character before it and the character at it to be word characters. Capped so an
     * unbroken token yields at most 32 characters.
     */
    private fun lookaheadAt(text: String, head: Int): String {
        // For example, "hello world" at head 2 has 'e' before and 'l' at the cursor, giving "llo".
        // At head 5 the space at the cursor gives "".
        if (head <= 0 || head >= text.length ||
            !isWordCharacter(text[head - 1]) || !isWordCharacter(text[head])
        ) return ""

        var end = head
        // The scan stops at the first non-word character, at the text end, or 32 characters past
        // head.
        val limit = (head + MAX_LOOKAHEAD).coerceAtMost(text.length)
        while (end < limit && isWordCharacter(text[end])) end++
        return text.substring(head, end)
    }

    /**
     * One frame-mode reveal step: reveals [from]..[to] over [strikeMillis] from [startMillis],
     * and the next step may start [waitMillis] after [startMillis].
     */
    private class FrameTick(
        val from: Int,
        val to: Int,
        val startMillis: Double,
        val strikeMillis: Double,
        val waitMillis: Double,
    ) {
        /**
         * Only the start moves; the strike and wait lengths stay the same, so the strike end and
         * the wait end shift by the same amount.
         */
        fun shiftedBy(millis: Double): FrameTick = FrameTick(
            from = from,
            to = to,
            startMillis = startMillis + millis,
            strikeMillis = strikeMillis,
            waitMillis = waitMillis,
        )
    }

    private companion object {
        /** EMA weight for the reveal-speed sample each pass contributes. */
        const val RATE_SMOOTHING = 0.2f

        /**
         * Maximum lateness a frame-mode wake catches up on; anything beyond it is forgiven
         * instead of unrolling as an unbounded catch-up.
         */
        const val MAX_FRAME_DEBT_MILLIS = 50.0

        /** Longest lookahead reported for an in-flight word. */
        const val MAX_LOOKAHEAD = 32

        const val NANOS_PER_MILLI = 1_000_000.0
        const val MIN_TICK_MILLIS = 0.5
    }
}
