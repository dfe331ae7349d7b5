/*
 * Builds two pieces of the attachment confirmation sheet: a header that reads the chat state to
 * label its badge, and a checkbox handler that writes into a caller-owned Boolean state. The
 * handler keeps no state of its own, so the caller decides where the flag lives and how long it
 * lasts.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.chat_attachment_compact_confirm_title
import com.dratebex.telleny.clientchat.generated.resources.chat_attachment_memory_badge_chat
import com.dratebex.telleny.clientchat.generated.resources.chat_attachment_memory_badge_story
import com.dratebex.telleny.feature.chat.domain.models.ChatMode
import com.dratebex.telleny.presentation.dashboard.chat.state.ChatState
import com.dratebex.telleny.systemdesign.component.StoryBadge
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.typography.displayFontFamily
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

// Title row of the attachment confirmation sheet, with a badge for the current chat mode.
@Composable
internal fun AttachmentConfirmHeader(state: ChatState) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight of 1f gives the title all the width the badge leaves, so a long title wraps
        // and the badge stays visible at the trailing edge.
        Text(
            text = stringResource(Res.string.chat_attachment_compact_confirm_title),
            style = Theme.typography.titleMedium.copy(
                fontFamily = displayFontFamily(),
                fontWeight = FontWeight.SemiBold,
                color = Theme.colors.offBlack,
            ),
            modifier = Modifier.weight(1f),
        )
        // Only CHAT mode gets the chat label; every other mode falls through to the story label.
        val modeLabel = stringResource(
            if (state.currentMode == ChatMode.CHAT) Res.string.chat_attachment_memory_badge_chat
            else Res.string.chat_attachment_memory_badge_story
        )
        StoryBadge(modeLabel)
    }
}

// Change handler for the "don't show again" checkbox.
private fun dontShowAgainChangeHandler(dontShowAgainState: MutableState<Boolean>): (Boolean) -> Unit {
    // The delegated var reads and writes straight through the MutableState, so a write here
    // reaches every composable observing that state.
    var dontShowAgain by dontShowAgainState
    // Each call stores the checkbox's new checked value, so true and false both pass through
    // unchanged.
    return { dontShowAgain = it }
}
