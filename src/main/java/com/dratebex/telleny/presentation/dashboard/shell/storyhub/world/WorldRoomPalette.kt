/*
 * Re-tints the design-system palette with a WorldSkin's furniture background, ink and border, so
 * content drawn over the skin uses the skin's colors. InRoom builds that palette from the current
 * Theme.colors through inRoom, installs it with ScopedPalette, then passes the skin's liquid flag
 * to the controls nested inside. roomScrim builds a scrim from the same background and ink.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.ui.graphics.Color
import com.dratebex.telleny.systemdesign.theme.scopedScrim
import com.dratebex.telleny.systemdesign.theme.scopedTo

/**
 * Maps a [WorldSkin]'s furniture colors ([WorldSkin.furnitureBg], [WorldSkin.furnitureInk],
 * [WorldSkin.furnitureBorder]) onto the design-system palette, so content framed over the
 * skin renders in the skin's ink instead of the plain Light/Dark palette.
 */
fun com.dratebex.telleny.systemdesign.foundation.color.TellenyColors.inRoom(skin: WorldSkin) =
    scopedTo(
        skin.furnitureBg,
        skin.furnitureInk,
        skin.furnitureBorder,
    )

/**
 * Scopes the design system's [com.dratebex.telleny.systemdesign.theme.Theme.colors] to a
 * [WorldSkin] for as long as [content] composes, and provides the skin's liquid-glass
 * setting to the controls rendered inside.
 */
@androidx.compose.runtime.Composable
fun InRoom(
    skin: WorldSkin,
    content: @androidx.compose.runtime.Composable () -> Unit,
) {
    // The scoped palette is derived from Theme.colors as read at this point in the composition.
    com.dratebex.telleny.systemdesign.theme.ScopedPalette(
        palette = com.dratebex.telleny.systemdesign.theme.Theme.colors.inRoom(skin),
    ) {
        // Both locals receive the same skin.liquid value, so liquid controls and on-glass control
        // styling switch on and off together.
        androidx.compose.runtime.CompositionLocalProvider(
            com.dratebex.telleny.systemdesign.glass.LocalLiquidControls provides skin.liquid,
            com.dratebex.telleny.systemdesign.glass.LocalControlsOnGlass provides skin.liquid,
        ) {
            // Content composes inside both the palette scope and the providers, so it sees the
            // skin colors and the liquid flag together.
            content()
        }
    }
}

/**
 * The scrim derived from the skin's furniture background and ink.
 */
fun WorldSkin.roomScrim(): Color =
    scopedScrim(furnitureBg, furnitureInk)
