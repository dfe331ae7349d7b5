/*
 * Shows the current chat mode with a chevron and a second line of text, and opens a dropdown to
 * switch between Chat and Story. One remembered boolean drives both the dropdown's expanded state
 * and the chevron's rotation. Tapping the header sets it, and dismissing the menu or picking a row
 * clears it. A pick reaches onSelect only when it differs from the current mode and the header is
 * not locked; otherwise the menu just closes.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.chat_mode_chat
import com.dratebex.telleny.clientchat.generated.resources.chat_mode_story
import com.dratebex.telleny.feature.chat.domain.models.ChatMode
import com.dratebex.telleny.systemdesign.component.DropdownMenu
import com.dratebex.telleny.systemdesign.component.DropdownMenuItem
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.icon.tellenyDisclosureChevronIcon
import com.dratebex.telleny.systemdesign.foundation.typography.bodyFontFamily
import com.dratebex.telleny.systemdesign.foundation.typography.displayFontFamily
import com.dratebex.telleny.systemdesign.theme.Theme
import io.github.darkryh.spotlight.spotlightTarget
import org.jetbrains.compose.resources.stringResource

/**
 * Tappable mode header: tapping the title + chevron opens a dropdown to switch between Chat and
 * Story. [secondLine] is shown below the title.
 */
@Composable
internal fun ModeTitleMenu(
    currentMode: ChatMode,
    secondLine: String,
    locked: Boolean,
    onSelect: (ChatMode) -> Unit,
) {
    // Open state belongs to this composable alone: it survives recomposition, but starts as false
    // whenever the header enters composition, so the menu first appears closed.
    val open = remember { mutableStateOf(false) }
    // Both labels are resolved once and reused by the title and the menu rows, so the two always
    // show the same text.
    val chatLabel = stringResource(Res.string.chat_mode_chat)
    val storyLabel = stringResource(Res.string.chat_mode_story)
    // Any mode other than STORY falls back to the chat label, so CHAT shows chatLabel.
    val modeLabel = if (currentMode == ChatMode.STORY) storyLabel else chatLabel

    // The Box gives the DropdownMenu the header column as its anchor.
    Box {
        // Modifier order matters here. clip comes before clickable, so the press ripple stays
        // inside the 14dp rounded shape. padding comes last, so the padded space is part of the
        // tap area. spotlightTarget registers the column under the key chat.mode_switch.
        Column(
            modifier =
                Modifier
                    .spotlightTarget("chat.mode_switch")
                    .widthIn(max = 240.dp)
                    .clip(RoundedCornerShape(14.dp))
                    .clickable(role = Role.Button) { open.value = true }
                    .semantics {
                        // The tappable header's content description is set to secondLine rather
                        // than to the mode label.
                        contentDescription = secondLine
                    }.padding(horizontal = 10.dp, vertical = 2.dp),
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The title and chevron sit on one row; maxLines = 1 keeps the label from wrapping.
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                Text(
                    text = modeLabel,
                    maxLines = 1,
                    style =
                        TextStyle(
                            color = Theme.colors.offBlack,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = bodyFontFamily(),
                        ),
                )
                // Fixed 3dp gap between the label and the chevron.
                Spacer(Modifier.width(3.dp))
                // The chevron is decorative, so it has no content description. It turns 180
                // degrees while the menu is open and returns to 0 when it closes.
                Icon(
                    imageVector = tellenyDisclosureChevronIcon,
                    contentDescription = null,
                    modifier = Modifier.size(15.dp).rotate(if (open.value) 180f else 0f),
                    tint = Theme.colors.muted,
                )
            }
            // Within the 240dp maximum width, a long second line is cut to one line with an
            // ellipsis.
            Text(
                text = secondLine,
                style =
                    TextStyle(
                        color = Theme.colors.dim,
                        fontSize = 12.sp,
                        fontFamily = displayFontFamily(),
                    ),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }

        // onDismissRequest is called when the menu is dismissed without a pick. It only closes the
        // menu and never calls onSelect.
        DropdownMenu(
            expanded = open.value,
            onDismissRequest = { open.value = false },
            shape = RoundedCornerShape(18.dp),
            containerColor = Theme.colors.cream,
            border = BorderStroke(1.dp, Theme.colors.border),
        ) {
            // The rows appear in a fixed order, Chat then Story, and reuse the labels resolved
            // above.
            val entries =
                listOf(
                    ChatMode.CHAT to chatLabel,
                    ChatMode.STORY to storyLabel,
                )
            // The row matching currentMode is drawn semibold in emerald and the other in regular
            // offBlack. Tapping the selected row only closes the menu.
            entries.forEach { (value, label) ->
                val selected = value == currentMode
                DropdownMenuItem(
                    text = {
                        Text(
                            text = label,
                            style =
                                TextStyle(
                                    fontSize = 15.sp,
                                    fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
                                    fontFamily = displayFontFamily(),
                                    color = if (selected) Theme.colors.emerald else Theme.colors.offBlack,
                                ),
                        )
                    },
                    onClick = {
                        // A locked header keeps the current mode
                        if (!selected && !locked) onSelect(value)
                        open.value = false
                    },
                )
            }
        }
    }
}
