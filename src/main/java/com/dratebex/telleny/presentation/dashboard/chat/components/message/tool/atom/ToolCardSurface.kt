/*
 * Gives tool cards a shared look: a rounded surface with a faint shadow and a fill, plus a
 * composition local that can carry optional header content to a card.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.dratebex.telleny.systemdesign.theme.Theme

/**
 * Marked composable because the default fill and the shadow colour are read from Theme.
 */
@Composable
fun Modifier.toolCardSurface(
    fill: Color = Theme.colors.paper,
): Modifier {
    val shape = RoundedCornerShape(22.dp)
    val shadow = Theme.colors.offBlack.copy(alpha = 0.10f)

    // The shadow is drawn before clipping so it falls outside the rounded outline, and the
    // background follows the clip so the fill keeps the same 22 dp corners.
    return this
        .shadow(
            elevation = 8.dp,
            shape = shape,
            ambientColor = shadow,
            spotColor = shadow
        )
        .clip(shape)
        .background(fill)
}

/** Optional header content for a tool card; null when none is provided. */
val LocalToolCardHeader: ProvidableCompositionLocal<(@Composable () -> Unit)?> =
    compositionLocalOf { null }
