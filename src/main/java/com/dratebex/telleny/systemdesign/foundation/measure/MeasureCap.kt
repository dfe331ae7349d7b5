/*
 * Turns a text style's measured glyph advance into a maximum reading width. rememberMeasureCap
 * asks the composition's face probe whether the requested family resolved, and measures a run of
 * zeros through layoutWidthPx to get a per-character advance. It then passes both to
 * measureCapWidth, which multiplies the advance by the band bound that the resolution selects.
 * Modifier.measureCap applies that width as a widthIn maximum, and layoutWidthPx also serves the
 * measured face probe.
 */
package com.dratebex.telleny.systemdesign.foundation.measure

import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.isSpecified

/**
 * The measured reading measure ceiling for a single use of the theme: the reading band it is
 * bound to, the face whose glyphs measured it, and the column cap those facts derive.
 *
 * "Derives" is the point. [maxWidth] is [cappedCharacters] × [characterAdvance], so its DP value
 * is a consequence of the measured advance — there is no stored width literal.
 *
 * @property band the reading band whose measured bounds sized [maxWidth].
 * @property maxWidth the valid maximum reading width; [androidx.compose.ui.unit.Dp.Unspecified]
 *   when the glyph advance could not be observed and no defensible measured cap exists.
 * @property characterAdvance the measured per-character column advance used to size [maxWidth].
 * @property faceResolved whether the target reading family resolved to a distinct installed face.
 */
@Immutable
public data class MeasureCap(
    val band: ProseBand,
    val maxWidth: Dp,
    val characterAdvance: Dp,
    val faceResolved: Boolean,
) {
    /**
     * The column count [maxWidth] caps at: the band's upper bound when the intended face resolved,
     * the lower bound when it fell back to the device default.
     */
    public val cappedCharacters: Int
        get() = if (faceResolved) band.upperBoundCharacters else band.lowerBoundCharacters
}

/**
 * Provides the probe that decides whether a style's requested family renders with a face that is
 * not the device default. A reading band caps at its upper bound only when the face is resolved;
 * otherwise it caps at its lower bound.
 */
public val LocalFaceResolutionProbe: ProvidableCompositionLocal<FaceResolutionProbe> =
    staticCompositionLocalOf<FaceResolutionProbe> {
        // Used whenever no provider sets a probe; because the local is static, providing a
        // different probe recomposes the whole subtree under that provider.
        MeasuredFaceResolutionProbe
    }

/**
 * A Dp width valid for [band] under [characterAdvance].
 *
 * Derived as `characterAdvance * characters` — multiplication by a character count, so no
 * per-character error accumulates. Returns [androidx.compose.ui.unit.Dp.Unspecified] for a
 * non-positive (or NaN) [characterAdvance] rather than a zero-width cap.
 *
 * @param band the reading band whose bounds give the character count.
 * @param characterAdvance the measured per-character advance.
 * @param faceResolved selects the band's upper bound when true, its lower bound otherwise.
 * @return [characterAdvance] × the chosen bound, or Unspecified if the advance is unusable.
 */
public fun measureCapWidth(
    band: ProseBand,
    characterAdvance: Dp,
    faceResolved: Boolean,
): Dp =
    if (characterAdvance.isSpecified && characterAdvance > 0.dp) {
        // Picks the same bound as MeasureCap.cappedCharacters, so the stored width and the
        // reported column count stay in step.
        val characters = if (faceResolved) band.upperBoundCharacters else band.lowerBoundCharacters
        // For example, a 5dp advance under BodyProse gives 68 × 5 = 340dp when resolved and 60 × 5
        // = 300dp on fallback.
        characterAdvance * characters
    } else {
        // This covers the zero advance that measureCharacterAdvance returns when no line is
        // produced; widthIn treats an unspecified max as no limit, so the element stays uncapped.
        Dp.Unspecified
    }

/**
 * Measures a glyph run and converts the result into density-independent column advance.
 *
 * A sample of repeated zeros is measured on a single line and its width divided by the number of
 * repetitions.
 *
 * @param measurer supplies the same text measurement service used by Compose text layout.
 * @param style provides the family, weight, slant, size and letter spacing.
 * @param density bridges the pixel sample width to device-independent pixels.
 * @return average per-character advance, or zero when no renderable line is produced.
 */
