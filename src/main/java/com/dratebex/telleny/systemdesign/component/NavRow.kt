/*
 * Renders a tappable navigation row with a leading icon slot, a title and optional subtitle, and a
 * trailing area holding optional badge and value texts followed by a drawn chevron. The public
 * NavRow only decides whether the trailing texts must drop below the title, then hands every
 * argument plus that stacked flag to NavRowLayout. The decision measures text with the same styles
 * NavRowLayout draws with, so the two must stay in step. Chevron is a fixed 16dp canvas drawing an
 * open arrow whose colour follows enabled.
 */
package com.dratebex.telleny.systemdesign.component

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dratebex.telleny.systemdesign.foundation.typography.bodyFontFamily
import com.dratebex.telleny.systemdesign.theme.Theme

/**
 * NavRow: tappable navigation row with a trailing chevron and optional badge/value text on the right.
 *
 * Vertical padding 12dp, 2dp column spacing, 16sp title and 13sp subtitle. When badge or value is
 * present, a local BoxWithConstraints + TextMeasurer check whether the longest title word plus the
 * trailing content fit in the available width; if not, badge/value are moved below the
 * title/subtitle.
 *
 * @param title main label
 * @param onClick invoked when the row is clicked
 * @param subtitle optional second line (smaller, muted)
 * @param value optional trailing value text (e.g. current setting value), shown before chevron
 * @param badge optional trailing text, shown before [value]
 * @param enabled when false, suppresses [onClick] via clickable and dims title/chevron
 * @param icon leading slot
 * @param selected when true, the row gets an accent background and is marked selected for semantics
 */
@Composable
fun NavRow(
  title: String,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
  subtitle: String? = null,
  value: String? = null,
  badge: String? = null,
  enabled: Boolean = true,
  icon: @Composable () -> Unit = { Box(Modifier.size(28.dp)) },
  selected: Boolean = false,
) {
  val colors = Theme.colors
  val titleStyle =
    TextStyle(
      color = if (enabled) colors.offBlack else colors.muted,
      fontSize = 16.sp,
      fontWeight = FontWeight.Normal,
      fontFamily = bodyFontFamily(),
      lineHeight = 21.sp,
    )
  // Shared by measurement and drawing, so measured widths match the rendered badge and value text.
  val trailingStyle = TextStyle(color = colors.muted, fontSize = 15.sp, fontFamily = bodyFontFamily())

  // With no trailing text nothing can collide with the title, so measuring and BoxWithConstraints
  // are skipped.
  if (value == null && badge == null) {
    NavRowLayout(
      title = title,
      onClick = onClick,
      modifier = modifier,
      subtitle = subtitle,
      value = null,
      badge = null,
      enabled = enabled,
      icon = icon,
      selected = selected,
      titleStyle = titleStyle,
      trailingStyle = trailingStyle,
      stacked = false,
    )
  } else {
    val measurer = rememberTextMeasurer()
    val density = LocalDensity.current
    val spacingMd = Theme.spacing.md
    val spacingSm = Theme.spacing.sm
    // The caller's modifier is applied here, and the inner layout gets a bare Modifier so it is
    // not applied twice.
    BoxWithConstraints(modifier.fillMaxWidth()) {
      with(density) {
        // The title can wrap at spaces, so its longest single word is the narrowest width it can
        // take. A blank or space-only title gives 0.
        val longestWord =
          title
            .split(' ')
            .filter { it.isNotEmpty() }
            .maxOfOrNull { measurer.measure(it, titleStyle).size.width } ?: 0
        val trailingTexts = listOfNotNull(badge, value)
        // Each trailing text adds its width plus one sm gap, and 16dp is added for the chevron.
        // For example, a 60px badge and 40px value with an 8px gap give 60+8+40+8+16=132px at
        // density 1.
        val trailingWidth =
          trailingTexts.sumOf {
            measurer.measure(it, trailingStyle).size.width + spacingSm.roundToPx()
          } + 16.dp.roundToPx()
        // The 32dp matches the 16dp horizontal padding on both sides, and the two md gaps match
        // the spacing between the icon, the text column and the trailing row.
        val reservedWidth =
          (32.dp + 28.dp + spacingMd + spacingMd).roundToPx()
        // An unbounded width never stacks. Worked case: maxWidth 300, longest word 120, trailing
        // 132 and reserved 100 give 352 > 300, so the row stacks.
        val stacked = constraints.hasBoundedWidth && longestWord + trailingWidth + reservedWidth > constraints.maxWidth

        // Arguments are positional, so this order must match NavRowLayout's parameter list.
        NavRowLayout(title, onClick, Modifier, subtitle, value, badge, enabled, icon, selected, titleStyle, trailingStyle, stacked)
      }
    }
  }
}

