/*
 * Draws a small circular dictation button whose icon tint reflects the enabled flag, and passes
 * taps to the caller only while enabled.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.chat_interaction_a11y_dictate
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

// Round microphone button used to start voice dictation.
@Composable
internal fun InteractionVoiceMicButton(
    enabled: Boolean,
    onClick: () -> Unit,
) {
    val colors = Theme.colors
    // One shape value feeds both clip and border, so the fill, ripple and outline all follow the
    // same circle.
    val shape = CircleShape

    // Background and border never change with state, so this tint is the only visual sign of being
    // disabled.
    val fg = if (enabled) colors.accentDark else colors.dim
    // Clip comes before background and clickable, so the cream fill and press ripple stay inside
    // the circle; with enabled false, taps are ignored.
    Box(
        modifier = Modifier
            .size(32.dp)
            .clip(shape)
            .background(colors.cream)
            .border(1.dp, colors.border, shape)
            .clickable(enabled = enabled, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        // The 16dp icon is centred in the 32dp box, leaving 8dp on each side.
        Icon(
            imageVector = ChromeIcons.mic,
            contentDescription = stringResource(Res.string.chat_interaction_a11y_dictate),
            modifier = Modifier.size(16.dp),
            tint = fg,
        )
    }
}
