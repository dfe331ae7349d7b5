/*
 * Holds one composable lambda in an object field so the downloads workspace reuses the same
 * sidebar icon content; it draws the sidebar glyph at 22dp in offBlack.
 */
package com.dratebex.telleny.presentation.dashboard.shell.components

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import com.dratebex.telleny.systemdesign.theme.Theme

internal object ComposableSingletonsDownloadsWorkspace {
    val sidebarIcon: @Composable () -> Unit = @Composable {
        // A null contentDescription makes the icon decorative, so any accessible label has to come
        // from the element that hosts it.
        Icon(
            imageVector = ChromeIcons.sidebar,
            contentDescription = null,
            modifier = Modifier.size(22.dp),
            tint = Theme.colors.offBlack,
        )
    }
}
