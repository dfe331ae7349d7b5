/*
 * Supplies the close glyph for the story canvas selection bars: a 13dp muted icon, the smallest in
 * this package, whose content description comes from the shared closeContentDescription() helper
 * rather than from a string resource in the chat module.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.foundation.a11y.closeContentDescription
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import com.dratebex.telleny.systemdesign.theme.Theme

internal val selectionBarCloseIcon: @Composable () -> Unit = {
    Icon(
        imageVector = ChromeIcons.close,
        contentDescription = closeContentDescription(),
        modifier = Modifier.size(13.dp),
        tint = Theme.colors.muted,
    )
}
