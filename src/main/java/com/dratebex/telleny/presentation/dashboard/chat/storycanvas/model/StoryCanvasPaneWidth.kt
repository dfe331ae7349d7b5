/*
 * Converts between a stored width fraction and a pane width in dp. Fractions are clamped to
 * 0.15–0.70, and widths run from CanvasMin up to whatever room remains after ConversationMin.
 * Callers keep the fraction, derive a width with canvasWidth, and map a dragged width back with
 * fractionFor.
 */
package com.dratebex.telleny.presentation.dashboard.chat.storycanvas.model

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Resize contract for the Story Canvas pane.
 *
 * The pane width is kept as a fraction of the content width, and every width derived
 * from a fraction is re-clamped against the live content width.
 */
object StoryCanvasPaneWidth {
    /** Narrowest the conversation may get beside the pane. */
    val ConversationMin = 560.dp

    /** Narrowest the pane may shrink. */
    val CanvasMin = 320.dp

    const val DEFAULT_FRACTION = 0.38f
    const val MIN_FRACTION = 0.15f
    const val MAX_FRACTION = 0.70f

    /** One resize step, as a fraction of the content width. */
    const val STEP_FRACTION = 0.05f

    /**
     * NaN would pass through coerceIn unchanged, so it is replaced by DEFAULT_FRACTION.
     */
    fun clampFraction(fraction: Float): Float =
        if (fraction.isNaN()) DEFAULT_FRACTION else fraction.coerceIn(MIN_FRACTION, MAX_FRACTION)

    /** Widest legal pane width for [available] — derived live, never cached. */
    fun maxCanvasWidth(available: Dp): Dp = maxOf(CanvasMin, available - ConversationMin)

    /**
     * Example: at 1200dp, 0.38 gives 456dp, inside 320..640. At 800dp the cap is max(320, 240) =
     * 320, so 304dp rises to 320dp.
     */
    fun canvasWidth(available: Dp, fraction: Float): Dp =
        (available * clampFraction(fraction)).coerceIn(CanvasMin, maxCanvasWidth(available))

    fun fractionFor(width: Dp, available: Dp): Float {
        // A zero or negative width would make the division below meaningless.
        if (available <= 0.dp) return DEFAULT_FRACTION
        return clampFraction((width.coerceIn(CanvasMin, maxCanvasWidth(available))) / available)
    }

    /**
     * At 1200dp this is 320/1200 ≈ 0.267, which becomes the lower end of the allowed range.
     */
    fun minFraction(available: Dp): Float = fractionFor(CanvasMin, available)

    /**
     * At 1200dp this is 640/1200 ≈ 0.533. At 800dp both bounds equal 0.4.
     */
    fun maxFraction(available: Dp): Float = fractionFor(maxCanvasWidth(available), available)

    /**
     * True when the pane's preferred width leaves the conversation less than
     * [ConversationMin] once the index takes [indexWidth].
     */
    fun shedsIndex(contentWidth: Dp, indexWidth: Dp, fraction: Float): Boolean {
        // Example: 1400dp content with a 280dp index leaves 1120dp, so the pane at 0.38 takes
        // 425.6dp. That leaves 694.4dp for the conversation, and the index stays.
        val afterIndex = contentWidth - indexWidth
        val preferredCanvas = maxOf(CanvasMin, afterIndex * clampFraction(fraction))
        return afterIndex - preferredCanvas < ConversationMin
    }
}
