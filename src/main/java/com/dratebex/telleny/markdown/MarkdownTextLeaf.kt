/*
 * Renders one run of markdown text, either as a plain Text or, when reveal motion or a caret
 * applies, with drawing layered over it. The Text's onTextLayout stores its layout result in a
 * shared LeafLayout, which the caret and mask drawers read on every draw. A RevealLedger, fed once
 * per frame by a clock coroutine, supplies per-glyph alpha, and the published frame time drives
 * redraws. The graphics layer goes offscreen only while something is masked, so the DstOut mask
 * can erase text. The laid-out text may carry a lookahead past the visible text, and the mask
 * always erases it.
 */
package com.dratebex.telleny.markdown

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameMillis
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.isSpecified
import androidx.compose.ui.unit.sp
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.component.drawStreamingCaret
import com.dratebex.telleny.systemdesign.component.rememberStreamingCaretAlpha
import kotlinx.coroutines.flow.first

/**
 * A markdown text leaf. Without reveal motion and without a caret it is a plain [Text]; otherwise
 * it can draw the streaming caret at the head of the visible text and fade newly revealed glyphs
 * in with a per-glyph mask driven by a [RevealLedger].
 *
 * Whether reveal motion runs is decided by [LocalRevealMotion].
 *
 * @param caret Whether this leaf hosts the committed frontier and draws the streaming caret.
 * @param textAlign The text alignment, or null to inherit the ambient style's.
 * @param softWrap Whether lines wrap at the available width.
 * @param maxLines The maximum number of lines before overflow applies.
 * @param overflow What visual overflow looks like when text exceeds the available space.
 */
@Composable
internal fun MarkdownTextLeaf(
  text: AnnotatedString,
  textStyle: TextStyle,
  color: Color,
  style: MarkdownStyle,
  modifier: Modifier = Modifier,
  caret: Boolean = false,
  textAlign: TextAlign? = null,
  softWrap: Boolean = true,
  maxLines: Int = Int.MAX_VALUE,
  overflow: TextOverflow = TextOverflow.Clip,
) {
  val motion = LocalRevealMotion.current

  // Fast path: with no motion and no caret, no layout capture, ledger or clock is created.
  if (motion == null && !caret) {
    Text(
      text = text,
      modifier = modifier,
      color = color,
      textAlign = textAlign,
      softWrap = softWrap,
      maxLines = maxLines,
      overflow = overflow,
      style = textStyle,
    )
    return
  }

  // Only a caret leaf under animated motion gets a lookahead, as only then does the mask erase it;
  // the empty string makes withInvisibleLookahead return the text unchanged.
  val lookahead = if (caret && motion != null && motion.animated) motion.lookahead else ""
  val laidOut = remember(text, lookahead) { text.withInvisibleLookahead(lookahead) }
  // The draw lambdas and the clock coroutine outlive this composition, so they read the current
  // length through this state rather than a captured value.
  val visibleLength = rememberUpdatedState(text.length)

  // Written by onTextLayout and read while drawing, so the drawers always see the most recent
  // layout of the laid-out text.
  val layout = remember { LeafLayout() }

  // The streaming caret rides on top of content: drawn after drawContent, at the head of the
  // visible text. The settle-out scale folds into the alpha here.
  var drawn = modifier
  if (caret) {
    val breathing = if (motion != null) motion.caretBreathing else true
    val caretAlpha = rememberStreamingCaretAlpha(breathing)
    drawn = drawn.drawWithContent {
      drawContent()
      // The breathing alpha is multiplied by the motion's caret alpha, for example 0.6 × 0.5 =
      // 0.3. Without motion the factor is 1.
      drawCaretAtHead(layout, visibleLength.value, textStyle, style.colors.caret) {
        (caretAlpha.value * (motion?.caretAlpha ?: 1f))
      }
    }
  }

  if (motion != null) {
    // Keyed on motion, so a new motion value discards the ledger and reseeds it from the text
    // length at that moment.
    val ledger = remember(motion) {
      RevealLedger(motion.fadeMillis, motion.easing).apply {
        // A mounting leaf starts from a seeded state: the caret leaf of a forked stream keeps its
        // trailing window, every other mounting leaf starts fully opaque.
        if (motion.mounting) {
          if (caret && motion.seeded) {
            seedTail(text.length, motion.windowChars)
          } else {
            seedOpaque(text.length)
          }
        }
      }
    }
    // The frame time of the last clock tick, read by the mask while drawing.
    val frameMillis = remember(ledger) { mutableLongStateOf(0L) }
    // Keyed on the ledger, so a replaced ledger cancels the old clock and starts a new one.
    LaunchedEffect(ledger) {
      runLeafClock(ledger, visibleLength, frameMillis, motion)
    }

    // The laid-out text carries an invisible lookahead past the visible text.
    val hidesLookahead = laidOut.length > text.length

    // DstOut only erases within the layer when the content is composited offscreen, so the layer
    // goes offscreen only while something is masked.
    drawn = drawn.graphicsLayer {
      // Offscreen while a lookahead must be hidden, while the text has grown past what the ledger
      // has seen, or while a fade is unresolved. Once all three clear, Auto compositing returns.
      val masking = motion.animated && (hidesLookahead || visibleLength.value > ledger.observedLength || !ledger.isResolved(frameMillis.longValue))
      compositingStrategy = if (masking) CompositingStrategy.Offscreen else CompositingStrategy.Auto
    }
    drawn = drawn.drawWithContent {
      drawContent()
      // Nothing is masked while the motion is not animated.
      if (!motion.animated) return@drawWithContent
      // Reads visibleLength and frameMillis while drawing, so each clock tick or text growth
      // redraws the mask.
      drawRevealMask(layout, ledger, visibleLength.value, frameMillis.longValue)
    }
  }

  Text(
    text = laidOut,
    modifier = drawn,
    color = color,
    textAlign = textAlign,
    softWrap = softWrap,
    maxLines = maxLines,
    overflow = overflow,
    style = textStyle,
    onTextLayout = { layout.result = it },
  )
}

