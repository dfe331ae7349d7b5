/*
 * Stand-in for io.github.darkryh.spotlight.SpotlightHost (the app maker's tour overlay library,
 * not published). It provides its SpotlightState to [content], and while a Spotlight is given it
 * dims the screen except for holes around the lit targets, rings the targets, places the callout
 * beside them, and intercepts input: everything outside the callout is blocked, except the lit
 * and yielded-to targets in Do mode; a tap on the blocked area calls onScrimTap.
 */
package io.github.darkryh.spotlight

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.boundsInParent
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

private data class CalloutPlacement(val topLeft: Offset, val tail: CalloutTail)

private class CalloutScopeImpl(override val tail: CalloutTail) : SpotlightCalloutScope

@Composable
fun SpotlightHost(
    spotlight: Spotlight?,
    preference: CalloutPreference,
    onScrimTap: (Spotlight) -> Unit,
    modifier: Modifier = Modifier,
    state: SpotlightState = rememberSpotlightState(),
    style: SpotlightStyle = SpotlightStyle(),
    padding: PaddingValues = PaddingValues(0.dp),
    screenMargin: PaddingValues = PaddingValues(0.dp),
    calloutMaxWidth: Dp = 360.dp,
    reduceMotion: Boolean = false,
    scrimActionLabel: String? = null,
    callout: @Composable SpotlightCalloutScope.() -> Unit,
    content: @Composable () -> Unit,
) {
    val density = LocalDensity.current
    val layoutDirection = LocalLayoutDirection.current
    var hostOrigin by remember { mutableStateOf(Offset.Zero) }
    var hostSize by remember { mutableStateOf(IntSize.Zero) }
    var calloutBounds by remember { mutableStateOf<Rect?>(null) }
    var calloutSize by remember { mutableStateOf(IntSize.Zero) }
    val currentSpotlight by rememberUpdatedState(spotlight)
    val currentOnScrimTap by rememberUpdatedState(onScrimTap)

    // Holes in host coordinates, widened by the spotlight's padding and kept inside the margin.
    fun holes(keys: Set<String>, s: Spotlight): List<Rect> {
        val pad = with(density) { s.padding.toPx() }
        val limit = inset(hostSize, screenMargin, layoutDirection, density)
        return keys.mapNotNull { key ->
            state.boundsOf(key)?.translate(-hostOrigin)?.inflate(pad)?.intersect(limit)
                ?.takeIf { it.width > 0f && it.height > 0f }
        }
    }

    fun blocks(s: Spotlight, position: Offset): Boolean {
        if (calloutBounds?.contains(position) == true) return false
        if (s.mode == SpotlightMode.Look) return true
        return holes(s.targets + s.alsoLit + s.yieldsTo, s).none { it.contains(position) }
    }

    Box(
        modifier
            .onGloballyPositioned {
                hostOrigin = it.positionInWindow()
                hostSize = it.size
            }
            .pointerInput(Unit) {
                var pressedOnScrim = false
                awaitPointerEventScope {
                    while (true) {
                        val event = awaitPointerEvent(PointerEventPass.Initial)
                        val s = currentSpotlight
                        if (s == null) {
                            pressedOnScrim = false
                            continue
                        }
                        val blocked = event.changes.any { blocks(s, it.position) }
                        when (event.type) {
                            PointerEventType.Press -> pressedOnScrim = blocked
                            PointerEventType.Release -> {
                                if (pressedOnScrim && blocked) currentOnScrimTap(s)
                                if (pressedOnScrim) event.changes.forEach { it.consume() }
                                pressedOnScrim = false
                                continue
                            }
                        }
                        if (blocked || pressedOnScrim) event.changes.forEach { it.consume() }
                    }
                }
            },
    ) {
        CompositionLocalProvider(LocalSpotlightState provides state) { content() }

        val s = spotlight ?: return@Box
        val ringed = holes(s.targets, s)
        val lit = ringed + holes(s.alsoLit, s)
        val focus = ringed.ifEmpty { lit }.reduceOrNull { a, b ->
            Rect(minOf(a.left, b.left), minOf(a.top, b.top), maxOf(a.right, b.right), maxOf(a.bottom, b.bottom))
        }
        val shown by animateFloatAsState(1f, if (reduceMotion) tween(0) else tween(250), label = "spotlight-scrim")
        val pulse = if (reduceMotion) {
            0f
        } else {
            val transition = rememberInfiniteTransition(label = "spotlight-ring")
            transition.animateFloat(
                0f, 1f, infiniteRepeatable(tween(1400), RepeatMode.Restart), label = "spotlight-pulse",
            ).value
        }
        val placement = placeCallout(
            preference = preference,
            focus = focus,
            area = inset(hostSize, padding, layoutDirection, density),
            size = calloutSize,
            maxWidthPx = with(density) { calloutMaxWidth.toPx() },
            gutterPx = with(density) { style.gutter.toPx() },
            layoutDirection = layoutDirection,
        )

        Canvas(
            Modifier
                .matchParentSize()
                .semantics {
                    if (scrimActionLabel != null) {
                        onClick(label = scrimActionLabel) { currentOnScrimTap(s); true }
                    }
                },
        ) {
            val corner = CornerRadius(s.cornerRadius.toPx())
            val holesPath = Path().apply { lit.forEach { addRoundRect(RoundRect(it, corner)) } }
            val full = Path().apply { addRect(Rect(Offset.Zero, size)) }
            val scrim = Path().apply { op(full, holesPath, PathOperation.Difference) }
            drawPath(scrim, style.scrimColor.copy(alpha = style.scrimColor.alpha * shown))
            val ringPx = style.ringWidth.toPx()
            val glowPx = style.maxWidth.toPx()
            ringed.forEach { hole ->
                if (pulse > 0f && glowPx > ringPx) {
                    val reach = ringPx + (glowPx - ringPx) * pulse
                    val glow = hole.inflate(reach / 2f)
                    drawRoundRect(
                        style.ringColor.copy(alpha = style.ringColor.alpha * (1f - pulse) * 0.5f * shown),
                        glow.topLeft, glow.size, CornerRadius(corner.x + reach / 2f), style = Stroke(reach),
                    )
                }
                drawRoundRect(
                    style.ringColor.copy(alpha = style.ringColor.alpha * shown), hole.topLeft, hole.size, corner,
                    style = Stroke(ringPx),
                )
            }
            // The anchor dot sits on the ring where the callout's tail points.
            if (focus != null && calloutSize != IntSize.Zero) {
                val anchor = when (placement.tail.edge) {
                    CalloutEdge.Left -> Offset(focus.right, placement.topLeft.y + calloutSize.height * placement.tail.fraction)
                    CalloutEdge.Right -> Offset(focus.left, placement.topLeft.y + calloutSize.height * placement.tail.fraction)
                    CalloutEdge.Top -> Offset(placement.topLeft.x + calloutSize.width * placement.tail.fraction, focus.bottom)
                    CalloutEdge.Bottom -> Offset(placement.topLeft.x + calloutSize.width * placement.tail.fraction, focus.top)
                    CalloutEdge.None -> null
                }
                if (anchor != null) {
                    val clamped = Offset(anchor.x.coerceIn(focus.left, focus.right), anchor.y.coerceIn(focus.top, focus.bottom))
                    drawCircle(style.tailColor.copy(alpha = style.tailColor.alpha * shown), ringPx * 2f, clamped)
                }
            }
        }

        Box(
            Modifier
                .offset { IntOffset(placement.topLeft.x.roundToInt(), placement.topLeft.y.roundToInt()) }
                .widthIn(max = calloutMaxWidth)
                .onGloballyPositioned {
                    calloutSize = it.size
                    calloutBounds = it.boundsInParent()
                }
                // Hidden until measured once, so it never shows at a provisional place.
                .alpha(if (calloutSize == IntSize.Zero) 0f else shown),
        ) {
            CalloutScopeImpl(placement.tail).callout()
        }
    }
}

