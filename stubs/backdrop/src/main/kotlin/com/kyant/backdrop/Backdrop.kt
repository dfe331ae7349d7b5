/*
 * Stand-in for com.kyant.backdrop (Kyant's "backdrop" glass library), which is served only as an
 * Android AAR. Holds the members the app calls: the Backdrop type and Modifier.drawBackdrop. The
 * stand-in draws the backdrop and the surface unchanged inside the shape: no blur, lens or
 * vibrancy is applied (see effects/Effects.kt).
 */
package com.kyant.backdrop

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.addOutline
import androidx.compose.ui.unit.Density

/** Something that can be drawn behind a glass surface. */
interface Backdrop {
    /** Draws the backdrop into the surface's own draw scope. */
    fun DrawScope.draw()
}

/** Receiver of the effects lambda; the effect functions live in [com.kyant.backdrop.effects]. */
interface BackdropEffectScope : Density

/**
 * Draws [backdrop] clipped to [shape], then [onDrawSurface] over it, then the content. The
 * [effects] lambda is run so that its calls are made, but the effects themselves are not drawn.
 */
fun Modifier.drawBackdrop(
    backdrop: Backdrop,
    shape: () -> Shape,
    effects: BackdropEffectScope.() -> Unit,
    onDrawSurface: DrawScope.() -> Unit = {},
): Modifier = drawWithCache {
    val outline = shape().createOutline(size, layoutDirection, this)
    val clip = Path().apply { addOutline(outline) }
    val density = this
    object : BackdropEffectScope, Density by density {}.effects()
    onDrawWithContent {
        clipPath(clip) {
            with(backdrop) { draw() }
            onDrawSurface()
        }
        drawContent()
    }
}