/**
 * Suspends until the motion animates. It then observes the visible length every frame and
 * publishes the frame time that the mask and layer read. Each observed step is capped at twice the
 * last step plus slack; for example, with lastStepChars 5 the cap is 12.
 */
private suspend fun runLeafClock(
  ledger: RevealLedger,
  visibleLength: State<Int>,
  frameMillis: MutableLongState,
  motion: RevealMotion,
) {
  // Waits until the leaf animates.
  snapshotFlow { motion.animated }.first { animating -> animating }
  while (true) {
    withFrameMillis { now ->
      ledger.observe(
        visibleLength.value,
        now,
        firstStepChars = motion.lastStepChars * 2 + FIRST_STEP_SLACK,
      )
      ledger.prune(now)
      frameMillis.longValue = now
    }
    // Once every fade has resolved and nothing new is visible, sleep until the text grows.
    if (ledger.isResolved(frameMillis.longValue) && visibleLength.value <= ledger.observedLength) {
      // Suspends the loop until the text grows past what the ledger has observed, so no frames are
      // requested while idle.
      snapshotFlow { visibleLength.value }.first { length -> length > ledger.observedLength }
    }
  }
}

/**
 * Masks the glyphs that are still fading in.
 *
 * Runs after `drawContent`, so the run is already drawn. For each glyph that is not fully
 * revealed, a horizontal gradient of [MaskInk] is drawn over its box with `DstOut`, erasing
 * `1 - alpha` of the glyph at its leading and trailing edges. Glyphs past the visible length are
 * erased completely without reading the ledger.
 */
