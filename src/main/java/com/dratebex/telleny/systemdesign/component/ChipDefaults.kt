/*
 * Chip spacing and size tokens sit beside a resolver that turns a ChipTone and an optional tint
 * into background, content and border colors from Theme.colors; a tint always replaces the content
 * color, while Mono keeps theme colors for its background and border.
 */
package com.dratebex.telleny.systemdesign.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.systemdesign.theme.Theme

/** Shared token use for tag/filter/accent surfaces. */
object ChipDefaults {
    val VerticalPadding = 3.dp
    val HorizontalPadding = 8.dp
    val GlyphGap = 6.dp
    val GlyphSize = 11.dp
    val Hairline = 1.dp
    const val DisabledAlpha = 0.45f

    @Composable
    @ReadOnlyComposable
    fun colors(tone: ChipTone, tint: Color? = null): ChipColors = with(Theme.colors) {
        when (tone) {
            ChipTone.Default -> ChipColors(
                background = (tint ?: dim).copy(alpha = 0.10f),
                content = tint ?: muted,
                border = Color.Transparent,
            )
            // With a tint, the background and border are that tint at 8% and 28% alpha; without
            // one, the theme's accent tokens are used unchanged.
            ChipTone.Accent -> ChipColors(
                background = tint?.copy(alpha = 0.08f) ?: accentTint,
                content = tint ?: accentDark,
                border = tint?.copy(alpha = 0.28f) ?: accentBorder,
            )
            ChipTone.Mono -> ChipColors(
                background = offBlack.copy(alpha = 0.045f),
                content = tint ?: offBlack,
                border = border,
            )
        }
    }
}
