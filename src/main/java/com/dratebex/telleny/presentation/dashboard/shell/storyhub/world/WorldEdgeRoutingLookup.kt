/*
 * Turns the given map into a function from spatial id to layout group, where each call is a single
 * map read with no fallback.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import io.github.darkryh.spatial.SpatialId

/**
 * Edge routing lookup: resolves a spatial id to its layout group, or null when the id
 * has none.
 */
private class WorldEdgeRoutingLookup(
    private val layoutGroupOfId: Map<SpatialId, String>,
) : (SpatialId) -> String? {
    override fun invoke(id: SpatialId): String? = layoutGroupOfId[id]
}
