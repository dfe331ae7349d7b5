package com.dratebex.telleny.presentation.settings.admin.announcements

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import com.dratebex.telleny.systemdesign.theme.Theme

/** The sparkle icon shown on the announcements screen. */
internal val sparkleIconContent: @Composable () -> Unit = {
    Icon(ChromeIcons.sparkle, null, Modifier.size(22.dp), Theme.colors.offBlack)
}
