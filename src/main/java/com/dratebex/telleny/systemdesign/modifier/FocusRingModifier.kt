/*
 * Draws accent-coloured focus rings around Compose components and hides decorative nodes from
 * accessibility. The composed variant tracks focus itself and paints two shaped borders whose
 * colours switch to transparent while unfocused. The other variant is driven by the caller's
 * visible flag and paints two rounded-rect strokes outside the bounds. Both take their colours
 * from Theme.colors accentGlow and accent.
 */
package com.dratebex.telleny.systemdesign.modifier

import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.systemdesign.theme.Theme

/**
 * Added to the line width to give the total width of the glow stroke in the drawn ring.
 */
val EDITORIAL_FOCUS_RING_HALO: Dp = 3.dp

val EDITORIAL_FOCUS_RING_LINE: Dp = 1.dp

/**
 * Gap between the component's bounds and the drawn focus ring.
 *
 * The focus ring is drawn slightly outside the component so it frames the whole component.
 */
val EDITORIAL_FOCUS_RING_INSET: Dp = 6.dp

inline fun Modifier.editorialFocusRing(shape: Shape = RectangleShape): Modifier =
    composed {
        // Remembered so the value survives recomposition; the onFocusChanged callback writes it,
        // and that write recomposes the borders with their new colours.
        var focused by remember { mutableStateOf(false) }
        val focusedHint = focused
        val glowColor = if (focusedHint) Theme.colors.accentGlow else Color.Transparent
        val outlineColor = if (focusedHint) Theme.colors.accent else Color.Transparent

        // onFocusChanged sits before focusable so that it observes the focus state of that
        // focusable.
        this
            .onFocusChanged { focusState -> focused = focusState.isFocused }
            .focusable()
            .border(3.dp, glowColor, shape)
            .border(1.dp, outlineColor, shape)
    }

@Composable
fun Modifier.editorialFocusRing(
    visible: Boolean,
    cornerRadius: Dp,
    inset: Dp = EDITORIAL_FOCUS_RING_INSET,
): Modifier {
    // An invisible ring returns the receiver untouched, so nothing is drawn.
    if (!visible) {
        return this
    }

    val shapeColor = Theme.colors.accentGlow
    val lineColor = Theme.colors.accent

    // Keyed on every captured value, so the draw lambda is rebuilt only when the inset, radius or
    // a colour changes.
    val drawFocus = remember<DrawScope.() -> Unit>(inset, cornerRadius, shapeColor, lineColor) {
        {
            val insetPx = inset.toPx()
            // A negative offset pushes the ring outside the bounds: at density 1, a 100x40
            // component with a 6dp inset gives topLeft (-6,-6) and size 112x52.
            val ringTopLeft = Offset(x = -insetPx, y = -insetPx)
            val ringSize = Size(
                width = size.width + insetPx * 2f,
                height = size.height + insetPx * 2f,
            )
            val corner = CornerRadius(cornerRadius.toPx())
            // Strokes are centred on the path, so the 4dp halo spreads 2dp to each side and the
            // 1dp line lies along its middle.
            drawRoundRect(
                color = shapeColor,
                topLeft = ringTopLeft,
                size = ringSize,
                cornerRadius = corner,
                style = Stroke(width = (EDITORIAL_FOCUS_RING_HALO + EDITORIAL_FOCUS_RING_LINE).toPx()),
            )
            drawRoundRect(
                color = lineColor,
                topLeft = ringTopLeft,
                size = ringSize,
                cornerRadius = corner,
                style = Stroke(width = EDITORIAL_FOCUS_RING_LINE.toPx()),
            )
        }
    }

    return drawBehind(drawFocus)
}

@Composable
inline fun Modifier.invisibleDecorative(): Modifier = clearAndSetSemantics {}
