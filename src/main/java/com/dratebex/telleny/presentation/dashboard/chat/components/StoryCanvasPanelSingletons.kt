/*
 * Collects the icon slots used by the story canvas panel: ellipsis, check, close, sidebar and
 * open-external glyphs from ChromeIcons. Each is a single top-level lambda, so passing it as a
 * slot hands Compose the same reference on every recomposition. All omit a content description,
 * leaving the label to the enclosing control.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import com.dratebex.telleny.systemdesign.theme.Theme

/**
 * At 20dp this is slightly larger than the other 18dp glyphs here.
 */
internal val ellipsisIcon: @Composable () -> Unit = {
    Icon(
        imageVector = ChromeIcons.ellipsis,
        contentDescription = null,
        modifier = Modifier.size(20.dp),
        tint = Theme.colors.offBlack,
    )
}

/**
 * The only icon here tinted accentDark rather than offBlack.
 */
internal val checkIcon: @Composable () -> Unit = {
    Icon(
        imageVector = ChromeIcons.check,
        contentDescription = null,
        modifier = Modifier.size(18.dp),
        tint = Theme.colors.accentDark,
    )
}

internal val closeIcon: @Composable () -> Unit = {
    Icon(
        imageVector = ChromeIcons.close,
        contentDescription = null,
        modifier = Modifier.size(18.dp),
        tint = Theme.colors.offBlack,
    )
}

/**
 * Same glyph as chatHeaderSidebarIcon but drawn at 18dp instead of 22dp, so the two are not
 * interchangeable.
 */
internal val sidebarIcon: @Composable () -> Unit = {
    Icon(
        imageVector = ChromeIcons.sidebar,
        contentDescription = null,
        modifier = Modifier.size(18.dp),
        tint = Theme.colors.offBlack,
    )
}

internal val openExternalIcon: @Composable () -> Unit = {
    Icon(
        imageVector = ChromeIcons.openExternal,
        contentDescription = null,
        modifier = Modifier.size(18.dp),
        tint = Theme.colors.offBlack,
    )
}
