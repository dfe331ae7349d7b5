/*
 * Gives the profile to-do card its dismiss glyph as one shared lambda: a 16dp muted close icon.
 * Unlike most icons in this package it sets its own content description from a string resource,
 * resolved each time the lambda composes, so it carries the accessible label itself.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.chat_profile_todo_dismiss_a11y
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

internal val dismissIcon: @Composable () -> Unit = {
    Icon(
        imageVector = ChromeIcons.close,
        contentDescription = stringResource(Res.string.chat_profile_todo_dismiss_a11y),
        modifier = Modifier.size(16.dp),
        tint = Theme.colors.muted,
    )
}
