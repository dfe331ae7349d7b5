/*
 * Holds one map framing: a zoom scale plus horizontal and vertical offsets.
 */
package com.dratebex.telleny.feature.dashboard.data.local

data class WorldMapCamera(val scale: Float, val offsetX: Float, val offsetY: Float)
