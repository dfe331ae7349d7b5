/*
 * Holds the fixed visual and timing constants the markdown renderer reads: heading size ratios,
 * stroke widths, corner shapes, table and checkbox bounds, disclosure marker geometry, and the
 * rates, curves and pauses for progressive text reveal. Every value is either a compile-time const
 * or a val built once when the object initializes, so all readers share the same values and none
 * change at runtime. MarkdownHeadingScale takes its default ratios from here. The default pacing
 * is a MarkdownPacing.Typewriter built during that same initialization.
 */
package com.dratebex.telleny.markdown

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Code-side home for the markdown renderer's visual tunables: heading ratios, shapes,
 * widths, and the reveal/pacing timing.
 */
object MarkdownDefaults {

    // -- Headings -------------------------------------------------------------

    /** Default heading size ratios for H1 … H6, as multipliers of the body text size. */
    const val HEADING_RATIO_H1: Float = 1.42f
    /**
     * The ratios shrink steadily from H1 to H6, so each level renders smaller than the one above.
     * With a 16 sp body, H2 comes out at 20.8 sp, and an H1 line is 16 × 1.42 × 1.2 ≈ 27.3 sp
     * tall.
     */
    const val HEADING_RATIO_H2: Float = 1.3f
    const val HEADING_RATIO_H3: Float = 1.2f
    const val HEADING_RATIO_H4: Float = 1.12f
    const val HEADING_RATIO_H5: Float = 1.06f
    const val HEADING_RATIO_H6: Float = 1.02f

    /** Heading line height as a multiple of the heading font size. */
    const val HEADING_LINE_HEIGHT_RATIO: Float = 1.2f

    /** Headings up to this level are drawn bold. */
    const val HEADING_BOLD_THROUGH_LEVEL: Int = 3

    /** Fallback body text size. */
    val FALLBACK_BODY_FONT_SIZE: TextUnit = 16.sp

    /**
     * The rule stroke is twice the hairline width.
     */
    val RULE_WIDTH: Dp = 2.dp
    val HAIRLINE_WIDTH: Dp = 1.dp

    /** Shape of fenced code blocks. */
    val codeShape: Shape = RoundedCornerShape(12.dp)
    /**
     * Tables get their own shape value, so changing it leaves code blocks untouched even though
     * both use a 12 dp radius today.
     */
    val tableShape: Shape = RoundedCornerShape(12.dp)

    /** Table column-width bounds. */
    val TABLE_MIN_COLUMN_WIDTH: Dp = 80.dp
    /**
     * Together with the minimum, this spans 80 to 320 dp, so the widest column is four times the
     * narrowest.
     */
    val TABLE_MAX_COLUMN_WIDTH: Dp = 320.dp

    /** Maximum lines per table cell. */
    const val TABLE_CELL_MAX_LINES = 15

    // -- Lists ----------------------------------------------------------------

    /** The glyph drawn for an unordered (`*`/`-`/`+`) list marker. */
    const val BULLET: String = "\u2022"

    // -- Task lists -----------------------------------------------------------

    /** Task-list checkbox side, as a fraction of the body text size. */
    const val TASK_BOX_SIZE_RATIO: Float = 0.95f

    /** Lower bound on the checkbox side. */
    val TASK_BOX_MIN_SIZE: Dp = 14.dp

    /** Small corner rounding on the checkbox frame. */
    val taskBoxShape: Shape = RoundedCornerShape(6.dp)

    // -- Inlines --------------------------------------------------------------

    /** `<sub>`/`<sup>` glyph size, as a fraction of the body text size. */
    const val SCRIPT_FONT_SIZE_EM: Float = 0.75f

    // -- HTML details/summary -------------------------------------------------

    /** Side of the disclosure marker. */
    val DISCLOSURE_MARKER_SIZE: Dp = 16.dp

    /** Marker rotation (degrees) for an open `<details>`. */
    const val DISCLOSURE_OPEN_ROTATION: Float = 90f

    /** Corner rounding of the disclosed-content card. */
    val DISCLOSURE_CORNER_RADIUS: Dp = 8.dp
    /**
     * The 8 dp radius is written as a literal here rather than taken from
     * DISCLOSURE_CORNER_RADIUS. The card shape and that radius agree only while both literals
     * match.
     */
    val disclosureShape: Shape = RoundedCornerShape(8.dp)

    // -- Line breaks ----------------------------------------------------------

    /** Whether a single newline inside a paragraph renders as a visible line break. */
    const val SOFT_BREAK_IS_LINE_BREAK: Boolean = true

    // -- Reveal timing --------------------------------------------------------

    /** Nominal typewriter reveal speed. */
    const val TYPEWRITER_CHARS_PER_SECOND: Int = 120

    /** Frame step while the typewriter reveal is running (~40 fps). */
    const val TYPEWRITER_FRAME_MILLIS: Long = 25

