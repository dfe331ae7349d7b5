/*
 * Builds parts of the confirmation dialog for cleaning chat attachments: a cancel label that
 * closes the dialog, and a title row whose badge follows the chat mode. The dialog's visibility
 * and the don't-show-again flag are MutableState values passed in from outside, so these helpers
 * only write to them and Compose recomposes whatever reads them.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.chat_attachment_clean_confirm_title
import com.dratebex.telleny.clientchat.generated.resources.chat_attachment_confirm_cancel
import com.dratebex.telleny.clientchat.generated.resources.chat_attachment_memory_badge_chat
import com.dratebex.telleny.clientchat.generated.resources.chat_attachment_memory_badge_story
import com.dratebex.telleny.feature.chat.domain.models.ChatMode
import com.dratebex.telleny.presentation.dashboard.chat.state.ChatState
import com.dratebex.telleny.systemdesign.component.StoryBadge
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.typography.displayFontFamily
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

/**
 * The caller must pass the same MutableState that controls whether the dialog shows, or the tap
 * will have no visible effect.
 */
@Composable
internal fun confirmCancelButton(showCleanDialog: MutableState<Boolean>) {
    // Tapping dismisses the clean dialog.
    val cancelLabel = stringResource(Res.string.chat_attachment_confirm_cancel)
    // Modifier order matters: clip comes before clickable so the ripple stays inside the rounded
    // shape, and padding comes after clickable so the padded area is also tappable.
    Text(
        text = cancelLabel,
        color = Theme.colors.muted,
        style = Theme.typography.labelLarge.copy(
            fontFamily = displayFontFamily(),
            fontWeight = FontWeight.Medium,
        ),
        modifier = Modifier
            .clip(RoundedCornerShape(10.dp))
            .clickable { showCleanDialog.value = false }
            .padding(horizontal = 14.dp, vertical = 9.dp),
    )
}

@Composable
internal fun cleanDialogBody(state: ChatState) {
    // Title row: dialog title plus a badge naming the current chat mode.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // weight(1f, fill = false) lets a long title shrink and wrap instead of pushing the badge
        // out of the row, while a short title keeps its natural width.
        Text(
            text = stringResource(Res.string.chat_attachment_clean_confirm_title),
            modifier = Modifier.weight(1f, fill = false),
            style = Theme.typography.titleMedium.copy(
                fontFamily = displayFontFamily(),
                fontWeight = FontWeight.SemiBold,
                color = Theme.colors.offBlack,
            ),
        )
        // Every mode other than ChatMode.CHAT gets the story label.
        val scopeBadgeLabel = stringResource(
            if (state.currentMode == ChatMode.CHAT) {
                Res.string.chat_attachment_memory_badge_chat
            } else {
                Res.string.chat_attachment_memory_badge_story
            },
        )
        StoryBadge(label = scopeBadgeLabel)
    }
}

/**
 * Plain setter with no composable scope, so it can be called from event handlers; writing the
 * value recomposes anything that reads dontShowAgain.
 */
private fun setDontShowAgain(dontShowAgain: MutableState<Boolean>, value: Boolean) {
    dontShowAgain.value = value
}
