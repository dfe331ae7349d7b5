/*
 * Renders one compact row for a tool call, taking every color from Theme.colors and setting both
 * labels in the mono font family. A fixed marker bar sits at the left of a full-width row,
 * followed by an inner row holding the dot, name and arguments; both labels stay on one line and
 * end in an ellipsis when too long.
 */
package com.dratebex.telleny.systemdesign.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dratebex.telleny.systemdesign.foundation.typography.monoFontFamily
import com.dratebex.telleny.systemdesign.theme.Theme

/**
 * A tool call event shown in the thread: a slight indent plus a left-edge
 * marker, a small dot, the tool name in mono type, and the optional raw
 * arguments shown in dimmer type next to it.
 */
@Composable
fun ToolMessageRow(
    name: String,
    modifier: Modifier = Modifier,
    args: String? = null,
) {
    val colors = Theme.colors

    // The caller's modifier comes first, so whatever it adds applies outside the full width and
    // the 14 dp horizontal, 2 dp vertical padding.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 14.dp, vertical = 2.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // At 20 dp tall the marker is taller than the 14 sp text lines, so it sets the row's
        // height; 45% alpha keeps it fainter than the dot.
        Box(
            modifier = Modifier
                .width(2.dp)
                .height(20.dp)
                .background(colors.secondary.copy(alpha = 0.45f)),
        )
        // The 10 dp start padding matches the 10 dp gaps between dot, name and arguments.
        Row(
            modifier = Modifier.padding(start = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Clipping before the background turns the 6 dp square into a round dot.
            Box(
                modifier = Modifier
                    .size(6.dp)
                    .clip(CircleShape)
                    .background(colors.secondary),
            )
            // Medium weight and offBlack set the name apart from the arguments, which share its
            // size and font but are dim.
            Text(
                text = name,
                style = TextStyle(
                    color = colors.offBlack,
                    fontSize = 10.5.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = monoFontFamily(),
                    letterSpacing = 0.2.sp,
                    lineHeight = 14.sp,
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // A null args leaves out the second Text, so no trailing 10 dp gap follows the name.
            if (args != null) {
                Text(
                    text = args,
                    style = TextStyle(
                        color = colors.dim,
                        fontSize = 10.5.sp,
                        fontFamily = monoFontFamily(),
                        lineHeight = 14.sp,
                    ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
    }
}
