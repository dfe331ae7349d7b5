/*
 * Draws the two action buttons of the compact-memory confirmation dialog and runs what happens
 * when each is clicked. Both buttons share the caller's dialog-visibility state, and Confirm also
 * reads the caller's "don't show again" state. Confirm hides the dialog, may send a preference
 * intent, then sends the compact intent through onIntent. Cancel only hides the dialog.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.chat_attachment_compact_confirm_button
import com.dratebex.telleny.clientchat.generated.resources.chat_attachment_confirm_cancel
import com.dratebex.telleny.presentation.dashboard.chat.intent.ChatIntent
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.typography.displayFontFamily
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

// Closes the compact dialog, turns the warning off if the user asked so, then compacts the memory.
private fun onCompactConfirmClick(
    onIntent: (ChatIntent) -> Unit,
    showCompactDialog: androidx.compose.runtime.MutableState<Boolean>,
    dontShowAgain: androidx.compose.runtime.MutableState<Boolean>,
) {
    showCompactDialog.value = false
    // The preference intent is sent only when the checkbox state reads true; an unticked box sends
    // nothing, so an earlier preference is never switched back on from here.
    if (dontShowAgain.value) onIntent(ChatIntent.SetShowCompactChatWarning(false))
    // Sent on every confirm, whatever the checkbox says, and always after any preference intent.
    onIntent(ChatIntent.CompactCurrentModeMemory)
}

/**
 * Filled accent button that triggers the confirm path, so it stands out as the main action beside
 * Cancel.
 */
@Composable
internal fun CompactConfirmButton(
    showCompactDialog: androidx.compose.runtime.MutableState<Boolean>,
    onIntent: (ChatIntent) -> Unit,
    dontShowAgain: androidx.compose.runtime.MutableState<Boolean>,
) {
    // Clip comes before background and clickable so both the fill and the click ripple keep the
    // 10dp rounded corners. Padding comes after clickable, so the padded area also responds to
    // taps.
    Box(
        modifier =
            Modifier
                .clip(RoundedCornerShape(10.dp))
                .background(Theme.colors.accent)
                .clickable { onCompactConfirmClick(onIntent, showCompactDialog, dontShowAgain) }
                .padding(horizontal = 16.dp, vertical = 9.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = stringResource(Res.string.chat_attachment_compact_confirm_button),
            color = Theme.colors.paper,
            style = Theme.typography.labelLarge.copy(
                fontWeight = FontWeight.SemiBold,
                fontFamily = displayFontFamily(),
            ),
        )
    }
}

/**
 * Only hides the dialog and sends no intent, so the checkbox state is neither read nor reset.
 */
@Composable
internal fun CompactCancelButton(showCompactDialog: androidx.compose.runtime.MutableState<Boolean>) {
    // Styled as bare muted text with no background and Medium weight, marking it as the secondary
    // action next to the filled Confirm button.
    Text(
        text = stringResource(Res.string.chat_attachment_confirm_cancel),
        modifier =
            Modifier
                .clip(RoundedCornerShape(10.dp))
                .clickable { showCompactDialog.value = false }
                .padding(horizontal = 14.dp, vertical = 9.dp),
        color = Theme.colors.muted,
        style = Theme.typography.labelLarge.copy(
            fontWeight = FontWeight.Medium,
            fontFamily = displayFontFamily(),
        ),
    )
}
