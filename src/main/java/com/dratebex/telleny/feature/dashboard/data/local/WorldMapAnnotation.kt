/*
 * Holds a text note pinned at x, y coordinates on a world map.
 */
package com.dratebex.telleny.feature.dashboard.data.local

data class WorldMapAnnotation(
    val id: Long,
    val text: String,
    val x: Float,
    val y: Float
)