private fun ContentDrawScope.drawRevealMask(
  layout: LeafLayout,
  ledger: RevealLedger,
  visibleLength: Int,
  nowMillis: Long,
) {
  // Before the first layout pass there are no glyph boxes, so nothing is masked.
  val result = layout.result ?: return
  // Counts the laid-out text, which includes any lookahead beyond the visible length.
  val runLength = result.layoutInput.text.length
  val visible = visibleLength.coerceIn(0, runLength)
  // Glyphs before fadingFrom are never masked, so the loop covers only the fading tail.
  val fadeFrom = ledger.fadingFrom.coerceIn(0, runLength)
  if (fadeFrom >= runLength) return

  for (offset in fadeFrom until runLength) {
    // Offsets at or past the visible length get alpha 0 and are fully erased. For example, with
    // visible 10 and runLength 14, offsets 10 to 13 vanish.
    val fadeStartAlpha = if (offset < visible) ledger.glyphAlpha(offset, 0f, nowMillis) else 0f
    val fadeEndAlpha = if (offset < visible) ledger.glyphAlpha(offset, 1f, nowMillis) else 0f
    if (fadeStartAlpha >= 1f && fadeEndAlpha >= 1f) continue

    val box = result.getBoundingBox(offset)
    // Glyphs with an empty box have nothing to erase.
    if (box.width <= 0f || box.height <= 0f) continue

    // DstOut removes destination alpha in proportion to the source alpha, so ink alpha 1 - a
    // leaves the glyph at alpha a.
    drawRect(
      brush = Brush.horizontalGradient(
        colors = listOf(
          MaskInk.copy(alpha = 1f - fadeStartAlpha),
          MaskInk.copy(alpha = 1f - fadeEndAlpha),
        ),
        startX = box.left,
        endX = box.right,
      ),
      topLeft = box.topLeft,
      size = box.size,
      blendMode = BlendMode.DstOut,
    )
  }
}

/**
 * Draws the caret dot just past the end of the visible run.
 *
 * The gap between the text and the caret is a fixed fraction of the run's font size.
 *
 * [alpha] is a lambda, so the caret's alpha is read while drawing.
 */
private inline fun ContentDrawScope.drawCaretAtHead(
  layout: LeafLayout,
  visibleLength: Int,
  textStyle: TextStyle,
  color: Color,
  alpha: () -> Float,
) {
  val result = layout.result ?: return
  // The head is clamped to the laid-out text, and the cursor sits after the last visible glyph,
  // before any lookahead.
  val head = visibleLength.coerceIn(0, result.layoutInput.text.length)
  val cursor = result.getCursorRect(head)

  // The run's own font size, falling back to a default if the style leaves it unspecified.
  val fontSize = if (textStyle.fontSize.isSpecified) textStyle.fontSize else CARET_FALLBACK_FONT_SIZE
  // For example, a 20 px glyph height gives a 1.6 px gap and a 20 px dot.
  val glyphHeight = fontSize.toPx()
  val caretInputGap = glyphHeight * CARET_GAP_EM

  val dotSize = glyphHeight
  val originX = cursor.left + caretInputGap
  // Centres the dot vertically on the cursor line.
  val originY = cursor.center.y - dotSize / 2f

  // The lambda is evaluated here, during drawing, so alpha changes redraw without recomposing.
  drawStreamingCaret(color, Offset(originX, originY), dotSize, alpha())
}

/**
 * Appends [lookahead] just past the text when the text is non-empty and ends in a word character.
 * Span styles that end at the tail are extended over the appended text.
 */
internal fun AnnotatedString.withInvisibleLookahead(lookahead: String): AnnotatedString {
  // For example, "hel" with lookahead "lo" becomes "hello". Text ending in a non-word character,
  // or empty text, is returned as is.
  if (lookahead.isEmpty() || isEmpty() || !isWordCharacter(text.last())) return this
  val tailStart = length
  return buildAnnotatedString {
    append(this@withInvisibleLookahead)
    append(lookahead)
    // Only span styles ending exactly at the old tail are stretched over the lookahead, so it lays
    // out with the style of the word it continues.
    spanStyles.forEach { span ->
      if (span.end == tailStart) addStyle(span.item, tailStart, tailStart + lookahead.length)
    }
  }
}

/** Ink of the reveal mask. Only its alpha does anything. */
private val MaskInk = Color.Black

/**
 * The gap between the last visible glyph and the caret dot, as a fraction of the run's font size.
 */
private const val CARET_GAP_EM = 0.08f

/**
 * Used for the caret gap and dot size when the text style leaves the font size unspecified.
 */
private val CARET_FALLBACK_FONT_SIZE = 16.sp

/** Extra characters allowed on top of twice the last step when the ledger observes growth. */
private const val FIRST_STEP_SLACK = 2
