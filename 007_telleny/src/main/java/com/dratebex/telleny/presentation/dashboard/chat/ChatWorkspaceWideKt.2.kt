/*
 * Shows a confirmation message above a "don't show again" checkbox row. The toggle lives in a
 * MutableState owned by the caller, so the caller can read the choice. The composable itself keeps
 * no state of its own.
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
import com.dratebex.telleny.clientchat.generated.resources.chat_attachment_clean_confirm_body
import com.dratebex.telleny.clientchat.generated.resources.chat_attachment_warning_dont_show_again
import com.dratebex.telleny.systemdesign.component.Checkbox
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.typography.bodyFontFamily
import com.dratebex.telleny.systemdesign.foundation.typography.displayFontFamily
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

/** Body of the attachment clean confirmation, with a "don't show again" checkbox row. */
@Composable
internal fun AttachmentCleanConfirmBody(dontShowAgain: MutableState<Boolean>) {
    // Items are separated by a 16dp gap.
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // The message is drawn in the muted colour with the display font family.
        Text(
            text = stringResource(Res.string.chat_attachment_clean_confirm_body),
            style = Theme.typography.bodyMedium.copy(
                color = Theme.colors.muted,
                fontFamily = displayFontFamily(),
            ),
        )
        // Tapping anywhere in the row inverts the flag, so the label text acts as a tap target
        // too. Because clickable comes before padding, the 4dp vertical padding is also part of
        // the touch area.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { dontShowAgain.value = !dontShowAgain.value }
                .padding(vertical = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The checkbox sets the flag to the value it reports, and the row click inverts it.
            // Both paths write the same state, so the box stays in step.
            Checkbox(
                checked = dontShowAgain.value,
                onCheckedChange = { dontShowAgain.value = it },
            )
            // The label uses offBlack and the body font, so it stands out from the muted message
            // above.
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