@Composable
private fun NavRowLayout(
  title: String,
  onClick: () -> Unit,
  modifier: Modifier,
  subtitle: String?,
  value: String?,
  badge: String?,
  enabled: Boolean,
  icon: @Composable () -> Unit,
  selected: Boolean,
  titleStyle: TextStyle,
  trailingStyle: TextStyle,
  stacked: Boolean,
) {
  val colors = Theme.colors
  // Background comes before clickable, so the ripple draws over the tint. heightIn precedes
  // padding, so the 52dp minimum includes it. Padding follows clickable, so the padded area is
  // tappable too.
  Row(
    modifier = modifier
      .fillMaxWidth()
      .then(if (selected) Modifier.background(colors.accentTint).semantics { this.selected = true } else Modifier)
      .clickable(enabled = enabled, onClick = onClick)
      .heightIn(min = 52.dp)
      .padding(horizontal = 16.dp, vertical = 12.dp),
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.spacedBy(Theme.spacing.md),
  ) {
    icon()
    Column(
      modifier = Modifier.weight(1f),
      verticalArrangement = Arrangement.spacedBy(2.dp),
      horizontalAlignment = Alignment.Start,
    ) {
      Text(text = title, style = titleStyle)
      if (subtitle != null) {
        Text(
          text = subtitle,
          style = TextStyle(color = colors.muted, fontSize = 13.sp, fontFamily = bodyFontFamily(), lineHeight = 17.sp),
          overflow = TextOverflow.Ellipsis,
          maxLines = 2,
        )
      }
      // When stacked, the badge then the value sit under the subtitle, keeping the same order as
      // the inline layout.
      if (stacked) {
        listOfNotNull(badge, value).forEach { Text(text = it, style = trailingStyle) }
      }
    }
    // The chevron is always shown. Badge and value appear here only when not stacked, so neither
    // is drawn twice.
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(Theme.spacing.sm)) {
      if (badge != null && !stacked) {
        Text(text = badge, style = trailingStyle)
      }
      if (value != null && !stacked) {
        Text(text = value, style = trailingStyle)
      }
      Chevron(enabled = enabled)
    }
  }
}

@Composable
private fun Chevron(enabled: Boolean = true) {
  val colors = Theme.colors
  // A disabled chevron keeps the dim hue at 40% alpha instead of switching colour.
  val color = if (enabled) colors.dim else colors.dim.copy(alpha = 0.4f)
  Canvas(modifier = Modifier.size(16.dp)) {
    val sw = 1.5f.dp.toPx()
    val h = size.height
    val w = size.width
    val armW = 5.5f.dp.toPx()
    val armH = 9.5f.dp.toPx()
    // These offsets centre the arrow's bounding box in the canvas: with 16dp, cx is
    // (16-5.5)/2=5.25dp and cy is (16-9.5)/2=3.25dp. The path runs from the top-left to the
    // mid-right and back to the bottom-left, giving a right-pointing arrow.
    val cx = (w - armW) / 2f
    val cy = (h - armH) / 2f
    val path = Path().apply {
      moveTo(cx, cy)
      lineTo(cx + armW, cy + armH / 2f)
      lineTo(cx, cy + armH)
    }
    drawPath(path, color, style = Stroke(width = sw, cap = StrokeCap.Round, join = StrokeJoin.Round))
  }
}