public fun measureCharacterAdvance(
    measurer: TextMeasurer,
    style: TextStyle,
    density: Density,
): Dp {
    // Measuring sixteen zeros on one line captures the spacing between glyphs as well as the
    // glyphs themselves.
    val widthPx = layoutWidthPx(measurer, style, ADVANCE_PROBE)
    // A zero result flows into measureCapWidth, which turns it into Dp.Unspecified rather than a
    // zero-width cap.
    if (widthPx <= 0f) return 0.dp
    // Divides before converting, for example 160px / 16 = 10px, which is 5dp at density 2.
    return with(density) { (widthPx / ADVANCE_PROBE_REPEATS).toDp() }
}

/**
 * Hoists the measured max-width for a reading band.
 *
 * The character advance is remembered per measurer, style and density; the cap is remembered per
 * band, advance and face resolution. Face resolution is probed through [LocalFaceResolutionProbe].
 *
 * @param band the role's reading band; its bounds size [MeasureCap.maxWidth].
 * @param style the role's [TextStyle]; its family decides whether the band caps at its upper bound.
 * @return the measured [MeasureCap] for [style] and [band].
 */
@Composable
public fun rememberMeasureCap(
    band: ProseBand,
    style: TextStyle,
): MeasureCap {
    // The measurer's layout cache holds up to four results. That covers the three distinct layouts
    // this path makes per style: the advance run, plus the face probe under the requested family
    // and under the default family.
    val measurer = rememberTextMeasurer(MEASURE_CACHE_SIZE)
    val density = LocalDensity.current
    val probe = LocalFaceResolutionProbe.current
    // This call is not wrapped in remember, so the probe runs on every recomposition and relies on
    // the measurer's cache to avoid re-laying out.
    val faceResolved = probe.isFaceResolved(measurer, style)
    // Keyed on density as well, since the same pixel width converts to a different Dp when density
    // changes.
    val characterAdvance = remember(measurer, style, density) {
        measureCharacterAdvance(measurer, style, density)
    }
    // Keying on the computed values rather than the style returns the same MeasureCap instance
    // while the advance and resolution are unchanged.
    return remember(band, characterAdvance, faceResolved) {
        MeasureCap(
            band = band,
            maxWidth = measureCapWidth(band, characterAdvance, faceResolved),
            characterAdvance = characterAdvance,
            faceResolved = faceResolved,
        )
    }
}

/**
 * Caps the element at [rememberMeasureCap]'s measured max-width — [androidx.compose.foundation.layout.widthIn]
 * with `max` bound to the role's reading band measure cap.
 */
@Composable
public fun Modifier.measureCap(
    band: ProseBand,
    style: TextStyle,
): Modifier = widthIn(max = rememberMeasureCap(band, style).maxWidth)

/**
 * The width of the first line of [text] laid out by [measurer] with [style] on a single line,
 * without soft wrapping, at unbounded constraints; 0 when no line is produced.
 */
internal fun layoutWidthPx(
    measurer: TextMeasurer,
    style: TextStyle,
    text: String,
): Float {
    // Unbounded constraints with softWrap off and a single line keep the whole string on one line,
    // so the width is the full run and not a wrapped fragment.
    val result = measurer.measure(
        text = text,
        style = style,
        softWrap = false,
        maxLines = 1,
        constraints = Constraints(),
    )
    // Guards the line-0 queries below when the layout produced no line.
    if (result.lineCount < 1) return 0f
    // Right minus left measures the extent of the laid-out line itself, independent of where it
    // sits horizontally.
    return result.getLineRight(0) - result.getLineLeft(0)
}

/**
 * Sized to hold the three layouts rememberMeasureCap triggers for one style, with one slot to
 * spare.
 */
private const val MEASURE_CACHE_SIZE: Int = 4

/** Enough repetitions to make inter-character spacing, not a single glyph's side bearings, dominate. */
private const val ADVANCE_PROBE_REPEATS: Int = 16

/** A run of zeros used to measure the average character advance. */
private val ADVANCE_PROBE: String = "0".repeat(ADVANCE_PROBE_REPEATS)

/** A string whose bounding width differs between typefaces. */
private const val FACE_PROBE: String = "0OIl1 mMwW.,;:gjpqfi"

/** Two face widths this close, in pixels, are treated as the same face. */
private const val FACE_PROBE_EPSILON_PX: Float = 0.01f
