/*
 * Draws the slash-command suggestion list for the wide chat composer. The caller owns the command
 * list, the highlighted index and the click handling, so this composable keeps no selection state
 * of its own. Each command becomes one row whose background fades toward the accent tint when its
 * index matches. Setting reduceMotion makes both the size animation and the color fade instant.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components.wide

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.elevation.elevationFloat
import com.dratebex.telleny.systemdesign.theme.Theme

// Bordered, elevated list of clickable slash commands; the row at selectedIndex is highlighted.
@Composable
internal fun SlashCommandsPopup(
    commands: List<SlashCommandInfo>,
    selectedIndex: Int,
    onCommandClick: (SlashCommandInfo) -> Unit,
    modifier: Modifier = Modifier,
    reduceMotion: Boolean = false
) {
    val colors = Theme.colors
    val shape = RoundedCornerShape(10.dp)

    // Order matters: the shadow from elevationFloat is applied before clip so it is not cut off,
    // clip precedes background so the fill gets the rounded corners, and the border is drawn over
    // the fill. Width stays between 320 and 560 dp.
    Column(
        modifier = modifier
            .widthIn(min = 320.dp, max = 560.dp)
            .then(
                if (reduceMotion) Modifier else Modifier.animateContentSize(
                    animationSpec = tween(Theme.motion.durationFast, easing = Theme.motion.easingCanvas)
                )
            )
            .elevationFloat(shape)
            .clip(shape)
            .background(colors.paper)
            .border(1.dp, colors.border, shape)
            .padding(vertical = 4.dp)
    ) {
        // If selectedIndex is outside the list (for example -1), no row is highlighted. An empty
        // list leaves only the 4 dp top and bottom padding.
        commands.forEachIndexed { index, command ->
            val isSelected = index == selectedIndex
            // This state is created inside the loop without a key, so it is tied to row position,
            // not to a command. A duration of 0 makes the color snap.
            val bgColor by animateColorAsState(
                targetValue = if (isSelected) colors.accentTint else Color.Transparent,
                animationSpec = tween(if (reduceMotion) 0 else Theme.motion.durationFast, easing = Theme.motion.easingCanvas)
            )
            // The lambda is kept across recompositions and rebuilt only when the callback or
            // command changes.
            val onClick = remember(onCommandClick, command) { { onCommandClick(command) } }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = onClick)
                    .background(bgColor)
                    .padding(horizontal = 12.dp, vertical = 6.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = command.command,
                    color = colors.accentDark,
                    style = Theme.text.monoLabel
                )
                Text(
                    text = command.label,
                    color = colors.offBlack,
                    style = Theme.text.bodyM,
                    fontWeight = FontWeight.Medium
                )
                Text(
                    text = "—",
                    color = colors.dim,
                    style = Theme.text.bodyS
                )
                // Only the description is limited to one line and ellipsized. The command, label
                // and dash are not truncated.
                Text(
                    text = command.description,
                    color = colors.muted,
                    style = Theme.text.bodyS,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    }
}
