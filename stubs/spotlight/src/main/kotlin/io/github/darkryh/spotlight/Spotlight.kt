/*
 * Stand-in for io.github.darkryh.spotlight (the app maker's guided-tour overlay library, not
 * published): what a spotlight lights, how its callout is placed, and the tagging of targets.
 * Targets tag themselves with Modifier.spotlightTarget(key); a SpotlightHost above them (see
 * SpotlightHost.kt) reports their window bounds into its SpotlightState.
 */
package io.github.darkryh.spotlight

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.GlobalPositionAwareModifierNode
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Whether the lit targets take input ([Do]) or the whole screen only shows ([Look]). */
enum class SpotlightMode { Do, Look }

/** Where the callout goes: beside the lit targets, or at the centre of the end side. */
enum class CalloutPreference { Beside, CenterEnd }

/** The callout edge its tail sits on, in absolute (not start/end) terms. */
enum class CalloutEdge { None, Top, Bottom, Left, Right }

/** The callout's tail: its edge and where along that edge (0 = top/left, 1 = bottom/right). */
data class CalloutTail(val edge: CalloutEdge, val fraction: Float = 0.5f) {
    companion object {
        val None = CalloutTail(CalloutEdge.None)
    }
}

/**
 * One step of a tour: [targets] are lit and ringed, [alsoLit] are lit without a ring, and in
 * [SpotlightMode.Do] the lit targets and [yieldsTo] let input through. [key] identifies the step.
 */
data class Spotlight(
    val targets: Set<String>,
    val mode: SpotlightMode = SpotlightMode.Look,
    val padding: Dp = 8.dp,
    val cornerRadius: Dp = 12.dp,
    val key: Any? = null,
    val yieldsTo: Set<String> = emptySet(),
    val alsoLit: Set<String> = emptySet(),
)

/** Colours and sizes of the overlay. */
data class SpotlightStyle(
    val scrimColor: Color = Color.Black.copy(alpha = 0.55f),
    val ringColor: Color = Color.White,
    val ringWidth: Dp = 2.dp,
    /** Colour of the anchor dot where the callout's tail points at the ring. */
    val tailColor: Color = Color.White,
    /** Gap between the ring and the callout. */
    val gutter: Dp = 12.dp,
    /** Widest reach of the ring's pulsing glow (no pulse with reduced motion). */
    val maxWidth: Dp = 16.dp,
)

/** What the callout slot knows about its placement. */
interface SpotlightCalloutScope {
    val tail: CalloutTail
}

/** The bounds (window coordinates) of every tagged target under one host. */
@Stable
class SpotlightState {
    private val entries = mutableStateMapOf<Any, Pair<String, Rect>>()

    /** The union of the bounds of every node tagged [key], or null when none is placed. */
    fun boundsOf(key: String): Rect? = entries.values
        .filter { it.first == key }
        .map { it.second }
        .reduceOrNull { a, b -> Rect(minOf(a.left, b.left), minOf(a.top, b.top), maxOf(a.right, b.right), maxOf(a.bottom, b.bottom)) }

    internal fun report(owner: Any, key: String, bounds: Rect) {
        if (entries[owner] != key to bounds) entries[owner] = key to bounds
    }

    internal fun forget(owner: Any) {
        entries.remove(owner)
    }
}

@Composable
fun rememberSpotlightState(): SpotlightState = remember { SpotlightState() }

/** The state of the nearest SpotlightHost, or null outside one. */
val LocalSpotlightState = staticCompositionLocalOf<SpotlightState?> { null }

/** Tags this element as the spotlight target [key] for the nearest SpotlightHost. */
fun Modifier.spotlightTarget(key: String): Modifier = this then SpotlightTargetElement(key)

private data class SpotlightTargetElement(val key: String) : ModifierNodeElement<SpotlightTargetNode>() {
    override fun create() = SpotlightTargetNode(key)
    override fun update(node: SpotlightTargetNode) = node.rekey(key)
}

private class SpotlightTargetNode(private var key: String) :
    Modifier.Node(), CompositionLocalConsumerModifierNode, GlobalPositionAwareModifierNode {

    private var reportedTo: SpotlightState? = null
    private var lastBounds: Rect? = null

    fun rekey(newKey: String) {
        if (newKey == key) return
        key = newKey
        val bounds = lastBounds ?: return
        reportedTo?.report(this, key, bounds)
    }

    override fun onGloballyPositioned(coordinates: LayoutCoordinates) {
        val state = currentValueOf(LocalSpotlightState)
        if (state !== reportedTo) reportedTo?.forget(this)
        reportedTo = state
        val bounds = coordinates.boundsInWindow()
        lastBounds = bounds
        state?.report(this, key, bounds)
    }

    override fun onDetach() {
        reportedTo?.forget(this)
        reportedTo = null
        lastBounds = null
    }
}
