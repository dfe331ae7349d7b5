/*
 * Renders a rounded microphone control with two separate tap targets, one for dictation and one
 * for opening a voice picker, and all of its colors switch together on a single boolean. The
 * function is private, and it keeps no state of its own. The caller owns micActive and both
 * callbacks and passes them in on each composition.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components.wide

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.chat_composer_a11y_dictate
import com.dratebex.telleny.clientchat.generated.resources.chat_composer_a11y_voice_mic_picker
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.foundation.icon.tellenyDisclosureChevronIcon
import com.dratebex.telleny.systemdesign.foundation.icon.tellenyMicIcon
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

// Microphone split button of the wide chat composer: a mic half and a voice-picker half,
// separated by a thin divider.
@Composable
internal fun MicSplitButton(
    onMicClick: () -> Unit,
    onOpenPicker: () -> Unit,
    micActive: Boolean,
) {
    val colors = Theme.colors
    val shape = RoundedCornerShape(10.dp)
    // micActive picks the background, outline and icon tint together. For example, true gives
    // accentTint, accentBorder and accentDark, while false gives cream, border and muted.
    val bg = if (micActive) colors.accentTint else colors.cream
    val outline = if (micActive) colors.accentBorder else colors.border
    val micFg = if (micActive) colors.accentDark else colors.muted

    // clip comes before background, so the fill and both clickable halves stay inside the 10dp
    // rounded corners. The border then uses the same shape.
    Row(
        modifier = Modifier
            .height(34.dp)
            .clip(shape)
            .background(bg)
            .border(1.dp, outline, shape),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The mic half is a 34dp square that matches the row height, so the whole control is 34 +
        // 1 + 22 = 57dp wide.
        Box(
            modifier = Modifier
                .width(34.dp)
                .height(34.dp)
                .clickable(onClick = onMicClick),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                imageVector = tellenyMicIcon,
                contentDescription = stringResource(Res.string.chat_composer_a11y_dictate),
                modifier = Modifier.size(18.dp),
                tint = micFg,
            )
        }
        // The divider reuses the outline color, so it follows the active state. It is 20dp tall,
        // which is shorter than the row, and the row's vertical alignment centers it. It takes no
        // clicks.
        Box(
            modifier = Modifier
                .width(1.dp)
                .height(20.dp)
                .background(outline),
        )
        // This narrower 22dp half leaves the mic as the larger target, and a tap here only calls
        // onOpenPicker.
        Box(
            modifier = Modifier
                .width(22.dp)
                .height(34.dp)
                .clickable(onClick = onOpenPicker),
            contentAlignment = Alignment.Center,
        ) {
            // The chevron shares micFg with the mic icon, so it changes color with micActive too.
            // It also has its own localized content description for screen readers.
            Icon(
                imageVector = tellenyDisclosureChevronIcon,
                contentDescription = stringResource(Res.string.chat_composer_a11y_voice_mic_picker),
                modifier = Modifier.size(14.dp),
                tint = micFg,
            )
        }
    }
}
