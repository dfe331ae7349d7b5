/*
 * Supplies the chat header's sidebar glyph as one shared composable lambda: a 22dp offBlack icon
 * with no content description, so the control that hosts it must carry the accessible label.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import com.dratebex.telleny.systemdesign.theme.Theme

internal val chatHeaderSidebarIcon: @Composable () -> Unit = {
    Icon(
        imageVector = ChromeIcons.sidebar,
        contentDescription = null,
        modifier = Modifier.size(22.dp),
        tint = Theme.colors.offBlack,
    )
}
