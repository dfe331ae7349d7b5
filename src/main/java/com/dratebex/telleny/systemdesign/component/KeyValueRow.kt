/*
 * Draws one label/value entry with Theme colours and the body font, choosing between a stacked
 * column and a three-slot row from isLargeScreen. Three local composable lambdas for label, value
 * and stamp are built first, sharing the size and emptiness decisions, then placed by whichever
 * layout branch runs. A null or blank value is swapped for a placeholder and drawn dim at normal
 * weight.
 */
package com.dratebex.telleny.systemdesign.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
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

/**
 * Label/value pair with an optional stamp. Stacked on small screens, side by side on large screens.
 */
@Composable
fun KeyValueRow(
    label: String,
    value: String?,
    modifier: Modifier = Modifier,
    emptyPlaceholder: String? = null,
    stamp: String? = null,
    isLiveStamp: Boolean = false,
    isLargeScreen: Boolean = false
) {
    val colors = Theme.colors
    // isNullOrBlank treats whitespace-only text as empty too, so "  " shows the placeholder rather
    // than blank space.
    val isEmpty = value.isNullOrBlank()
    // The !! is reached only when isEmpty is false, which means value is non-null here; a missing
    // emptyPlaceholder falls back to an em dash.
    val shown = if (isEmpty) emptyPlaceholder ?: "—" else value!!

    val horizontalPadding = if (isLargeScreen) 24.dp else 16.dp
    // Only the large-screen row reads this; the stacked branch uses a fixed 10.dp vertically.
    val verticalPadding = if (isLargeScreen) 16.dp else 12.dp

    // Takes a modifier so each branch can pass its own weight; the label is capped at two lines
    // and ellipsized.
    val labelStyle = @Composable { labelModifier: Modifier ->
        Text(
            text = label,
            modifier = labelModifier,
            style = TextStyle(
                fontFamily = bodyFontFamily(),
                fontSize = if (isLargeScreen) 12.sp else 11.sp,
                fontWeight = FontWeight.SemiBold,
                letterSpacing = 0.4.sp,
                lineHeight = if (isLargeScreen) 16.sp else 14.sp,
                color = colors.dim
            ),
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )
    }
    // The line limit is a parameter because the stacked layout allows two lines and the
    // side-by-side row allows one.
    val valueStyle = @Composable { valueModifier: Modifier, lines: Int ->
        Text(
            text = shown,
            modifier = valueModifier,
            style = TextStyle(
                fontFamily = bodyFontFamily(),
                fontSize = if (isLargeScreen) 15.sp else 14.sp,
                fontWeight = if (isEmpty) FontWeight.Normal else FontWeight.Medium,
                lineHeight = if (isLargeScreen) 20.sp else 19.sp,
                color = if (isEmpty) colors.dim else colors.offBlack
            ),
            maxLines = lines,
            overflow = TextOverflow.Ellipsis
        )
    }
    val stampSlot = @Composable {
        // A null or blank stamp emits nothing, so the slot takes no width in either layout.
        if (!stamp.isNullOrBlank()) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (isLiveStamp) {
                    // Live indicator: an 11.dp glow circle with a 5.dp accent dot centred over it,
                    // the later Box drawing on top.
                    Box(
                        modifier = Modifier.size(11.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Box(
                            modifier = Modifier
                                .size(11.dp)
                                .clip(CircleShape)
                                .background(colors.accentGlow)
                        )
                        Box(
                            modifier = Modifier
                                .size(5.dp)
                                .clip(CircleShape)
                                .background(colors.accent)
                        )
                    }
                }
                // Live stamps use the darker accent colour, others the dim colour.
                Text(
                    text = stamp,
                    style = Theme.text.monoStamp,
                    color = if (isLiveStamp) colors.accentDark else colors.dim
                )
            }
        }
    }

    if (!isLargeScreen) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = horizontalPadding, vertical = 10.dp),
            verticalArrangement = Arrangement.spacedBy(2.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Weight 1 makes the label fill the row, pushing the stamp to the right edge.
                labelStyle(Modifier.weight(1f))
                stampSlot()
            }
            valueStyle(Modifier.fillMaxWidth(), 2)
        }
    } else {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = horizontalPadding, vertical = verticalPadding),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Weights share the width left after the stamp and 12.dp gaps: 0.55 / 1.95 gives the
            // label about 28% and the value about 72%.
            labelStyle(Modifier.weight(0.55f))
            valueStyle(Modifier.weight(1.4f), 1)
            // The 2.dp top padding nudges the stamp down against the top-aligned text.
            Box(
                modifier = Modifier.padding(top = 2.dp)
            ) {
                stampSlot()
            }
        }
    }
}
