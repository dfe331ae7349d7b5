/*
 * Draws a readability backing behind floating board chrome and picks one of two looks from a
 * single flag. When the flag is set, all work goes to WorldGlassPill, which receives the backdrop,
 * corner radius, prominence and pane layout. Otherwise a Box paints the skin's opaque fill and a
 * 1.dp border, both in the same shape. The default shape from worldPlateShape and the default
 * corner radius both use the theme's xl radius, so the two looks match unless a caller overrides
 * only one of them.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.dratebex.telleny.core.presentation.PaneLayout
import com.dratebex.telleny.systemdesign.foundation.elevation.elevationRail
import com.dratebex.telleny.systemdesign.glass.GlassBackdrop
import com.dratebex.telleny.systemdesign.glass.GlassProminence
import com.dratebex.telleny.systemdesign.theme.Theme

/**
 * The readability plate of the board's floating furniture: on the
 * **GlassIdiom** tier the plate is a sampled glass pill over [sky]; on the
 * **Synthesis** tier the same plate is the opaque [WorldSkin.furnitureBg]
 * with a hairline [WorldSkin.furnitureBorder].
 *
 * @param sky the board's sky — the sampled pill's backdrop source on
 *   GlassIdiom; unused on Synthesis (the skin's own colours render).
 * @param skin the active [WorldSkin].
 * @param paneLayout the detail pane's layout, handed to the sampled pill.
 * @param glassIdiom whether the GlassIdiom tier is active; false flips the
 *   plate to the opaque Synthesis language.
 * @param shape the plate shape; both tiers draw the same shape.
 * @param cornerRadius the corner radius handed to the sampled pill; unused
 *   on Synthesis.
 * @param prominence the sampled depth tone; unused on Synthesis.
 * @param content the chrome's content, padded by the caller.
 */
@Composable
fun WorldGlassPlate(
    sky: GlassBackdrop,
    skin: WorldSkin,
    paneLayout: PaneLayout,
    glassIdiom: Boolean,
    modifier: Modifier = Modifier,
    shape: Shape = worldPlateShape(),
    cornerRadius: Dp = Theme.shapes.xl,
    prominence: GlassProminence? = GlassProminence.Thick,
    content: @Composable () -> Unit,
) {
    // Each side of this if is a separate Compose group, so flipping the flag replaces the whole
    // subtree and any remembered state inside content starts over.
    if (glassIdiom) {
        // sky, cornerRadius, prominence and paneLayout are used only on this branch, and a null
        // prominence falls back to thin glass.
        WorldGlassPill(
            sky = sky,
            skin = skin,
            modifier = modifier,
            shape = shape,
            cornerRadius = cornerRadius,
            prominence = prominence ?: GlassProminence.Thin,
            paneLayout = paneLayout,
            content = { content() },
        )
    } else {
        // The caller's modifier comes first, so its size and padding sit outside the fill. The
        // border is added after the background, so it draws on top of the fill.
        Box(
            modifier = modifier
                .elevationRail()
                .background(skin.furnitureBg, shape)
                .border(1.dp, skin.furnitureBorder, shape),
        ) { content() }
    }
}

/** The plate's natural shape, rounded by the theme's extra-large radius. */
@Composable
fun worldPlateShape(): Shape = RoundedCornerShape(Theme.shapes.xl)
