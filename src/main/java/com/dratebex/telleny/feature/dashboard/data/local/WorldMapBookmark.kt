/*
 * Holds a named world map view made up of a zoom scale and pan offsets.
 */
package com.dratebex.telleny.feature.dashboard.data.local

data class WorldMapBookmark(
    val id: Long,
    val name: String,
    val scale: Float,
    val offsetX: Float,
    val offsetY: Float
)
