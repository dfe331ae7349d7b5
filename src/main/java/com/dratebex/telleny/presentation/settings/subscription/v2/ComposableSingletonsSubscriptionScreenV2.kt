/*
 * Holds two composable lambdas as object fields, so every use shares one instance. One is a
 * trailing chevron for row content. The other is a refresh icon with no content description, drawn
 * in off-black at the theme's large spacing size.
 */
package com.dratebex.telleny.presentation.settings.subscription.v2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import com.dratebex.telleny.systemdesign.theme.Theme

internal object ComposableSingletonsSubscriptionScreenV2 {
    // Trailing chevron for a sheet row.
    internal val lambda1802326509: @Composable RowScope.() -> Unit = {
        Chevron()
    }

    // Refresh icon sized to the large spacing step.
    internal val lambda2121746762: @Composable () -> Unit = {
        Icon(
            ChromeIcons.Refresh,
            null,
            Modifier.size(Theme.spacing.lg),
            Theme.colors.offBlack,
        )
    }
}
