/*
 * Wraps a map from spatial id to layout group name as a function, so it can go wherever a
 * (SpatialId) -> String? is expected.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import io.github.darkryh.spatial.SpatialId

/**
 * Drag constraint lookup: resolves a spatial id to its layout group, the same lookup
 * as [WorldEdgeRoutingLookup].
 */
private class WorldDragConstraintLookup(
    private val layoutGroupOfId: Map<SpatialId, String>,
) : (SpatialId) -> String? {
    override fun invoke(id: SpatialId): String? = layoutGroupOfId[id]
}
