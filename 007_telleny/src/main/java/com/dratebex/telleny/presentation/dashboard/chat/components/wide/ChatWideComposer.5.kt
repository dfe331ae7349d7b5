/*
 * Renders the chat composer's send button as a rounded row whose behaviour follows one flag,
 * isStreaming. That flag switches the enabled state, the click handler, the accessibility text,
 * the label and the icon together, so the button shows send or stop consistently.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components.wide

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.chat_composer_stop_label
import com.dratebex.telleny.clientchat.generated.resources.chat_input_send_message_a11y
import com.dratebex.telleny.clientchat.generated.resources.chat_input_stop_message_a11y
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.icon.tellenySendIcon
import com.dratebex.telleny.systemdesign.foundation.icon.tellenyStopIcon
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

// ---------------------------------------------------------------------------
// Send button
// ---------------------------------------------------------------------------

// Sends a message, or cancels the running stream while one is active.
@Composable
internal fun SendButton(
    label: String,
    enabled: Boolean,
    onClick: () -> Unit,
    isStreaming: Boolean = false,
    isCancellingRun: Boolean = false,
    onCancelClick: () -> Unit = {},
) {
    val colors = Theme.colors
    // While streaming, the caller's enabled value is ignored. The button turns off only once a
    // cancel is under way: isStreaming=true with isCancellingRun=true gives false whatever enabled
    // is, which blocks repeated stop taps.
    val buttonEnabled = if (isStreaming) !isCancellingRun else enabled
    val buttonOnClick = if (isStreaming) onCancelClick else onClick
    val shape = RoundedCornerShape(12.dp)
    // The disabled state reuses the same accent gradient at 35% alpha, so it stays on-brand but
    // reads as dimmed.
    val bgBrush = if (buttonEnabled) {
        Brush.verticalGradient(listOf(colors.accent, colors.accentDark))
    } else {
        Brush.verticalGradient(listOf(colors.accent.copy(alpha = 0.35f), colors.accentDark.copy(alpha = 0.35f)))
    }
    val sendContentDescription = stringResource(
        if (isStreaming) Res.string.chat_input_stop_message_a11y else Res.string.chat_input_send_message_a11y,
    )
    // Keyed on the description, so the semantics lambda is rebuilt only when the text flips
    // between send and stop, not on every recomposition.
    val sendA11yProperties = remember(sendContentDescription) {
        { semantics: SemanticsPropertyReceiver ->
            with(semantics) {
                contentDescription = sendContentDescription
            }
        }
    }

    // Modifier order matters here. Clip comes before background and clickable, so the gradient and
    // the press feedback follow the rounded shape. Padding comes last, so the full 38dp pill is
    // clickable.
    Row(
        modifier = Modifier
            .height(38.dp)
            .clip(shape)
            .background(bgBrush)
            .clickable(enabled = buttonEnabled, onClick = buttonOnClick)
            .semantics(properties = sendA11yProperties)
            .testTag("chat_send_button")
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The caller's label is used only when idle; while streaming the stop label comes from
        // resources.
        Text(if (isStreaming) stringResource(Res.string.chat_composer_stop_label) else label, style = Theme.text.bodyM, color = Theme.colors.paper)
        if (isStreaming) {
            // Icons get a null description because the row's semantics already announces the
            // action.
            Icon(tellenyStopIcon, null, Modifier.size(14.dp), Theme.colors.paper)
        } else {
            Icon(tellenySendIcon, null, Modifier.size(14.dp), Theme.colors.paper)
        }
    }
}
