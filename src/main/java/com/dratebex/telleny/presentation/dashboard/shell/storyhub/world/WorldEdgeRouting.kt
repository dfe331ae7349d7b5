/*
 * Maps each stored routing key to an edge shape from the spatial library, so a saved setting
 * chooses how connections are drawn. Text is turned back into a constant only through fromKey,
 * which never fails, and ownsStrokeWidth is true for Tapered alone.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import io.github.darkryh.spatial.SpatialEdgeShape

/**
 * How connections travel between anchors, each mapped to a [SpatialEdgeShape]. Default is [Curved].
 */
enum class WorldEdgeRouting(val key: String, val shape: SpatialEdgeShape) {
    Straight(key = "straight", shape = SpatialEdgeShape.Straight),
    Curved(key = "curved", shape = SpatialEdgeShape.Curved),
    RightAngles(key = "right-angles", shape = SpatialEdgeShape.Orthogonal),
    RoundedCorners(key = "rounded-corners", shape = SpatialEdgeShape.OrthogonalRounded),
    /**
     * Constant names differ from shape names, so lookups must use the key: "lanes" gives Stepped.
     */
    Lanes(key = "lanes", shape = SpatialEdgeShape.Stepped),
    Arcs(key = "arcs", shape = SpatialEdgeShape.Arc),
    // `Tapered` owns its stroke width; every other routing keeps the default width.
    Tapered(key = "tapered", shape = SpatialEdgeShape.Tapered),
    SharedPaths(key = "shared-paths", shape = SpatialEdgeShape.EdgePathBundling),
    Stubs(key = "stubs", shape = SpatialEdgeShape.PartialStub),
    WordsAsLines(key = "words-as-lines", shape = SpatialEdgeShape.LabelAsEdge),
    Gateways(key = "gateways", shape = SpatialEdgeShape.RegionGateway);

    /** Whether this routing carries its OWN stroke width (see [Tapered]). */
    val ownsStrokeWidth: Boolean get() = this == Tapered

    companion object {
        /**
         * Keys compare exactly, so a null key or "Straight" with a capital yields Curved.
         */
        fun fromKey(key: String?): WorldEdgeRouting = entries.firstOrNull { it.key == key } ?: Curved
    }
}
