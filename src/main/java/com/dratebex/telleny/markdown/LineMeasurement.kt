/*
 * Keeps a streaming markdown state's characters-per-line estimate in step with the width of the
 * text column. The composable returns a width holder that starts at zero; once a positive width is
 * written to it, a launched effect first stores an estimate measured from a fixed reference
 * paragraph. It then suspends until enough received text is available and replaces that estimate
 * with one measured from a cleaned slice of that text.
 */
package com.dratebex.telleny.markdown

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Constraints
import kotlin.ranges.coerceAtLeast

/**
 * How many prose characters approximately fill one line.
 *
 * Measured, never hardcoded: the engine has to know where streamed text will actually
 * wrap, and that depends on the font, the font scale, the device, and how wide the text
 * column is. The measurement comes from the *user's own* received text whenever there is
 * enough of it, with a fixed reference line as the fallback, so the result leans toward the
 * register that is actually on screen.
 */
@Composable
fun rememberLineMeasurement(
  state: StreamingMarkdownState,
  body: TextStyle,
): MutableIntState {
  val measurer = rememberTextMeasurer()
  // Keyed on state, so a new state starts again at zero width and the effect stays idle until a
  // width is written.
  val columnWidthPx = remember(state) { mutableIntStateOf(0) }
  val width = columnWidthPx.intValue

  // Reading the width during composition means a width change restarts this effect, cancelling any
  // pending wait for received text.
  LaunchedEffect(state, width, body) {
    if (width <= 0) return@LaunchedEffect
    state.lineCharacters = measureLineCharacters(measurer, ReferenceSample, body, width)

    // Measure the user's actual register once enough of it has arrived to be one.
    val own = proseSample(state.awaitReceived(OWN_SAMPLE_CHARACTERS))
    // If the cleaned sample is under 100 characters, the reference estimate stays in place.
    if (own.length >= 100) {
      state.lineCharacters = measureLineCharacters(measurer, own, body, width)
    }
  }

  return columnWidthPx
}

/**
 * Approximate prose characters per line: the characters before the last line of [sample],
 * averaged over the full lines above it. A sample that fits on a single line at [widthPx]
 * is instead scaled up by the share of the width it used.
 */
internal fun measureLineCharacters(
  measurer: TextMeasurer,
  sample: String,
  style: TextStyle,
  widthPx: Int,
): Float {
  val layout = measurer.measure(
    text = sample,
    style = style,
    constraints = Constraints(maxWidth = widthPx),
  )
  // Multi-line case: with 3 lines and the last starting at character 120, the result is 120 / 2 =
  // 60.
  if (layout.lineCount <= 1) {
    // The whole sample fits on one line: scale its length by how much of the width it used.
    val usedWidth = layout.size.width.coerceAtLeast(1)
    // For example, 50 characters using 250 of 500 px gives 50 * 500 / 250 = 100; the floor of 1
    // avoids dividing by zero.
    return sample.length.toFloat() * widthPx / usedWidth
  }
  // Full (filled) lines are every line except the final, ragged, part-filled one.
  return layout.getLineStart(layout.lineCount - 1).toFloat() / (layout.lineCount - 1)
}

/** Markdown punctuation stripped from prose samples before measuring. */
private const val MARKDOWN_PUNCTUATION = "#*_`>|~[]()!"

/**
 * A slice of the user's own prose: the first 600 characters with markdown punctuation
 * stripped and whitespace runs collapsed to single spaces, trimmed and capped at 400
 * characters.
 */
internal fun proseSample(text: String): String =
  text
    .take(600)
    .filterNot { it in MARKDOWN_PUNCTUATION }
    .replace(Regex("\\s+"), " ")
    .trim()
    .take(400)

/**
 * Amount of received text awaited before measuring the user's own prose.
 */
const val OWN_SAMPLE_CHARACTERS = 200

/**
 * Measured first, so an estimate exists before any text has arrived.
 */
private const val ReferenceSample =
  "You asked why chapter nine reads as a jump. It is not the prose; it is the calendar. " +
    "Mira leaves Halo Crater on the fourth day of the ash fall, and she arrives at the " +
    "pilgrim road on the same afternoon. The road is eleven days out. If you want the " +
    "arrival to stand, the cheapest repair is to move the departure, which keeps the " +
    "nightfall image and costs you one line in chapter four."
