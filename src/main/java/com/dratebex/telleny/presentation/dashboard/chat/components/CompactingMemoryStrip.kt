/*
 * The thin notice above the composer while the chat's AI memory is being compacted: animated
 * dots, the "compacting" label and its one-line description. Nothing is drawn otherwise.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.chat_attachment_compacting_description
import com.dratebex.telleny.clientchat.generated.resources.chat_attachment_compacting_label
import com.dratebex.telleny.systemdesign.component.LoadingDots
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

/**
 * Takes only the visibility flag and an optional modifier, and the text comes from string
 * resources, so callers control only whether the strip shows and where it sits.
 */
@Composable
fun CompactingMemoryStrip(isCompactingMemory: Boolean, modifier: Modifier = Modifier) {
    // The caller's modifier goes on the animated container rather than the row, so outside sizing
    // and padding still apply while the strip animates in or out when the flag changes.
    AnimatedVisibility(visible = isCompactingMemory, modifier = modifier) {
        // The 8dp gap separates the dots, label and description, and the 4dp vertical padding adds
        // to the strip's height.
        Row(
            modifier = Modifier.padding(vertical = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            LoadingDots()
            Text(
                stringResource(Res.string.chat_attachment_compacting_label),
                style = Theme.text.monoTag.copy(color = Theme.colors.accentDark),
            )
            // Only the description is capped at one line with an ellipsis, so long text is cut off
            // instead of making the strip taller.
            Text(
                stringResource(Res.string.chat_attachment_compacting_description),
                style = Theme.text.bodyS.copy(color = Theme.colors.dim),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}
