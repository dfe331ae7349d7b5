/*
 * Draws a plan-tier card as one Compose column: a header row with the name and an optional badge
 * pill, then the description, an optional bullet list and an optional caller-supplied footer.
 * Apart from text colors, every tint comes from the palette's two colors at different alphas; the
 * theme accent is used only for the current-tier border. Fixed-size empty Boxes space the sections
 * apart. Each optional section adds its own spacer only when it is shown, so an empty list or a
 * null footer leaves no stray gap at the bottom.
 */
package com.dratebex.telleny.systemdesign.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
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
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dratebex.telleny.systemdesign.foundation.typography.bodyFontFamily
import com.dratebex.telleny.systemdesign.foundation.typography.displayFontFamily
import com.dratebex.telleny.systemdesign.theme.Theme

/**
 * Card for a plan tier.
 *
 * The card surface is a gradient wash tinted by the tier's palette; the
 * palette also colors the border, the badge pill and the bullet dots.
 *
 * @param name              plan label
 * @param description       one-line pitch
 * @param palette           tier's color identity (matches [TierPalette])
 * @param badge             optional pill text, shown lowercased
 * @param isCurrent         when true, gets a thicker accent-colored stroke
 * @param bullets           optional bullet list (one line per item)
 * @param footer            optional composable below bullets (e.g. price
 *                          + CTA button)
 */
@Composable
public fun TierCard(
    name: String,
    description: String,
    modifier: Modifier = Modifier,
    palette: TierPalette = TierPalette(Theme.colors.accent, Theme.colors.accentDark),
    badge: String? = null,
    isCurrent: Boolean = false,
    bullets: List<String> = emptyList(),
    footer: (@Composable ColumnScope.() -> Unit)? = null,
) {
    val c = Theme.colors
    val shape = RoundedCornerShape(Theme.shapes.xl)

    // The modifier order matters. Clip comes before the background so the gradient keeps the
    // rounded corners, and the border is drawn over that fill. Padding comes last so the content
    // sits 16dp inside the stroke. The wash fades from gradientStart at 12% alpha to gradientEnd
    // at 4% along the default diagonal, from top-left to bottom-right.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape)
            .background(
                Brush.linearGradient(
                    listOf(
                        palette.gradientStart.copy(alpha = 0.12f),
                        palette.gradientEnd.copy(alpha = 0.04f),
                    )
                )
            )
            .border(
                width = if (isCurrent) 1.5.dp else 1.dp,
                color = if (isCurrent) c.accent else palette.gradientEnd.copy(alpha = 0.3f),
                shape = shape,
            )
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the name all the width the badge leaves over. A long name therefore
            // wraps in place and does not push the pill off the right edge.
            Text(
                text = name,
                modifier = Modifier.weight(1f),
                style = TextStyle(
                    fontFamily = displayFontFamily(),
                    fontWeight = FontWeight.SemiBold,
                    fontSize = 15.sp,
                    letterSpacing = (-0.1).sp,
                    color = c.offBlack,
                ),
            )
            // A null badge drops the pill entirely, and the name then fills the whole row.
            if (badge != null) {
                // Kotlin's lowercase() ignores the device locale, so "Popular" shows as "popular"
                // on every device. The clip and the border share the same 6dp corner so the fill
                // and the stroke line up.
                Text(
                    text = badge.lowercase(),
                    modifier = Modifier
                        .clip(RoundedCornerShape(6.dp))
                        .background(palette.gradientEnd.copy(alpha = 0.10f))
                        .border(
                            0.5.dp,
                            palette.gradientEnd.copy(alpha = 0.3f),
                            RoundedCornerShape(6.dp),
                        )
                        .padding(horizontal = 7.dp, vertical = 4.dp),
                    style = Theme.text.monoStamp.copy(
                        color = palette.gradientEnd,
                        fontSize = 9.5.sp,
                        fontWeight = FontWeight.SemiBold,
                        letterSpacing = 0.4.sp,
                    ),
                )
            }
        }

        // A fixed 6dp gap separates the header row from the description.
        Box(Modifier.size(6.dp))
        Text(
            text = description,
            style = TextStyle(
                fontFamily = bodyFontFamily(),
                fontSize = 12.5.sp,
                lineHeight = 18.sp,
                color = c.muted,
            ),
        )

        // The 8dp spacer sits inside this check, so a card with no bullets ends straight after the
        // description or the footer gap.
        if (bullets.isNotEmpty()) {
            Box(Modifier.size(8.dp))
            bullets.forEach { line ->
                Row(
                    modifier = Modifier.padding(vertical = 2.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // The rows are top-aligned, so the 7dp top padding places the 4dp dot's centre
                    // at 9dp. That is close to the middle of the first 17sp text line (8.5) at
                    // default font scale, and a bullet that wraps keeps its dot beside the first
                    // line.
                    Box(
                        Modifier
                            .padding(top = 7.dp)
                            .size(4.dp)
                            .clip(CircleShape)
                            .background(palette.gradientEnd)
                    )
                    Text(
                        text = line,
                        style = TextStyle(
                            fontFamily = bodyFontFamily(),
                            fontSize = 12.sp,
                            lineHeight = 17.sp,
                            color = c.muted,
                        ),
                    )
                }
            }
        }

        // The footer runs inside this Column's ColumnScope, so it can use column-only modifiers
        // such as align or weight. It gets a 10dp gap above it only when it is supplied.
        if (footer != null) {
            Box(Modifier.size(10.dp))
            footer()
        }
    }
}
