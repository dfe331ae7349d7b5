/*
 * Draws a floating popup that lists every reasoning effort option so the user can pick one for a
 * chat model. The title names the model, and each row shows an icon, a label and a one-line
 * description. The row whose position in the option list equals the given index is tinted. A click
 * on a row hands that row's option to the caller, who owns the selection and passes back the new
 * index. With reduced motion, the size change and the tint fade both finish at once.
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.chat_attachment_effort_select_title
import com.dratebex.telleny.presentation.dashboard.chat.state.ChatModelOption
import com.dratebex.telleny.presentation.dashboard.chat.state.ChatReasoningEffortOption
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.elevation.elevationFloat
import com.dratebex.telleny.systemdesign.foundation.icon.TellenyThoughtIcon
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

/**
 * Lists the reasoning effort options for [model], highlights the one at [selectedIndex]
 * and reports a click on an option through [onEffortClick].
 */
@Composable
private fun EffortSelectionPopup(
    model: ChatModelOption,
    selectedIndex: Int,
    onEffortClick: (ChatReasoningEffortOption) -> Unit,
    modifier: Modifier = Modifier,
    reduceMotion: Boolean = false,
) {
    val colors = Theme.colors
    val shape = RoundedCornerShape(10.dp)
    // The enum order fixes each row's index, which is compared with selectedIndex. An index
    // outside 0 until the entry count leaves every row untinted. The list is read once per
    // composition instance, since the entries never change.
    val efforts = remember { ChatReasoningEffortOption.entries }
    // The width stays between 320 and 560 dp. The shadow is applied before the clip, so it can
    // fall outside the rounded shape, while the background and border fill the clipped shape. The
    // size animation is left out entirely when reduceMotion is set.
    Column(
        modifier = modifier
            .widthIn(min = 320.dp, max = 560.dp)
            .then(if (reduceMotion) Modifier else Modifier.animateContentSize(tween(Theme.motion.durationFast, easing = Theme.motion.easingCanvas)))
            .elevationFloat(shape = shape)
            .clip(shape)
            .background(colors.paper)
            .border(1.dp, colors.border, shape)
            .padding(vertical = 4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The lowercased model name fills the placeholder in the title resource.
        Text(
            text = stringResource(Res.string.chat_attachment_effort_select_title, model.name.lowercase()),
            style = Theme.text.monoTag,
            color = colors.accent,
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
        )
        efforts.forEachIndexed { index, effort ->
            val selected = index == selectedIndex
            // This runs once per row in a fixed order, so each row keeps its own colour animation
            // between recompositions. A duration of 0 under reduced motion makes the tint jump
            // straight to its target.
            val bg = animateColorAsState(
                targetValue = if (selected) colors.accentTint else Color.Transparent,
                animationSpec = tween(if (reduceMotion) 0 else Theme.motion.durationFast, easing = Theme.motion.easingCanvas),
            )
            // Each option supplies its own label and description resources as a pair.
            val (labelRes, descRes) = effort.labelResources()
            // Keying on the callback and the option keeps the same lambda across recompositions
            // and builds a new one only when either key changes.
            val handleEffortClick = remember(onEffortClick, effort) {
                { onEffortClick(effort) }
            }
            // The padding comes after clickable and background, so the whole padded row responds
            // to clicks and shows the tint.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = handleEffortClick)
                    .background(bg.value)
                    .padding(horizontal = 12.dp, vertical = 6.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon is decorative, so it has no content description.
                Icon(
                    imageVector = TellenyThoughtIcon,
                    contentDescription = null,
                    tint = colors.accent,
                    modifier = Modifier.size(14.dp),
                )
                Text(
                    text = stringResource(labelRes),
                    style = Theme.text.bodyM,
                    color = colors.offBlack,
                    fontWeight = FontWeight.Medium,
                )
                Text(
                    text = "—",
                    style = Theme.text.bodyS,
                    color = colors.dim,
                )
                // The description is limited to one ellipsized line, so long text is cut off
                // instead of wrapping.
                Text(
                    text = stringResource(descRes),
                    style = Theme.text.bodyS,
                    color = colors.muted,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
    }
}
