/*
 * Renders one device-session row, tappable or static, as a bordered rounded card holding an
 * optional icon box, a name and version column, and an optional status stamp. Colors, the corner
 * radius and the stamp text style are read from Theme during composition.
 */
package com.dratebex.telleny.systemdesign.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dratebex.telleny.systemdesign.foundation.typography.bodyFontFamily
import com.dratebex.telleny.systemdesign.theme.Theme

import java.util.Locale

/**
 * Wide device-session row: rounded, bordered card with a name/version stack on
 * the left and a green lowercase status stamp (mono, 9.5sp) on the right.
 *
 * The stamp is shown when [isCurrent] is true or a [statusLabel] is given and
 * falls back to "online".
 */
@Composable
fun SessionCard(
  deviceName: String,
  modifier: Modifier = Modifier,
  versionLabel: String? = null,
  statusLabel: String? = null,
  isCurrent: Boolean = false,
  onClick: (() -> Unit)? = null,
  leadingIcon: (@Composable () -> Unit)? = null,
) {
  val colors = Theme.colors
  val shape = RoundedCornerShape(Theme.shapes.xl)
  // The caller's modifier is applied first, so its sizing and placement act outside the clip. Clip
  // comes before background and clickable, so the paint and the ripple stay inside the rounded
  // shape. Padding comes after clickable, so the whole padded card is the touch target. When
  // onClick is null, no click handling is added at all.
  val rowModifier = modifier
    .fillMaxWidth()
    .clip(shape)
    .background(colors.paper)
    .border(width = 1.dp, color = colors.border, shape = shape)
    .let { if (onClick != null) it.clickable(onClick = onClick) else it }
    .padding(horizontal = 14.dp, vertical = 12.dp)
  Row(
    modifier = rowModifier,
    horizontalArrangement = Arrangement.spacedBy(12.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    if (leadingIcon != null) {
      // The icon content is drawn inside a fixed 36dp IconBox, so icons of any size line up across
      // rows.
      IconBox(modifier = Modifier.size(36.dp)) { leadingIcon() }
    }
    Column(
      modifier = Modifier.weight(1f),
      verticalArrangement = Arrangement.spacedBy(3.dp),
      horizontalAlignment = Alignment.Start,
    ) {
      Text(
        text = deviceName,
        style = androidx.compose.ui.text.TextStyle(
          color = colors.offBlack,
          fontSize = 13.sp,
          fontWeight = FontWeight.SemiBold,
          fontFamily = bodyFontFamily(),
          lineHeight = 16.sp,
        ),
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
      )
      // A null versionLabel leaves only the name line in the column.
      if (versionLabel != null) {
        Text(
          text = versionLabel,
          style = androidx.compose.ui.text.TextStyle(
            color = colors.muted,
            fontSize = 11.sp,
            fontFamily = bodyFontFamily(),
            lineHeight = 14.sp,
          ),
          maxLines = 1,
          overflow = TextOverflow.Ellipsis,
        )
      }
    }
    // A non-null statusLabel shows the stamp even when isCurrent is false. Example: statusLabel
    // "Active" renders "active", and isCurrent alone renders "online".
    if (isCurrent || statusLabel != null) {
      Row(
        horizontalArrangement = Arrangement.spacedBy(5.dp),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        Box(
          modifier = Modifier
            .size(5.dp)
            .clip(CircleShape)
            .background(colors.progressGreen),
        )
        Text(
          text = (statusLabel ?: "online").lowercase(Locale.ROOT),
          style = Theme.text.monoStamp.copy(
            color = colors.progressGreen,
            fontSize = 9.5.sp,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = 0.4.sp,
          ),
        )
      }
    }
  }
}
