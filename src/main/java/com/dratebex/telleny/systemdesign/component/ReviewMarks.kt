/*
 * Derives a wash color and a rule color from the theme for each review mark, then turns them into
 * either a text span style or a drawing modifier. reviewMarkInk is the single source of those
 * colors. reviewMarkSpanStyle reads it for inline spans, while reviewMark reads it inside a
 * composed modifier, and ReviewMarkedText applies that modifier to a Text. Every color read goes
 * through composable theme access, so these functions run only during composition.
 */
package com.dratebex.telleny.systemdesign.component

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import com.dratebex.telleny.systemdesign.theme.Theme

/**
 * Returns the resolved [ReviewMarkInk] for [mark].
 *
 * The wash is the role color at a low alpha, and the rule is the full-strength role color.
 */
@Composable
@ReadOnlyComposable
fun reviewMarkInk(mark: ReviewMark): ReviewMarkInk {
  // Both whens are used as expressions without an else, so adding a new mark will not compile
  // until it gets both a role color and a wash alpha.
  val base =
    when (mark) {
      ReviewMark.Approved -> Theme.colors.approved
      ReviewMark.Rejected -> Theme.colors.rejected
    }
  val washAlpha =
    when (mark) {
      ReviewMark.Approved -> ReviewMarkDefaults.ApprovedWashAlpha
      ReviewMark.Rejected -> ReviewMarkDefaults.RejectedWashAlpha
    }
  // copy keeps the role color's RGB and replaces only its alpha. For example, approved at 0.10
  // gives a wash one tenth opaque, while the rule keeps the base color unchanged.
  return ReviewMarkInk(wash = base.copy(alpha = washAlpha), rule = base)
}

/**
 * The [SpanStyle] for [mark], for use with [withReviewMark] or in any [androidx.compose.ui.text.buildAnnotatedString]
 * block. Approved spans get a solid underline; rejected spans get an underline plus a struck
 * middle line.
 */
@Composable
@ReadOnlyComposable
fun reviewMarkSpanStyle(mark: ReviewMark): SpanStyle {
  val ink = reviewMarkInk(mark)
  val decoration =
    when (mark) {
      ReviewMark.Approved -> TextDecoration.Underline
      // Combining both decorations draws the underline and the strike line together, and the
      // tinted wash sits behind the text as its background.
      ReviewMark.Rejected ->
        TextDecoration.combine(listOf(TextDecoration.Underline, TextDecoration.LineThrough))
    }
  return SpanStyle(background = ink.wash, textDecoration = decoration)
}

/**
 * Applies [style] to the text appended in [block] of an [androidx.compose.ui.text.buildAnnotatedString]
 * builder. Use inside a `buildAnnotatedString { ... }` block to highlight a single span of an
 * otherwise plain text:
 *
 * ```
 * buildAnnotatedString {
 *   append("We have had your ")
 *   withReviewMark(approvedSpanStyle) { append("swipe") }
 *   append(" fixed.")
 * }
 * ```
 */
inline fun AnnotatedString.Builder.withReviewMark(style: SpanStyle, block: AnnotatedString.Builder.() -> Unit) {
  // withStyle pushes the style, runs block and pops the style again, so only text appended inside
  // block is styled.
  withStyle(style, block)
}

/**
 * Marks a composable's bounds as a [ReviewMark]: the whole element takes a tinted wash and a solid
 * rule along its bottom edge.
 *
 * Use it for any element where there is no inline span to highlight. For an inline span inside
 * text, prefer [reviewMarkSpanStyle] + [withReviewMark].
 *
 * The wash and rule draw behind the element, which is then padded horizontally by
 * [ReviewMarkDefaults.InlineBleed].
 */
fun Modifier.reviewMark(mark: ReviewMark): Modifier = composed {
  // composed gives each element its own composition, which reviewMarkInk needs because theme
  // colors resolve only during composition.
  val ink = reviewMarkInk(mark)
  // `remember(ink)` so the draw lambda is stable on recomposition and only rebuilds when the
  // resolved ink changes — avoiding a fresh lambda on every composition.
  val ruleThickness = ReviewMarkDefaults.RuleThickness
  val drawWash: DrawScope.() -> Unit =
    remember(ink) {
      {
        // Interior wash across the whole element.
        drawRect(color = ink.wash)
        // Solid rule along the bottom edge.
        val ruleWidth = ruleThickness.toPx()
        // The rule lies inside the bounds and over the wash. For a 40 px tall element at density
        // 2, the 2 dp rule becomes 4 px and spans y 36 to 40 across the full width.
        drawRect(
          color = ink.rule,
          topLeft = Offset(x = 0f, y = size.height - ruleWidth),
          size = Size(width = size.width, height = ruleWidth),
        )
      }
    }
  // drawBehind comes before padding in the chain, so it draws over the padded size, and the wash
  // and rule extend InlineBleed past the content on each side.
  drawBehind(drawWash).padding(horizontal = ReviewMarkDefaults.InlineBleed)
}

/**
 * A single self-contained text run tagged with [mark]: a [Text] carrying [reviewMark], struck
 * through when [mark] is [ReviewMark.Rejected].
 *
 * @param style the run's text style; defaults to [Theme.text.bodyM].
 * @param text  the (short, self-contained) text to tag.
 * @param mark  the judgement role.
 * @param color the text color; defaults to [Theme.colors.offBlack].
 */
@Composable
fun ReviewMarkedText(
  text: String,
  mark: ReviewMark,
  modifier: Modifier = Modifier,
  style: TextStyle = Theme.text.bodyM,
  color: Color = Theme.colors.offBlack,
) {
  // A rejected run strikes through its text; the edge rule + wash come from the shared reviewMark.
  val decoration = if (mark == ReviewMark.Rejected) TextDecoration.LineThrough else null
  // The modifier already supplies the wash and rule, so only the strike line is passed here; the
  // caller's modifier wraps outside reviewMark's padding.
  Text(
    text = text,
    modifier = modifier.reviewMark(mark),
    color = color,
    textDecoration = decoration,
    style = style,
  )
}