    /** Default backlog tiers for the typewriter reveal. */
    val TYPEWRITER_TIERS: List<MarkdownPacing.BacklogTier> = listOf(
        MarkdownPacing.BacklogTier(backlogAtLeast = 512, stepMultiplier = 0, delayMillis = 0L),
        MarkdownPacing.BacklogTier(backlogAtLeast = 256, stepMultiplier = 9, delayMillis = 8L),
        MarkdownPacing.BacklogTier(backlogAtLeast = 128, stepMultiplier = 5, delayMillis = 14L),
        MarkdownPacing.BacklogTier(backlogAtLeast = 48, stepMultiplier = 2, delayMillis = 18L),
        MarkdownPacing.BacklogTier(backlogAtLeast = 0, stepMultiplier = 1, delayMillis = 25L),
    )

    /** Built-in default pacing. */
    val pacing: MarkdownPacing = MarkdownPacing.Typewriter()

    /** Frame period of the adaptive pacing loop (~60 fps). */
    const val PACING_FRAME_MILLIS: Long = 16

    /** Smooth-rate drain speed and its backlog curve. */
    const val SMOOTH_RATE_CHARS_PER_SECOND: Int = 120
    val SMOOTH_RATE_CURVE: RateCurve = RateCurve(240, 6f)

    /** **By Word** reveal rate and its backlog curve. */
    const val BY_WORD_WORDS_PER_SECOND: Float = 14f
    val BY_WORD_CURVE: RateCurve = RateCurve(40, 6f)

    /** **By Line** reveal rate and its backlog curve. */
    const val BY_LINE_LINES_PER_SECOND: Float = 2.5f
    val BY_LINE_CURVE: RateCurve = RateCurve(12, 8f)

    /**
     * Follow tuning: a catch-up window in milliseconds, an upper rate in characters per second,
     * and a per-second growth value.
     */
    const val FOLLOW_CATCH_UP_MILLIS: Int = 1_000
    const val FOLLOW_MAX_CHARS_PER_SECOND: Int = 2_400
    const val FOLLOW_GROWTH_PER_SECOND: Float = 20f

    /** Line cadence timing: per-line drain time, rate bounds, reference line length and
     *  the length curve. */
    const val LINE_CADENCE_LINE_MILLIS: Int = 163
    /**
     * For scale, a 46-character reference line drained in 163 ms works out to about 282 chars/s,
     * which falls between these 150 and 300 bounds.
     */
    const val LINE_CADENCE_MIN_CHARS_PER_SECOND: Int = 150
    const val LINE_CADENCE_MAX_CHARS_PER_SECOND: Int = 300
    const val LINE_CADENCE_REFERENCE_LINE_CHARACTERS: Float = 46f
    val LINE_CADENCE_LENGTH_CURVE: LengthCurve =
        LengthCurve(3000, 6000, 1.25f)

    /** Platen reveal rate and its lag curve. */
    const val PLATEN_CHARS_PER_SECOND: Int = 260
    /**
     * The platen's nominal rate of 260 chars/s equals ARRIVAL_SEED_CHARS_PER_SECOND.
     */
    val PLATEN_LAG_CURVE: RateCurve = RateCurve(900, 1.25f)

    /** The platen's pauses at sentence, line and paragraph ends. */
    const val PLATEN_SENTENCE_BEAT_MILLIS: Long = 45
    /**
     * The line beat is zero, so only the sentence beat (45 ms) and the paragraph beat (90 ms) are
     * nonzero. The paragraph beat is twice the sentence beat.
     */
    const val PLATEN_LINE_BEAT_MILLIS: Long = 0
    const val PLATEN_PARAGRAPH_BEAT_MILLIS: Long = 90

    /** Arrival-rate estimator tuning: half-life, warmup seed and duration, stale-gap
     *  clamp and sample guards. */
    const val ARRIVAL_HALF_LIFE_MILLIS: Long = 600
    /**
     * The warmup seed matches the platen rate, and the 250 ms warmup is shorter than one 600 ms
     * half-life.
     */
    const val ARRIVAL_SEED_CHARS_PER_SECOND: Float = 260f
    const val ARRIVAL_WARMUP_MILLIS: Long = 250
    /**
     * Under a 600 ms half-life, a sample 2,500 ms old keeps only about 2^(-4.17) ≈ 5.6% of its
     * weight.
     */
    const val ARRIVAL_STALE_GAP_MILLIS: Long = 2_500
    /**
     * Samples are guarded on both sides: spans shorter than 4 ms and rates above 600 chars/s are
     * the limits these two values set.
     */
    const val ARRIVAL_MIN_SAMPLE_MILLIS: Long = 4
    const val ARRIVAL_SAMPLE_CEILING: Float = 600f

    // -- Look-ahead ------------------------------------------------------------

    /** How far past the revealed end the reveal scans for the next block/inline start. */
    const val REVEAL_BOUNDARY_LOOKAHEAD: Int = 48

    // -- Reveal fade -----------------------------------------------------------

    /** Fade-in duration for each reveal step's new text. */
    const val REVEAL_FADE_MILLIS: Int = 150

    /** Step guard: growth beyond this span gets no fade. */
    const val REVEAL_FADE_MAX_CHARS: Int = 72

}
