/*
 * Builds a draggable divider: a strip of fixed thickness across the seam that stretches along it,
 * with a centred hairline. Pointer drags are converted from pixels to Dp and passed to the latest
 * onDrag. Tap detection is a separate input layer, added only when a tap callback exists. Both
 * input layers are dropped when disabled.
 */
package com.dratebex.telleny.systemdesign.component

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.systemdesign.theme.Theme

/**
 * A grab strip between two panes. A [ResizeSeamOrientation.Vertical] seam reports the
 * pointer's horizontal movement, a [ResizeSeamOrientation.Horizontal] seam its vertical
 * movement, as a [Dp] delta through [onDrag]. A faint 1dp hairline is drawn in the centre
 * of the strip. While enabled, hovering shows [cursor] and tapping the strip calls [onTap]
 * when it is provided.
 *
 * While [enabled] is false the strip still draws its hairline but shows no cursor and
 * handles no gestures.
 */
@Composable
fun ResizeSeam(
    orientation: ResizeSeamOrientation,
    cursor: PointerIcon,
    onDrag: (Dp) -> Unit,
    modifier: Modifier = Modifier,
    onTap: (() -> Unit)? = null,
    thickness: Dp = 8.dp,
    enabled: Boolean = true,
) {
    val density = LocalDensity.current
    // The callbacks are held in state, and the gesture coroutines read them through value. They
    // therefore call the newest lambda passed in, not the one captured when detection started.
    val updatedOnDrag = rememberUpdatedState(onDrag)
    val updatedOnTap = rememberUpdatedState(onTap)

    // The strip is as thick as thickness across the seam and fills the parent along it, so a
    // Vertical seam is a full-height column.
    val hitArea = when (orientation) {
        ResizeSeamOrientation.Vertical -> Modifier.width(thickness).fillMaxHeight()
        ResizeSeamOrientation.Horizontal -> Modifier.height(thickness).fillMaxWidth()
    }
    val lineModifier = when (orientation) {
        ResizeSeamOrientation.Vertical -> Modifier.width(1.dp).fillMaxHeight()
        ResizeSeamOrientation.Horizontal -> Modifier.height(1.dp).fillMaxWidth()
    }

    val seamModifier = modifier
        .then(hitArea)
        .then(
            if (!enabled) Modifier
            else Modifier
                .pointerHoverIcon(cursor)
                .pointerInput(
                    orientation,
                    remember(density, orientation, updatedOnDrag) {
                        // The handler is remembered, so recomposition reuses the same instance
                        // until density or orientation changes.
                        PointerInputEventHandler {
                            detectDragGestures { change, dragAmount ->
                                change.consume()
                                // Only the axis across the seam counts. At density 2.0, a drag of
                                // (10px, 4px) on a Vertical seam reports 5.dp, and the 4px is
                                // dropped.
                                val deltaDp = when (orientation) {
                                    ResizeSeamOrientation.Vertical -> with(density) { dragAmount.x.toDp() }
                                    ResizeSeamOrientation.Horizontal -> with(density) { dragAmount.y.toDp() }
                                }
                                updatedOnDrag.value(deltaDp)
                            }
                        }
                    },
                )
                .then(
                    if (onTap == null) Modifier
                    else Modifier.pointerInput(
                        Unit,
                        remember(updatedOnTap) {
                            // Taps are detected in their own pointerInput, separate from drag
                            // detection. The null-safe call handles onTap becoming null while this
                            // detector is still attached.
                            PointerInputEventHandler {
                                detectTapGestures(onTap = {
                                    updatedOnTap.value?.invoke()
                                })
                            }
                        },
                    )
                ),
        )

    Box(modifier = seamModifier, contentAlignment = Alignment.Center) {
        // 1dp hairline centred in the strip.
        Box(
            modifier = lineModifier.background(Theme.colors.border.copy(alpha = 0.6f)),
        )
    }
}
