/*
 * Stand-in for io.github.darkryh.spatial.layout (the app maker's canvas layout, not published):
 * places graph nodes in one region per group and settles them with a small force-directed pass.
 * Pinned nodes stay at their given positions; seeds from initialPositions are starting points.
 * The result is deterministic for the same input.
 */
package io.github.darkryh.spatial.layout

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import io.github.darkryh.spatial.SpatialId
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/** One node to place; nodes with the same [group] share a region. */
data class LayoutNode(
    val id: SpatialId,
    val group: String? = null,
    val pinned: Boolean = false,
)

/** A link that pulls its ends together, harder with a larger [weight]. */
data class LayoutEdge(
    val source: SpatialId,
    val target: SpatialId,
    val weight: Float = 1f,
)

/** Spacing rules of the arrangement, in space units. */
data class SpatialRegionLayout(
    val nodeSpacing: Float = 160f,
    val regionGap: Float = 240f,
    val iterations: Int = 120,
)

/** Node positions and one bounding rectangle per group key ("" for ungrouped nodes). */
data class SpatialArrangement(
    val positions: Map<SpatialId, Offset>,
    val regions: Map<String, Rect>,
)

fun computeArrangement(
    base: SpatialRegionLayout,
    nodes: List<LayoutNode>,
    edges: List<LayoutEdge>,
    initialPositions: Map<SpatialId, Offset> = emptyMap(),
): SpatialArrangement {
    if (nodes.isEmpty()) return SpatialArrangement(emptyMap(), emptyMap())
    val spacing = base.nodeSpacing.coerceAtLeast(1f)
    val groups = nodes.groupBy { it.group.orEmpty() } // keeps first-appearance order
    val regionSide = groups.values.maxOf { ceil(sqrt(it.size.toDouble())).toFloat() } * spacing
    val cell = regionSide + base.regionGap
    val columns = ceil(sqrt(groups.size.toDouble())).toInt().coerceAtLeast(1)

    val index = nodes.withIndex().associate { (i, n) -> n.id to i }
    val pos = Array(nodes.size) { Offset.Zero }
    val regionCentre = HashMap<String, Offset>()
    groups.entries.forEachIndexed { g, (key, members) ->
        val origin = Offset((g % columns) * cell, (g / columns) * cell)
        regionCentre[key] = origin + Offset(regionSide / 2f, regionSide / 2f)
        val perRow = ceil(sqrt(members.size.toDouble())).toInt().coerceAtLeast(1)
        members.forEachIndexed { m, node ->
            val slot = origin + Offset((m % perRow + 0.5f) * spacing, (m / perRow + 0.5f) * spacing)
            pos[index.getValue(node.id)] = initialPositions[node.id] ?: slot
        }
    }
    val fixed = BooleanArray(nodes.size) { nodes[it].pinned && nodes[it].id in initialPositions }
    val groupOf = Array(nodes.size) { nodes[it].group.orEmpty() }
    val links = edges.mapNotNull { e ->
        val a = index[e.source] ?: return@mapNotNull null
        val b = index[e.target] ?: return@mapNotNull null
        // Links across groups pull more softly, so regions keep their members.
        val crossGroup = nodes[a].group.orEmpty() != nodes[b].group.orEmpty()
        if (a == b) null else Triple(a, b, e.weight.coerceAtLeast(0f) * if (crossGroup) 0.25f else 1f)
    }

    var temperature = spacing / 2f
    val cooling = temperature / base.iterations.coerceAtLeast(1)
    repeat(base.iterations.coerceAtLeast(0)) {
        val force = Array(nodes.size) { Offset.Zero }
        // Repulsion inside a group keeps members apart.
        for (i in nodes.indices) for (j in i + 1 until nodes.size) {
            if (groupOf[i] != groupOf[j]) continue
            var d = pos[i] - pos[j]
            var dist = d.getDistance()
            if (dist < 0.01f) {
                // Coinciding nodes are pushed apart in a direction fixed by their indices.
                val angle = (i * 7 + j * 13) % 360 * (Math.PI / 180.0)
                d = Offset(cos(angle).toFloat(), sin(angle).toFloat())
                dist = 1f
            }
            val push = d / dist * (spacing * spacing / dist)
            force[i] += push
            force[j] -= push
        }
        // Links pull their ends towards one spacing apart.
        links.forEach { (a, b, w) ->
            val d = pos[b] - pos[a]
            val dist = d.getDistance().coerceAtLeast(0.01f)
            val pull = d / dist * ((dist - spacing) * w * 0.5f)
            force[a] += pull
            force[b] -= pull
        }
        // Each node is held towards its region's centre, as strongly as two neighbours push
        // apart at one spacing, so a group stays inside its region.
        for (i in nodes.indices) {
            force[i] += regionCentre.getValue(groupOf[i]) - pos[i]
        }
        for (i in nodes.indices) {
            if (fixed[i]) continue
            val f = force[i]
            val len = f.getDistance()
            if (len > 0f) pos[i] += f / len * minOf(len, temperature)
        }
        temperature = (temperature - cooling).coerceAtLeast(1f)
    }

    val positions = nodes.indices.associate { nodes[it].id to pos[it] }
    val regions = groups.mapValues { (_, members) ->
        val points = members.map { positions.getValue(it.id) }
        Rect(points.minOf { it.x }, points.minOf { it.y }, points.maxOf { it.x }, points.maxOf { it.y })
            .inflate(spacing / 2f)
    }
    return SpatialArrangement(positions, regions)
}
