/*
 * A single shared composable lambda that hands a dark-mode flag and the content straight to
 * AppTheme.
 */
package com.dratebex.telleny

import androidx.compose.runtime.Composable
import com.dratebex.telleny.systemdesign.theme.AppTheme

internal object ComposableSingletonsAppKt {
    // Wraps the given content in the app theme, dark or light.
    val themedContent: @Composable (Boolean, @Composable () -> Unit) -> Unit =
        { isDark, content ->
            AppTheme(
                isDark,
                content,
            )
        }
}
