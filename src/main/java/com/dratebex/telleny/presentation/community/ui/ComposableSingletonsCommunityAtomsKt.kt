/*
 * Holds the back and sidebar icon content as lambdas stored once in an object, so every atom that
 * uses them shares the same instances. Both icons are decorative, with no content description, and
 * tinted off-black from the theme.
 */
package com.dratebex.telleny.presentation.community.ui

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import com.dratebex.telleny.systemdesign.theme.Theme

/** Shared composable lambdas for the community atoms' back and sidebar icons. */
internal object ComposableSingletonsCommunityAtomsKt {
    val backIcon: @Composable () -> Unit = { Icon(ChromeIcons.back, contentDescription = null, modifier = Modifier.size(20.dp), tint = Theme.colors.offBlack) }
    /**
     * The sidebar icon is drawn at 22dp, slightly larger than the 20dp back icon.
     */
    val sidebarIcon: @Composable () -> Unit = { Icon(ChromeIcons.sidebar, contentDescription = null, modifier = Modifier.size(22.dp), tint = Theme.colors.offBlack) }
}
