/*
 * Draws a full-width hairline rule that can be split around a short text label. A Row spaces its
 * children 12dp apart and centers them vertically. Each line is a weighted Spacer, half a dp tall,
 * painted with a gradient, so the lines share whatever width the label leaves.
 */
package com.dratebex.telleny.systemdesign.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dratebex.telleny.systemdesign.foundation.typography.bodyFontFamily
import com.dratebex.telleny.systemdesign.theme.Theme

/**
 * Subtle divider with optional small label. Adapts to theme via
 * TellenyColors.border / TellenyColors.muted.
 */
@Composable
fun SectionDivider(
    modifier: Modifier = Modifier,
    label: String? = null,
) {
    val colors = Theme.colors
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Fades from transparent to 60% border color left to right. With no label this is the only
        // child, so it fills the whole row and is most opaque at the right edge.
        Spacer(
            modifier = Modifier
                .weight(1f)
                .height(0.5.dp)
                .background(
                    Brush.horizontalGradient(
                        listOf(Color.Transparent, colors.border.copy(alpha = 0.6f)),
                    ),
                ),
        )
        // The label keeps its natural width and the two weighted lines split the rest evenly. For
        // example, a 300dp row with a 60dp label leaves 300 − 60 − 2×12 = 216dp, so each line gets
        // 108dp.
        if (label != null) {
            Text(
                text = label,
                style = TextStyle(
                    color = colors.muted,
                    fontSize = 11.5.sp,
                    fontFamily = bodyFontFamily(),
                    letterSpacing = 0.3.sp,
                ),
            )
            // Mirror of the first gradient: opaque next to the label and transparent at the outer
            // edge, so the rule fades out evenly on both sides.
            Spacer(
                modifier = Modifier
                    .weight(1f)
                    .height(0.5.dp)
                    .background(
                        Brush.horizontalGradient(
                            listOf(colors.border.copy(alpha = 0.6f), Color.Transparent),
                        ),
                    ),
            )
        }
    }
}
