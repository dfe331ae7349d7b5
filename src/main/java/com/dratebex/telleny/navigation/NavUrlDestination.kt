/*
 * Describes a destination's URL pattern and parsed segments; pathParamNames is computed once from
 * the Param segments, collapsing duplicate names.
 */
package com.dratebex.telleny.navigation

import kotlinx.serialization.descriptors.SerialDescriptor

class NavUrlDestination(
    val serialName: String,
    val pattern: String,
    val segments: List<UrlSegment>,
    val descriptor: SerialDescriptor,
) {
    val pathParamNames: Set<String> = segments.filterIsInstance<UrlSegment.Param>().mapTo(mutableSetOf()) { it.name }
}
