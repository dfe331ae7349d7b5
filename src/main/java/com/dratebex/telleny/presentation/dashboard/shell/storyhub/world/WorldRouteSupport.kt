/*
 * Helpers of the world screen's root and canvas host that the canvas pieces share: the ids that
 * are not graph nodes, the legible tile size, ghost stub angles, containment drops, camera
 * flights to a target, and the centred canvas message.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dratebex.telleny.contracts.world.EdgeCategory
import com.dratebex.telleny.systemdesign.theme.Theme
import io.github.darkryh.spatial.SpatialCanvasState
import io.github.darkryh.spatial.SpatialId
import kotlin.math.PI

/** Id prefixes of canvas items that are not graph nodes: margin notes and ghost stubs. */
internal val WORLD_NON_GRAPH_ID_PREFIXES = listOf("note:", "ghost:")

/** Below this perceived size a standard tile is too small to read, so the first fit zooms in. */
internal val WORLD_LEGIBLE_TILE_SIZE = 32.dp

/** Radius (space units) around a node's centre that counts as dropping onto it. */
private const val WORLD_CONTAINMENT_DROP_RADIUS = 56f

/** Distance (space units) from the parent beyond which a dropped child leaves it. */
private const val WORLD_CONTAINMENT_LEAVE_DISTANCE = 420f

/** A quiet centred line over the canvas area (loading or failure). */
@Composable
internal fun CenteredMarginalia(text: String) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(
            text = text,
            style = TextStyle(color = Theme.colors.muted, fontSize = 14.sp, fontStyle = FontStyle.Italic),
        )
    }
}

/** A fixed stub angle (radians) for a hidden node, so its ghost keeps its place between frames. */
internal fun ghostStubAngle(hiddenNodeId: String): Float =
    (Math.floorMod(hiddenNodeId.hashCode(), 360) * PI / 180.0).toFloat()

/**
 * After a drop in the Places lens: dropping [childId] onto another node asks to place it inside
 * that node; dropping it far from its current parent asks to take it out. Nothing changes until
 * the containment sheet is confirmed.
 */
internal fun detectContainmentDrop(
    canvasState: SpatialCanvasState,
    lensGraph: WorldLensGraph,
    state: WorldUiState,
    childId: String,
    pos: Offset,
    viewModel: WorldViewModel,
) {
    val graph = state.graph ?: return
    val currentParent = lensGraph.containmentParent[childId]
    val existingEdgeId = graph.edges.firstOrNull {
        it.category == EdgeCategory.CONTAINMENT && it.source.id == childId && it.target.id == currentParent
    }?.id
    val target = lensGraph.nodes
        .asSequence()
        .map { it.ref.id }
        .filter { it != childId }
        .mapNotNull { id -> canvasState.positions[SpatialId(id)]?.let { id to (it - pos).getDistance() } }
        .filter { it.second <= WORLD_CONTAINMENT_DROP_RADIUS }
        .minByOrNull { it.second }
        ?.first
    when {
        target != null && target != currentParent ->
            viewModel.requestContainmentChange(PendingContainment(childId, target, currentParent, existingEdgeId))
        target == null && currentParent != null -> {
            val parentPos = canvasState.positions[SpatialId(currentParent)] ?: return
            if ((parentPos - pos).getDistance() > WORLD_CONTAINMENT_LEAVE_DISTANCE) {
                viewModel.requestContainmentChange(PendingContainment(childId, null, currentParent, existingEdgeId))
            }
        }
    }
}

/**
 * Moves the camera to [target]: no ids fits the whole map, one id centres on it at a readable
 * scale, several fit their bounds. An unanimated target jumps.
 */
internal suspend fun flyTo(canvasState: SpatialCanvasState, target: CameraTarget) {
    val viewport = canvasState.viewport
    val points = target.nodeIds.mapNotNull { canvasState.positions[SpatialId(it)] }
    when {
        points.isEmpty() -> viewport.fitToContent()
        points.size == 1 -> {
            val scale = maxOf(viewport.scale, 1f)
            if (target.animate) {
                viewport.animateTo(points.single(), scale)
            } else {
                val area = viewport.viewportSize
                viewport.snapTo(scale, Offset(area.width / 2f, area.height / 2f) - points.single() * scale)
            }
        }
        else -> canvasState.flyToRegion(
            Rect(points.minOf { it.x }, points.minOf { it.y }, points.maxOf { it.x }, points.maxOf { it.y })
                .inflate(WORLD_CONTAINMENT_DROP_RADIUS),
        )
    }
}
