/*
 * Renders the body of an attachment confirmation; the caller owns the MutableState flag, so every
 * toggle here writes straight back to it and recomposition redraws the checkbox.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.chat_attachment_compact_confirm_body
import com.dratebex.telleny.clientchat.generated.resources.chat_attachment_warning_dont_show_again
import com.dratebex.telleny.systemdesign.component.Checkbox
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.typography.bodyFontFamily
import com.dratebex.telleny.systemdesign.foundation.typography.displayFontFamily
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

// Attachment confirmation content: a body text and a "don't show again" checkbox row.
// Clicking anywhere on the row toggles the flag; the checkbox sets it directly.
@Composable
internal fun AttachmentConfirmContent(
    dontShowAgain: MutableState<Boolean>,
) {
    // Puts 16dp of space between the explanation and the checkbox row.
    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // The muted colour and display font set the explanation apart from the offBlack, body-font
        // label below.
        Text(
            text = stringResource(Res.string.chat_attachment_compact_confirm_body),
            style = Theme.typography.bodyMedium.copy(
                color = Theme.colors.muted,
                fontFamily = displayFontFamily(),
            ),
        )
        // Because clickable comes before padding, the 4dp vertical padding lies inside the touch
        // area, and fillMaxWidth makes a tap anywhere across the row count.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // Inverts rather than sets, so a tap turns false into true and a second tap
                    // turns it back.
                    dontShowAgain.value = !dontShowAgain.value
                }
                .padding(vertical = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Reads the shared state so it matches row taps, and writes the checkbox's reported
            // value rather than flipping the flag.
            Checkbox(
                checked = dontShowAgain.value,
                onCheckedChange = { dontShowAgain.value = it },
            )
            // The label has no click handler of its own, so tapping it toggles the flag through
            // the row.
            Text(
                text = stringResource(Res.string.chat_attachment_warning_dont_show_again),
                style = Theme.typography.bodyMedium.copy(
                    color = Theme.colors.offBlack,
                    fontFamily = bodyFontFamily(),
                ),
            )
        }
    }
}
