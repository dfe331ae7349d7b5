/*
 * Exposes one composable lambda stored as a val, so every reference yields the same instance,
 * whose body draws the ellipsis icon.
 */
package com.dratebex.telleny.presentation.community.ui.detail

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import com.dratebex.telleny.systemdesign.theme.Theme

/**
 * Composable lambdas hoisted out of the publication detail pane so call sites do not
 * allocate a fresh lambda on every recomposition.
 */
internal object `ComposableSingletons$PublicationDetailPaneKt` {
    /** A 20 dp ellipsis icon tinted off-black. */
    internal val `lambda$1824226918`: @Composable () -> Unit = @Composable {
        // Arguments are positional, so their order must match this Icon's parameter list: vector,
        // null, modifier, then tint.
        Icon(
            ChromeIcons.ellipsis,
            null,
            Modifier.size(20.dp),
            Theme.colors.offBlack,
        )
    }
}
