/*
 * Lays out the three kinds of entries in the wide chat transcript: an assistant reply flush left,
 * a user message as a right-aligned bordered bubble, and a tool call marked by a stroke on its
 * left. Each composable applies the caller's modifier first, then adds full width and its own
 * padding. The uneven start and end padding keeps assistant and tool rows away from the right edge
 * and user bubbles away from the left.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components.wide

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.theme.Theme

/**
 * The caller supplies the reply content through body, and the 48dp end padding leaves a gutter on
 * the right.
 */
@Composable
fun WideAiFlatMessage(
    modifier: Modifier = Modifier,
    body: @Composable () -> Unit,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 48.dp, top = 14.dp, bottom = 14.dp),
    ) { body() }
}

@Composable
fun WideUserBubble(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = Theme.text.bodyL,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 64.dp, end = 16.dp, top = 8.dp, bottom = 8.dp),
        horizontalArrangement = Arrangement.End,
    ) {
        val shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp, bottomEnd = 2.dp, bottomStart = 16.dp)
        // Width is capped at 540dp so long text wraps. The clip comes before the background so the
        // fill follows the rounded shape, and the border reuses the same shape so the outline
        // matches.
        Box(
            modifier = Modifier
                .widthIn(max = 540.dp)
                .clip(shape)
                .background(Theme.colors.paper)
                .border(1.dp, Theme.colors.border, shape)
                .padding(horizontal = 16.dp, vertical = 12.dp),
        ) {
            Text(
                text = text,
                style = style,
                color = Theme.colors.offBlack,
            )
        }
    }
}

/**
 * A tool invocation rendered in the transcript: a dot, the tool name and an
 * optional argument, marked on the left by a dimmed stroke line in the
 * secondary color.
 */
@Composable
fun WideToolRow(
    name: String,
    arg: String?,
    modifier: Modifier = Modifier,
) {
    // The color is read once here, during composition, and the drawBehind lambda captures it.
    val rule = Theme.colors.secondary.copy(alpha = 0.45f)
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 48.dp, top = 2.dp, bottom = 2.dp)
            .drawBehind {
                // The line is centered at x = stroke / 2 so the whole 2dp stroke sits inside the
                // left edge; for example, 4px wide and centered at 2px covers 0 to 4px. The line
                // is drawn inside the outer padding and spans the full height including the inner
                // padding, and the inner 10dp start padding moves the content to the right of it.
                val stroke = 2.dp.toPx()
                drawLine(
                    color = rule,
                    start = Offset(stroke / 2, 0f),
                    end = Offset(stroke / 2, size.height),
                    strokeWidth = stroke,
                )
            }
            .padding(start = 10.dp, top = 8.dp, bottom = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .size(6.dp)
                .clip(CircleShape)
                .background(Theme.colors.secondary),
        )
        Text(
            text = name,
            style = Theme.text.monoLabel,
            color = Theme.colors.offBlack,
        )
        // A null, empty or whitespace-only arg shows no second label, and the check smart-casts
        // arg to a non-null String for the Text call.
        if (!arg.isNullOrBlank()) {
            Text(
                text = arg,
                style = Theme.text.monoStamp,
                color = Theme.colors.dim,
            )
        }
    }
}
