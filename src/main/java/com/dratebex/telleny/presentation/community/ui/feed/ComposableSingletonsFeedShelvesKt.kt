/*
 * Keeps one shared composable that draws the chrome check icon at 16 dp in the theme's dark accent
 * colour; because it is a val, every use gets the same instance.
 */
package com.dratebex.telleny.presentation.community.ui.feed

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import com.dratebex.telleny.systemdesign.theme.Theme

internal object ComposableSingletonsFeedShelvesKt {
    val checkIcon: @Composable () -> Unit = {
        Icon(ChromeIcons.Check, null, Modifier.size(16.dp), Theme.colors.accentDark)
    }
}
