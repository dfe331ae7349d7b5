/*
 * Reads a node's layout group from a map; absent ids and null entries both yield null.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import io.github.darkryh.spatial.SpatialId

// Looks up a node's layout group.
internal class LayoutGroupLookup(
    private val layoutGroupOfId: Map<SpatialId, String?>,
) : (SpatialId) -> String? {
    override fun invoke(id: SpatialId): String? = layoutGroupOfId[id]
}
