/*
 * Builds the dropdown contents for switching a chat between chat and story modes, plus the
 * semantics for the mode title. modeTitleMenuItems renders one ModeMenuItem per ChatMode. Any
 * click closes the menu through the shared menuOpen state, and onModeChange runs only when the
 * picked mode differs from currentMode. While modeSelectionLocked is true, both items are disabled
 * and a note explains why. Each item shows selection twice: an orange icon tint for sighted users
 * and a state description for screen readers.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.chat_mode_chat_description
import com.dratebex.telleny.clientchat.generated.resources.chat_mode_story_description
import com.dratebex.telleny.clientchat.generated.resources.chat_mode_switch_wait_current_run
import com.dratebex.telleny.feature.chat.domain.models.ChatMode
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import com.dratebex.telleny.systemdesign.foundation.typography.bodyFontFamily
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

/**
 * Marks the title as a heading and reports the subtitle as its state, so a screen reader announces
 * the title together with the subtitle text passed in.
 */
internal fun Modifier.modeTitleSemantics(subtitle: String): Modifier =
    semantics {
        heading()
        stateDescription = subtitle
    }

/**
 * The caller owns menuOpen and reads it to show the dropdown, so both items write false to it
 * before any mode callback runs.
 */
@Composable
private fun ColumnScope.modeTitleMenuItems(
    chatLabel: String,
    storyLabel: String,
    currentMode: ChatMode,
    modeSelectionLocked: Boolean,
    menuOpen: MutableState<Boolean>,
    onModeChange: (ChatMode) -> Unit,
) {
    // Tapping CHAT while already in CHAT only closes the menu. This means onModeChange never
    // receives a switch to the current mode.
    ModeMenuItem(
        label = chatLabel,
        description = stringResource(Res.string.chat_mode_chat_description),
        icon = ChromeIcons.chats,
        selected = currentMode == ChatMode.CHAT,
        enabled = !modeSelectionLocked,
        onClick = {
            menuOpen.value = false
            if (currentMode != ChatMode.CHAT) onModeChange(ChatMode.CHAT)
        },
    )
    // Mirrors the CHAT item; only the mode compared, the description and the icon differ.
    ModeMenuItem(
        label = storyLabel,
        description = stringResource(Res.string.chat_mode_story_description),
        icon = ChromeIcons.pencil,
        selected = currentMode == ChatMode.STORY,
        enabled = !modeSelectionLocked,
        onClick = {
            menuOpen.value = false
            if (currentMode != ChatMode.STORY) onModeChange(ChatMode.STORY)
        },
    )
    // Explains why the mode items are disabled while a run is in progress.
    if (modeSelectionLocked) {
        // The width is capped at 260dp so that a long message wraps onto more lines instead of
        // stretching the menu.
        Text(
            text = stringResource(Res.string.chat_mode_switch_wait_current_run),
            style =
                Theme.text.monoStamp.copy(
                    color = Theme.colors.dim,
                ),
            modifier =
                Modifier
                    .widthIn(max = 260.dp)
                    .padding(horizontal = 16.dp, vertical = 8.dp),
        )
    }
}

@Composable
private fun ModeMenuItem(
    label: String,
    description: String,
    icon: ImageVector,
    selected: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    // The state description is set only on the selected item, so unselected items expose no state
    // and this mark is the only spoken difference between them.
    val selectedSemantics =
        Modifier.semantics {
            if (selected) {
                stateDescription = "\u2713"
            }
        }
    // The enabled flag goes straight to DropdownMenuItem, so a locked item ignores clicks and
    // onClick never runs for it.
    DropdownMenuItem(
        text = {
            Column(
                verticalArrangement = Arrangement.spacedBy(2.dp),
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.padding(vertical = 8.dp),
            ) {
                // Only the label dims when the item is disabled. The description below stays muted
                // whether the item is enabled or not.
                Text(
                    text = label,
                    style =
                        TextStyle(
                            fontFamily = bodyFontFamily(),
                            fontSize = 17.sp,
                            color = if (enabled) Theme.colors.offBlack else Theme.colors.dim,
                        ),
                )
                // The smaller 13sp size and muted color keep the description visually below the
                // 17sp label.
                Text(
                    text = description,
                    style =
                        TextStyle(
                            fontFamily = bodyFontFamily(),
                            fontSize = 13.sp,
                            color = Theme.colors.muted,
                        ),
                )
            }
        },
        leadingIcon = {
            Icon(
                imageVector = icon,
                contentDescription = null,
                tint = if (selected) Theme.colors.orangePeel else Theme.colors.charcoalGray,
                modifier = Modifier.size(18.dp),
            )
        },
        enabled = enabled,
        onClick = onClick,
        modifier = selectedSemantics,
    )
}
