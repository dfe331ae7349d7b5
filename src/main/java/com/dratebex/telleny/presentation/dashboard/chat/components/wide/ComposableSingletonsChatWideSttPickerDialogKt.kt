/*
 * Stores a composable lambda that draws the close icon, tinted with the theme's muted colour and
 * labelled by closeContentDescription for accessibility.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components.wide

import androidx.compose.runtime.Composable
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.foundation.a11y.closeContentDescription
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import com.dratebex.telleny.systemdesign.theme.Theme

internal object ComposableSingletonsChatWideSttPickerDialogKt {
    /**
     * As a val on an object, the lambda is created once and the same instance is reused on every
     * read.
     */
    val `lambda-1002789711`: @Composable () -> Unit = {
        Icon(
            ChromeIcons.Close,
            closeContentDescription(),
            tint = Theme.colors.muted,
        )
    }
}
