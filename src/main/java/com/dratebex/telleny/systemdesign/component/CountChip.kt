/*
 * Draws a pill-shaped chip that shows a bold count followed by a label, coloured by a tone. The
 * tone picks one theme color, which tints the text and the optional icon. For every tone except
 * Neutral, faint versions of that same color also fill the background and draw the border. Neutral
 * instead uses the theme's plain paper and border colors.
 */
package com.dratebex.telleny.systemdesign.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dratebex.telleny.systemdesign.foundation.typography.monoFontFamily
import com.dratebex.telleny.systemdesign.theme.Theme

@Composable
fun CountChip(
    value: Int,
    label: String,
    modifier: Modifier = Modifier,
    tone: CountChipTone = CountChipTone.Neutral,
    icon: ImageVector? = null,
) {
    val colors = Theme.colors
    val toneColor: Color = when (tone) {
        CountChipTone.Neutral -> colors.muted
        CountChipTone.Approved -> colors.canvasApproved
        CountChipTone.Rejected -> colors.canvasRejected
        CountChipTone.Pending -> colors.canvasPending
    }
    // For example, Approved gives canvasApproved at 6% opacity as the fill and at 32% for the
    // outline, so the chip reads as a light wash of the tone color.
    val bg = if (tone == CountChipTone.Neutral) colors.paper else toneColor.copy(alpha = 0.06f)
    val borderColor = if (tone == CountChipTone.Neutral) colors.border else toneColor.copy(alpha = 0.32f)
    // A 999dp corner radius is far more than half the 30dp height, so both ends become full
    // semicircles at any width.
    val shape = RoundedCornerShape(999.dp)

    val mono = monoFontFamily()
    val labelStyle = TextStyle(
        fontSize = 10.5.sp,
        fontFamily = mono,
        letterSpacing = 1.26.sp,
    )

    // Clip comes before background so the fill follows the pill outline, and padding comes last so
    // it insets the content inside the drawn border.
    Row(
        modifier = modifier
            .height(30.dp)
            .clip(shape)
            .background(bg)
            .border(1.dp, borderColor, shape)
            .padding(horizontal = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Without an icon, the row holds only the text; the icon is decorative and has no content
        // description.
        if (icon != null) {
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(11.dp),
                tint = toneColor,
            )
        }
        Text(
            text = buildAnnotatedString {
                // Only the number is SemiBold: value 12 with label "items" renders as "12 items",
                // with just "12" in the heavier weight.
                withStyle(SpanStyle(fontWeight = FontWeight.SemiBold)) { append(value.toString()) }
                append(" ")
                append(label)
            },
            color = toneColor,
            style = labelStyle,
        )
    }
}
