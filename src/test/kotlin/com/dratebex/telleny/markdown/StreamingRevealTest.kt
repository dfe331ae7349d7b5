/*
 * Tests the paced reveal of a streamed reply.
 */
package com.dratebex.telleny.markdown

import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.dratebex.telleny.streamrender.client.DefaultMarkdownStreamDocument
import com.dratebex.telleny.systemdesign.theme.AppTheme
import com.dratebex.telleny.streamrender.client.MarkdownStreamMode
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.runTest

class StreamingRevealTest {
    private val reply = "## Steps\n\nFirst **open** the `gate`. Then wait.\n\n- one\n- two\n\n| a | b |\n|---|---|\n| 1 | 2 |\n"

    /** Feeds [reply] in pieces at [arrivalEvery] ms while frames tick every 16 ms; returns the revealed lengths. */
    private fun play(driver: ExplicitMarkdownDriver, reduceMotion: Boolean): List<Int> {
        val revealed = ArrayList<Int>()
        var now = 0L
        var arrived = 0
        while (!driver.isSettled() && now < 60_000) {
            if (arrived < reply.length && now % 48 == 0L) {
                arrived = (arrived + 11).coerceAtMost(reply.length)
                driver.update(reply.substring(0, arrived), completed = arrived == reply.length, arrivalTimeMillis = now)
            }
            driver.tick(now, reduceMotion, lineCharacters = 60f)
            val shown = driver.snapshot.source
            // What is shown is always a prefix of what has arrived.
            assertTrue(reply.substring(0, arrived).startsWith(shown))
            revealed += driver.revealedCharacters
            now += 16
        }
        return revealed
    }

    @Test
    fun pacedRevealMovesForwardInOrderAndEndsWithTheWholeReply() {
        val driver = ExplicitMarkdownDriver()
        val revealed = play(driver, reduceMotion = false)
        assertEquals(revealed.sorted(), revealed)
        assertEquals(MarkdownStreamMode.Final, driver.snapshot.mode)
        assertEquals(DefaultMarkdownStreamDocument().complete(reply).blocks, driver.snapshot.blocks)
        // A paced reveal trails the arrivals for a while instead of showing each piece at once.
        assertTrue(revealed.withIndex().any { (frame, length) -> length in 1 until minOf(reply.length, (frame / 3 + 1) * 11) })
    }

    @Test
    fun streamingStateTypesTheReplyInOrderAndSettlesOnTheWholeDocument() = runTest {
        val state = StreamingMarkdownState(nowMillis = { testScheduler.currentTime })
        backgroundScope.launch { state.run(MarkdownPacing.Typewriter()) }
        val shown = ArrayList<String>()
        reply.chunked(9).forEach { piece ->
            state.append(piece)
            advanceTimeBy(30)
            shown += state.snapshot.source
        }
        state.complete()
        advanceTimeBy(10_000)
        // Each reveal extends the last one, and the end is the whole reply as one document.
        shown.zipWithNext().forEach { (before, after) -> assertTrue(after.startsWith(before)) }
        assertTrue(shown.first().length < reply.length)
        assertEquals(MarkdownStreamMode.Final, state.snapshot.mode)
        assertEquals(DefaultMarkdownStreamDocument().complete(reply).blocks, state.snapshot.blocks)
    }

    @Test
    fun reducedMotionShowsEachArrivalInTheSameFrame() {
        val driver = ExplicitMarkdownDriver()
        val revealed = play(driver, reduceMotion = true)
        assertEquals(MarkdownStreamMode.Final, driver.snapshot.mode)
        assertEquals(DefaultMarkdownStreamDocument().complete(reply).blocks, driver.snapshot.blocks)
        // Every third frame brings 11 more characters, and each is shown at once.
        assertEquals(minOf(11, reply.length), revealed.first())
    }

    @Test
    fun theUnrevealedRestOfAWordIsNotDrawnWhenLettersArriveWithoutAFade() {
        // "hel" of "hello world" is revealed; the rest of the word, "lo", is only laid out ahead.
        val state = StreamingMarkdownState(startRevealedAt = 3).apply { seedInto("hello world") }
        val scene = ImageComposeScene(600, 200) {
            AppTheme(darkTheme = false) {
                StreamingMarkdown(state, style = markdownStyle(motion = markdownMotion(revealFadeMillis = 0)))
            }
        }
        try {
            scene.render()
            fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
            val drawn = scene.semanticsOwners.flatMap { it.rootSemanticsNode.all() }
                .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
            // Nothing masks the text without a fade, so only the revealed letters may be laid out.
            assertEquals(listOf("hel"), drawn)
        } finally {
            scene.close()
        }
    }

    @Test
    fun revealStepsNeverCutThroughADoubledDelimiterOrAnEscape() {
        val text = "ab **bold** c\\*d"
        // A cut between the two asterisks slides past the opening pair.
        assertEquals(5, MarkdownReveal.safeEnd(text, 0, 4))
        // A cut right after a lone backslash would let it escape the next character.
        assertEquals(15, MarkdownReveal.safeEnd(text, 0, 14))
        assertEquals(text.length, MarkdownReveal.safeEnd(text, 0, text.length + 5))
        // A backslash is plain text inside inline code, so the span closes and a cut after it stands.
        val code = "Type `cd C:\\` and press enter, then wait for the prompt to come back."
        assertEquals(code.indexOf("then"), MarkdownReveal.safeEnd(code, 0, code.indexOf("then")))
    }

    @Test
    fun aReplyRewrittenShorterMidRevealStartsOverOnTheNewText() {
        val driver = ExplicitMarkdownDriver()
        driver.update(reply, completed = false, arrivalTimeMillis = 0)
        var now = 0L
        while (driver.revealedCharacters < 30 && now < 60_000) {
            driver.tick(now, reduceMotion = false, lineCharacters = 60f)
            now += 16
        }
        val rewritten = "Wait."
        driver.update(rewritten, completed = true, arrivalTimeMillis = now)
        while (!driver.isSettled() && now < 60_000) {
            driver.tick(now, reduceMotion = false, lineCharacters = 60f)
            now += 16
        }
        assertEquals(rewritten, driver.snapshot.source)
    }

    @Test
    fun typewriterRevealsBigBacklogsAtOnceAndSmallOnesAFrameAtATime() {
        val pacing = MarkdownPacing.Typewriter()
        val long = "x".repeat(600)
        assertEquals(600, pacing.nextRevealEnd(long, 0))
        val short = "y".repeat(20)
        assertEquals(pacing.baseStep, pacing.nextRevealEnd(short, 0))
        assertEquals(0L, pacing.tickDelayMillis(short, 0, 20))
        assertTrue(pacing.tickDelayMillis(short, 0, 3) > 0L)
    }

    @Test
    fun platenPausesLongerAfterAParagraphThanAfterASentence() {
        val platen = Platen()
        val text = "One. Two\n\nThree"
        val sentence = platen.beatMillisAfter(text, 0, 4)
        val paragraph = platen.beatMillisAfter(text, 5, 10)
        assertEquals(platen.sentenceBeatMillis, sentence)
        assertEquals(platen.paragraphBeatMillis, paragraph)
        assertEquals(0L, platen.beatMillisAfter(text, 0, 2))
    }
}
