/*
 * Stand-in for io.github.darkryh.spatial (the app maker's canvas library, not published): edges
 * between canvas items, how they are routed, and the cull of edges that cross groups.
 */
package io.github.darkryh.spatial

/** How an edge is drawn between its two ends. */
enum class SpatialEdgeShape {
    Straight,
    Curved,
    Orthogonal,
    OrthogonalRounded,
    Stepped,
    Arc,
    Tapered,
    EdgePathBundling,
    PartialStub,
    LabelAsEdge,
    RegionGateway,
}

/** One edge from [source] to [target]. */
data class SpatialEdge(
    val id: SpatialId,
    val source: SpatialId,
    val target: SpatialId,
    val shape: SpatialEdgeShape = SpatialEdgeShape.Curved,
)

/**
 * The edges whose two ends lie in the same group by [groupOf], keeping also every edge that
 * touches an id in [exempt]. Input order is kept.
 */
fun withinGroups(
    edges: List<SpatialEdge>,
    groupOf: (SpatialId) -> String,
    exempt: Set<SpatialId> = emptySet(),
): List<SpatialEdge> = edges.filter { edge ->
    edge.source in exempt || edge.target in exempt || groupOf(edge.source) == groupOf(edge.target)
}
