/*
 * Holds two ready-made title slots for the attachment confirmation prompts, one for cleaning and
 * one for compacting, as top-level composable lambdas. Both render a single Text in titleMedium
 * overridden to offBlack, SemiBold and the display font, so they differ only in the string
 * resource they show.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.chat_attachment_clean_confirm_title
import com.dratebex.telleny.clientchat.generated.resources.chat_attachment_compact_confirm_title
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.typography.displayFontFamily
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

/**
 * The string and theme values are read each time the lambda runs inside a composition, not when
 * this val is initialised.
 */
internal val cleanConfirmTitle: @Composable () -> Unit = {
    Text(
        text = stringResource(Res.string.chat_attachment_clean_confirm_title),
        style = Theme.typography.titleMedium.copy(
            color = Theme.colors.offBlack,
            fontWeight = FontWeight.SemiBold,
            fontFamily = displayFontFamily(),
        ),
    )
}

internal val compactConfirmTitle: @Composable () -> Unit = {
    Text(
        text = stringResource(Res.string.chat_attachment_compact_confirm_title),
        style = Theme.typography.titleMedium.copy(
            color = Theme.colors.offBlack,
            fontWeight = FontWeight.SemiBold,
            fontFamily = displayFontFamily(),
        ),
    )
}