/** The host's rectangle less [padding]. */
private fun inset(size: IntSize, padding: PaddingValues, direction: LayoutDirection, density: androidx.compose.ui.unit.Density): Rect =
    with(density) {
        val ltr = direction == LayoutDirection.Ltr
        val left = (if (ltr) padding.calculateStartPadding(direction) else padding.calculateEndPadding(direction)).toPx()
        val right = (if (ltr) padding.calculateEndPadding(direction) else padding.calculateStartPadding(direction)).toPx()
        val top = padding.calculateTopPadding().toPx()
        val bottom = padding.calculateBottomPadding().toPx()
        Rect(left, top, maxOf(left, size.width - right), maxOf(top, size.height - bottom))
    }

/**
 * Beside: on the side of [focus] with room for the callout (end side first, then start, then
 * below or above, whichever is larger). CenterEnd, or nothing lit: the end side's centre, or the
 * area's centre when nothing is lit. The callout is kept inside [area].
 */
private fun placeCallout(
    preference: CalloutPreference,
    focus: Rect?,
    area: Rect,
    size: IntSize,
    maxWidthPx: Float,
    gutterPx: Float,
    layoutDirection: LayoutDirection,
): CalloutPlacement {
    val w = if (size.width > 0) size.width.toFloat() else minOf(maxWidthPx, area.width)
    val h = size.height.toFloat()
    fun clampX(x: Float) = x.coerceIn(area.left, maxOf(area.left, area.right - w))
    fun clampY(y: Float) = y.coerceIn(area.top, maxOf(area.top, area.bottom - h))
    fun fractionAlong(start: Float, length: Float, target: Float) =
        if (length <= 0f) 0.5f else ((target - start) / length).coerceIn(0f, 1f)

    if (focus == null) {
        return CalloutPlacement(Offset(clampX(area.center.x - w / 2f), clampY(area.center.y - h / 2f)), CalloutTail.None)
    }
    val endIsRight = layoutDirection == LayoutDirection.Ltr
    if (preference == CalloutPreference.CenterEnd) {
        val x = if (endIsRight) area.right - w else area.left
        val y = clampY(area.center.y - h / 2f)
        val edge = when {
            endIsRight && focus.right <= x -> CalloutEdge.Left
            !endIsRight && focus.left >= x + w -> CalloutEdge.Right
            else -> CalloutEdge.None
        }
        return CalloutPlacement(Offset(clampX(x), y), CalloutTail(edge, fractionAlong(y, h, focus.center.y)))
    }
    val roomRight = area.right - focus.right - gutterPx
    val roomLeft = focus.left - gutterPx - area.left
    val sides = if (endIsRight) listOf(true to roomRight, false to roomLeft) else listOf(false to roomLeft, true to roomRight)
    sides.firstOrNull { it.second >= w }?.let { (right, _) ->
        val x = if (right) focus.right + gutterPx else focus.left - gutterPx - w
        val y = clampY(focus.center.y - h / 2f)
        return CalloutPlacement(
            Offset(clampX(x), y),
            CalloutTail(if (right) CalloutEdge.Left else CalloutEdge.Right, fractionAlong(y, h, focus.center.y)),
        )
    }
    val roomBelow = area.bottom - focus.bottom - gutterPx
    val roomAbove = focus.top - gutterPx - area.top
    val below = roomBelow >= roomAbove
    val x = clampX(focus.center.x - w / 2f)
    val y = clampY(if (below) focus.bottom + gutterPx else focus.top - gutterPx - h)
    return CalloutPlacement(
        Offset(x, y),
        CalloutTail(if (below) CalloutEdge.Top else CalloutEdge.Bottom, fractionAlong(x, w, focus.center.x)),
    )
}

